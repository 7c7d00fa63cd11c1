/*
 * Realm model of one reminder, stored as one row per remindId. It holds the sender, the
 * recipient's phone number, media, subtitle and reply fields, and local download state. Every
 * getter and setter goes through a realmGet$/realmSet$ pair; on an unmanaged object the pair reads
 * and writes the field directly. Four helpers build fixed local file paths from
 * Constants.FILE_BEGIN and remindId. receiveState, a numeric string, chooses between the original
 * and reply files, where 11 or more means replied.
 */
package com.pelvavio.vring.entity.reminder;

import com.pelvavio.vring.common.Constants;

import io.realm.RealmObject;
import io.realm.RemindBeanRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class RemindBean extends RealmObject implements Serializable, RemindBeanRealmProxyInterface {

    /**
     * Realm keeps remindId unique across rows. The id also names the local files, so the file
     * names follow whatever id the object holds.
     */
    @PrimaryKey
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
     * Stored as a String but read with Integer.parseInt, so it must hold an integer in digits.
     */
    private String receiveState;//接收状态，大于等于11表示已回复
    private String createTime;//提醒保存时间
    private int status;
    private long TotalSize;
    private String txtName;
    private String txtFilePath;
    private String audioFilePath;
    /**
     * ReminderListPreviewDataSource writes "2" here when it starts checking the reminder's files.
     */
    private String loadType;//下载状态
    private String replyAudioPath;//回复的音频
    private String replySubtitles;//回复的字幕
    private String replySubtitlesPath;//回复的字幕文件路径
    /**
     * Both download states start at 0 on a newly constructed object.
     */
    private int audioType = 0;//下载音频的状态
    private int replyAudioType = 0;//下载回复音频的状态
    /**
     * Starts at 0 on a newly constructed object.
     */
    private long updateTime = 0;

    /**
     * Example: for remindId 42 this gives FILE_BEGIN + "/txt-42.txt". The name depends only on the
     * id, so a later check looks for the same file.
     */
    public String getReminderTxtLoadFilePath() {
        return Constants.FILE_BEGIN + "/txt-" + getRemindId() + ".txt";
    }


    /**
     * The "reply-txt-" prefix keeps the reply subtitles apart from the original "txt-" file of the
     * same id, for example "/reply-txt-42.txt" against "/txt-42.txt".
     */
    public String getReplyReminderTxtLoadFilePath() {
        return Constants.FILE_BEGIN + "/reply-txt-" + getRemindId() + ".txt";
    }

    /**
     * The extension is always ".wav", whatever audioName holds.
     */
    public String getReminderAudioLoadFilePath() {
        return Constants.FILE_BEGIN + "/sound-" + getRemindId() + ".wav";
    }

    /**
     * Example: remindId 42 gives FILE_BEGIN + "/reply-sound-42.wav".
     */
    public String getReplyReminderAudioLoadFilePath() {
        return Constants.FILE_BEGIN + "/reply-sound-" + getRemindId() + ".wav";
    }

    /**
     * Example: receiveState "5" gives the sound-42.wav path, and "11" or "12" gives
     * reply-sound-42.wav. Null or non-numeric text throws NumberFormatException. The threshold is
     * the same one ReminderListPreviewDataSource uses.
     */
    public String getAudioPlayerLocalPath() {
        return Integer.parseInt(getReceiveState()) < 11 ? getReminderAudioLoadFilePath() : getReplyReminderAudioLoadFilePath();
    }



    /**
     * ReminderListPreviewDataSource passes this as the first argument of downloadFile, with
     * getReminderAudioLoadFilePath as the local target. Replied reminders use the same original
     * audio.
     */
    public String getAudioPath() {
        return realmGet$audioPath();
    }

    public void setAudioPath(String audioPath) {
        realmSet$audioPath(audioPath);
    }

    public int getAudioTrack() {
        return realmGet$audioTrack();
    }

    public void setAudioTrack(int audioTrack) {
        realmSet$audioTrack(audioTrack);
    }


    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public int getMultimediaId() {
        return realmGet$multimediaId();
    }

    public void setMultimediaId(int multimediaId) {
        realmSet$multimediaId(multimediaId);
    }

    public String getMultimediaPath() {
        return realmGet$multimediaPath();
    }

    public void setMultimediaPath(String multimediaPath) {
        realmSet$multimediaPath(multimediaPath);
    }

    public int getOriginatorUserId() {
        return realmGet$originatorUserId();
    }

    public void setOriginatorUserId(int originatorUserId) {
        realmSet$originatorUserId(originatorUserId);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    /**
     * Callers compare this numerically against 11, so the raw string reaches Integer.parseInt
     * unchanged.
     */
    public String getReceiveState() {
        return realmGet$receiveState();
    }

    public void setReceiveState(String receiveState) {
        realmSet$receiveState(receiveState);
    }

    public String getRecipientPhoneNumber() {
        return realmGet$recipientPhoneNumber();
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        realmSet$recipientPhoneNumber(recipientPhoneNumber);
    }

    /**
     * Feeds all four local path helpers, so changing it changes every derived file name.
     */
    public int getRemindId() {
        return realmGet$remindId();
    }

    public void setRemindId(int remindId) {
        realmSet$remindId(remindId);
    }

    public long getRemindTime() {
        return realmGet$remindTime();
    }

    public void setRemindTime(long remindTime) {
        realmSet$remindTime(remindTime);
    }

    public int getRemindType() {
        return realmGet$remindType();
    }

    public void setRemindType(int remindType) {
        realmSet$remindType(remindType);
    }

    /**
     * Download source for the reply audio, whose local target is
     * getReplyReminderAudioLoadFilePath.
     */
    public String getReplyAudioPath() {
        return realmGet$replyAudioPath();
    }

    public void setReplyAudioPath(String replyAudioPath) {
        realmSet$replyAudioPath(replyAudioPath);
    }

    public String getReplySubtitles() {
        return realmGet$replySubtitles();
    }

    public void setReplySubtitles(String replySubtitles) {
        realmSet$replySubtitles(replySubtitles);
    }

    /**
     * Download source for the reply subtitles, whose local target is
     * getReplyReminderTxtLoadFilePath.
     */
    public String getReplySubtitlesPath() {
        return realmGet$replySubtitlesPath();
    }

    public void setReplySubtitlesPath(String replySubtitlesPath) {
        realmSet$replySubtitlesPath(replySubtitlesPath);
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    public String getSubtitles() {
        return realmGet$subtitles();
    }

    public void setSubtitles(String subtitles) {
        realmSet$subtitles(subtitles);
    }

    /**
     * Download source for the original subtitles, whose local target is
     * getReminderTxtLoadFilePath.
     */
    public String getSubtitlesPath() {
        return realmGet$subtitlesPath();
    }

    public void setSubtitlesPath(String subtitlesPath) {
        realmSet$subtitlesPath(subtitlesPath);
    }

    public int getSubtitlesEffect() {
        return realmGet$subtitlesEffect();
    }

    public void setSubtitlesEffect(int subtitlesEffect) {
        realmSet$subtitlesEffect(subtitlesEffect);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * The field and its accessor pair keep the capital T of TotalSize.
     */
    public long getTotalSize() {
        return realmGet$TotalSize();
    }

    public void setTotalSize(long totalSize) {
        realmSet$TotalSize(totalSize);
    }

    public String getAudioName() {
        return realmGet$audioName();
    }

    public void setAudioName(String audioName) {
        realmSet$audioName(audioName);
    }

    public String getTxtName() {
        return realmGet$txtName();
    }

    public void setTxtName(String txtName) {
        realmSet$txtName(txtName);
    }

    /**
     * A stored field, separate from the computed local paths above; none of the path helpers reads
     * it.
     */
    public String getAudioFilePath() {
        return realmGet$audioFilePath();
    }

    public void setAudioFilePath(String audioFilePath) {
        realmSet$audioFilePath(audioFilePath);
    }

    /**
     * Like audioFilePath, a stored field that the path helpers never read.
     */
    public String getTxtFilePath() {
        return realmGet$txtFilePath();
    }

    public void setTxtFilePath(String txtFilePath) {
        realmSet$txtFilePath(txtFilePath);
    }

    /**
     * Holds "2" once ReminderListPreviewDataSource has started a file check for this reminder.
     */
    public String getLoadType() {
        return realmGet$loadType();
    }

    public void setLoadType(String loadType) {
        realmSet$loadType(loadType);
    }

    /**
     * Plain int with no range check here; it starts at 0.
     */
    public int getAudioType() {
        return realmGet$audioType();
    }

    public void setAudioType(int audioType) {
        realmSet$audioType(audioType);
    }

    /**
     * Plain int with no range check here; it starts at 0.
     */
    public int getReplyAudioType() {
        return realmGet$replyAudioType();
    }

    public void setReplyAudioType(int replyAudioType) {
        realmSet$replyAudioType(replyAudioType);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * Field accessors of the Realm model: getters and setters go through them, and the managed
     * proxy overrides them to read and write its row.
     */
    @Override
    public int realmGet$remindId() {
        return remindId;
    }

    @Override
    public void realmSet$remindId(int value) {
        // No uniqueness check happens here; that rule applies only once the object is stored in
        // Realm.
        this.remindId = value;
    }

    @Override
    public int realmGet$originatorUserId() {
        return originatorUserId;
    }

    @Override
    public void realmSet$originatorUserId(int value) {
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
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public void realmSet$sessionId(String value) {
        this.sessionId = value;
    }

    @Override
    public int realmGet$multimediaId() {
        return multimediaId;
    }

    @Override
    public void realmSet$multimediaId(int value) {
        this.multimediaId = value;
    }

    @Override
    public int realmGet$audioTrack() {
        return audioTrack;
    }

    @Override
    public void realmSet$audioTrack(int value) {
        this.audioTrack = value;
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
    public String realmGet$audioName() {
        return audioName;
    }

    @Override
    public void realmSet$audioName(String value) {
        this.audioName = value;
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
    public String realmGet$multimediaPath() {
        return multimediaPath;
    }

    @Override
    public void realmSet$multimediaPath(String value) {
        this.multimediaPath = value;
    }

    @Override
    public String realmGet$subtitles() {
        return subtitles;
    }

    @Override
    public void realmSet$subtitles(String value) {
        this.subtitles = value;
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
    public int realmGet$subtitlesEffect() {
        return subtitlesEffect;
    }

    @Override
    public void realmSet$subtitlesEffect(int value) {
        this.subtitlesEffect = value;
    }

    @Override
    public long realmGet$remindTime() {
        return remindTime;
    }

    @Override
    public void realmSet$remindTime(long value) {
        this.remindTime = value;
    }

    @Override
    public int realmGet$remindType() {
        return remindType;
    }

    @Override
    public void realmSet$remindType(int value) {
        this.remindType = value;
    }

    @Override
    public String realmGet$receiveState() {
        // Returned exactly as stored, including null, which later makes Integer.parseInt throw.
        return receiveState;
    }

    @Override
    public void realmSet$receiveState(String value) {
        // Accepts any string, including ones that Integer.parseInt rejects when the reply state is
        // read.
        this.receiveState = value;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String value) {
        this.createTime = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public long realmGet$TotalSize() {
        return TotalSize;
    }

    @Override
    public void realmSet$TotalSize(long value) {
        // Backs getTotalSize and setTotalSize; the capitalised name is kept as declared.
        this.TotalSize = value;
    }

    @Override
    public String realmGet$txtName() {
        return txtName;
    }

    @Override
    public void realmSet$txtName(String value) {
        this.txtName = value;
    }

    @Override
    public String realmGet$txtFilePath() {
        return txtFilePath;
    }

    @Override
    public void realmSet$txtFilePath(String value) {
        this.txtFilePath = value;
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
    public String realmGet$loadType() {
        return loadType;
    }

    @Override
    public void realmSet$loadType(String value) {
        // Backs loadType, which ReminderListPreviewDataSource sets to "2".
        this.loadType = value;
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
    public int realmGet$audioType() {
        return audioType;
    }

    @Override
    public void realmSet$audioType(int value) {
        // Backs audioType; any int is accepted.
        this.audioType = value;
    }

    @Override
    public int realmGet$replyAudioType() {
        return replyAudioType;
    }

    @Override
    public void realmSet$replyAudioType(int value) {
        // Backs replyAudioType; any int is accepted.
        this.replyAudioType = value;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }
}
