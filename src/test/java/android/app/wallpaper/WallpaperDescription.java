package android.app.wallpaper;

/**
 * Host part of the tests, not the app's: Robolectric 4.18.1's ShadowWallpaperManager has fields of this type, which
 * the SDK 35 android-all jar lacks, so WallpaperManager.getInstance threw NoClassDefFoundError. Nothing here uses it.
 */
public class WallpaperDescription {
}
