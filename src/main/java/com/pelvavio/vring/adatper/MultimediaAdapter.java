/*
 * Binds MultimediaEntity items to the same fragment_type_item card the album grid uses: cover
 * through Glide, the title, and the play total. A tap opens PreviewVideoActivity with that item's
 * id under the key multimediaId. The list is kept as the object passed in, and it may be null.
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

import com.bumptech.glide.Glide;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.entity.MultimediaEntity;

import java.util.List;

/**
 * Grid of the rings of one banner classify. A tap opens the ring's preview.
 */
public class MultimediaAdapter extends RecyclerView.Adapter<MultimediaAdapter.ViewHolder> {

    private final List<MultimediaEntity> mValues;

    public MultimediaAdapter(List<MultimediaEntity> items) {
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
        // Each bind installs a new listener that captures this position's item, so a recycled row
        // opens the video it currently shows.
        final MultimediaEntity multimedia = mValues.get(position);
        final Context context = holder.itemView.getContext();
        Glide.with(context).load(multimedia.getPicturePath()).centerCrop().into(holder.ivItemImg);
        holder.tvItemName.setText(multimedia.getMultimediaTitle());
        // Appending an empty string makes the play total text. setText with a bare int would be
        // read as a string resource id.
        holder.tvItemPlaynum.setText(multimedia.getPlayTotal() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewVideoActivity.class);
                intent.putExtra("multimediaId", multimedia.getMultimediaId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result shows an empty grid.
        return mValues == null ? 0 : mValues.size();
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
