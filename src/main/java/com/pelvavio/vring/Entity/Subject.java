/*
 * Maps one subject of the home list from JSON by field name; the snake_case accessor names match
 * the keys, and keys with no field are skipped.
 */
package com.pelvavio.vring.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A subject of the home list (faxian) with its videos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Subject {
    private int subject_id;
    private String subject_name;
    /**
     * Stays null when the JSON has no resultlist key, so callers get null, not an empty list.
     */
    private List<Video> resultlist;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public List<Video> getResultlist() {
        return resultlist;
    }

    public void setResultlist(List<Video> resultlist) {
        this.resultlist = resultlist;
    }
}
