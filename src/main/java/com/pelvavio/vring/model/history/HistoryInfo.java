/*
 * Plain data holder for one history entry with fifteen fields, filled and read only through its
 * getters and setters. Only four fields are used with local storage: multimediaId,
 * multimediaTitle, multimediaPath and picturePath. HistoryDataBase.queryAllData sets just those
 * four, and HistoryModel.insertData saves just those four. The other fields keep Java defaults on
 * that path: null for the strings, 0 for the numbers. The class has no equals or hashCode, so two
 * instances with the same values are still different objects.
 */
package com.pelvavio.vring.model.history;

/**
 * 描述：历史纪录数据
 */

public class HistoryInfo {

    /**
     * The four fields that HistoryDataBase stores and restores.
     */
    private String multimediaId;
    private String multimediaTitle;
    private String multimediaPath;
    private String picturePath;
    /**
     * This field and those below are never stored locally, so they come back null or 0 after a
     * round trip through HistoryDataBase.
     */
    private String describes;
    /**
     * Stored as an int, default 0; the code does not define its meaning.
     */
    private int danmuState;
    private String linkTitle;
    private String linkUrl;
    /**
     * These two link times are kept as Strings, unlike createTime and updateTime; no format is
     * checked here.
     */
    private String linkStateStartTime;
    private String linkStateEndTime;
    /**
     * Long values with default 0 when never set.
     */
    private long createTime;
    private long updateTime;
    /**
     * An int, while subscribeId and multimediaId are Strings.
     */
    private int sysUserId;
    private String videoTypeName;
    private String subscribeId;

    public String getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(String multimediaId) {
        this.multimediaId = multimediaId;
    }

    public String getMultimediaTitle() {
        return multimediaTitle;
    }

    public void setMultimediaTitle(String multimediaTitle) {
        this.multimediaTitle = multimediaTitle;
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

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getDanmuState() {
        return danmuState;
    }

    public void setDanmuState(int danmuState) {
        this.danmuState = danmuState;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkStateStartTime() {
        return linkStateStartTime;
    }

    public void setLinkStateStartTime(String linkStateStartTime) {
        this.linkStateStartTime = linkStateStartTime;
    }

    public String getLinkStateEndTime() {
        return linkStateEndTime;
    }

    public void setLinkStateEndTime(String linkStateEndTime) {
        this.linkStateEndTime = linkStateEndTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    /**
     * Prints all fifteen fields, including unset ones as null or 0. String values are quoted and
     * numbers are not.
     */
    @Override
    public String toString() {
        return "HistoryInfo{" +
            "multimediaId='" + multimediaId + '\'' +
            ", multimediaTitle='" + multimediaTitle + '\'' +
            ", multimediaPath='" + multimediaPath + '\'' +
            ", picturePath='" + picturePath + '\'' +
            ", describes='" + describes + '\'' +
            ", danmuState=" + danmuState +
            ", linkTitle='" + linkTitle + '\'' +
            ", linkUrl='" + linkUrl + '\'' +
            ", linkStateStartTime='" + linkStateStartTime + '\'' +
            ", linkStateEndTime='" + linkStateEndTime + '\'' +
            ", createTime=" + createTime +
            ", updateTime=" + updateTime +
            ", sysUserId=" + sysUserId +
            ", videoTypeName='" + videoTypeName + '\'' +
            ", subscribeId='" + subscribeId + '\'' +
            '}';
    }
}
