package com.pelvavio.vring.Entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder on the device with the videos found in it.
 */
public class LocalFile implements Serializable {
    private String filePath;
    private ArrayList<Video> videoList;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ArrayList<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<Video> videoList) {
        this.videoList = videoList;
    }
}
