/*
 * Declares paired realmGet$/realmSet$ accessors for five contact fields, so reads and writes of a
 * contact record go through these methods.
 */
package io.realm;

public interface ContactDatabaseRealmProxyInterface {
    public int realmGet$userId();

    public void realmSet$userId(int userId);

    public String realmGet$phoneNumber();

    public void realmSet$phoneNumber(String phoneNumber);

    public String realmGet$nickname();

    public void realmSet$nickname(String nickname);

    public String realmGet$headPortrait();

    public void realmSet$headPortrait(String headPortrait);

    /**
     * Boxed Integer, so unlike the primitive userId this value can be null.
     */
    public Integer realmGet$sex();

    public void realmSet$sex(Integer sex);
}
