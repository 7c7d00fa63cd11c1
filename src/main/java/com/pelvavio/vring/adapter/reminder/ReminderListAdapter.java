/*
 * Shows reminder items in a RecyclerView, one background image per row. The list handed to the
 * constructor becomes the backing list, so getItemCount and binding read it directly. Each bind
 * loads the picture path of the item's remind object into the row's image.
 */
package com.pelvavio.vring.adapter.reminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ReminderListViewHolder> {
    private List<ReminderListItem> remindBeens = new ArrayList<>();
    private String type;
    private LayoutInflater layoutInflater;

    public ReminderListAdapter(Context context, List<ReminderListItem> remindBeens, String type) {
        // Stores the caller's list rather than a copy, which replaces the empty ArrayList from the
        // field initializer.
        this.remindBeens = remindBeens;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ReminderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the row gets layout params from the RecyclerView
        // while the RecyclerView attaches the view itself.
        return new ReminderListViewHolder(layoutInflater.inflate(R.layout.item_reminder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderListViewHolder holder, int position) {
        ImageLoader.loadImage(holder.itemView.getContext(), holder.img_background, remindBeens.get(position).getRemindVO().getPicturePath());
    }

    @Override
    public int getItemCount() {
        return remindBeens.size();
    }

    class ReminderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_background)
        public ImageView img_background;

        public ReminderListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills img_background from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
