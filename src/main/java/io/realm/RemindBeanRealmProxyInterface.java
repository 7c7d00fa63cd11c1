/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a remind record; the getter
 * returns and the setter takes the same type. Most fields are Strings. audioTrack, the id fields,
 * remindType, subtitlesEffect, status, audioType and replyAudioType are int. remindTime, TotalSize
 * and updateTime are long.
 */
package io.realm;

public interface RemindBeanRealmProxyInterface {
    public String realmGet$audioPath();

    public void realmSet$audioPath(String audioPath);

    public int realmGet$audioTrack();

    public void realmSet$audioTrack(int audioTrack);

    /**
     * createTime is kept as a String, unlike updateTime further down, which is a long, so the two
     * can't be compared without converting one of them.
     */
    public String realmGet$createTime();

    public void realmSet$createTime(String createTime);

    /**
     * multimediaId is an int here, whereas ReminderRealmProxyInterface keeps a field of the same
     * name as a String; values moved between the two need converting.
     */
    public int realmGet$multimediaId();

    public void realmSet$multimediaId(int multimediaId);

    public String realmGet$multimediaPath();

    public void realmSet$multimediaPath(String multimediaPath);

    public int realmGet$originatorUserId();

    public void realmSet$originatorUserId(int originatorUserId);

    public String realmGet$picturePath();

    public void realmSet$picturePath(String picturePath);

    public String realmGet$receiveState();

    public void realmSet$receiveState(String receiveState);

    public String realmGet$recipientPhoneNumber();

    public void realmSet$recipientPhoneNumber(String recipientPhoneNumber);

    public int realmGet$remindId();

    public void realmSet$remindId(int remindId);

    /**
     * remindTime is a long here but a String in ReminderRealmProxyInterface, and the same holds
     * for remindType, which is an int here.
     */
    public long realmGet$remindTime();

    public void realmSet$remindTime(long remindTime);

    public int realmGet$remindType();

    public void realmSet$remindType(int remindType);

    public String realmGet$replyAudioPath();

    public void realmSet$replyAudioPath(String replyAudioPath);

    public String realmGet$replySubtitles();

    public void realmSet$replySubtitles(String replySubtitles);

    public String realmGet$replySubtitlesPath();

    public void realmSet$replySubtitlesPath(String replySubtitlesPath);

    public String realmGet$sessionId();

    public void realmSet$sessionId(String sessionId);

    public String realmGet$subtitles();

    public void realmSet$subtitles(String subtitles);

    public String realmGet$subtitlesPath();

    public void realmSet$subtitlesPath(String subtitlesPath);

    public int realmGet$subtitlesEffect();

    public void realmSet$subtitlesEffect(int subtitlesEffect);

    public int realmGet$status();

    public void realmSet$status(int status);

    /**
     * The capital T of TotalSize is part of both accessor names, and Java matches names by case,
     * so a call to realmGet$totalSize would not compile against this interface.
     */
    public long realmGet$TotalSize();

    public void realmSet$TotalSize(long TotalSize);

    public String realmGet$audioName();

    public void realmSet$audioName(String audioName);

    public String realmGet$txtName();

    public void realmSet$txtName(String txtName);

    public String realmGet$audioFilePath();

    public void realmSet$audioFilePath(String audioFilePath);

    public String realmGet$txtFilePath();

    public void realmSet$txtFilePath(String txtFilePath);

    /**
     * updateTime is a long like remindTime, while createTime above stays a String.
     */
    public long realmGet$updateTime();

    public void realmSet$updateTime(long updateTime);

    public String realmGet$loadType();

    public void realmSet$loadType(String loadType);

    public int realmGet$audioType();

    public void realmSet$audioType(int audioType);

    public int realmGet$replyAudioType();

    public void realmSet$replyAudioType(int replyAudioType);
}
