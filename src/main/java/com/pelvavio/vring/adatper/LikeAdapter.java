/*
 * Shows the items the user has liked, each with its picture path and title. userId is read once at
 * construction. Tapping a cover starts PreviewVideoActivity for a result, passing only the
 * multimedia ID. A long press reveals the delete overlay and calls the activity's closeButton.
 * Delete sends a network request, and only on success removes the item, refreshes and notifies the
 * activity. setData swaps in a whole new list.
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
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.LikeActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.LikeEntity;

import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.LikeViewHolder> {
    private List<LikeEntity.ResultBean> likeList;
    /**
     * Stays -1 when no user is logged in at construction. A later login does not update it,
     * because it is read only in the constructor.
     */
    private int userId= -1;

    public LikeAdapter(List<LikeEntity.ResultBean> likeList, LikeActivity mLikeActivity) {
        this.likeList = likeList;
        this.mLikeActivity = mLikeActivity;
        if(UserDBManager.getInstance().isLoginUser()) {
            userId = UserDBManager.getInstance().getUser().getId();
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<LikeEntity.ResultBean> likeList){
        this.likeList=likeList;
        notifyDataSetChanged();
    }

    private LikeActivity mLikeActivity;
    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_havedownload,parent,false);
        LikeViewHolder mViewHolder=new LikeViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final LikeViewHolder holder, final int position) {
        holder.mViewBg.setVisibility(View.INVISIBLE);
        holder.mIvDelete.setVisibility(View.INVISIBLE);
        Glide.with(holder.itemView.getContext()).load(likeList.get(position).getPicturePath()).centerCrop().into(holder.mIvCover);

        holder.mTvVideoname.setText(likeList.get(position).getMultimediaTitle());
        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), PreviewVideoActivity.class);
                intent.putExtra("multimediaId",likeList.get(position).getMultimediaId());
                // Starting from the activity, with request code 1, routes the result back to
                // LikeActivity rather than to the view's context.
                mLikeActivity.startActivityForResult(intent,1);
            }
        });

        holder.mIvCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.mViewBg.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.VISIBLE);
                mLikeActivity.closeButton();
                return true;
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消点赞
                final LikeEntity.ResultBean item = likeList.get(position);
                // The item is captured before the request. The success callback then removes that
                // exact entry by equality, even if positions shift while the request is pending.
                RingRequestManager.getInstance().ringUserOperation(userId, 1, 0, item.getMultimediaId(), new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response, String result) {
                        // The list changes only on success. On error the item and its visible
                        // overlay both remain.
                        likeList.remove(item);
                        notifyDataSetChanged();
                        mLikeActivity.delete();
                        Toast.makeText(holder.itemView.getContext(),"删除成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return likeList==null ? 0:likeList.size();
    }

    static class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_bg)
        View mViewBg;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_videoname)
        TextView mTvVideoname;
        LikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
