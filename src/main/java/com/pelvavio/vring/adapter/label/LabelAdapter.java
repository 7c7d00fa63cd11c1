/*
 * Shows a list of multimedia items as title-and-cover rows and reports taps on a cover to a
 * registered listener. addData replaces the whole backing list and redraws it. onBindViewHolder
 * reads the list by position and attaches a click handler that hands back the item and the
 * holder's current adapter position. setOnItemClickListener has to be called before any cover is
 * tapped, because the click handler calls the listener directly.
 */
package com.pelvavio.vring.adapter.label;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MultimediaInfo> list = new ArrayList<>();
    private OnItemClickListener listener;


    public LabelAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(List<MultimediaInfo> infos) {
        // Keeps the caller's list object itself, not a copy, so changes the caller later makes to
        // that list are also read by getItemCount and binding.
        list = infos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(MultimediaInfo info, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_layout, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            final MultimediaInfo info = list.get(position);
            ((Holder) holder).title.setText(info.getMultimediaTitle());
            ImageLoader.loadImage(mContext, ((Holder) holder).cover, info.getPicturePath());
            ((Holder) holder).cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured when the row is bound, but the position is read at
                    // click time with getAdapterPosition, so it reflects any moves since binding.
                    listener.onItemClick(info, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class Holder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView cover;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_label_title);
            cover = (ImageView) view.findViewById(R.id.item_label_cover);
        }
    }


}
