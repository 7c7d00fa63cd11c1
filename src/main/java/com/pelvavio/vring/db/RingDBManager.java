package com.pelvavio.vring.db;

import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.entity.MultimediaVO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Realm model for saved rings. Instances built with the constructors are unmanaged and serve only
 * as the source for the copies the save methods write. The static methods query and delete through
 * the default Realm.
 */
public class RingDBManager extends RealmObject {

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
    private long createTime;

    public RingDBManager() {

    }

    /**
     * createTime is not a parameter here; the save methods stamp it when they write the row.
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
     * Inserts a copy of this object only when no row with its multimediaId exists yet, and leaves
     * any existing row unchanged. The id and local audio path go to SharedManager only on that
     * insert. executeTransaction runs synchronously, so the close below happens after the write.
     */
    public void saveDefaultRingInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int id = getMultimediaId();
                // The lookup goes by multimediaId because no field is marked as a primary key.
                RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", id).findFirst();
                if (ringDBManager == null) {
                    long time = System.currentTimeMillis();

                    // createObject returns a managed row, and the fields of this unmanaged object
                    // are copied into it one by one.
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
                    // This time orders rows in getAllRingInfo, newest first.
                    bean.setCreateTime(time);

                    SharedManager.getInstance().saveRingMultimediaId(id, getLocalAudioPath());
                }
            }
        });
        realm.close();
    }


    /**
     * Replaces all rows with this multimediaId by one new copy stamped with the current time, so
     * that copy comes first in getAllRingInfo.
     */
    public void saveRingInfo() {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int id = getMultimediaId();
                RealmResults<RingDBManager> tempDbManager = realm.where(RingDBManager.class).equalTo("multimediaId",
                        id).findAll();
                // Deleting first keeps a single row per id, even if earlier saves left duplicates.
                tempDbManager.deleteAllFromRealm();

                // Saving any other id resets the createTime of the row with id -2 to 0, which
                // moves that row to the end of the descending list. Saving -2 itself gives it a
                // fresh time instead.
                if (id != -2) {
                    RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", -2)
                            .findFirst();
                    if (ringDBManager != null) {
                        ringDBManager.setCreateTime(0);
                    }
                }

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
            }
        });
        realm.close();
    }

    public static List<RingDBManager> getAllRingInfo() {
        // The results are live Realm objects sorted by createTime, newest first. They belong to
        // the Realm instance opened here and can only be read on the calling thread.
        return Realm.getDefaultInstance().where(RingDBManager.class).findAll().sort("createTime", Sort.DESCENDING);
    }

    /**
     * Removes every row whose multimediaId is in the array. A null or empty array does nothing and
     * opens no Realm.
     */
    public static void deleteRingInfo(final Integer[] multimediaId) {
        if (multimediaId == null || multimediaId.length == 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RingDBManager> tempDbManager = realm.where(RingDBManager.class).in("multimediaId",
                        multimediaId).findAll();
                tempDbManager.deleteAllFromRealm();

            }
        });
        realm.close();
    }

    /**
     * Returns a detached MultimediaVO copy of the row with this id. Returns null for id -1 or when
     * no row matches. createTime is not copied.
     */
    public static MultimediaVO getCurrentRingInfo(int id) {
        // -1 is answered without opening a Realm.
        if (id == -1) {
            return null;
        }
        MultimediaVO vo = new MultimediaVO();

        Realm realm = Realm.getDefaultInstance();
        RingDBManager ringDBManager = realm.where(RingDBManager.class).equalTo("multimediaId", id).findFirst();
        if (ringDBManager == null) {
            return null;
        }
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

        return vo;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
    }

    public String getMultimediaTitle() {
        return multimediaTitle;
    }

    public void setMultimediaTitle(String multimediaTitle) {
        this.multimediaTitle = multimediaTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public String getLocalPicturePath() {
        return localPicturePath;
    }

    public void setLocalPicturePath(String localPicturePath) {
        this.localPicturePath = localPicturePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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
}
