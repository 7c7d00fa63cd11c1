/*
 * Shows DIY entries, each a string holding a millisecond timestamp, from which the row's cover,
 * video, audio and label are all derived. Binding a row hides the delete overlay, loads
 * "<name>.jpg" from the image folder and formats the timestamp as the label. Tapping the cover
 * opens DIYActivity with the name. A long press reveals the overlay and calls the activity's
 * closeButton. Deleting removes the .jpg, .mp4 and .mp3 files and the matching database record. It
 * then drops the name, persists the list through SharedManager and refreshes.
 */
package com.pelvavio.vring.adatper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.DIYActivity;
import com.pelvavio.vring.activity.DIYListActivity;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.utils.DeleteFileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DIYListAdapter extends RecyclerView.Adapter<DIYListAdapter.ViewHolder>{
    /**
     * Kept by reference, so a removal in the delete handler also changes the caller's list.
     */
    private final List<String> mValues;
    private DIYListActivity mDIYActivity;
    private List<Integer> mList=new ArrayList<>();
    Context mContext;
    public DIYListAdapter(List<String> items, DIYListActivity mDIYActivity) {
        mValues = items;
        this.mDIYActivity = mDIYActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click handlers and onBindViewHolder use mContext, so they rely on a holder having
        // been created first, which RecyclerView guarantees before any bind.
        mContext = parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_havedownload,parent,false);
        ViewHolder mViewHolder=new ViewHolder(view);
        return mViewHolder;
    }

    /**
     * Reads cc_time as milliseconds since the epoch and formats it in the default time zone. The
     * pattern "hh" is the 12-hour clock with no AM/PM marker, so morning and evening times look
     * the same. A null or non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd hh:mm:ss");

        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A recycled row may still show the overlay from an earlier long press, so the overlay is
        // hidden on every bind.
        holder.mViewBg.setVisibility(View.INVISIBLE);
        holder.mIvDelete.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(Constants.RING_IMAGE_FILE_PATH + "/" + mValues.get(position)+".jpg").centerCrop().into(holder.mIvCover);

        holder.mTvVideoname.setText(getStrTime(mValues.get(position)));
        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,DIYActivity.class);
                // The extra carries the bare timestamp name, without folder or extension.
                intent.putExtra("file_name",mValues.get(position));
                mContext.startActivity(intent);
            }
        });

        holder.mIvCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.mViewBg.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.VISIBLE);
                mDIYActivity.closeButton();
                return true;
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   DeleteFileUtil.deleteFile(Constants.RING_IMAGE_FILE_PATH + "/" +mValues.get(position) + ".jpg");
                   DeleteFileUtil.deleteFile(Constants.RING_VIDEO_FILE_PATH + "/" +mValues.get(position) + ".mp4");
                   DeleteFileUtil.deleteFile(Constants.RING_AUDIO_FILE_PATH + "/" +mValues.get(position) + ".mp3");
                   if(mValues.get(position)!=null){
                       // The name is in milliseconds, but the record is looked up in seconds. For
                       // "1234567", 1234567 / 1000 gives 1234 by integer division, which is then
                       // narrowed to int.
                       MultimediaVO ringDBManager = RingDBManager.getCurrentRingInfo((int) (double) (Long.valueOf(mValues.get(position)) / 1000L));
                       if(ringDBManager!=null){
                           mList.add(ringDBManager.getMultimediaId());
                           Integer[] arr = new Integer[mList.size()];
                           mList.toArray(arr);
                           RingDBManager.deleteRingInfo(arr);
                       }
                   }
                   // The handler removes the position captured at bind time. The full refresh
                   // below rebinds every row, so later rows get handlers with their new positions.
                   mValues.remove(position);
                mDIYActivity.delete();
                // Saves the shortened list through SharedManager after the activity has been told
                // of the deletion.
                SharedManager.getInstance().saveDIYList(mValues);
                DIYListAdapter.this.notifyDataSetChanged();
                Toast.makeText(holder.itemView.getContext(),"删除成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_bg)
        View mViewBg;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_videoname)
        TextView mTvVideoname;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
