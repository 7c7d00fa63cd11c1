/*
 * Shows the saved rings as cover tiles, with an optional header view placed ahead of them. When a
 * header is set, position 0 is the header and every data row moves down by one, so
 * getItemViewType, getItemCount and getRealPosition must all apply the same offset. Each tile
 * loads its cover from the local file if that file exists and from the remote path otherwise. It
 * marks the first data item with a tag, and on tap copies the stored record into a MultimediaVO to
 * open the preview screen.
 */
package com.pelvavio.vring.adapter.ring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.ring.RingPreviewActivity;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RingHomeMyAdapter extends RecyclerView.Adapter<RingHomeMyAdapter.MyHolder> {

    private static final int TYPE_HEADER = 0;    //说明是带有Header的
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOT = 3;
    /**
     * When non-null, the header takes adapter position 0, and this same view instance is wrapped
     * as the header holder.
     */
    private View mHeaderView;
    private List<RingDBManager> mData = new ArrayList<>();
    private Context mContext;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports an insertion at 0 because the header adds one item ahead of the data rows.
        notifyItemInserted(0);
    }

    public void addData(List<RingDBManager> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The header view is wrapped as it is instead of inflating a tile layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ring_home_my, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The header holder has no bound cover or tag, so it must not reach the code below.
        if (getItemViewType(position) == TYPE_HEADER) return;

        // With a header, bind position 3 maps to data index 2; without one, positions and
        // indexes match.
        final int index = getRealPosition(position);
        final RingDBManager info = mData.get(index);
        //1.设置封面
        String coverPath = info.getLocalPicturePath();
        // Uses the downloaded cover only while the file is still on disk. For example, a stored
        // path whose file was deleted falls through to the remote picture path.
        if (!TextUtils.isEmpty(coverPath) && new File(coverPath).exists()) {
            ImageLoader.loadImage(mContext, holder.cover, coverPath);
        } else if (!TextUtils.isEmpty(info.getPicturePath())) {
            ImageLoader.loadImage(mContext, holder.cover, info.getPicturePath());
        } else {
            // Cancels any pending load for this recycled view before blanking it, so an image
            // requested for an earlier item cannot appear here later.
            Glide.clear(holder.cover);
            holder.cover.setImageDrawable(null);
        }

        //设置选中标签
        if (index == 0) {
            holder.tag.setVisibility(View.VISIBLE);
        } else holder.tag.setVisibility(View.GONE);

        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the saved record field by field into the type the preview screen accepts.
                MultimediaVO item = new MultimediaVO();
                item.setMultimediaId(info.getMultimediaId());
                item.setMultimediaTitle(info.getMultimediaTitle());
                item.setVideoTitle(info.getVideoTitle());
                item.setVideoName(info.getVideoName());
                item.setVideoPath(info.getVideoPath());
                item.setWidth(info.getWidth());
                item.setHeight(info.getHeight());
                item.setAudioTitle(info.getAudioTitle());
                item.setAudioName(info.getAudioName());
                item.setAudioPath(info.getAudioPath());
                item.setSinger(info.getSinger());
                item.setAlbum(info.getAlbum());
                item.setPicturePath(info.getPicturePath());
                item.setLocalVideoPath(info.getLocalVideoPath());
                item.setLocalAudioPath(info.getLocalAudioPath());
                item.setLocalPicturePath(info.getLocalPicturePath());

                RingPreviewActivity.startRingPreviewActivity(mContext, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? mData.size() : mData.size() + 1;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ring_home_my_cover)
        ImageView cover;
        @BindView(R.id.ring_home_my_tag)
        ImageView tag;

        MyHolder(View itemView) {
            super(itemView);
            // Binding is skipped for the header view, which leaves cover and tag null;
            // onBindViewHolder returns before using them.
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //设置RecyclerView有Header和没有Header时 holder.position的获取
    private int getRealPosition(int position) {
        return mHeaderView == null ? position : position - 1;
    }

}
