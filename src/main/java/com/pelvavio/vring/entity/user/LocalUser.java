/*
 * Stores a user's id, phone number, nickname and face image string as a Realm model keyed by
 * userId. The public getters and setters never touch the fields directly; each goes through the
 * matching realmGet$ or realmSet$ method, which on a plain instance just reads or writes the
 * field.
 */
package com.pelvavio.vring.entity.user;

import com.pelvavio.vring.entity.UserEntity;

import io.realm.LocalUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class LocalUser extends UserEntity implements LocalUserRealmProxyInterface {

    /**
     * Realm primary key: two stored LocalUser objects cannot share a userId, and a fresh instance
     * starts at 0.
     */
    @PrimaryKey
    private int userId;
    private String userPhoneNumber;
    private String userNickName;
    private String userFaceImage;

    /**
     * Starts every field at 0 or an empty string, so getters on a new object return "" rather than
     * null.
     */
    public LocalUser() {
        realmSet$userId(0);
        realmSet$userPhoneNumber("");
        realmSet$userNickName("");
        realmSet$userFaceImage("");
    }

    /**
     * Going through realmGet$ lets a Realm proxy subclass, which overrides these accessors, answer
     * from the database for managed objects.
     */
    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getUserPhoneNumber() {
        return realmGet$userPhoneNumber();
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        realmSet$userPhoneNumber(userPhoneNumber);
    }

    public String getUserNickName() {
        return realmGet$userNickName();
    }

    public void setUserNickName(String userNickName) {
        realmSet$userNickName(userNickName);
    }

    public String getUserFaceImage() {
        return realmGet$userFaceImage();
    }

    public void setUserFaceImage(String userFaceImage) {
        realmSet$userFaceImage(userFaceImage);
    }

    @Override
    public String realmGet$userFaceImage() {
        return userFaceImage;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userNickName() {
        return userNickName;
    }

    @Override
    public String realmGet$userPhoneNumber() {
        return userPhoneNumber;
    }

    @Override
    public void realmSet$userFaceImage(String userFaceImage) {
        this.userFaceImage = userFaceImage;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public void realmSet$userPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

}
