/*
 * Holds the parsed home page as four lists: type tabs, banner entries, per-type recommendation
 * groups and ad slots. By default Gson fills each private field from the JSON key with the same
 * name, so renaming a field breaks that mapping. A recommendation group pairs a FixedTypeVOsBean
 * header with its RecommendVideoVOsBean list, so the tab list and each group header have the same
 * shape. The outer class and every nested bean implement Serializable, so Java serialization of
 * the whole page does not stop at a non-serializable element.
 */
package com.pelvavio.vring.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data of the earlier screens (Gson): type tabs, banner, typed recommendations, ads.
 */
public class MainListEntity implements Serializable {

    /**
     * A key missing from the JSON leaves its list null, so each getter can return null and callers
     * must check it before iterating.
     */
    private List<FixedTypeVOsBean> fixedTypeVOs;
    private List<RotationClassifyVOsBean> rotationClassifyVOs;
    private List<FixedTypeAndRecommendVideoVOsBean> fixedTypeAndRecommendVideoVOs;
    private List<AdvertisementVOsBean> advertisementVOs;

    public List<FixedTypeVOsBean> getFixedTypeVOs() {
        return fixedTypeVOs;
    }

    public List<RotationClassifyVOsBean> getRotationClassifyVOs() {
        return rotationClassifyVOs;
    }

    public List<FixedTypeAndRecommendVideoVOsBean> getFixedTypeAndRecommendVideoVOs() {
        return fixedTypeAndRecommendVideoVOs;
    }

    public List<AdvertisementVOsBean> getAdvertisementVOs() {
        return advertisementVOs;
    }

    public static class FixedTypeVOsBean implements Serializable {

        private int id;
        private String typeName;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Shares id, type, typeName, picturePath and linkUrl with AdvertisementVOsBean, and also
     * carries multimediaId, which reads as 0 when the JSON omits it.
     */
    public static class RotationClassifyVOsBean implements Serializable {

        private int id;
        private int type;
        private String typeName;
        private String picturePath;
        private String linkUrl;
        private int multimediaId;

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

        public int getMultimediaId() {
            return multimediaId;
        }
    }

    /**
     * The header is the same FixedTypeVOsBean class used by the tab list, so one bean type
     * describes both.
     */
    public static class FixedTypeAndRecommendVideoVOsBean implements Serializable {

        private FixedTypeVOsBean fixedTypeVO;
        private List<RecommendVideoVOsBean> recommendVideoVOs;

        public FixedTypeVOsBean getFixedTypeVO() {
            return fixedTypeVO;
        }

        public List<RecommendVideoVOsBean> getRecommendVideoVOs() {
            return recommendVideoVOs;
        }
    }

    /**
     * playTotal has no setter here, so it always shows the count as parsed.
     */
    public static class RecommendVideoVOsBean implements Serializable {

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

    public static class AdvertisementVOsBean implements Serializable {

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
