/*
 * Holds one page of results as a list of items, each with an id, a title, video, cover and
 * screenshot paths, and a select flag. The flag has the only setter, and it starts false on every
 * parsed item because Gson leaves a missing boolean at false.
 */
package com.pelvavio.vring.entity;

import java.util.List;

/**
 * One page of reminder videos of a subscription (Gson); select is kept on the device.
 */
public class SelectVideoList {

    /**
     * A page with no resultList key leaves this null rather than empty.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private int multimediaId;
        private String multimediaTitle;
        private String multimediaPath;
        private String picturePath;
        private String screenshotPath;
        private boolean select;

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

        public String getScreenshotPath() {
            return screenshotPath;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
