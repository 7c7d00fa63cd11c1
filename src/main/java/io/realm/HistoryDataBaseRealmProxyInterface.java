/*
 * Get and set pairs for four String fields (media id, title, media path and picture path), each
 * read with realmGet$ and written with realmSet$.
 */
package io.realm;

public interface HistoryDataBaseRealmProxyInterface {
    public String realmGet$multimediaId();

    public void realmSet$multimediaId(String multimediaId);

    public String realmGet$multimediaTitle();

    public void realmSet$multimediaTitle(String multimediaTitle);

    public String realmGet$multimediaPath();

    public void realmSet$multimediaPath(String multimediaPath);

    public String realmGet$picturePath();

    public void realmSet$picturePath(String picturePath);
}
