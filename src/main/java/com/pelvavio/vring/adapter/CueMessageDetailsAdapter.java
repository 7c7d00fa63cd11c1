/*
 * Lists the reminders sent and received by the logged-in user, with a single loading footer after
 * them at position size. getItemViewType picks a sent layout (type 1) or a received layout (type
 * 2) by comparing the sender's user id with the current user's id. onBindViewHolder repeats that
 * comparison to choose the status text, the cover treatment and the type passed to the preview
 * screen. A received reminder whose remind time has not yet come shows a blurred cover through
 * showUrlBlur. isNoMore switches the footer between a spinner and the end text.
 */
package com.pelvavio.vring.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.preview.ReminderListPreviewActivity;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 展示提醒收到的消息和发出的消息历史记录 RecyclerView的Adapter
 */
public class CueMessageDetailsAdapter extends RecyclerView.Adapter<CueMessageDetailsAdapter.CueMessageDetailViewHolder> {


    /**
     * One holder serves the footer and both message layouts, and only the fields present in the
     * inflated layout are non-null.
     */
    class CueMessageDetailViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.cue_title)
        TextView cue_title;

        @Nullable
        @BindView(R.id.video_image)
        SimpleDraweeView video_image;

        @Nullable
        @BindView(R.id.cue_status)
        TextView cue_status;

        @Nullable
        @BindView(R.id.cue_time)
        TextView cue_time;

        @Nullable
        @BindView(R.id.user_face_image)
        ImageView user_face_image;

        @Nullable
        @BindView(R.id.more_text)
        TextView moreText;

        @Nullable
        @BindView(R.id.indeterminate_progress_large_library)
        MaterialProgressBar loading;

        CueMessageDetailViewHolder(View view, boolean isFooter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // 展示提醒收到的消息和发出的消息历史记录数据源
    private List<ReminderListItem> dataSource = new ArrayList<>();

    //是否已无更多数据
    private boolean isNoMore = false;

    public CueMessageDetailsAdapter(List<ReminderListItem> list) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes show
        // after a notify call.
        dataSource = list;

    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }

    @Override
    public int getItemViewType(int position) {
        //如果是最后一条
        if (position == dataSource.size()) {
            // Footer type; onCreateViewHolder checks for it to inflate the footer layout.
            return 100;
        } else {
            ReminderListItem item = dataSource.get(position);
            // Requires a current user from UserDBManager. Matching ids mean the current user sent
            // this reminder, so the row uses the sent layout.
            if (item.getSendUserInfoVO().getUserId() == UserDBManager.getInstance().getUser().getUserId()) {
                //发出的提醒
                return 1;
            } else {
                //收到的提醒
                return 2;
            }
        }
    }

    @Override
    public CueMessageDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CueMessageDetailViewHolder viewHolder;
        // Type 1 gets the sent-message layout; 2 and any other value get the received-message
        // layout.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_footer_view, parent, false);
            viewHolder = new CueMessageDetailViewHolder(view, true);
            return viewHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cue_push_message_history, parent, false);
            viewHolder = new CueMessageDetailViewHolder(view, false);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cue_receive_message_history, parent, false);
            viewHolder = new CueMessageDetailViewHolder(view, false);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final CueMessageDetailViewHolder holder, int position) {
        //最后一条为底部加载状态
        if (position == dataSource.size()) {
            // The footer switches from the spinner to the end text once setNoMore(true) has been
            // called and the footer is bound again.
            if (isNoMore) {
                holder.loading.setVisibility(View.GONE);
                holder.moreText.setVisibility(View.VISIBLE);
            } else {
                holder.loading.setVisibility(View.VISIBLE);
                holder.moreText.setVisibility(View.GONE);
            }
        } else {
            final ReminderListItem cue = dataSource.get(position);
            holder.cue_title.setText(cue.getRemindVO().getSubtitles());
            LogUtils.e("time:" + cue.getRemindVO().getUpdateTime());
            // The time shown is the reminder's update time, formatted by TimeUtil, not its remind
            // time.
            holder.cue_time.setText(TimeUtil.getLiveSpikeDate(cue.getRemindVO().getUpdateTime()));
            // type uses the same sender test as getItemViewType, so it matches the layout this
            // holder was inflated with.
            int type = 0;
            //发出的消息
            if (cue.getSendUserInfoVO().getUserId() == UserDBManager.getInstance().getUser().getUserId()) {
                //1是发出的提醒
                type = 1;
            } else {
                //2是收到的提醒
                type = 2;
            }
            // The receive-state code decides the label; setStatus holds the code ranges.
            setStatus(holder.cue_status, cue.getRemindVO().getReceiveState(), cue.getRemindVO().getRemindTime(), type + "");
            ImageLoader.loadUserFaceImage(holder.itemView.getContext(), holder.user_face_image, cue.getSendUserInfoVO().getHeadPortrait());
            //如果是收到的消息
            if (type == 2) {
                //时间小于提醒时间模糊处理
                if (System.currentTimeMillis() < cue.getRemindVO().getRemindTime()) {
                    // A received cover stays blurred until the remind time passes, using 14
                    // box-blur iterations of radius 8. The check runs only at bind time, so a
                    // visible row stays blurred until it is bound again.
                    showUrlBlur(holder.video_image, cue.getRemindVO().getPicturePath(), 14, 8);
                } else {
                    //时间大于提醒时间显示原图
                    holder.video_image.setImageURI(cue.getRemindVO().getPicturePath());
                }
            } else {
                // Sent reminders always show the plain cover.
                holder.video_image.setImageURI(cue.getRemindVO().getPicturePath());
            }

            // Copied into a final local so the click listener can capture it.
            final int listType = type;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview with the reminder, the sender, the receiver, and the row's
                    // type as a string.
                    ReminderListPreviewActivity.startReminderPreview(holder.itemView.getContext(), cue.getRemindVO(),
                            cue.getSendUserInfoVO(), cue.getReceiveUserInfoVO(),
                            listType + "", false);
                }
            });
        }
    }

    /**
     * 对URL图片进行毛玻璃效果处理
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String url
            , int iterations, int blurRadius) {
        // Any exception while building the request or the controller is caught and printed, and
        // the view keeps whatever it showed before.
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            // Passing the old controller lets Fresco reuse it for the new request instead of
            // building a new one.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request)
                    .build();
            draweeView.setController(controller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Codes 1 to 4 show 未回复, and 11 to 14 show 已回复. Any other code, including null, shows an
     * empty text.
     */
    private void setStatus(TextView status, String code, long remindTime,String type) {
        // Cleared first, so a recycled row does not keep its previous label when the code matches
        // no branch.
        status.setText("");
        if (TextUtils.equals(code, "1")
                || TextUtils.equals(code, "2")
                || TextUtils.equals(code, "3")) {
            status.setText("未回复");
        }
        if (TextUtils.equals(code, "4")) {
            status.setText("未回复");
        }
        if (TextUtils.equals(code, "11")
                || TextUtils.equals(code, "12")
                || TextUtils.equals(code, "13")
                || TextUtils.equals(code, "14")) {
            status.setText("已回复");
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is data. An empty list gives zero rows, so neither
        // getItemViewType nor onBindViewHolder is called for it.
        return dataSource.size() > 0 ? dataSource.size() + 1 : 0;
    }
}
