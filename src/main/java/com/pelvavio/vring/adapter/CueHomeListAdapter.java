/*
 * Builds the home list of cue videos: a fixed header row at position 0, one row per MultimediaInfo
 * at positions 1 through the list size, and a loading footer at size + 1. getItemCount and
 * getItemViewType share this layout, using view type 0 for the header, 1 for videos and 100 for
 * the footer. onBindViewHolder maps an adapter position back to a list index by subtracting one.
 * The constructor precomputes two cover widths from the screen width. Video rows open a preview, a
 * scene list, or a reminder editor, and the editor requires a logged-in user.
 */
package com.pelvavio.vring.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.SceneListActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.preview.HomeVideoPreviewActivity;
import com.pelvavio.vring.activity.reminder.EditReminder;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.MultimediaInfo;
import com.pelvavio.vring.model.reminder.Reminder;
import com.elnefen.commoncomponents.image.GyroscopeObserver;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CueHomeListAdapter extends RecyclerView.Adapter<CueHomeListAdapter.CueHomeListViewHolder> {
    /**
     * One holder type serves all three layouts. Every field is optional, so views missing from the
     * inflated layout stay null, and binding may only touch the fields that layout contains.
     */
    class CueHomeListViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.cue_title)
        TextView cue_title;
        @Nullable
        @BindView(R.id.cue_scene)
        TextView cue_scene;    // 情景
        @Nullable
        @BindView(R.id.user_nick_name)
        TextView user_nick_name; // 用户昵称

        @Nullable
        @BindView(R.id.video_image)
        SimpleDraweeView videoImage; // 视频封面图片

        @Nullable
        @BindView(R.id.like_number)
        TextView like_number;
        @Nullable
        @BindView(R.id.more_text)
        TextView moreText;

        @Nullable
        @BindView(R.id.indeterminate_progress_large_library)
        MaterialProgressBar loading;

        @Nullable
        @BindView(R.id.user_face_image)
        ImageView user_face_image;

        @Nullable
        @BindView(R.id.line)
        View line;

        @Nullable
        @BindView(R.id.video_start)
        TextView video_start;


        CueHomeListViewHolder(View view, boolean isFooter) {
            super(view);
            // Fills the annotated fields from this row's view; this must happen before
            // onBindViewHolder touches any of them.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The constructor replaces this with the caller's list itself rather than a copy, so the
     * caller's later adds and removes show up here after a notify call.
     */
    private List<MultimediaInfo> mCueList = new ArrayList<>();
    /**
     * When true, the footer shows the end text instead of the spinner. Changing it does not redraw
     * the footer by itself.
     */
    private boolean isNoMore = false;
    /**
     * Cover width in pixels for landscape videos: the screen width minus 20 dp on each side.
     */
    private int maxWidth = 0;
    /**
     * Cover width in pixels for portrait videos: the screen width minus 50 dp on each side, which
     * makes it narrower than maxWidth.
     */
    private int minWidth = 0;
    private GyroscopeObserver gyroscopeObserver;


    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }

    public CueHomeListAdapter(Activity activity, List<MultimediaInfo> homeCueList, GyroscopeObserver gyroscopeObserver) {
        mCueList = homeCueList;
        this.gyroscopeObserver = gyroscopeObserver;
        //获取屏幕宽度并计算视频的宽度
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        // On a 1080 px screen at density 3.0, 20 dp is 60 px, so maxWidth is 1080 - 120 = 960. The
        // 50 dp margins are 150 px each, giving minWidth 780.
        maxWidth = screenWidth - (dip2px(activity, 20) * 2);
        minWidth = screenWidth - (dip2px(activity, 50) * 2);
    }


    @Override
    public CueHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CueHomeListViewHolder holder;
        // The view type comes from getItemViewType: 100 inflates the footer, 0 the header, and any
        // other value a video row.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_footer_view, parent, false);
            holder = new CueHomeListViewHolder(view, true);
            return holder;
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_question_header, parent, false);
            holder = new CueHomeListViewHolder(view, false);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cue_home_list, parent, false);
            holder = new CueHomeListViewHolder(view, false);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(CueHomeListViewHolder holder, int position) {
        // Footer position. The spinner and the end text swap visibility according to isNoMore.
        if (position == mCueList.size() + 1) {
            if (isNoMore) {
                holder.loading.setVisibility(View.GONE);
                holder.moreText.setVisibility(View.VISIBLE);
            } else {
                holder.loading.setVisibility(View.VISIBLE);
                holder.moreText.setVisibility(View.GONE);
            }
        } else {
            // Position 0 is the header. Its only work is loading the title image from a fixed
            // address.
            if (holder.getAdapterPosition() ==0){
                LogUtils.e("position:"+holder.getAdapterPosition());
                ImageView  headerImage=(ImageView)holder.itemView.findViewById(R.id.title_image);
                ImageLoader.loadImage(holder.itemView.getContext(),headerImage,"http://www.cue-home.example/images/remindList.png");
            }else {
                if (mCueList.size() <= 0) {
                    if (holder.itemView != null) {
                        holder.itemView.setVisibility(View.GONE);
                    }
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    // Subtracting one skips the header, so adapter position 1 maps to list index 0
                    // and position size maps to the last item.
                    final MultimediaInfo homeCue = mCueList.get(holder.getAdapterPosition()-1);
                    // A video wider than it is tall gets the wide cover at aspect ratio 1.4 (width
                    // over height). Square and portrait videos take the else branch.
                    if (homeCue.getWidth() > homeCue.getHeight()) {    //横屏
                        holder.videoImage.getLayoutParams().width = maxWidth;
                        holder.videoImage.setAspectRatio(1.4f);
                        holder.videoImage.getHierarchy().setPlaceholderImage(R.drawable.img_horizontal_default);
                    } else {  //竖屏
                        holder.videoImage.getLayoutParams().width = minWidth;
                        // 0.714285714 is 1 / 1.4, so a portrait cover at a minWidth of 780 px is
                        // about 780 / 0.714 = 1092 px tall.
                        holder.videoImage.setAspectRatio(0.714285714f);
                        holder.videoImage.getHierarchy().setPlaceholderImage(R.drawable.img_vertical_default);
                    }
                    ImageLoader.frescoLoadImage(holder.videoImage, homeCue.getPicturePath());


                    // 跳转到视频预览
                    holder.videoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read from the holder when the click happens, not the
                            // position captured at bind time. The entry at that position minus one
                            // then has its local play count raised by one, and no notify call
                            // redraws the row.
                            HomeVideoPreviewActivity.startVideoPreview(holder.itemView.getContext(), homeCue, holder.getAdapterPosition());
                            mCueList.get(holder.getAdapterPosition()-1).setPlayTotal(mCueList.get(holder.getAdapterPosition()-1).getPlayTotal() + 1);
                        }
                    });
                    // 最后一条数据位于 mCueList.size()（首项为头部）
                    if (position == mCueList.size()) {
                        // Only the last video row, at adapter position size, hides its divider,
                        // because the footer comes right after it.
                        holder.line.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.VISIBLE);
                    }

                    //用户昵称
                    holder.user_nick_name.setText(homeCue.getSubscribeName());
                    //用户头像
                    ImageLoader.loadImage(holder.itemView.getContext(), holder.user_face_image, homeCue.getSubscribeIcon());

                    //点赞数
                    holder.like_number.setText(homeCue.getLikeTotal() + "");

                    //视频标题
                    holder.cue_title.setText(homeCue.getMultimediaTitle());

                    //视频的情景文字
                    holder.cue_scene.setText(homeCue.getSceneName());
                    holder.cue_scene.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TextUtils.isEmpty is true for both null and empty ids, so the tap
                            // does nothing unless the item has a scene id.
                            if (!TextUtils.isEmpty(homeCue.getSceneId())) {
                                //有情景id
                                SceneListActivity.start(holder.itemView.getContext(), homeCue);
                            }
                        }
                    });


                    //去提醒
                    holder.video_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A reminder needs the current user's id as its originator. Without a
                            // logged-in user, the tap only opens the login screen.
                            if (!UserDBManager.getInstance().isLoginUser()) {
                                LoginActivity.startActivity(holder.itemView.getContext());
                            } else {
                                // The reminder carries the media id, media path, cover path and
                                // sender id, with the ids stored as strings.
                                Reminder reminder = new Reminder();
                                reminder.setMultimediaId(homeCue.getMultimediaId() + "");
                                reminder.setMultimediaPath(homeCue.getMultimediaPath());
                                reminder.setPicturePath(homeCue.getPicturePath());
                                reminder.setOriginatorUserId(UserDBManager.getInstance().getUser().getUserId() + "");
                                EditReminder.startEditReminder(holder.itemView.getContext(), reminder);
                            }
                        }
                    });


                }
            }


        }


    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header and the footer, so an empty list still shows both.
        return mCueList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first. With an empty list, size + 1 is 1, so position 1 is the
        // footer and no video row exists.
        if (position == mCueList.size() + 1) {
            return 100;
        } else if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 20 dp at
        // density 2.625 is 52.5 + 0.5 = 53.
        return (int) (dipValue * scale + 0.5f);
    }
}
