/*
 * Serializable holder for one user. Gson fills it from the server's reply through ContactList, and
 * ContactDatabase.queryAllData fills it from the local cache. The cache restores only userId,
 * phoneNumber, nickname, headPortrait and sex, so a cached RegisterInfo has birthday, provinceName
 * and cityName left null.
 */
package com.pelvavio.vring.model.register;

import java.io.Serializable;

/**
 * A user as the server sends it (Gson); portraitFilePath, portraitName and contactName are kept on
 * the device.
 */
public class RegisterInfo implements Serializable {

    private int userId;
    private String phoneNumber;
    private String nickname;
    private String headPortrait;
    /**
     * A primitive int, so a missing JSON value reads as 0, and queryAllData maps a null cached sex
     * to 0 as well.
     */
    private int sex;
    private String birthday;
    private String provinceName;
    private String cityName;
    /**
     * The portrait and contact name fields are not in ContactDatabase, so they stay null on every
     * cached copy until set again on the device.
     */
    private String portraitFilePath;
    private String portraitName;
    private String contactName;

    /**
     * None of the accessors check their values; null strings and any int pass through unchanged.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPortraitFilePath() {
        return portraitFilePath;
    }

    public void setPortraitFilePath(String portraitFilePath) {
        this.portraitFilePath = portraitFilePath;
    }

    public String getPortraitName() {
        return portraitName;
    }

    public void setPortraitName(String portraitName) {
        this.portraitName = portraitName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
