package com.pelvavio.vring.entity;

import java.io.Serializable;

/**
 * Rings recommended for a video type (Gson); the list items are ResultBean.
 */
public class ClassifyEntity {

    public static class ResultBean implements Serializable {

        private int multimediaId;
        private String multimediaTitle;
        private String picturePath;

        public int getMultimediaId() {
            return multimediaId;
        }

        public String getMultimediaTitle() {
            return multimediaTitle;
        }

        public String getPicturePath() {
            return picturePath;
        }
    }
}
