/*
 * Holds a selection flag set by the constructor and changeable later, plus a picture path, a
 * multimedia id and a multimedia path that start as empty strings.
 */
package com.pelvavio.vring.event;

public class SelectVideoEvent {

    private boolean isSelect = false ;
    /**
     * The three strings default to "" rather than null, so reading one before its setter runs
     * still yields a usable string.
     */
    private String picturePath = "" ;
    private String multimediaId = "" ;
    private String multimediaPath = "" ;

    public SelectVideoEvent(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(String multimediaId) {
        this.multimediaId = multimediaId;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public void setMultimediaPath(String multimediaPath) {
        this.multimediaPath = multimediaPath;
    }
}
