/*
 * Persists ring media records in Realm. Each row holds an id, titles, remote and local paths for
 * video, audio and picture, dimensions, singer, album and a creation time. Callers fill an
 * unmanaged instance and call one of the two save methods, which copy its values into a new
 * managed row inside a transaction. The static methods list rows newest first, delete rows by id,
 * or copy one row out into a MultimediaVO. Every getter and setter goes through its
 * realmGet$/realmSet$ pair, so the same class serves both as a plain holder and as a managed row.
 */
package com.pelvavio.vring.db;

import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RingDBManagerRealmProxyInterface;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RingDBManager extends RealmObject implements RingDBManagerRealmProxyInterface {

    /**
     * This is the lookup key for every query here. No uniqueness is declared, so the save methods
     * keep at most one row per id themselves: saveDefaultRingInfo skips ids that already exist,
     * and saveRingInfo deletes them first.
     */
    private int multimediaId;
    private String multimediaTitle;
    private String videoTitle;
    private String videoName;
    private String videoPath;
    private int width;
    private int height;
    private String audioTitle;
    private String audioName;
    private String audioPath;
    private String singer;
    private String album;
    private String picturePath;
    private String localVideoPath;
    private String localAudioPath;
    private String localPicturePath;
    /**
     * Sort key for getAllRingInfo, newest first. It is stamped with the current time when a row is
     * saved, and saveRingInfo sets it to 0 for the row with id -2.
     */
    private long createTime;

    /**
     * Public no-argument constructor, which Realm needs in order to create instances of the model.
     */
    public RingDBManager() {

    }

    /**
     * Fills every field except createTime, which stays 0 on this instance. The save methods stamp
     * the time only on the stored row.
     */
    public RingDBManager(int multimediaId, String multimediaTitle, String videoTitle, String videoName, String videoPath,
                         int width, int height, String audioTitle, String audioName, String audioPath, String singer,
                         String album, String picturePath, String localVideoPath, String localAudioPath,
                         String localPicturePath) {
        this.multimediaId = multimediaId;
        this.multimediaTitle = multimediaTitle;
        this.videoTitle = videoTitle;
        this.videoName = videoName;
        this.videoPath = videoPath;
        this.width = width;
        this.height = height;
        this.audioTitle = audioTitle;
        this.audioName = audioName;
        this.audioPath = audioPath;
        this.singer = singer;
        this.album = album;
        this.picturePath = picturePath;
        this.localVideoPath = localVideoPath;
        this.localAudioPath = localAudioPath;
        this.localPicturePath = localPicturePath;
    }

    /**
     * Inserts a row for this instance's id only when none exists yet. An existing row, its values
     * and its place in the list are left unchanged.
     */
    public void saveDefaultRingInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // getMultimediaId() and the other getters in this block run on the enclosing
                // unmanaged instance, whose values are copied. The realm parameter is used only
                // for the query and the insert.
                int id = getMultimediaId();
                // findFirst returns null when no row matches, and that null is what selects the
                // insert.
                RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", id).findFirst();
                if (ringDBManager == null) {
                    long time = System.currentTimeMillis();

                    RingDBManager bean = realm.createObject(RingDBManager.class);
                    bean.setMultimediaId(id);
                    bean.setMultimediaTitle(getMultimediaTitle());
                    bean.setVideoTitle(getVideoTitle());
                    bean.setVideoName(getVideoName());
                    bean.setVideoPath(getVideoPath());
                    bean.setWidth(getWidth());
                    bean.setHeight(getHeight());
                    bean.setAudioTitle(getAudioTitle());
                    bean.setAudioName(getAudioName());
                    bean.setAudioPath(getAudioPath());
                    bean.setSinger(getSinger());
                    bean.setAlbum(getAlbum());
                    bean.setPicturePath(getPicturePath());
                    bean.setLocalVideoPath(getLocalVideoPath());
                    bean.setLocalAudioPath(getLocalAudioPath());
                    bean.setLocalPicturePath(getLocalPicturePath());
                    bean.setCreateTime(time);

                    // Runs only when a new row was inserted, storing the id and the local audio
                    // path through SharedManager.
                    SharedManager.getInstance().saveRingMultimediaId(id, getLocalAudioPath());
                }
            }
        });
        // By this point executeTransaction has either committed or rolled back, so the instance
        // can be closed. Values on this unmanaged object remain readable afterwards.
        realm.close();
    }


    /**
     * Replaces any row with this id by a fresh one timestamped now, so the saved ring moves to the
     * top of getAllRingInfo.
     */
    public void saveRingInfo() {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int id = getMultimediaId();
                RealmResults<RingDBManager> tempDbManager = realm.where(RingDBManager.class).equalTo("multimediaId",
                        id).findAll();
                // Deleting first keeps one row per id. When nothing matches, the results are empty
                // and nothing is removed.
                tempDbManager.deleteAllFromRealm();

                // A save with any other id sets the createTime of the row with id -2 to 0, so that
                // row sorts after all others. Example: with rows A at 100 and -2 at 200, saving B
                // at 300 leaves B 300, A 100 and -2 0, listed as B, A, -2. Saving id -2 itself
                // skips this step and gives that row a fresh time.
                if (id != -2) {
                    RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", -2)
                            .findFirst();
                    if (ringDBManager != null) {
                        ringDBManager.setCreateTime(0);
                    }
                }

                long time = System.currentTimeMillis();

                // createObject returns a managed row, and the values set on it are written when
                // the transaction commits.
                RingDBManager bean = realm.createObject(RingDBManager.class);
                bean.setMultimediaId(id);
                bean.setMultimediaTitle(getMultimediaTitle());
                bean.setVideoTitle(getVideoTitle());
                bean.setVideoName(getVideoName());
                bean.setVideoPath(getVideoPath());
                bean.setWidth(getWidth());
                bean.setHeight(getHeight());
                bean.setAudioTitle(getAudioTitle());
                bean.setAudioName(getAudioName());
                bean.setAudioPath(getAudioPath());
                bean.setSinger(getSinger());
                bean.setAlbum(getAlbum());
                bean.setPicturePath(getPicturePath());
                bean.setLocalVideoPath(getLocalVideoPath());
                bean.setLocalAudioPath(getLocalAudioPath());
                bean.setLocalPicturePath(getLocalPicturePath());
                bean.setCreateTime(time);
            }
        });
        realm.close();
    }

    /**
     * Returns live results sorted by createTime descending, so the newest row comes first. The
     * results are bound to the default instance opened here, which this method does not close, so
     * the returned rows stay readable.
     */
    public static List<RingDBManager> getAllRingInfo() {
        return Realm.getDefaultInstance().where(RingDBManager.class).findAll().sort("createTime", Sort.DESCENDING);
    }

    public static void deleteRingInfo(final Integer[] multimediaId) {
        // Null or empty input returns before any Realm instance is opened.
        if (multimediaId == null || multimediaId.length == 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // in() matches every row whose id equals any element of the array. Ids with no row
                // and repeated ids have no effect.
                RealmResults<RingDBManager> tempDbManager = realm.where(RingDBManager.class).in("multimediaId",
                        multimediaId).findAll();
                // Realm allows this deletion only inside a write transaction, which is why it runs
                // within executeTransaction.
                tempDbManager.deleteAllFromRealm();

            }
        });
        realm.close();
    }

    /**
     * Copies the stored row for the given id into a detached MultimediaVO. Returns null for id -1
     * or when no row exists.
     */
    public static MultimediaVO getCurrentRingInfo(int id) {
        // Id -1 returns immediately, without opening Realm.
        if (id == -1) {
            return null;
        }
        MultimediaVO vo = new MultimediaVO();

        Realm realm = Realm.getDefaultInstance();
        RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", id).findFirst();
        // The instance is closed on this path as well before returning null.
        if (ringDBManager == null) {
            realm.close();
            return null;
        }
        // Fields are copied before realm.close() because a managed row cannot be read once its
        // instance is closed. createTime is not copied.
        vo.setMultimediaId(ringDBManager.getMultimediaId());
        vo.setMultimediaTitle(ringDBManager.getMultimediaTitle());
        vo.setVideoTitle(ringDBManager.getVideoTitle());
        vo.setVideoName(ringDBManager.getVideoName());
        vo.setVideoPath(ringDBManager.getVideoPath());
        vo.setWidth(ringDBManager.getWidth());
        vo.setHeight(ringDBManager.getHeight());
        vo.setAudioTitle(ringDBManager.getAudioTitle());
        vo.setAudioName(ringDBManager.getAudioName());
        vo.setAudioPath(ringDBManager.getAudioPath());
        vo.setSinger(ringDBManager.getSinger());
        vo.setAlbum(ringDBManager.getAlbum());
        vo.setPicturePath(ringDBManager.getPicturePath());
        vo.setLocalVideoPath(ringDBManager.getLocalVideoPath());
        vo.setLocalAudioPath(ringDBManager.getLocalAudioPath());
        vo.setLocalPicturePath(ringDBManager.getLocalPicturePath());
        realm.close();

        return vo;
    }

    /**
     * Each getter and setter delegates to its realmGet$/realmSet$ accessor rather than the field.
     * On a managed row, the proxy's override then reads or writes the database; assigning the
     * field directly would change only this Java object.
     */
    public int getMultimediaId() {
        return realmGet$multimediaId();
    }

    public void setMultimediaId(int multimediaId) {
        realmSet$multimediaId(multimediaId);
    }

    public String getMultimediaTitle() {
        return realmGet$multimediaTitle();
    }

    public void setMultimediaTitle(String multimediaTitle) {
        realmSet$multimediaTitle(multimediaTitle);
    }

    public String getVideoTitle() {
        return realmGet$videoTitle();
    }

    public void setVideoTitle(String videoTitle) {
        realmSet$videoTitle(videoTitle);
    }

    public String getVideoName() {
        return realmGet$videoName();
    }

    public void setVideoName(String videoName) {
        realmSet$videoName(videoName);
    }

    public String getVideoPath() {
        return realmGet$videoPath();
    }

    public void setVideoPath(String videoPath) {
        realmSet$videoPath(videoPath);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public String getAudioTitle() {
        return realmGet$audioTitle();
    }

    public void setAudioTitle(String audioTitle) {
        realmSet$audioTitle(audioTitle);
    }

    public String getAudioName() {
        return realmGet$audioName();
    }

    public void setAudioName(String audioName) {
        realmSet$audioName(audioName);
    }

    public String getAudioPath() {
        return realmGet$audioPath();
    }

    public void setAudioPath(String audioPath) {
        realmSet$audioPath(audioPath);
    }

    public String getSinger() {
        return realmGet$singer();
    }

    public void setSinger(String singer) {
        realmSet$singer(singer);
    }

    public String getAlbum() {
        return realmGet$album();
    }

    public void setAlbum(String album) {
        realmSet$album(album);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    public String getLocalVideoPath() {
        return realmGet$localVideoPath();
    }

    public void setLocalVideoPath(String localVideoPath) {
        realmSet$localVideoPath(localVideoPath);
    }

    public String getLocalAudioPath() {
        return realmGet$localAudioPath();
    }

    public void setLocalAudioPath(String localAudioPath) {
        realmSet$localAudioPath(localAudioPath);
    }

    public String getLocalPicturePath() {
        return realmGet$localPicturePath();
    }

    public void setLocalPicturePath(String localPicturePath) {
        realmSet$localPicturePath(localPicturePath);
    }

    /**
     * Read by the sort in getAllRingInfo, and written in this class by both save methods.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * Reads the Java fields directly rather than the accessors, so it shows the values held on
     * this object itself.
     */
    @Override
    public String toString() {
        return "RingDBManager{" +
                "multimediaId=" + multimediaId +
                ", multimediaTitle='" + multimediaTitle + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", audioTitle='" + audioTitle + '\'' +
                ", audioName='" + audioName + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", singer='" + singer + '\'' +
                ", album='" + album + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", localVideoPath='" + localVideoPath + '\'' +
                ", localAudioPath='" + localAudioPath + '\'' +
                ", localPicturePath='" + localPicturePath + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * Field accessors of the Realm model: getters and setters go through them, and the managed
     * proxy overrides them to read and write its row.
     */
    @Override
    public int realmGet$multimediaId() {
        return multimediaId;
    }

    @Override
    public void realmSet$multimediaId(int value) {
        this.multimediaId = value;
    }

    @Override
    public String realmGet$multimediaTitle() {
        return multimediaTitle;
    }

    @Override
    public void realmSet$multimediaTitle(String value) {
        this.multimediaTitle = value;
    }

    @Override
    public String realmGet$videoTitle() {
        return videoTitle;
    }

    @Override
    public void realmSet$videoTitle(String value) {
        this.videoTitle = value;
    }

    @Override
    public String realmGet$videoName() {
        return videoName;
    }

    @Override
    public void realmSet$videoName(String value) {
        this.videoName = value;
    }

    @Override
    public String realmGet$videoPath() {
        return videoPath;
    }

    @Override
    public void realmSet$videoPath(String value) {
        this.videoPath = value;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$width(int value) {
        this.width = value;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int value) {
        this.height = value;
    }

    @Override
    public String realmGet$audioTitle() {
        return audioTitle;
    }

    @Override
    public void realmSet$audioTitle(String value) {
        this.audioTitle = value;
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
    public String realmGet$audioPath() {
        return audioPath;
    }

    @Override
    public void realmSet$audioPath(String value) {
        this.audioPath = value;
    }

    @Override
    public String realmGet$singer() {
        return singer;
    }

    @Override
    public void realmSet$singer(String value) {
        this.singer = value;
    }

    @Override
    public String realmGet$album() {
        return album;
    }

    @Override
    public void realmSet$album(String value) {
        this.album = value;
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
    public String realmGet$localVideoPath() {
        return localVideoPath;
    }

    @Override
    public void realmSet$localVideoPath(String value) {
        this.localVideoPath = value;
    }

    @Override
    public String realmGet$localAudioPath() {
        return localAudioPath;
    }

    @Override
    public void realmSet$localAudioPath(String value) {
        this.localAudioPath = value;
    }

    @Override
    public String realmGet$localPicturePath() {
        return localPicturePath;
    }

    @Override
    public void realmSet$localPicturePath(String value) {
        this.localPicturePath = value;
    }

    /**
     * Backs the createTime used as the sort key; on an unmanaged instance it stays 0 unless set.
     */
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }
}
