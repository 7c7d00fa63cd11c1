/*
 * Shows a mixed list of video entries and ad entries in a RecyclerView. getItemViewType sorts each
 * element by its runtime class: a MultimediaVOsBean gives 0 and anything else gives 1.
 * onCreateViewHolder uses that type to pick a layout, and onBindViewHolder uses it to pick the
 * cast. Video rows show a picture, title and play count, and a tap opens the video preview. Ad
 * rows log a show event on each bind. A tap on the ad image logs a click, opens a screen chosen by
 * the ad's type code, and sends a behaviour record to the server. The Context is taken from the
 * parent in onCreateViewHolder and used by every later bind and click handler.
 */
package com.pelvavio.vring.adatper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.LinkActivity;
import com.pelvavio.vring.activity.MultimediaActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.entity.TypeItemEntity;
import com.pelvavio.vring.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeRecyclerViewAdapter extends RecyclerView.Adapter<TypeRecyclerViewAdapter.ViewHolder> {

    /**
     * Raw list holding both bean types. Any element that is not a MultimediaVOsBean is cast to
     * AdvertisementVOsBean, so any other type throws ClassCastException on bind.
     */
    private final List mValues;
    /**
     * Written on every onCreateViewHolder call and null before the first one. Binds and click
     * handlers read it later.
     */
    Context mContext;

    public TypeRecyclerViewAdapter(List items) {
        mValues = items;
    }

    @NonNull
    @Override
    public TypeRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Both branches return the same holder class and only the layout differs, so the ad layout
        // also has to provide tv_item_playnum.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_type_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_ad_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeRecyclerViewAdapter.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            // The cast matches the instanceof test in getItemViewType, which is run again here for
            // the same position.
            final TypeItemEntity.MultimediaVOsBean mMultimedia = (TypeItemEntity.MultimediaVOsBean) mValues.get(position);
            Glide.with(mContext).load(mMultimedia.getPicturePath()).centerCrop().into(holder.ivItemImg);
            holder.tvItemName.setText(mMultimedia.getMultimediaTitle());
            // Appending "" turns the count into a String, so setText takes the text overload and
            // not a resource id.
            holder.tvItemPlaynum.setText(mMultimedia.getPlayTotal() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                    // Ad type 2 passes its own id under this same key, so the preview screen opens
                    // either kind.
                    intent.putExtra("multimediaId", mMultimedia.getMultimediaId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            final TypeItemEntity.AdvertisementVOsBean mAD = (TypeItemEntity.AdvertisementVOsBean) mValues.get(position);
            // The corner radius here is 4, against 8 in the looping banner. The crop runs before
            // the rounding.
            Glide.with(mContext).load(mAD.getPicturePath()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).into(holder.ivItemImg);
            Map<String, String> map = new HashMap<>();
            map.put("bannerTitle", "广告名称：" + mAD.getTypeName());
            // This fires on every bind, so scrolling an ad off screen and back counts as another
            // show.
            MobclickAgent.onEvent(mContext, "6_banner_show", map);
            /**
             *
             *  1权限设置、2一个精编视频、
             *  3多个精编视频列表、4单个资讯中的富文本、5连接
             *
             */
            holder.ivItemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged before the switch, so it is recorded for every type
                    // code, including codes no case handles.
                    Map<String, String> map = new HashMap<>();
                    map.put("bannerTitle", "广告名称：" + mAD.getTypeName());
                    MobclickAgent.onEvent(mContext, "6_banner_click", map);
                    // A code outside 1 to 5 matches no case. Nothing opens, but the click event
                    // and the server report below are still sent.
                    switch (mAD.getType()) {
                        case 1:
                            //权限
                            Intent intent1 = new Intent(mContext, PermissionActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            //单个精编视频
                            Intent intent2 = new Intent(mContext, PreviewVideoActivity.class);
                            intent2.putExtra("multimediaId", mAD.getId());
                            mContext.startActivity(intent2);
                            break;
                        case 3:
                            //多个精编视频列表
                            Intent intent3 = new Intent(mContext, MultimediaActivity.class);
                            intent3.putExtra("title", mAD.getTypeName());
                            // The list screen gets the ad's type name as its title and the ad's id
                            // as the list to load.
                            intent3.putExtra("id", mAD.getId());
                            mContext.startActivity(intent3);
                            break;
                        case 4:
                            //资讯
                            LinkActivity.startLinkActivity(mContext, mAD.getLinkUrl(), mAD.getTypeName());
                            break;
                        case 5:
                            //外链
                            Uri uri = Uri.parse(mAD.getLinkUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            // startActivity throws ActivityNotFoundException if no installed app
                            // handles the parsed URI.
                            mContext.startActivity(intent);
                            break;
                    }
                    // One record is built per click and wrapped in a one-element array. userId,
                    // operationCode and operationValue are fixed; only createTime and sourceId
                    // (the ad id) change from click to click.
                    JSONObject object =new JSONObject();
                    JSONArray   arr =new JSONArray();

                    try {
                        object.put("createTime", System.currentTimeMillis());
                        object.put("userId", 0);
                        object.put("operationCode", 3);
                        object.put("operationValue", 0);
                        object.put("sourceId",mAD.getId());
                        arr.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("==TAG", String.valueOf(arr));
                    // Both callbacks are empty, so the report is fire-and-forget: a failed send is
                    // neither retried nor shown to the user.
                    RingRequestManager.getInstance().bannerBehavior(arr, new NetworkCallback<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response, String s) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This one test decides the layout, the cast and the click behaviour for the element.
        if (mValues.get(position) instanceof TypeItemEntity.MultimediaVOsBean) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * An inner class whose fields are package-visible, so the generated binding class can write
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_img)
        ImageView ivItemImg;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_playnum)
        TextView tvItemPlaynum;

        ViewHolder(View view) {
            super(view);
            // Looks up the generated ViewHolder_ViewBinding class and fills the three fields from
            // the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
