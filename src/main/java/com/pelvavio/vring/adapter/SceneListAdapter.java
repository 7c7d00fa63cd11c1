/*
 * Shows a list of media items as scene cards. Each card has a cover image whose placeholder and
 * aspect ratio follow the item's orientation, the item's title and its like count. Tapping a card
 * starts HomeVideoPreviewActivity's preview with the item and its position. The list passed to the
 * constructor is kept as is, not copied, so changes to it appear only after the caller notifies
 * the adapter.
 */
package com.pelvavio.vring.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.preview.HomeVideoPreviewActivity;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneListAdapter extends RecyclerView.Adapter<SceneListAdapter.SceneListViewHolder>{
    /**
     * This empty list is replaced by the constructor's argument.
     */
    private List<MultimediaInfo> dataSource=new ArrayList<>();

    public SceneListAdapter(List<MultimediaInfo> list){
        this.dataSource=list;
    }

    @Override
    public SceneListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_list,parent,false);
        return new SceneListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SceneListViewHolder holder, final int position) {
        final MultimediaInfo info=dataSource.get(position);
        // A wider-than-tall item gets the horizontal placeholder and ratio 1.4 (width over
        // height). A square or portrait item gets 0.71428573, about 5:7; for example, width 720
        // and height 1280 takes the portrait branch.
        if(info.getWidth()>info.getHeight()){
            holder.video_image.getHierarchy().setPlaceholderImage(R.drawable.img_horizontal_default);
            holder.video_image.setAspectRatio(1.4f);
        }else{
            holder.video_image.getHierarchy().setPlaceholderImage(R.drawable.img_vertical_default);
            holder.video_image.setAspectRatio(0.71428573f);
        }
        ImageLoader.frescoLoadImage(holder.video_image,info.getPicturePath());
        // Concatenating with a string turns the like total into text, because setText given a bare
        // int would read it as a string resource id.
        holder.like_number.setText(""+info.getLikeTotal());
        holder.video_name.setText(info.getMultimediaTitle());
        // The position captured at bind time is the one passed to the preview.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动视频播放
                HomeVideoPreviewActivity.startVideoPreview(holder.itemView.getContext(),info,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    class SceneListViewHolder extends RecyclerView.ViewHolder{
        @Nullable @BindView(R.id.video_image) SimpleDraweeView video_image;
        @Nullable @BindView(R.id.video_name) TextView video_name;
        @Nullable @BindView(R.id.like_number) TextView like_number;

        public SceneListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
