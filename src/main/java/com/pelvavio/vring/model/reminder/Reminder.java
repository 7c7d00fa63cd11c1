/*
 * Holds one reminder record as a Realm model: audio, subtitle, picture and multimedia paths,
 * sender and recipient ids, reminder type and time, reply content, and a few integer settings.
 * Each public getter and setter forwards to the matching realmGet$ or realmSet$ method. Besides
 * the constructor and toString, those accessors are the only code that reads or writes the fields.
 * The constructor fills most fields with defaults before any setter runs, and the class is also
 * Serializable.
 */
package com.pelvavio.vring.model.reminder;

import io.realm.RealmObject;
import io.realm.ReminderRealmProxyInterface;

import java.io.Serializable;

/**
 * Implements the Realm accessor interface itself, so it must supply every realmGet$ and realmSet$
 * method that the public getters and setters below call; adding a field means adding its pair
 * there as well.
 */
public class Reminder extends RealmObject implements Serializable, ReminderRealmProxyInterface {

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
     * Assigns defaults straight to the fields instead of through realmSet$. Strings become ""
     * except audioTrack and remindType, which start at "1", isReply starts false and the four ints
     * start at 0. subtitles, replySubtitles, replySubtitlesPath, replyAudioPath, remindId and
     * subscribeId are not assigned, so their getters return null on a fresh instance until a
     * setter runs.
     */
    public Reminder() {
        this.reminderId = "";
        this.audioPath = "";
        this.audioFilePath = "";
        this.audioTrack = "1";
        this.multimediaId = "";
        this.multimediaPath = "";
        this.picturePath = "";
        this.originatorUserId = "";
        this.recipientPhoneNumber = "";
        this.recipientUserId = "";
        // The type is text, not a number, and starts as "1" rather than "", so a reminder built
        // without choosing a type still reports one.
        this.remindType = "1";
        this.remindTime = "";
        this.subtitlesPath = "";
        this.subtitlesFilePath = "";
        // Starting false means a new reminder reads as not replied through isReply() until
        // setReply(true) is called.
        this.isReply = false;
        this.userFaceImage = "";
        this.selectUserName = "";
        // The counter and the three integer codes are set to 0 here, the same value Java would
        // give them; nothing in the class limits their range.
        this.recordingNumber = 0;
        this.subtitlesEffect = 0;
        this.audioType = 0;
        this.replyAudioType = 0;
    }

    /**
     * Can return null, because the constructor leaves subtitles unassigned; callers that trim,
     * compare or concatenate it must handle that case.
     */
    public String getSubtitles() {
        return realmGet$subtitles();
    }

    public void setSubtitles(String subtitles) {
        realmSet$subtitles(subtitles);
    }

    public String getSubtitlesPath() {
        return realmGet$subtitlesPath();
    }

    public void setSubtitlesPath(String subtitlesPath) {
        realmSet$subtitlesPath(subtitlesPath);
    }

    /**
     * reminderId and remindId are two separate fields; this one starts as "" while remindId stays
     * null, so code that expects one id must pick the right getter.
     */
    public String getReminderId() {
        return realmGet$reminderId();
    }

    public void setReminderId(String reminderId) {
        realmSet$reminderId(reminderId);
    }

    public String getAudioPath() {
        return realmGet$audioPath();
    }

    public void setAudioPath(String audioPath) {
        realmSet$audioPath(audioPath);
    }

    /**
     * Returned as a String with a default of "1", so code that needs a numeric track has to parse
     * it itself.
     */
    public String getAudioTrack() {
        return realmGet$audioTrack();
    }

    public void setAudioTrack(String audioTrack) {
        realmSet$audioTrack(audioTrack);
    }

    public String getMultimediaId() {
        return realmGet$multimediaId();
    }

    public void setMultimediaId(String multimediaId) {
        realmSet$multimediaId(multimediaId);
    }

    public String getMultimediaPath() {
        return realmGet$multimediaPath();
    }

    public void setMultimediaPath(String multimediaPath) {
        realmSet$multimediaPath(multimediaPath);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    public String getOriginatorUserId() {
        return realmGet$originatorUserId();
    }

    public void setOriginatorUserId(String originatorUserId) {
        realmSet$originatorUserId(originatorUserId);
    }

    public String getRecipientPhoneNumber() {
        return realmGet$recipientPhoneNumber();
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        realmSet$recipientPhoneNumber(recipientPhoneNumber);
    }

    /**
     * Returns the stored text unchanged; with no setter call the value is the constructor's "1".
     */
    public String getRemindType() {
        return realmGet$remindType();
    }

    public void setRemindType(String remindType) {
        realmSet$remindType(remindType);
    }

    /**
     * remindTime is free text; nothing in this class parses or checks its format, and it starts as
     * "".
     */
    public String getRemindTime() {
        return realmGet$remindTime();
    }

    public void setRemindTime(String remindTime) {
        realmSet$remindTime(remindTime);
    }

    public String getAudioFilePath() {
        return realmGet$audioFilePath();
    }

    public void setAudioFilePath(String audioFilePath) {
        realmSet$audioFilePath(audioFilePath);
    }

    public String getSubtitlesFilePath() {
        return realmGet$subtitlesFilePath();
    }

    public void setSubtitlesFilePath(String subtitlesFilePath) {
        realmSet$subtitlesFilePath(subtitlesFilePath);
    }

    /**
     * Null on a fresh instance, like the other reply fields, because the constructor does not
     * assign it.
     */
    public String getReplySubtitles() {
        return realmGet$replySubtitles();
    }

    public void setReplySubtitles(String replySubtitles) {
        realmSet$replySubtitles(replySubtitles);
    }

    public String getReplySubtitlesPath() {
        return realmGet$replySubtitlesPath();
    }

    public void setReplySubtitlesPath(String replySubtitlesPath) {
        realmSet$replySubtitlesPath(replySubtitlesPath);
    }

    /**
     * Null until a reply audio path is set; the constructor does not assign it.
     */
    public String getReplyAudioPath() {
        return realmGet$replyAudioPath();
    }

    public void setReplyAudioPath(String replyAudioPath) {
        realmSet$replyAudioPath(replyAudioPath);
    }

    /**
     * Distinct from getReminderId(); this field has no default and returns null until setRemindId
     * is called.
     */
    public String getRemindId() {
        return realmGet$remindId();
    }

    public void setRemindId(String remindId) {
        realmSet$remindId(remindId);
    }

    /**
     * The getter is isReply() and the setter is setReply(boolean), so JavaBeans conventions see a
     * property named reply, while the Realm accessors keep the name isReply.
     */
    public boolean isReply() {
        return realmGet$isReply();
    }

    public void setReply(boolean reply) {
        realmSet$isReply(reply);
    }

    /**
     * No constructor default, so this returns null until setSubscribeId runs.
     */
    public String getSubscribeId() {
        return realmGet$subscribeId();
    }

    public void setSubscribeId(String subscribeId) {
        realmSet$subscribeId(subscribeId);
    }

    public String getUserFaceImage() {
        return realmGet$userFaceImage();
    }

    public void setUserFaceImage(String userFaceImage) {
        realmSet$userFaceImage(userFaceImage);
    }

    public String getSelectUserName() {
        return realmGet$selectUserName();
    }

    public void setSelectUserName(String selectUserName) {
        realmSet$selectUserName(selectUserName);
    }

    /**
     * Plain int with default 0; the setter stores any value, including a negative one, unchanged.
     */
    public int getRecordingNumber() {
        return realmGet$recordingNumber();
    }

    public void setRecordingNumber(int recordingNumber) {
        realmSet$recordingNumber(recordingNumber);
    }

    /**
     * The effect is an integer code with no range check; the class gives its values no meaning
     * beyond storing them.
     */
    public int getSubtitlesEffect() {
        return realmGet$subtitlesEffect();
    }

    public void setSubtitlesEffect(int subtitlesEffect) {
        realmSet$subtitlesEffect(subtitlesEffect);
    }

    public String getRecipientUserId() {
        return realmGet$recipientUserId();
    }

    public void setRecipientUserId(String recipientUserId) {
        realmSet$recipientUserId(recipientUserId);
    }

    /**
     * Integer code starting at 0, stored and returned as is, with no validation.
     */
    public int getAudioType() {
        return realmGet$audioType();
    }

    public void setAudioType(int audioType) {
        realmSet$audioType(audioType);
    }

    /**
     * Kept apart from audioType so the reply audio can carry its own code; it also starts at 0.
     */
    public int getReplyAudioType() {
        return realmGet$replyAudioType();
    }

    public void setReplyAudioType(int replyAudioType) {
        realmSet$replyAudioType(replyAudioType);
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of going through the realmGet$ accessors, so it
        // reports this object's own field values. It lists every field except audioType and
        // replyAudioType. Null strings print as the text null by string concatenation: a fresh
        // instance shows subtitles='null' and remindId='null', while reminderId shows ''.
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

    /**
     * Field accessors of the Realm model: getters and setters go through them, and the managed
     * proxy overrides them to read and write its row.
     */
    @Override
    public String realmGet$reminderId() {
        // Returns the Java field itself, which on an unmanaged instance holds the constructor
        // default or the last value set.
        return reminderId;
    }

    @Override
    public void realmSet$reminderId(String value) {
        // Stores the value as given, with no null or format check, so passing null replaces the ""
        // default with null.
        this.reminderId = value;
    }

    @Override
    public String realmGet$audioPath() {
        return audioPath;
    }

    @Override
    public void realmSet$audioPath(String value) {
        this.audioPath = value;
    }

    @Override
    public String realmGet$audioFilePath() {
        return audioFilePath;
    }

    @Override
    public void realmSet$audioFilePath(String value) {
        this.audioFilePath = value;
    }

    @Override
    public String realmGet$audioTrack() {
        return audioTrack;
    }

    @Override
    public void realmSet$audioTrack(String value) {
        // Any text is accepted, so the "1" default can be replaced by an empty string or null.
        this.audioTrack = value;
    }

    @Override
    public String realmGet$multimediaId() {
        return multimediaId;
    }

    @Override
    public void realmSet$multimediaId(String value) {
        this.multimediaId = value;
    }

    @Override
    public String realmGet$multimediaPath() {
        return multimediaPath;
    }

    @Override
    public void realmSet$multimediaPath(String value) {
        this.multimediaPath = value;
    }

    @Override
    public String realmGet$picturePath() {
        return picturePath;
    }

    @Override
    public void realmSet$picturePath(String value) {
        this.picturePath = value;
    }

    @Override
    public String realmGet$originatorUserId() {
        return originatorUserId;
    }

    @Override
    public void realmSet$originatorUserId(String value) {
        this.originatorUserId = value;
    }

    @Override
    public String realmGet$recipientPhoneNumber() {
        return recipientPhoneNumber;
    }

    @Override
    public void realmSet$recipientPhoneNumber(String value) {
        this.recipientPhoneNumber = value;
    }

    @Override
    public String realmGet$recipientUserId() {
        return recipientUserId;
    }

    @Override
    public void realmSet$recipientUserId(String value) {
        this.recipientUserId = value;
    }

    @Override
    public String realmGet$remindType() {
        return remindType;
    }

    @Override
    public void realmSet$remindType(String value) {
        // Overwrites the "1" default with no check that the value is a known type.
        this.remindType = value;
    }

    @Override
    public String realmGet$remindTime() {
        return remindTime;
    }

    @Override
    public void realmSet$remindTime(String value) {
        this.remindTime = value;
    }

    @Override
    public String realmGet$subtitlesPath() {
        return subtitlesPath;
    }

    @Override
    public void realmSet$subtitlesPath(String value) {
        this.subtitlesPath = value;
    }

    @Override
    public String realmGet$subtitlesFilePath() {
        return subtitlesFilePath;
    }

    @Override
    public void realmSet$subtitlesFilePath(String value) {
        this.subtitlesFilePath = value;
    }

    @Override
    public String realmGet$subtitles() {
        return subtitles;
    }

    @Override
    public void realmSet$subtitles(String value) {
        // The first assignment of this field happens here or through toString-free setters; before
        // that it remains null.
        this.subtitles = value;
    }

    @Override
    public String realmGet$replySubtitles() {
        return replySubtitles;
    }

    @Override
    public void realmSet$replySubtitles(String value) {
        this.replySubtitles = value;
    }

    @Override
    public String realmGet$replySubtitlesPath() {
        return replySubtitlesPath;
    }

    @Override
    public void realmSet$replySubtitlesPath(String value) {
        this.replySubtitlesPath = value;
    }

    @Override
    public String realmGet$replyAudioPath() {
        return replyAudioPath;
    }

    @Override
    public void realmSet$replyAudioPath(String value) {
        this.replyAudioPath = value;
    }

    @Override
    public String realmGet$remindId() {
        return remindId;
    }

    @Override
    public void realmSet$remindId(String value) {
        this.remindId = value;
    }

    @Override
    public boolean realmGet$isReply() {
        // Primitive boolean, so it can never be null and defaults to false.
        return isReply;
    }

    @Override
    public void realmSet$isReply(boolean value) {
        // The only place the reply flag changes, reached through setReply(boolean).
        this.isReply = value;
    }

    @Override
    public String realmGet$userFaceImage() {
        return userFaceImage;
    }

    @Override
    public void realmSet$userFaceImage(String value) {
        this.userFaceImage = value;
    }

    @Override
    public String realmGet$selectUserName() {
        return selectUserName;
    }

    @Override
    public void realmSet$selectUserName(String value) {
        this.selectUserName = value;
    }

    @Override
    public String realmGet$subscribeId() {
        return subscribeId;
    }

    @Override
    public void realmSet$subscribeId(String value) {
        // The first assignment of subscribeId happens here, since the constructor skips it.
        this.subscribeId = value;
    }

    @Override
    public int realmGet$recordingNumber() {
        return recordingNumber;
    }

    @Override
    public void realmSet$recordingNumber(int value) {
        // Stores the count unchanged; no bounds or overflow checks are made.
        this.recordingNumber = value;
    }

    @Override
    public int realmGet$subtitlesEffect() {
        return subtitlesEffect;
    }

    @Override
    public void realmSet$subtitlesEffect(int value) {
        // Stores the effect code as passed, without range checking.
        this.subtitlesEffect = value;
    }

    @Override
    public int realmGet$audioType() {
        return audioType;
    }

    @Override
    public void realmSet$audioType(int value) {
        // Stores the audio code as passed; 0 stays the value until this runs.
        this.audioType = value;
    }

    @Override
    public int realmGet$replyAudioType() {
        return replyAudioType;
    }

    @Override
    public void realmSet$replyAudioType(int value) {
        // Stores the reply audio code as passed, with no validation, separate from audioType.
        this.replyAudioType = value;
    }
}
