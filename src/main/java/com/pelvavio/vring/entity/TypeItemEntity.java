/*
 * Holds one type's ring list and ad list, both read-only after parsing. Neither nested bean
 * implements Serializable, unlike the same-named beans in MainListEntity, so these objects cannot
 * be put into an Intent as Serializable extras.
 */
package com.pelvavio.vring.entity;

import java.util.List;

/**
 * Rings and ads of one video type (Gson).
 */
public class TypeItemEntity {

    /**
     * Either list is null when its key is absent from the JSON.
     */
    private List<MultimediaVOsBean> multimediaVOs;
    private List<AdvertisementVOsBean> advertisementVOs;

    public List<MultimediaVOsBean> getMultimediaVOs() {
        return multimediaVOs;
    }

    public List<AdvertisementVOsBean> getAdvertisementVOs() {
        return advertisementVOs;
    }

    public static class MultimediaVOsBean {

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

    /**
     * Matches MainListEntity.AdvertisementVOsBean field for field, but it is a separate class, so
     * neither type can be assigned to the other.
     */
    public static class AdvertisementVOsBean {

        private int id;
        private int type;
        private String typeName;
        private String picturePath;
        private String linkUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
