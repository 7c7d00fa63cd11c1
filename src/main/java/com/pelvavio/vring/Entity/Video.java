/*
 * Carries one ring video through three paths: Jackson fills it from server JSON, code reading
 * local media sets it through setters, and DbUtils stores it as a row of the Video table. Being
 * Serializable, it can be passed whole, for example inside a LocalFile list. Fields are plain
 * values with no checks, so any of them may be null or zero.
 */
package com.pelvavio.vring.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * One ring video: read from the server lists with Jackson (fields it does not know are skipped),
 * built from local media, and stored with DbUtils (self-recorded ones with distinguish "L").
 */
@Table(name = "Video")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Video implements Serializable {
    private int id;
    private String name;
    private String singer;
    private String voiceurl;
    private String icon;
    private String banner;
    /**
     * Duration is kept as text here, unlike the numeric timelong of CallOrRing.
     */
    private String timelong;
    /**
     * Two sizes are kept side by side: downfilesize as text and filesize as a number.
     */
    private String downfilesize;
    private long filesize;
    private int downNum;
    private int praiseNum;
    /**
     * Kept as text exactly as the server sends it; no code here turns it into a boolean.
     */
    private String is_praise;
    private String distinguish;

    /**
     * Jackson names each property after its accessor, so renaming one changes the JSON key it
     * reads, e.g. setDownNum reads key downNum.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTimelong() {
        return timelong;
    }

    public void setTimelong(String timelong) {
        this.timelong = timelong;
    }

    public String getDownfilesize() {
        return downfilesize;
    }

    public void setDownfilesize(String downfilesize) {
        this.downfilesize = downfilesize;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getDistinguish() {
        return distinguish;
    }

    public void setDistinguish(String distinguish) {
        this.distinguish = distinguish;
    }
}
