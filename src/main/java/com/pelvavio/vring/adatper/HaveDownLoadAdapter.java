/*
 * Lists downloaded ring records, showing each record's local picture and multimedia title. Tapping
 * a cover copies every field of the record into a MultimediaVO and opens PreviewVideoActivity with
 * it under "particulars". A long press reveals the delete overlay and calls the activity's
 * closeButton. Deleting removes the record's local audio, video and picture files and deletes its
 * database entry. It then rebuilds the shared list from a fresh database read before notifying the
 * activity and refreshing.
 */
package com.pelvavio.vring.adatper;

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
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.HaveDownLoadActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.utils.DeleteFileUtil;

import java.util.ArrayList;
import java.util.List;

public class HaveDownLoadAdapter extends RecyclerView.Adapter<HaveDownLoadAdapter.HDLViewHolder> {
    /**
     * The caller's list, held by reference; a delete clears and refills this same object, so the
     * caller sees the new contents.
     */
    private List<RingDBManager> allRingInfo;
    /**
     * Holds the full database read taken during a delete and is used only there.
     */
    private List<RingDBManager> RingDBList;
    /**
     * One Intent serves every cover tap. setClass and putExtra overwrite the previous target and
     * "particulars" value each time.
     */
    private final Intent mIntent;
    private HaveDownLoadActivity mHaveDownLoadActivity;
    private  List<Integer> mList=new ArrayList<>();
    public HaveDownLoadAdapter(List<RingDBManager> allRingInfo, HaveDownLoadActivity mHaveDownLoadActivity) {
        this.allRingInfo = allRingInfo;
        mIntent=new Intent();
        this.mHaveDownLoadActivity = mHaveDownLoadActivity;

    }

    @Override
    public HDLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_havedownload,parent,false);
        HDLViewHolder mViewHolder=new HDLViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final HDLViewHolder holder, final int position) {
        // Recycled rows may still show the overlay from an earlier long press, so it is hidden on
        // every bind.
        holder.mViewBg.setVisibility(View.INVISIBLE);
        holder.mIvDelete.setVisibility(View.INVISIBLE);
        // The record is captured as final, so every handler below acts on the record bound here.
        final RingDBManager ringDBManager = allRingInfo.get(position);
        Glide.with(holder.itemView.getContext()).load(ringDBManager.getLocalPicturePath()).centerCrop().into(holder.mIvCover);

        holder.mTvVideoname.setText(ringDBManager.getMultimediaTitle());

        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultimediaVO vo=new MultimediaVO();
                vo.setMultimediaId(ringDBManager.getMultimediaId());
                vo.setMultimediaTitle(ringDBManager.getMultimediaTitle());
                vo.setVideoTitle(ringDBManager.getVideoTitle());
                vo.setVideoName(ringDBManager.getVideoName());
                vo.setVideoPath(ringDBManager.getVideoPath());
                vo.setWidth(ringDBManager.getWidth());
                vo.setHeight(ringDBManager.getHeight());
                vo.setAudioTitle(ringDBManager.getAudioTitle());
                vo.setAudioName(ringDBManager.getAudioName());
                vo.setAudioPath(ringDBManager.getAudioPath());
                vo.setSinger(ringDBManager.getSinger());
                vo.setAlbum(ringDBManager.getAlbum());
                vo.setPicturePath(ringDBManager.getPicturePath());
                vo.setLocalVideoPath(ringDBManager.getLocalVideoPath());
                vo.setLocalAudioPath(ringDBManager.getLocalAudioPath());
                vo.setLocalPicturePath(ringDBManager.getLocalPicturePath());
                mIntent.setClass(v.getContext(), PreviewVideoActivity.class);
                mIntent.putExtra("particulars",vo);
                v.getContext().startActivity(mIntent);

            }
        });

        holder.mIvCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.mViewBg.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.VISIBLE);
                mHaveDownLoadActivity.closeButton();
                return true;
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // The file paths are read through position, while the ID comes from the
                   // captured record. Both refer to the same entry only while the list is
                   // unchanged since binding.
                   DeleteFileUtil.deleteFile(allRingInfo.get(position).getLocalAudioPath());
                   DeleteFileUtil.deleteFile(allRingInfo.get(position).getLocalVideoPath());
                   DeleteFileUtil.deleteFile(allRingInfo.get(position).getLocalPicturePath());
                    mList.add(ringDBManager.getMultimediaId());
                    Integer[] arr = new Integer[mList.size()];
                    mList.toArray(arr);
                   RingDBManager.deleteRingInfo(arr);
                    // The list is rebuilt from the database instead of having one element removed.
                    // Only records with an ID below 1000000 are kept, and a null read leaves the
                    // list empty.
                    RingDBList = RingDBManager.getAllRingInfo();
                    allRingInfo.clear();
                    if(RingDBList!=null){
                        for(int i=0;i<RingDBList.size();i++){
                            if(RingDBList.get(i).getMultimediaId()<1000000){
                                allRingInfo.add(RingDBList.get(i));
                            }

                        }
                    }
                mHaveDownLoadActivity.delete();
                HaveDownLoadAdapter.this.notifyDataSetChanged();
                Toast.makeText(holder.itemView.getContext(),"删除成功",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return allRingInfo==null ? 0 : allRingInfo.size();
    }

    static class HDLViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_bg)
        View mViewBg;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_videoname)
        TextView mTvVideoname;
        HDLViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
