package com.pelvavio.vring.model.reminder;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-persisted record that is also Serializable. Once Realm manages an instance, its getters
 * and setters read and write the database. Setters then need an open write transaction, and all
 * access must stay on the thread of that Realm.
 */
public class Reminder extends RealmObject implements Serializable {

    /**
     * 提醒id
     */
    private String reminderId;

    /**
     * 音频路径
     */
    private String audioPath;

    /**
     * 音频文件路径
     */
    private String audioFilePath;

    /**
     * 音频轨迹，默认1
     */
    private String audioTrack;

    /**
     * 多媒体id
     */
    private String multimediaId;
    /**
     * 多媒体路径
     */
    private String multimediaPath;

    /**
     * 图片路径
     */
    private String picturePath;

    /**
     * 提醒发起人Id
     */
    private String originatorUserId;

    /**
     * 收音用户电话号码
     */
    private String recipientPhoneNumber;

    /**
     * 收音用户id
     */
    private String recipientUserId;

    /**
     * 提醒类型
     */
    private String remindType;

    /**
     * 提醒时间
     */
    private String remindTime;

    /**
     * 字幕路径
     */
    private String subtitlesPath;

    /**
     * 字幕文件路径
     */
    private String subtitlesFilePath;

    /**
     * 字幕内容
     */
    private String subtitles;

    /**
     * 回复字幕内容
     */
    private String replySubtitles;
    /**
     * 回复字幕路径
     */
    private String replySubtitlesPath;
    /**
     * 回复音频路径
     */
    private String replyAudioPath;

    /**
     * 提醒id
     */
    private String remindId;

    /**
     * 回复状态
     */
    private boolean isReply;

    /**
     * 用户头像
     */
    private String userFaceImage;

    /**
     * 用户名称
     */
    private String selectUserName;

    /**
     * 订阅ID
     */
    private String subscribeId;

    /**
     * 本地录制的条数
     */
    private int recordingNumber;

    /**
     * 字幕特效
     */
    private int subtitlesEffect;

    /**
     * 音频类型
     */
    private int audioType;

    /**
     * 回复内容音频类型
     */
    private int replyAudioType;

    /**
     * Realm needs this public no-argument constructor to create instances. Most strings start
     * empty rather than null. subtitles, replySubtitles, replySubtitlesPath, replyAudioPath,
     * remindId and subscribeId are never set here, so they start as null.
     */
    public Reminder() {
        this.reminderId = "";
        this.audioPath = "";
        this.audioFilePath = "";
        // The track defaults to the text "1" rather than an empty string, so a new reminder always
        // carries a track value.
        this.audioTrack = "1";
        this.multimediaId = "";
        this.multimediaPath = "";
        this.picturePath = "";
        this.originatorUserId = "";
        this.recipientPhoneNumber = "";
        this.recipientUserId = "";
        // The reminder type is stored as text, and a new reminder starts at "1".
        this.remindType = "1";
        this.remindTime = "";
        this.subtitlesPath = "";
        this.subtitlesFilePath = "";
        // These repeat Java's defaults for boolean and int fields, so the starting values would be
        // the same without them.
        this.isReply = false;
        this.userFaceImage = "";
        this.selectUserName = "";
        this.recordingNumber = 0;
        this.subtitlesEffect = 0;
        this.audioType = 0;
        this.replyAudioType = 0;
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

    public String getReminderId() {
        return reminderId;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(String audioTrack) {
        this.audioTrack = audioTrack;
    }

    public String getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(String multimediaId) {
        this.multimediaId = multimediaId;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public void setMultimediaPath(String multimediaPath) {
        this.multimediaPath = multimediaPath;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getOriginatorUserId() {
        return originatorUserId;
    }

    public void setOriginatorUserId(String originatorUserId) {
        this.originatorUserId = originatorUserId;
    }

    public String getRecipientPhoneNumber() {
        return recipientPhoneNumber;
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        this.recipientPhoneNumber = recipientPhoneNumber;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public String getSubtitlesFilePath() {
        return subtitlesFilePath;
    }

    public void setSubtitlesFilePath(String subtitlesFilePath) {
        this.subtitlesFilePath = subtitlesFilePath;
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

    public String getReplyAudioPath() {
        return replyAudioPath;
    }

    public void setReplyAudioPath(String replyAudioPath) {
        this.replyAudioPath = replyAudioPath;
    }

    /**
     * This is a separate field from reminderId. The constructor sets reminderId to "" but leaves
     * remindId null, so the two can differ.
     */
    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    /**
     * The getter and setter drop the "is" prefix of the isReply field, which gives the names
     * isReply and setReply.
     */
    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getUserFaceImage() {
        return userFaceImage;
    }

    public void setUserFaceImage(String userFaceImage) {
        this.userFaceImage = userFaceImage;
    }

    public String getSelectUserName() {
        return selectUserName;
    }

    public void setSelectUserName(String selectUserName) {
        this.selectUserName = selectUserName;
    }

    public int getRecordingNumber() {
        return recordingNumber;
    }

    public void setRecordingNumber(int recordingNumber) {
        this.recordingNumber = recordingNumber;
    }

    public int getSubtitlesEffect() {
        return subtitlesEffect;
    }

    public void setSubtitlesEffect(int subtitlesEffect) {
        this.subtitlesEffect = subtitlesEffect;
    }

    public String getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(String recipientUserId) {
        this.recipientUserId = recipientUserId;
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

    /**
     * Covers every field except recipientUserId, audioType and replyAudioType. Fields that were
     * never set print as null.
     */
    @Override
    public String toString() {
        return "Reminder{" +
                "reminderId='" + reminderId + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audioFilePath='" + audioFilePath + '\'' +
                ", audioTrack='" + audioTrack + '\'' +
                ", multimediaId='" + multimediaId + '\'' +
                ", multimediaPath='" + multimediaPath + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", originatorUserId='" + originatorUserId + '\'' +
                ", recipientPhoneNumber='" + recipientPhoneNumber + '\'' +
                ", remindType='" + remindType + '\'' +
                ", remindTime='" + remindTime + '\'' +
                ", subtitlesPath='" + subtitlesPath + '\'' +
                ", subtitlesFilePath='" + subtitlesFilePath + '\'' +
                ", subtitles='" + subtitles + '\'' +
                ", replySubtitles='" + replySubtitles + '\'' +
                ", replySubtitlesPath='" + replySubtitlesPath + '\'' +
                ", replyAudioPath='" + replyAudioPath + '\'' +
                ", remindId='" + remindId + '\'' +
                ", isReply=" + isReply +
                ", userFaceImage='" + userFaceImage + '\'' +
                ", selectUserName='" + selectUserName + '\'' +
                ", recordingNumber=" + recordingNumber +
                ", subtitlesEffect=" + subtitlesEffect +
                ", subscribeId='" + subscribeId + '\'' +
                '}';
    }
}
