package com.pelvavio.vring.entity;

import java.io.Serializable;

/**
 * Rings the user liked (Gson); the list items are ResultBean, Serializable for Intent extras.
 */
public class LikeEntity {

    public static class ResultBean implements Serializable {

        private int id;
        private int multimediaId;
        private String multimediaTitle;
        private String picturePath;

        public int getId() {
            return id;
        }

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
