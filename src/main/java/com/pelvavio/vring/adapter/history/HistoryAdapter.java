/*
 * Shows history entries as a title and a cover image. Each entry's HistoryInfo and current
 * position are passed to the listener when its cover is tapped. Data is replaced wholesale through
 * addDatas.
 */
package com.pelvavio.vring.adapter.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.model.history.HistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HistoryInfo> list = new ArrayList<>();
    private OnItemClickListener listener;

    public void addDatas(List<HistoryInfo> list) {
        // Stores the caller's list itself rather than a copy. A null list would fail in
        // getItemCount.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Used to load cover images; the parent's context is used only for inflation.
     */
    public HistoryAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so layout parameters declared on the item's root view are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_layout, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // The bound item is captured as final, so a click reports this entry even if the list
            // reference is replaced later.
            final HistoryInfo info = list.get(position);
            ((Holder) holder).title.setText(info.getMultimediaTitle());
            ImageLoader.loadImage(mContext, ((Holder) holder).cover, info.getPicturePath());

            ((Holder) holder).cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is dereferenced without a check, so setOnItemClickListener must
                    // be called before any cover is tapped. The position is read at click time.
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
        TextView time;
        ImageView cover;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_history_title);
            time = (TextView) itemView.findViewById(R.id.item_history_time);
            cover = (ImageView) itemView.findViewById(R.id.item_history_cover);
        }
    }

    /**
     * Receives the tapped entry and its adapter position at the time of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(HistoryInfo historyInfo, int position);
    }

}
