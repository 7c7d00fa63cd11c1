/*
 * Controls a reminder preview. Starting it registers for download events and asks the data source
 * to check the reminder's files; when a DownloadEvent arrives on the main thread, the video starts
 * once the needed audio is ready. Replies are sent by opening the send-reminder screen. onStart
 * and onDestroy must be paired: the EventBus registration they manage would otherwise stay in
 * place, and a second registration makes EventBus throw.
 */
package com.pelvavio.vring.presenter.reminder;

import android.text.TextUtils;

import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.contract.reminder.ReminderListPreviewContract;
import com.pelvavio.vring.data.reminder.ReminderListPreviewDataSource;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.event.download.DownloadEvent;
import com.pelvavio.vring.model.reminder.Reminder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提醒预览类
 */
public class ReminderListPreviewPresenter implements ReminderListPreviewContract.Presenter {
    private ReminderListPreviewContract.View mView;
    private ReminderListPreviewDataSource mDataSource;
    private RemindBean mReminderBean;
    private boolean isReply = false;    //是否回复

    /**
     * Completion flags copied from the latest successful DownloadEvent; each such event replaces
     * all three.
     */
    private boolean isLoadTxtOver = false;
    private boolean isLoadAudioOver = false;
    private boolean isLoadReplyAudioOver = false;

    public ReminderListPreviewPresenter(ReminderListPreviewContract.View view, RemindBean reminder, boolean isReply) {
        mView = view;
        mView.setPresenter(this);
        this.mReminderBean = reminder;
        this.isReply = isReply;
        mDataSource = new ReminderListPreviewDataSource();
    }

    @Override
    public void onStart() {
        // Registering before checkFile means a DownloadEvent posted during or after the check
        // finds this subscriber.
        EventBus.getDefault().register(this);
        mDataSource.checkFile(mView.getActivityContext(), mReminderBean,isReply);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isPlayAudio() {
        // The receive state is parsed as a number, so a non-numeric value throws
        // NumberFormatException. For example, state "11" gives true, and state "3" gives true only
        // when the audio track is 2.
        return Integer.parseInt(mReminderBean.getReceiveState()) >= 11 || TextUtils.equals(mReminderBean.getAudioTrack() + "", "2");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckFlieOver(DownloadEvent downloadEvent) {
        // On error the flags keep their previous values, and no video starts.
        if (downloadEvent.isError()) {
            LogUtils.e("加载资源错误！");
        } else {
            isLoadTxtOver = downloadEvent.isDownloadTXTOver();
            isLoadAudioOver = downloadEvent.isDownloadAudioOver();
            isLoadReplyAudioOver = downloadEvent.isReplyDownloadAudioOver();

        	// At receive state 11 or above, both the audio and the reply audio must be downloaded
        	// before playback; below 11, the audio alone is enough.
        	if(Integer.parseInt(mReminderBean.getReceiveState()) >= 11){
        	    if(isLoadAudioOver && isLoadReplyAudioOver){
        	        mView.startVideo(mReminderBean.getMultimediaPath());
                }
            }else if(isLoadAudioOver) {
                mView.startVideo(mReminderBean.getMultimediaPath());
            }
        }
    }

    /***********************************ReminderListPreviewContract.Presenter*************************************/

    @Override
    public void sendReply(Reminder entity) {
        // Opens the send screen for the given reminder, always with the flags true and false.
        SendReminderActivity.startSendReminder(mView.getActivityContext(), entity, true, false);
    }
}
