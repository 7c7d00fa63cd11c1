/*
 * Lists reminder conversations, one row per ReminderListItem. Each row shows the other party's
 * avatar and nickname, an arrow icon for whether the current user started the reminder, its
 * subtitles and its update time. Tapping a row opens CueMessageDetailsActivity for that reminder's
 * session. The current user is read from UserDBManager on every bind and view-type lookup, so a
 * user must be available there while the list is shown.
 */
package com.pelvavio.vring.adapter.cue;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.CueMessageDetailsActivity;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

public class CueMessageHistoryListAdapter extends RecyclerView.Adapter<CueMessageHistoryListAdapter.CueMessageHistoryListViewHolder> {

    private List<ReminderListItem> remindBeanList = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so the caller's later edits appear here, but the
     * caller must still notify the adapter of them.
     */
    public CueMessageHistoryListAdapter(List<ReminderListItem> remindBeanList) {
        this.remindBeanList = remindBeanList;
    }


    @Override
    public CueMessageHistoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CueMessageHistoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cue_history_message, parent, false));
    }

    @Override
    public void onBindViewHolder(CueMessageHistoryListViewHolder holder, int position) {
        final ReminderListItem cue = remindBeanList.get(position);

        String userName;
        String faceStr;

        // Shows the counterpart of the conversation. When the current user is the sender, the
        // receiver's name and avatar are used, otherwise the sender's.
        if (cue.getSendUserInfoVO().getUserId() == UserDBManager.getInstance().getUser().getUserId()) {
            userName = cue.getReceiveUserInfoVO().getNickname() + " ";
            faceStr = cue.getReceiveUserInfoVO().getHeadPortrait();
        } else {
            userName = cue.getSendUserInfoVO().getNickname() + " ";
            faceStr = cue.getSendUserInfoVO().getHeadPortrait();
        }
        ImageLoader.frescoLoadImage(holder.user_face_image, faceStr);
        holder.user_nick_name.setText(userName);

        Drawable drawable;
        // The push or receive icon depends on who originated the reminder, which may differ from
        // who sent this item.
        if (cue.getRemindVO().getOriginatorUserId() == UserDBManager.getInstance().getUser().getUserId()) {
            drawable = holder.itemView.getResources().getDrawable(R.drawable.icon_history_message_push);
        } else {
            drawable = holder.itemView.getResources().getDrawable(R.drawable.icon_history_message_receive);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so bounds are set to its
        // minimum size first or nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        holder.last_message_info.setCompoundDrawables(drawable, null, null, null);

        holder.last_message_info.setText(cue.getRemindVO().getSubtitles());

        holder.cue_time.setText(TimeUtil.getLiveSpikeDate(cue.getRemindVO().getUpdateTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the session id through the final item captured for this row.
                CueMessageDetailsActivity.startActivity(holder.itemView.getContext(), cue.getRemindVO().getSessionId());

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 when the current user sent the item and 2 otherwise. onCreateViewHolder
        // ignores the type and inflates the same layout, but RecyclerView still keeps separate
        // recycled pools for the two types.
        return remindBeanList.get(position).getSendUserInfoVO().getUserId() == UserDBManager.getInstance().getUser().getUserId() ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return remindBeanList.size();
    }


    class CueMessageHistoryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_face_image)
        SimpleDraweeView user_face_image;
        @BindView(R.id.user_nick_name)
        TextView user_nick_name;
        @BindView(R.id.last_message_info)
        TextView last_message_info;
        @BindView(R.id.last_message_time)
        TextView cue_time;


        /**
         * The view fields are filled by ButterKnife from the ids in the BindView annotations.
         */
        CueMessageHistoryListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
