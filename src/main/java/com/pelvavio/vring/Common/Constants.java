/*
 * Application-wide constants: the API base URL assembled from overridable system properties, the
 * success code compared against server results, storage directories under external storage, the
 * CDN base and a video-frame query suffix, the database version, and analytics event keys.
 */
package com.pelvavio.vring.common;

import android.os.Environment;

import java.io.File;

public class Constants {
    private static final String PROTOCOL = "http";
    /**
     * Server and port can be overridden with the vring.server and vring.port system properties,
     * read once when the class loads.
     */
    private static String SERVER = System.getProperty("vring.server", "testapi.ringtone-app.example");

    private static int PORT = Integer.getInteger("vring.port", 80);
    public static final String HTTP_RESULT_SUCCESS = "N000000";
    public static final String BASE_URL = PROTOCOL + "://" + SERVER + ":" + PORT;
    public static final String API = "/api";


    /**
     * Evaluated at class load; the trailing separator lets FILE_BEGIN name a Begin directory
     * directly under the external storage root.
     */
    private static final String EXTERNAL_STORAGE = Environment
            .getExternalStorageDirectory() + File.separator;

    public static final String FILE_BEGIN = EXTERNAL_STORAGE + "Begin";
    /**
     * Unlike the ring paths, this one is a bare absolute path and is not placed under external
     * storage.
     */
    public static final String SOUND_ROOT_FILE_PATH = "/Ti/sound";

    /**
     * The ring directory sits inside Begin, with video, audio and picture subdirectories beneath
     * it.
     */
    public static final String RING_MEDIA_FILE_PATH = FILE_BEGIN + "/ring";
    public static final String RING_VIDEO_FILE_PATH = RING_MEDIA_FILE_PATH + "/video";
    public static final String RING_AUDIO_FILE_PATH = RING_MEDIA_FILE_PATH + "/audio";
    public static final String RING_IMAGE_FILE_PATH = RING_MEDIA_FILE_PATH + "/picture";

    /**
     * Query suffix appended to a video URL to request a JPEG of the frame at offset 0.01.
     */
    public static final String VIDEO_FIRST_FRAME = "?vframe/jpg/offset/0.01";

    /**
     * Overridable with vring.cdn.url; the trailing slash lets a file key be appended directly.
     */
    public static final String QINIU_CLOUD_BASE_URL = System.getProperty("vring.cdn.url", "http://video.ringtone-app.example/");

    /**
     * 数据库版本
     */
    public static final Integer OBJECT_DATABASE_VERSION = 1;

    /**
     * Event key strings; the string values, not the field names, are what identify each event.
     */
    public static final String UMENG_RING_CLICK_CLASSIFY_LIST = "6_classify_show";
    public static final String UMENG_RING_CLICK_BANNER = "6_banner_click";
    public static final String UMENG_RING_SWITCH_OFF = "ring_switch_off";
    public static final String UMENG_USER_PHONE_PLAY = "6_user_phone_play";

    /**
     * 设置页面
     */
    public static final String UMENG_RING_VIDEO_SET_NUMBER = "6_ring_setting";
    public static final String UMENG_WALLPAPER_SETTING = "6_wallpaper_setting";
    public static final String UMENG_LOCK_SCREEN_SETTING = "6_lock_screen_setting";

    public static final String UMENG_RING_CLICK_LINK_NUMBER = "ring_click_link";
    public static final String UMENG_RING_VIDEO_SHARE_NUMBER = "ring_video_share";
    public static final String UMENG_RECORD_NUMBER = "record_number";
    public static final String UMENG_VIDEO_RESTART = "video_restart";
    public static final String UMENG_RING_BOTTOM_BANNER = "6_ring_bottom_banner";

    public static final String UMENG_SEND_WECHAT = "iq_send_wechat";

    public static final String UMENG_BANNER_SHOW = "6_banner_show";

    public static final String UMENG_RING_VIDEO_PLAY_NUMBER = "6_ring_video_play";
    public static final String UMENG_RING_VIDEO_LIKE_NUMBER = "6_ring_video_like";

    /**
     * DIY页面
     */
    public static final String UMENG_DIY_RING_SETTING = "6_DIY_ring_setting";
    public static final String UMENG_DIY_WALLPAPER = "6_DIY_wallpaper";
    public static final String UMENG_DIY_LOCK_SCREEN_SETTING = "6_DIY_lock_screen_setting";
    public static final String UMENG_DIY_CLICK = "6_DIY_click";
    public static final String UMENG_DIY_COMPLETE = "6_DIY_complete";

    /**
     * 特色专题页
     */
    public static final String UMENG_SPECIAL_CLICK = "6_special_click";

    public static final String UMENG_INFO_CLICK_IQ = "info_click_iq";
    public static final String UMENG_INFO_CLICK_LINK = "info_click_link";


}
