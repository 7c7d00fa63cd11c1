package com.pelvavio.vring.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A carousel entry that is not a single video (lunbo_pic, type other than 4): a subject shown by
 * SubjectActivity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Special implements Serializable {
    private int id;
    private String banner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
