/*
 * A read-only ring summary with id, title, cover path and play count; nothing here writes them, so
 * a missing JSON key leaves 0 or null.
 */
package com.pelvavio.vring.entity;

/**
 * A ring of a banner classify (Gson).
 */
public class MultimediaEntity {

    private int multimediaId;
    private String multimediaTitle;
    private String picturePath;
    private int playTotal;

    public int getMultimediaId() {
        return multimediaId;
    }

    public String getMultimediaTitle() {
        return multimediaTitle;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public int getPlayTotal() {
        return playTotal;
    }
}
