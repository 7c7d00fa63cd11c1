/*
 * Declares paired realmGet$/realmSet$ accessors for a user record holding two int identifiers, an
 * openId, a nickname, an avatar URL and gender.
 */
package io.realm;

public interface UserEntityRealmProxyInterface {
    public int realmGet$id();

    public void realmSet$id(int id);

    public String realmGet$openId();

    public void realmSet$openId(String openId);

    public String realmGet$nickName();

    public void realmSet$nickName(String nickName);

    public String realmGet$avatarUrl();

    public void realmSet$avatarUrl(String avatarUrl);

    /**
     * Gender is a primitive int, so it cannot be null.
     */
    public int realmGet$gender();

    public void realmSet$gender(int gender);

    public int realmGet$uid();

    public void realmSet$uid(int uid);
}
