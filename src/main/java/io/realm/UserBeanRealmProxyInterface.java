/*
 * Declares realmGet$ and realmSet$ pairs for a user record's profile, location and device values.
 * All of them are Strings except userId, an int, and lastTime and registerTime, which are long.
 */
package io.realm;

public interface UserBeanRealmProxyInterface {
    /**
     * age and birthday are both Strings, so neither carries a checked number or date.
     */
    public String realmGet$age();

    public void realmSet$age(String age);

    public String realmGet$areaId();

    public void realmSet$areaId(String areaId);

    public String realmGet$areaName();

    public void realmSet$areaName(String areaName);

    public String realmGet$birthday();

    public void realmSet$birthday(String birthday);

    public String realmGet$cityId();

    public void realmSet$cityId(String cityId);

    public String realmGet$cityName();

    public void realmSet$cityName(String cityName);

    public String realmGet$deviceToken();

    public void realmSet$deviceToken(String deviceToken);

    public String realmGet$deviceUuid();

    public void realmSet$deviceUuid(String deviceUuid);

    public String realmGet$email();

    public void realmSet$email(String email);

    public String realmGet$firstTime();

    public void realmSet$firstTime(String firstTime);

    public String realmGet$headPortrait();

    public void realmSet$headPortrait(String headPortrait);

    public String realmGet$imei();

    public void realmSet$imei(String imei);

    /**
     * lastTime is a long while firstTime, just above, is a String, so the two can't be compared
     * without converting one of them.
     */
    public long realmGet$lastTime();

    public void realmSet$lastTime(long lastTime);

    /**
     * latitude and longitude are Strings, so any arithmetic on them needs parsing first.
     */
    public String realmGet$latitude();

    public void realmSet$latitude(String latitude);

    public String realmGet$longitude();

    public void realmSet$longitude(String longitude);

    public String realmGet$nickname();

    public void realmSet$nickname(String nickname);

    public String realmGet$operateSystem();

    public void realmSet$operateSystem(String operateSystem);

    public String realmGet$phoneAddress();

    public void realmSet$phoneAddress(String phoneAddress);

    public String realmGet$phoneModel();

    public void realmSet$phoneModel(String phoneModel);

    public String realmGet$phoneNumber();

    public void realmSet$phoneNumber(String phoneNumber);

    public String realmGet$provinceId();

    public void realmSet$provinceId(String provinceId);

    public String realmGet$provinceName();

    public void realmSet$provinceName(String provinceName);

    public long realmGet$registerTime();

    public void realmSet$registerTime(long registerTime);

    public String realmGet$resolution();

    public void realmSet$resolution(String resolution);

    public String realmGet$sex();

    public void realmSet$sex(String sex);

    public String realmGet$signature();

    public void realmSet$signature(String signature);

    public String realmGet$userAddress();

    public void realmSet$userAddress(String userAddress);

    /**
     * userId is an int, as is originatorUserId in RemindBeanRealmProxyInterface, whereas
     * ReminderRealmProxyInterface holds its originatorUserId and recipientUserId as Strings.
     */
    public int realmGet$userId();

    public void realmSet$userId(int userId);

    public String realmGet$versionNumber();

    public void realmSet$versionNumber(String versionNumber);

    public String realmGet$zipCode();

    public void realmSet$zipCode(String zipCode);
}
