/*
 * Declares realmGet$ and realmSet$ pairs for a reminder record in which nearly every value is a
 * String, including the ids, remindType and remindTime. The exceptions are isReply, a boolean, and
 * recordingNumber, subtitlesEffect, audioType and replyAudioType, which are int.
 */
package io.realm;

public interface ReminderRealmProxyInterface {
    /**
     * reminderId and remindId are separate String fields, each with its own accessor pair.
     */
    public String realmGet$reminderId();

    public void realmSet$reminderId(String reminderId);

    public String realmGet$audioPath();

    public void realmSet$audioPath(String audioPath);

    public String realmGet$audioFilePath();

    public void realmSet$audioFilePath(String audioFilePath);

    /**
     * audioTrack, remindType and remindTime are Strings here, while RemindBeanRealmProxyInterface
     * holds them as int, int and long.
     */
    public String realmGet$audioTrack();

    public void realmSet$audioTrack(String audioTrack);

    public String realmGet$multimediaId();

    public void realmSet$multimediaId(String multimediaId);

    public String realmGet$multimediaPath();

    public void realmSet$multimediaPath(String multimediaPath);

    public String realmGet$picturePath();

    public void realmSet$picturePath(String picturePath);

    public String realmGet$originatorUserId();

    public void realmSet$originatorUserId(String originatorUserId);

    public String realmGet$recipientPhoneNumber();

    public void realmSet$recipientPhoneNumber(String recipientPhoneNumber);

    /**
     * Besides the recipient's phone number, this record also has a recipientUserId, which
     * RemindBeanRealmProxyInterface lacks.
     */
    public String realmGet$recipientUserId();

    public void realmSet$recipientUserId(String recipientUserId);

    public String realmGet$remindType();

    public void realmSet$remindType(String remindType);

    public String realmGet$remindTime();

    public void realmSet$remindTime(String remindTime);

    public String realmGet$subtitlesPath();

    public void realmSet$subtitlesPath(String subtitlesPath);

    public String realmGet$subtitlesFilePath();

    public void realmSet$subtitlesFilePath(String subtitlesFilePath);

    public String realmGet$subtitles();

    public void realmSet$subtitles(String subtitles);

    public String realmGet$replySubtitles();

    public void realmSet$replySubtitles(String replySubtitles);

    public String realmGet$replySubtitlesPath();

    public void realmSet$replySubtitlesPath(String replySubtitlesPath);

    public String realmGet$replyAudioPath();

    public void realmSet$replyAudioPath(String replyAudioPath);

    public String realmGet$remindId();

    public void realmSet$remindId(String remindId);

    /**
     * The boolean keeps its is-prefix inside the accessor names: realmGet$isReply and
     * realmSet$isReply.
     */
    public boolean realmGet$isReply();

    public void realmSet$isReply(boolean isReply);

    public String realmGet$userFaceImage();

    public void realmSet$userFaceImage(String userFaceImage);

    public String realmGet$selectUserName();

    public void realmSet$selectUserName(String selectUserName);

    public int realmGet$recordingNumber();

    public void realmSet$recordingNumber(int recordingNumber);

    /**
     * subtitlesEffect, audioType and replyAudioType have the same names and int type as in
     * RemindBeanRealmProxyInterface, so these three can be copied across directly.
     */
    public int realmGet$subtitlesEffect();

    public void realmSet$subtitlesEffect(int subtitlesEffect);

    public int realmGet$audioType();

    public void realmSet$audioType(int audioType);

    public int realmGet$replyAudioType();

    public void realmSet$replyAudioType(int replyAudioType);

    public String realmGet$subscribeId();

    public void realmSet$subscribeId(String subscribeId);
}
