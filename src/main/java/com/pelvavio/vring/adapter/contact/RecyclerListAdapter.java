/*
 * Shows a contact list between a fixed header row and a trailing "send to friends" row, so adapter
 * positions are offset by one from the data list. Position 0 is the header, the last position is
 * the footer, and everything between is a contact. Callers replace the data through addDatas, and
 * a tapped contact row is handed to the OnItemClickListener. The footer opens SendReminderActivity
 * for the reminder given at construction, but is hidden when isStartSend is true. shareWechat
 * builds a mini-program share of that same reminder and records an analytics event when the share
 * reports a result.
 */
package com.pelvavio.vring.adapter.contact;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.pelvavio.vring.model.reminder.Reminder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：联系人RecyclerView适配器
 */
public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds only the contacts; the header and footer rows are not stored here, which is why
     * getItemCount adds 2 and bound rows subtract 1.
     */
    private List<RegisterInfo> list = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * When true, onBindViewHolder hides the footer row by setting it to GONE.
     */
    private boolean isStartSend = false;
    private Reminder mReminder;
    private Activity activity;

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's reference,
     * then redraws every row, header and footer included.
     */
    public void addDatas(List<RegisterInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The listener and reminder are stored without null checks. A contact tap dereferences the
     * listener, and the footer and share code read the reminder, so both must be non-null for
     * those paths.
     */
    public RecyclerListAdapter(OnItemClickListener listener, boolean isStartSend, Reminder mReminder, Activity activity) {
        this.listener = listener;
        this.isStartSend = isStartSend;
        this.mReminder = mReminder;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, so the last position always wins. With 3 contacts the count
        // is 5: position 4 gets 100, position 0 gets -1 and positions 1 to 3 get 1. With an empty
        // list the count is 2, giving header at 0 and footer at 1.
        return position == getItemCount() - 1 ? 100 : position == 0 ? -1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater context is taken from the RecyclerView itself, and this field is only set
        // once the first holder is created.
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder;
        if (viewType == 100) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_wechat, parent, false);
            holder = new FooterHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_header, parent, false);
            holder = new FooterHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_layout, parent, false);
            holder = new Holder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This branch serves only the last position, which getItemViewType mapped to the footer
        // layout, so the cast to FooterHolder matches what onCreateViewHolder built.
        if (position >= getItemCount() - 1) {
            FooterHolder footerHolder = (FooterHolder) holder;

            if(isStartSend){
                footerHolder.itemView.setVisibility(View.GONE);
            }else {
                footerHolder.itemView.setVisibility(View.VISIBLE);
            }

            footerHolder.nickname.setText("发送给微信好友");
            footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the send screen for the constructor's reminder, using the clicked
                    // view's context rather than the activity field.
                    SendReminderActivity.startSendReminder(holder.itemView.getContext(), mReminder, true,true);
                }
            });
        }else if(position != 0){
            if (holder instanceof Holder) {

                // Reads the holder's current adapter position minus one to skip the header. For
                // example, position 1 shows list element 0.
                RegisterInfo info = list.get(holder.getAdapterPosition() - 1);
                ((Holder) holder).nickname.setText(info.getNickname());
                ((Holder) holder).name.setText("(" + info.getContactName() + ")");
                ((Holder) holder).number.setText(info.getPhoneNumber());
                ImageLoader.loadUserFaceImage(holder.itemView.getContext(), ((Holder) holder).portrait, info.getHeadPortrait());
                ((Holder) holder).layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read again at click time, so a row that has moved since
                        // binding still reports the contact it currently shows.
                        listener.onItemClick(list.get(holder.getAdapterPosition() - 1));
                    }
                });
            }

        }
    }

    /**
     * Builds a mini-program share card. The thumbnail is decoded from the app icon, the title
     * comes from the reminder's subtitles, and a fixed description and page path are set. The
     * share is sent to the WEIXIN platform through the activity passed at construction.
     */
    private void shareWechat(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        UMImage image = new UMImage(context, bitmap);//第三方图片
        UMMin umMin = new UMMin("http://www.shareapp.example");
        //兼容低版本的网页链接
        umMin.setThumb(image);
        //标题
        umMin.setTitle(mReminder.getSubtitles());
        //描述
        umMin.setDescription("1234");
        umMin.setPath("pages/video/video?remindId=");
        //小程序原始ID
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Of the four callback methods, only a share result records the analytics
                        // event and writes a log line. Start, error and cancel do nothing.
                        MobclickAgent.onEvent(activity, "iq_send_wechat");
                        LogUtils.e("result");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, so the count is never below 2, even with
        // no contacts.
        return list.size() + 2;
    }

    /**
     * Serves both the header and footer layouts and looks up only the nickname text view.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        TextView nickname;

        FooterHolder(View itemView) {
            super(itemView);
            nickname = (TextView) itemView.findViewById(R.id.item_contact_nickname);
        }
    }

    /**
     * Caches the five views of a contact row. The click listener is attached to the inner layout,
     * not to the whole item view.
     */
    private class Holder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView portrait;
        TextView nickname;
        TextView name;
        TextView number;

        Holder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_contact_layout);
            portrait = (ImageView) itemView.findViewById(R.id.item_contact_portrait);
            nickname = (TextView) itemView.findViewById(R.id.item_contact_nickname);
            name = (TextView) itemView.findViewById(R.id.item_contact_name);
            number = (TextView) itemView.findViewById(R.id.item_contact_number);
        }
    }

    /**
     * Receives the RegisterInfo shown by the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(RegisterInfo registerInfo);
    }
}
