/*
 * Declares paired realmGet$/realmSet$ accessors for a local user's id, phone number, nickname and
 * face image.
 */
package io.realm;

public interface LocalUserRealmProxyInterface {
    public int realmGet$userId();

    public void realmSet$userId(int userId);

    public String realmGet$userPhoneNumber();

    public void realmSet$userPhoneNumber(String userPhoneNumber);

    public String realmGet$userNickName();

    public void realmSet$userNickName(String userNickName);

    public String realmGet$userFaceImage();

    public void realmSet$userFaceImage(String userFaceImage);
}
