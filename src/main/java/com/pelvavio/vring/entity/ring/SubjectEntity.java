/*
 * Carries a classify's id, name, type, showType, cover and link, plus its rings as MultimediaVO
 * items. Everything is read-only, and both this class and its ring items are Serializable.
 */
package com.pelvavio.vring.entity.ring;

import java.io.Serializable;
import java.util.List;

/**
 * One ring-home classify (banner entry or list section) as the server sends it (Gson).
 */
public class SubjectEntity implements Serializable {

    private int id;
    private String typeName;
    private int type;
    private int showType;
    private String picturePath;
    private String linkUrl;
    /**
     * Null when the JSON has no multimediaVO key.
     */
    private List<MultimediaVO> multimediaVO;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public int getShowType() {
        return showType;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<MultimediaVO> getMultimediaVO() {
        return multimediaVO;
    }
}
