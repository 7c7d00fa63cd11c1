/*
 * Holds a ring's server data (video, audio and picture paths and names, size, counters, link)
 * together with the fields the device fills: local file paths, phone number and area, and download
 * status, total size, downloaded size and progress. Most server fields have setters, so a ring can
 * be built or edited on the device; likeState, playTotal, setTotal and the link fields are
 * getter-only. Every field is a primitive or a String, so default Java serialization writes the
 * whole object with no custom code.
 */
package com.pelvavio.vring.entity.ring;

import java.io.Serializable;

/**
 * A ring video as the server sends it (Gson); the local paths, the phone fields and the download
 * state are filled on the device. Serializable because it travels in Intent extras.
 */
public class MultimediaVO implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field changes it, and data serialized with the old shape no longer reads back.
     */
    private int multimediaId;
    private String multimediaTitle;
    private String videoTitle;
    private String videoName;
    private String videoPath;
    /**
     * width and height stay 0 when the JSON omits them.
     */
    private int width;
    private int height;
    private String audioTitle;
    private String audioName;
    private String audioPath;
    private String singer;
    private String album;
    private String picturePath;
    private String pictureName;
    /**
     * likeState has no setter, so changing likeTotal through its setter leaves this flag as
     * parsed.
     */
    private int likeState;
    private int likeTotal;
    private int playTotal;
    private int setTotal;
    private String linkUrl;
    private String linkTitle;
    private int clickEvent;
    /**
     * The three local paths stay null on a parsed object until the device sets them.
     */
    private String localVideoPath;
    private String localAudioPath;
    private String localPicturePath;
    private String phoneNumber;
    private String phoneArea;
    /**
     * status, totalSize, downloadedSize and progress all start at 0 on a parsed object.
     */
    private int status;
    /**
     * totalSize and downloadedSize are longs, so values above Integer.MAX_VALUE (2147483647) fit
     * without overflow.
     */
    private long totalSize;
    private long downloadedSize;
    /**
     * progress is set on its own; the class does not derive it from downloadedSize and totalSize,
     * so callers must keep the three in step.
     */
    private int progress;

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

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public int getLikeState() {
        return likeState;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public int getSetTotal() {
        return setTotal;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public int getClickEvent() {
        return clickEvent;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; the class does not limit status to a range.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
