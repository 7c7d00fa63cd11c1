/*
 * Holds a user's profile: nickname, avatar and contact data, province, city and area ids with
 * their names, coordinates, device details and times. Each field has a realmGet$/realmSet$ pair
 * from UserBeanRealmProxyInterface, and the three public getters read through those methods rather
 * than through the fields. On an unmanaged instance each pair just reads or writes its field.
 */
package com.pelvavio.vring.entity.reminder;

import io.realm.RealmObject;
import io.realm.UserBeanRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * A user as the server describes it in reminders (sender or receiver), stored by Realm with userId as
 * primary key. Accessors go through realmGet$/realmSet$, which the managed proxy overrides to reach
 * its row.
 */
public class UserBean extends RealmObject implements Serializable, UserBeanRealmProxyInterface {

    /**
     * Every field except lastTime, registerTime and userId is a String, including age, sex,
     * birthday, latitude and longitude, so any numeric use needs parsing that copes with null or
     * non-numeric text.
     */
    private String age;
    private String areaId;
    private String areaName;
    private String birthday;
    /**
     * The province, city and area ids are kept apart from their names, and nothing here keeps an
     * id consistent with its name.
     */
    private String cityId;
    private String cityName;
    private String deviceToken;
    private String deviceUuid;
    private String email;
    private String firstTime;
    private String headPortrait;
    private String imei;
    /**
     * lastTime is a long while firstTime is a String, and the class does not convert between them.
     */
    private long lastTime;
    private String latitude;
    private String longitude;
    private String nickname;
    private String operateSystem;
    private String phoneAddress;
    private String phoneModel;
    private String phoneNumber;
    private String provinceId;
    private String provinceName;
    private long registerTime;
    private String resolution;
    private String sex;
    private String signature;
    private String userAddress;
    /**
     * Realm keeps userId unique: copyToRealm with an existing userId fails, while
     * copyToRealmOrUpdate overwrites that row. An int key defaults to 0, so users stored without a
     * userId all land on the same row.
     */
    @PrimaryKey
    private int userId;
    private String versionNumber;
    private String zipCode;

    /**
     * Reads through realmGet$userId so that a managed proxy answers from its row; reading the
     * field directly would give the unset Java value, 0.
     */
    public int getUserId() {
        return realmGet$userId();
    }

    /**
     * Routed the same way as getUserId; returns null when no nickname was stored.
     */
    public String getNickname() {
        return realmGet$nickname();
    }

    /**
     * Null when no headPortrait was stored.
     */
    public String getHeadPortrait() {
        return realmGet$headPortrait();
    }

    /**
     * Each realmGet$/realmSet$ pair below is a plain field read or write on an unmanaged object;
     * none of them validates, trims or converts, so empty strings and nulls are stored as given.
     */
    @Override
    public String realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    @Override
    public String realmGet$areaId() {
        return areaId;
    }

    @Override
    public void realmSet$areaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public void realmSet$areaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String realmGet$cityId() {
        return cityId;
    }

    @Override
    public void realmSet$cityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String realmGet$deviceToken() {
        return deviceToken;
    }

    @Override
    public void realmSet$deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public String realmGet$deviceUuid() {
        return deviceUuid;
    }

    @Override
    public void realmSet$deviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$firstTime() {
        return firstTime;
    }

    @Override
    public void realmSet$firstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    public String realmGet$headPortrait() {
        return headPortrait;
    }

    @Override
    public void realmSet$headPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public void realmSet$imei(String imei) {
        this.imei = imei;
    }

    /**
     * Both time fields are longs, and this class fixes no unit or epoch for them.
     */
    @Override
    public long realmGet$lastTime() {
        return lastTime;
    }

    @Override
    public void realmSet$lastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String realmGet$operateSystem() {
        return operateSystem;
    }

    @Override
    public void realmSet$operateSystem(String operateSystem) {
        this.operateSystem = operateSystem;
    }

    @Override
    public String realmGet$phoneAddress() {
        return phoneAddress;
    }

    @Override
    public void realmSet$phoneAddress(String phoneAddress) {
        this.phoneAddress = phoneAddress;
    }

    @Override
    public String realmGet$phoneModel() {
        return phoneModel;
    }

    @Override
    public void realmSet$phoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$provinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public String realmGet$provinceName() {
        return provinceName;
    }

    @Override
    public void realmSet$provinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public long realmGet$registerTime() {
        return registerTime;
    }

    @Override
    public void realmSet$registerTime(long registerTime) {
        this.registerTime = registerTime;
    }

    @Override
    public String realmGet$resolution() {
        return resolution;
    }

    @Override
    public void realmSet$resolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * sex is free text; no set of allowed values is enforced.
     */
    @Override
    public String realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public String realmGet$userAddress() {
        return userAddress;
    }

    @Override
    public void realmSet$userAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * userId is the primary key, and Realm rejects changing it on a managed object, so
     * realmSet$userId only works before the object is stored.
     */
    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$versionNumber() {
        return versionNumber;
    }

    @Override
    public void realmSet$versionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    /**
     * Stores the value as given, with no format check.
     */
    @Override
    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
