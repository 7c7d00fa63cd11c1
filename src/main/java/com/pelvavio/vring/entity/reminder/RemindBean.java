package com.pelvavio.vring.entity.reminder;

import com.pelvavio.vring.common.Constants;

import io.realm.RealmObject;
import io.realm.annotations.e;

import java.io.Serializable;

/**
 * Stored by Realm and also Serializable. Field changes alter the Realm schema and the serialized
 * form alike.
 */
public class RemindBean extends RealmObject implements Serializable {

    @e
    private int remindId;
    private int originatorUserId;//发起人用户ID
    private String recipientPhoneNumber;//接收人手机号码
    private String sessionId;
    private int multimediaId;
    private int audioTrack;//是否将视频中的音轨也作为提醒的声音播放
    private String audioPath;//语音路径
    private String audioName;//语音的名字
    private String picturePath;//图片路径
    private String multimediaPath;
    private String subtitles;//字幕
    private String subtitlesPath;//字幕文件路径
    private int subtitlesEffect;//字幕效果
    private long remindTime;//提醒时间
    private int remindType;//提醒类别
    /**
     * Parsed with Integer.parseInt by getAudioPlayerLocalPath and the preview data source, so it
     * must stay a numeric string; null or text throws.
     */
    private String receiveState;//接收状态，大于等于11表示已回复
    private String createTime;//提醒保存时间
    private int status;
    /**
     * Capitalized name kept as stored; renaming it changes the schema column.
     */
    private long TotalSize;
    private String txtName;
    private String txtFilePath;
    private String audioFilePath;
    /**
     * The preview data source sets this to "2" when it starts checking files.
     */
    private String loadType;//下载状态
    private String replyAudioPath;//回复的音频
    private String replySubtitles;//回复的字幕
    private String replySubtitlesPath;//回复的字幕文件路径
    /**
     * Both start at 0 when a record is created without these values.
     */
    private int audioType = 0;//下载音频的状态
    private int replyAudioType = 0;//下载回复音频的状态
    private long updateTime = 0;

    /**
     * Local paths are computed from remindId and Constants.FILE_BEGIN, not stored. For remindId 42
     * they give "txt-42.txt", "reply-txt-42.txt", "sound-42.wav" and "reply-sound-42.wav" under
     * FILE_BEGIN. The prefixes keep original and reply files apart.
     */
    public String getReminderTxtLoadFilePath() {
        return Constants.FILE_BEGIN + "/txt-" + getRemindId() + ".txt";
    }


    public String getReplyReminderTxtLoadFilePath() {
        return Constants.FILE_BEGIN + "/reply-txt-" + getRemindId() + ".txt";
    }

    public String getReminderAudioLoadFilePath() {
        return Constants.FILE_BEGIN + "/sound-" + getRemindId() + ".wav";
    }

    public String getReplyReminderAudioLoadFilePath() {
        return Constants.FILE_BEGIN + "/reply-sound-" + getRemindId() + ".wav";
    }

    /**
     * Below 11 gives the original audio, otherwise the reply audio. For example, "10" gives
     * "sound-ID.wav" and "11" gives "reply-sound-ID.wav".
     */
    public String getAudioPlayerLocalPath() {
        return Integer.parseInt(getReceiveState()) < 11 ? getReminderAudioLoadFilePath() : getReplyReminderAudioLoadFilePath();
    }



    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(int audioTrack) {
        this.audioTrack = audioTrack;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public void setMultimediaPath(String multimediaPath) {
        this.multimediaPath = multimediaPath;
    }

    public int getOriginatorUserId() {
        return originatorUserId;
    }

    public void setOriginatorUserId(int originatorUserId) {
        this.originatorUserId = originatorUserId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getRecipientPhoneNumber() {
        return recipientPhoneNumber;
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        this.recipientPhoneNumber = recipientPhoneNumber;
    }

    public int getRemindId() {
        return remindId;
    }

    public void setRemindId(int remindId) {
        this.remindId = remindId;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getReplyAudioPath() {
        return replyAudioPath;
    }

    public void setReplyAudioPath(String replyAudioPath) {
        this.replyAudioPath = replyAudioPath;
    }

    public String getReplySubtitles() {
        return replySubtitles;
    }

    public void setReplySubtitles(String replySubtitles) {
        this.replySubtitles = replySubtitles;
    }

    public String getReplySubtitlesPath() {
        return replySubtitlesPath;
    }

    public void setReplySubtitlesPath(String replySubtitlesPath) {
        this.replySubtitlesPath = replySubtitlesPath;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public String getSubtitlesPath() {
        return subtitlesPath;
    }

    public void setSubtitlesPath(String subtitlesPath) {
        this.subtitlesPath = subtitlesPath;
    }

    public int getSubtitlesEffect() {
        return subtitlesEffect;
    }

    public void setSubtitlesEffect(int subtitlesEffect) {
        this.subtitlesEffect = subtitlesEffect;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(long totalSize) {
        TotalSize = totalSize;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public String getTxtFilePath() {
        return txtFilePath;
    }

    public void setTxtFilePath(String txtFilePath) {
        this.txtFilePath = txtFilePath;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public int getReplyAudioType() {
        return replyAudioType;
    }

    public void setReplyAudioType(int replyAudioType) {
        this.replyAudioType = replyAudioType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
