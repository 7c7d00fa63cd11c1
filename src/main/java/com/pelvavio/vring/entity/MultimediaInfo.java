/*
 * Holds a reminder video's media paths, size, like state and counters, plus link, scene and
 * subscription details. Only the like state and the three totals have setters, so screens can
 * update those after a like or a set while everything else stays as parsed. Every field is a
 * primitive or a String, so default Java serialization covers the object with no custom code.
 */
package com.pelvavio.vring.entity;

import java.io.Serializable;

/**
 * A reminder (cue) video as the server sends it (Gson). Serializable because it travels in Intent
 * extras.
 */
public class MultimediaInfo implements Serializable {

    private int multimediaId;
    private String multimediaTitle;
    private String multimediaPath;
    private String picturePath;
    /**
     * width and height are ints that stay 0 when the JSON omits them, so code that divides by
     * either one needs a zero check.
     */
    private int width;
    private int height;
    private int likeState;
    private int likeTotal;
    private int playTotal;
    private int setTotal;
    private String linkTitle;
    private String linkUrl;
    /**
     * sceneId is a String while multimediaId is an int, so the two kinds of id cannot be compared
     * without conversion.
     */
    private String sceneId;
    private String sceneName;
    private String subscribeIcon;
    private String subscribeName;

    public int getMultimediaId() {
        return multimediaId;
    }

    public String getMultimediaTitle() {
        return multimediaTitle;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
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

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public int getSetTotal() {
        return setTotal;
    }

    public void setSetTotal(int setTotal) {
        this.setTotal = setTotal;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSubscribeIcon() {
        return subscribeIcon;
    }

    public String getSubscribeName() {
        return subscribeName;
    }
}
