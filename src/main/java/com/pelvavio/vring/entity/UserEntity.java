package com.pelvavio.vring.entity;

import io.realm.RealmObject;

/**
 * The WeChat-login user (ZYJRequestManager.WXlogin, Gson). The phone-login LocalUser extends it, so
 * the user UserDBManager keeps serves the screens of both logins.
 */
public class UserEntity extends RealmObject {

    private int id;
    private String openId;
    private String nickName;
    private String avatarUrl;
    private int gender;
    private int uid;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
