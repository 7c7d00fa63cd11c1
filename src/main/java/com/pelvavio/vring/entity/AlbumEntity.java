package com.pelvavio.vring.entity;

import java.util.List;

/**
 * An album of a video type (Gson).
 */
public class AlbumEntity {

    private int id;
    private String typeName;
    private String picturePath;
    /** The album's rings, in album order. */
    private List<MultimediaEntity> multimediaVOs;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public List<MultimediaEntity> getMultimediaVOs() {
        return multimediaVOs;
    }
}
