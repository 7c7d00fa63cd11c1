/*
 * Declares paired realmGet$/realmSet$ accessors for one media record covering audio, picture and
 * video metadata, so every field read or write goes through these methods. The record holds
 * titles, names and paths for audio and video, a picture path, int dimensions, a long creation
 * time, and local copies of the three paths.
 */
package io.realm;

public interface RingDBManagerRealmProxyInterface {
    public int realmGet$multimediaId();

    public void realmSet$multimediaId(int multimediaId);

    public String realmGet$multimediaTitle();

    public void realmSet$multimediaTitle(String multimediaTitle);

    public String realmGet$audioName();

    public void realmSet$audioName(String audioName);

    public String realmGet$album();

    public void realmSet$album(String album);

    public String realmGet$singer();

    public void realmSet$singer(String singer);

    public String realmGet$audioTitle();

    public void realmSet$audioTitle(String audioTitle);

    public String realmGet$audioPath();

    public void realmSet$audioPath(String audioPath);

    public String realmGet$picturePath();

    public void realmSet$picturePath(String picturePath);

    public String realmGet$videoTitle();

    public void realmSet$videoTitle(String videoTitle);

    public String realmGet$videoName();

    public void realmSet$videoName(String videoName);

    public String realmGet$videoPath();

    public void realmSet$videoPath(String videoPath);

    /**
     * Width and height are primitive ints, so they have no null state and read as zero when unset.
     */
    public int realmGet$width();

    public void realmSet$width(int width);

    public int realmGet$height();

    public void realmSet$height(int height);

    /**
     * Held as a long, unlike the int id and dimensions.
     */
    public long realmGet$createTime();

    public void realmSet$createTime(long createTime);

    /**
     * This and the next two pairs add a second path for audio, picture and video, kept alongside
     * audioPath, picturePath and videoPath.
     */
    public String realmGet$localAudioPath();

    public void realmSet$localAudioPath(String localAudioPath);

    public String realmGet$localPicturePath();

    public void realmSet$localPicturePath(String localPicturePath);

    public String realmGet$localVideoPath();

    public void realmSet$localVideoPath(String localVideoPath);
}
