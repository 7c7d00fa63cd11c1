/*
 * Feeds a home-screen RecyclerView with an interleaved list built from one MainListEntity: each
 * section gives a header row and three video rows, and each advertisement gives one banner row.
 * getItemCount, getItemViewType and onBindViewHolder all map an adapter position onto a section,
 * video or ad index with the same arithmetic, so they must be changed together. onCreateViewHolder
 * picks a layout from the view type and records the parent's Context. The bind step then uses that
 * Context for image loading, analytics events and starting activities. Clicks open album, video,
 * multimedia, link or browser screens, and banner clicks also report a behaviour record through
 * RingRequestManager.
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
import com.pelvavio.vring.activity.AlbumActivity;
import com.pelvavio.vring.activity.LinkActivity;
import com.pelvavio.vring.activity.MultimediaActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.entity.MainListEntity;
import com.pelvavio.vring.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendRecyclerViewAdapter extends RecyclerView.Adapter<RecommendRecyclerViewAdapter.ViewHolder> {

    /**
     * Sections; each is shown as one header plus entries 0 to 2 of its recommend-video list, since
     * the video index below is always (offset % 4) - 1 with an offset of 1 to 3.
     */
    private final List<MainListEntity.FixedTypeAndRecommendVideoVOsBean> mValues;
    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first holder exists;
     * every click handler and Glide call in onBindViewHolder reads it.
     */
    Context mContext;
    /**
     * One banner row per entry; ad i sits at position i*5+4, so all banners fall in the first
     * mAds.size()*5 positions.
     */
    private List<MainListEntity.AdvertisementVOsBean> mAds;


    /**
     * Reads both lists once from the entity; getItemCount treats a null or empty section list as
     * an empty adapter.
     */
    public RecommendRecyclerViewAdapter(MainListEntity mainListEntity) {
        mValues = mainListEntity.getFixedTypeAndRecommendVideoVOs();
        mAds = mainListEntity.getAdvertisementVOs();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the constructor gets no Context; binding relies on this, which
        // holds because RecyclerView creates a holder before it binds it.
        mContext = parent.getContext();
        // Type 1 is a video row and 0 a section header; any other value, in practice -1 from
        // getItemViewType, gets the banner layout. All three layouts share ViewHolder, so each
        // must contain the ids ButterKnife requires.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_type_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recommend_top, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_ad_item, parent, false);
            return new ViewHolder(view);
        }
    }


    /**
     * Decodes the position in two regions. Up to mAds.size()*5, positions run in blocks of five:
     * header, three videos, banner. Past that point no banners remain, and rows are counted in
     * blocks of four from position minus the number of ads.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // With 2 ads, positions 0 to 10 are handled here: 0, 5 and 10 are headers, 4 and 9 are
        // banners, and the rest are videos; position 10 is a header even though it closes the
        // region.
        if (position <= mAds.size() * 5) {
            int temp = position % 5;
            if (temp == 0) {
                // position/5 is the number of banners before this row, so subtracting it gives the
                // position in a banner-free list of four-row sections; for example position 5
                // gives (5-1)/4 = section 1.
                holder.tvItemName.setText(mValues.get((position - position / 5) / 4).getFixedTypeVO().getTypeName());
                //更多专题点击事件
                holder.tvItemPlaynum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // In a header row tvItemPlaynum works as the button to the section's
                        // album; the click logs an event, then opens AlbumActivity with the
                        // section id as a string and its name as the title.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("specialTitle", "专题：" + mValues.get((position - position / 5) / 4).getFixedTypeVO().getTypeName());
                        //自定义事件名称（event_id),事件标签（label）
                        MobclickAgent.onEvent(mContext, "6_special_click", map);
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        intent.putExtra("id", mValues.get((position - position / 5) / 4).getFixedTypeVO().getId() + "");
                        intent.putExtra("title", mValues.get((position - position / 5) / 4).getFixedTypeVO().getTypeName());
                        mContext.startActivity(intent);
                    }
                });
            } else if (temp == 4) {
                //广告条
                Glide.with(mContext).load(mAds.get(position / 5).getPicturePath()).
                        transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).into(holder.ivItemImg);

                // The show event is logged on every bind of a banner row, so scrolling it back
                // into view counts again. The ad index is position/5; for example position 9 gives
                // ad 1.
                Map<String, String> map = new HashMap<String, String>();
                map.put("bannerTitle", "广告名称：" + mAds.get(position / 5).getTypeName());
                //自定义事件名称（event_id),事件标签（label）
                MobclickAgent.onEvent(mContext, "6_banner_show", map);


                holder.ivItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("bannerTitle", "广告名称：" + mAds.get(position / 5).getTypeName());
                        //自定义事件名称（event_id),事件标签（label）
                        MobclickAgent.onEvent(mContext, "6_banner_click", map);

                        // The ad type picks the destination. A type outside 1 to 5 opens nothing
                        // but still logs the click event and sends the behaviour record below.
                        switch (mAds.get(position / 5).getType()) {
                            case 1:
                                Intent actIntent = new Intent(mContext, PermissionActivity.class);
                                mContext.startActivity(actIntent);
                                break;
                            case 2:
                                Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                                intent.putExtra("multimediaId", mAds.get(position / 5).getId());
                                mContext.startActivity(intent);
                                break;
                            case 3:
                                Intent intent1 = new Intent(mContext, MultimediaActivity.class);
                                intent1.putExtra("title", mAds.get(position / 5).getTypeName());
                                intent1.putExtra("id", mAds.get(position / 5).getId());
                                mContext.startActivity(intent1);
                                break;

                            case 4:
                                LinkActivity.startLinkActivity(mContext, mAds.get(position / 5).getLinkUrl(), mAds.get(position / 5).getTypeName());
                                break;
                            case 5:
                                Uri uri = Uri.parse(mAds.get(position / 5).getLinkUrl());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(it);
                                break;
                        }

                        //未登录点击广告
                        JSONObject jsonObject = new JSONObject();
                        // A one-element array holding this click's record is passed to
                        // bannerBehavior; the callbacks are empty, so neither success nor failure
                        // changes the UI.
                        JSONArray array = new JSONArray();
                        try {
                            jsonObject.put("createTime", System.currentTimeMillis());
                            jsonObject.put("userId", 0);
                            jsonObject.put("operationCode", 3);
                            jsonObject.put("operationValue", 0);
                            jsonObject.put("sourceId", mAds.get(position / 5).getId());
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("==TAG", array + "");
                        RingRequestManager.getInstance().bannerBehavior(array, new NetworkCallback<String>() {
                            @Override
                            public void onSuccess(BaseResponse<String> response, String msg) {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                    }
                });
            } else {

                // Video rows hide the badge first because holders are reused; the switch at the
                // end of the method shows it again only at positions 1 to 3.
                holder.mView.findViewById(R.id.iv_flag).setVisibility(View.GONE);
                // The video index is the section offset minus one for the header. Position 6 gives
                // 6-1 = 5, so section 5/4 = 1 and video 5%4-1 = 0.
                Glide.with(mContext).load(mValues.get((position - position / 5) / 4).getRecommendVideoVOs().get((position - position / 5) % 4 - 1).getPicturePath()).centerCrop().into(holder.ivItemImg);
                holder.tvItemName.setText(mValues.get((position - position / 5) / 4).getRecommendVideoVOs().get((position - position / 5) % 4 - 1).getMultimediaTitle());
                holder.tvItemPlaynum.setText(mValues.get((position - position / 5) / 4).getRecommendVideoVOs().get((position - position / 5) % 4 - 1).getPlayTotal() + "");


                // The listener captures position, so on click it reads the multimediaId again from
                // the lists at that position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                        intent.putExtra("multimediaId", mValues.get((position - position / 5) / 4).getRecommendVideoVOs().get((position - position / 5) % 4 - 1).getMultimediaId());
                        mContext.startActivity(intent);
                    }
                });


            }
        } else {
            // Past the banners, subtracting the ad count gives the offset in four-row sections.
            // With 2 ads, position 11 gives 9, which is section 2, video 0; position 14 gives 12,
            // the header of section 3.
            int temp = position - mAds.size();
            if (temp % 4 == 0) {
                holder.tvItemName.setText(mValues.get(temp / 4).getFixedTypeVO().getTypeName());
                //更多专题点击事件
                holder.tvItemPlaynum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Headers in this region open the album the same way but log no analytics
                        // event.
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        intent.putExtra("id", mValues.get(temp / 4).getFixedTypeVO().getId() + "");
                        intent.putExtra("title", mValues.get(temp / 4).getFixedTypeVO().getTypeName());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.mView.findViewById(R.id.iv_flag).setVisibility(View.GONE);
                Glide.with(mContext).load(mValues.get((temp) / 4).getRecommendVideoVOs().get(temp % 4 - 1).getPicturePath()).centerCrop().into(holder.ivItemImg);
                holder.tvItemName.setText(mValues.get((temp) / 4).getRecommendVideoVOs().get(temp % 4 - 1).getMultimediaTitle());
                holder.tvItemPlaynum.setText(mValues.get((temp) / 4).getRecommendVideoVOs().get(temp % 4 - 1).getPlayTotal() + "");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                        intent.putExtra("multimediaId", mValues.get(temp / 4).getRecommendVideoVOs().get(temp % 4 - 1).getMultimediaId());
                        mContext.startActivity(intent);
                    }
                });

            }
        }

        // This switch keys on the raw position, so positions 1 to 3, the first section's three
        // videos whatever the ad count, get badge images; other video rows keep the badge hidden
        // from above.
        switch (position) {
            case 1:
                holder.mView.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
                ((ImageView) holder.mView.findViewById(R.id.iv_flag)).setImageResource(R.mipmap.top_ls);
                break;
            case 2:
                holder.mView.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
                ((ImageView) holder.mView.findViewById(R.id.iv_flag)).setImageResource(R.mipmap.top_sp);
                break;
            case 3:
                holder.mView.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
                ((ImageView) holder.mView.findViewById(R.id.iv_flag)).setImageResource(R.mipmap.top_bz);
                break;
            default:
                break;

        }
    }

    /**
     * Returns 0 for headers, 1 for videos and -1 for banners, using the same two-region split as
     * onBindViewHolder; getItemCount's formula assumes exactly this pattern.
     */
    @Override
    public int getItemViewType(int position) {
        if (position <= mAds.size() * 5) {
            int temp = position % 5;
            if (temp == 0) {
                return 0;
            } else if (temp == 4) {
                return -1;
            } else {
                return 1;
            }
        } else {
            int temp = position - mAds.size();
            if (temp % 4 == 0) {
                return 0;
            } else {
                return 1;
            }
        }

    }

    /**
     * Four rows per section plus one per ad; for example 3 sections and 2 ads give 3 + 9 + 2 = 14.
     * A null or empty section list gives 0 whatever the ad count.
     */
    @Override
    public int getItemCount() {
        return mValues == null || mValues.size() == 0 ? 0 : mValues.size() + mValues.size() * 3 + mAds.size();
    }


    /**
     * Shared by all three row types; ButterKnife fills the annotated fields from whichever layout
     * was inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_img)
        ImageView ivItemImg;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_playnum)
        TextView tvItemPlaynum;
        /**
         * The root view is kept so the badge, which has no bound field, can be found with
         * findViewById.
         */
        View mView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }


    }
}
