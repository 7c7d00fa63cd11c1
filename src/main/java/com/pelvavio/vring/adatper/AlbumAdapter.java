/*
 * Binds AlbumEntity items to the fragment_type_item card. Glide loads the cover picture
 * center-cropped, and the number shown is the size of the album's multimedia list. The list is
 * kept as the same object passed to the constructor, so later changes to it show only after the
 * owner notifies the adapter.
 */
package com.pelvavio.vring.adatper;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.entity.AlbumEntity;

import java.util.List;

/**
 * Grid of the albums of one type: cover, name and ring count. A tap opens the album's first ring.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    private final List<AlbumEntity> mValues;

    public AlbumAdapter(List<AlbumEntity> items) {
        mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AlbumEntity album = mValues.get(position);
        final Context context = holder.itemView.getContext();
        // A null multimedia list counts as zero: null gives 0 and a list of 3 gives 3. The same
        // count drives both the label and the tap check.
        final int count = album.getMultimediaVOs() == null ? 0 : album.getMultimediaVOs().size();
        Glide.with(context).load(album.getPicturePath()).centerCrop().into(holder.ivItemImg);
        holder.tvItemName.setText(album.getTypeName());
        // Appending an empty string turns the count into text. setText with a bare int would be
        // read as a string resource id.
        holder.tvItemPlaynum.setText(count + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the count first keeps get(0) from running on a null or empty list.
                if (count == 0) {
                    Toast.makeText(context, "专辑里还没有视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, PreviewVideoActivity.class);
                // Only the first ring's id is passed on; PreviewVideoActivity gets it under the
                // key multimediaId.
                intent.putExtra("multimediaId", album.getMultimediaVOs().get(0).getMultimediaId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Each holder looks up its three views once and reuses them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivItemImg;
        final TextView tvItemName;
        final TextView tvItemPlaynum;

        ViewHolder(View view) {
            super(view);
            ivItemImg = (ImageView) view.findViewById(R.id.iv_item_img);
            tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            tvItemPlaynum = (TextView) view.findViewById(R.id.tv_item_playnum);
        }
    }
}
