/*
 * Makes sure a reminder's subtitle text and audio exist at their local paths, plus the reply audio
 * when the reminder has been replied to, and downloads each one that is missing. Every file
 * reports through the same DownloadEvent on the default EventBus. A file already on disk is posted
 * at once inside checkFile, and a downloaded one is posted when its callback runs. Each report
 * sets a type ("1" text, "2" audio, "3" reply audio) and its done flag on that shared event, so a
 * subscriber sees all flags set so far. Any failure sets the error flag and posts without changing
 * the type.
 */
package com.pelvavio.vring.data.reminder;

import android.content.Context;

import com.pelvavio.vring.common.manager.DownloadRequestManager;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.event.download.DownloadEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ReminderListPreviewDataSource {
    /**
     * Replaced on each checkFile call; callbacks from an earlier call keep posting their own event
     * through the captured local copy.
     */
    private DownloadEvent mDownloadEvent;
    /**
     * Overwritten on each call and only read inside checkFile.
     */
    private boolean isTxtFileExist = false, isAudioFileExist = false, isReplyAudioFileExist = false;

    public void checkFile(final Context context, final RemindBean remindBean, boolean hasReply) {
        mDownloadEvent = new DownloadEvent();
        final DownloadEvent downloadEvent = mDownloadEvent;
        String txtPath;
        String audioPath;
        String replyAudioPath = "";
        String txtFilePath;
        String audioFilePath;
        String replyAudioFilePath = "";
        // receiveState is parsed as an integer, so null or non-numeric text throws
        // NumberFormatException before anything is posted. A value of 11 or more picks the reply
        // subtitles, the original audio and the reply audio.
        if (Integer.parseInt(remindBean.getReceiveState()) >= 11) {
            //回复
            txtPath = remindBean.getReplyReminderTxtLoadFilePath();
            audioPath = remindBean.getReminderAudioLoadFilePath();
            replyAudioPath = remindBean.getReplyReminderAudioLoadFilePath();
            txtFilePath = remindBean.getReplySubtitlesPath();
            audioFilePath = remindBean.getAudioPath();
            replyAudioFilePath = remindBean.getReplyAudioPath();
            isReplyAudioFileExist = checkFile2Local(replyAudioPath);
        } else {
            //普通
            txtPath = remindBean.getReminderTxtLoadFilePath();
            audioPath = remindBean.getReminderAudioLoadFilePath();
            txtFilePath = remindBean.getSubtitlesPath();
            audioFilePath = remindBean.getAudioPath();
        }
        isTxtFileExist = checkFile2Local(txtPath);
        isAudioFileExist = checkFile2Local(audioPath);

        // Marked "2" before any file is posted or any download starts.
        remindBean.setLoadType("2");

        if (!isTxtFileExist) {
            // The bean's stored path goes first and the local target path, the one just checked,
            // goes second.
            DownloadRequestManager.getInstance().downloadFile(txtFilePath, txtPath, new DownloadRequestManager.DownloadCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("字幕下载完毕");
                    downloadEvent.setType("1");
                    downloadEvent.setDownloadTXTOver(true);
                    EventBus.getDefault().post(downloadEvent);
                }

                @Override
                public void onError() {
                    downloadEvent.setError(true);
                    EventBus.getDefault().post(downloadEvent);
                }
            });
        } else {
            // Posted before checkFile returns, so subscribers can receive it ahead of any download
            // result.
            mDownloadEvent.setType("1");
            mDownloadEvent.setDownloadTXTOver(true);
            EventBus.getDefault().post(mDownloadEvent);
        }

        if (!isAudioFileExist) {
            DownloadRequestManager.getInstance().downloadFile(audioFilePath, audioPath, new DownloadRequestManager.DownloadCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("音频下载完毕");
                    downloadEvent.setType("2");
                    downloadEvent.setDownloadAudioOver(true);
                    EventBus.getDefault().post(downloadEvent);
                }

                @Override
                public void onError() {
                    downloadEvent.setError(true);
                    EventBus.getDefault().post(downloadEvent);
                }
            });
        } else {
            mDownloadEvent.setType("2");
            mDownloadEvent.setDownloadAudioOver(true);
            EventBus.getDefault().post(mDownloadEvent);
        }

        // Same test as the first branch; replyAudioPath and replyAudioFilePath are filled only
        // there, so their empty defaults never reach a download.
        if (Integer.parseInt(remindBean.getReceiveState()) >= 11) {
            //回复
            //判断回复语音是否已在本地
            if (!isReplyAudioFileExist) {
                DownloadRequestManager.getInstance().downloadFile(replyAudioFilePath, replyAudioPath, new DownloadRequestManager.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("音频下载完毕");
                        downloadEvent.setType("3");
                        downloadEvent.setReplyDownloadAudioOver(true);
                        EventBus.getDefault().post(downloadEvent);
                    }

                    @Override
                    public void onError() {
                        downloadEvent.setError(true);
                        EventBus.getDefault().post(downloadEvent);
                    }
                });
            } else {
                mDownloadEvent.setType("3");
                mDownloadEvent.setReplyDownloadAudioOver(true);
                EventBus.getDefault().post(mDownloadEvent);
            }

        }

    }



    /**
     * True when a file or directory exists at the path; size and content are not checked.
     */
    private boolean checkFile2Local(String localUrl) {
        return new File(localUrl).exists();
    }
}
