/*
 * Collects static helpers for a video-ringtone app. One group reads local videos from the
 * MediaStore and a private folder into Video entities and builds thumbnails and preview intents.
 * Another group stores which video plays for the default ring, for each contact and for each
 * incoming call, in the xUtils DbUtils database. Several of these first call
 * copyAndRegistVringFileFromRawToSdcard, so the bundled vring.mp4 is on storage before its path is
 * stored or returned. The rest are small device, encoding, file and layout utilities.
 */
package com.pelvavio.vring.Util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelvavio.vring.Entity.CallingVring;
import com.pelvavio.vring.Entity.ContactsVring;
import com.pelvavio.vring.Entity.DownloadInfo;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.Entity.VringConfigration;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 公用函数的类
 */
public class CommonFunctions {


    /**
     * Projection for fileUriForVideo, which reads columns by position, so the order here fixes
     * those indexes: 1 is DISPLAY_NAME, 3 DURATION, 4 ARTIST, 8 SIZE and 9 DATA. Reordering or
     * inserting entries would make that method read the wrong columns.
     */
    public static final String[] videoCursorCols = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA
    };
    /**
     * Builds one list from two sources: every external-storage video row sorted by title, then
     * each file in the app's video folder whose name contains ".fvr". MediaStore entries carry id,
     * artist, duration and size. Folder entries have no id or artist and get a placeholder
     * duration text.
     */
    public static List<Video> sCanningLocalMedia(Activity activity) {
        List<Video> videoList = new ArrayList<Video>();
        ContentResolver cr = activity.getContentResolver();
        //sd卡内存数据
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Video.Media.TITLE);
        // The cursor is walked from the first row until isAfterLast, so an empty result skips the
        // loop and the list holds only folder files.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = 0;
            String title = "";
            String album = "";
            String artist = "";
            String displayName = "";
            String mimeType = "";
            String path = "";
            long duration = 0;
            long size = 0;
            String resolution = "";

            id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
            album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
            artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
            displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
            path = cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            duration = cursor.getInt(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            size = cursor.getLong(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            resolution = cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));

            Video video = new Video();
            video.setId(id);
            video.setName(displayName);
            video.setSinger(artist);
            video.setVoiceurl(path);
            // DURATION is in milliseconds and integer division drops the remainder, e.g. 27500
            // becomes "27s".
            video.setTimelong(duration / 1000 + "s");
            DecimalFormat fnum = new DecimalFormat("#.00");
            // Bytes become megabytes with the "#.00" pattern, e.g. 3838000 bytes is 3.66 MB and
            // shows "3.66 MB". Sizes under 1 MB have no leading zero, so 524288 bytes shows ".50
            // MB".
            video.setDownfilesize(fnum.format(size / 1024.0 / 1024.0) + " MB");
            videoList.add(video);

            cursor.moveToNext();

        }
        // The MediaStore cursor is closed before the folder scan, so only the folder part can
        // still fail after the query.
        cursor.close();

        //查询vring文件夹的数据
        File vringVideoDir = new File(CommonVariable.VLING_VIDEOLOCALPATH);
        if (vringVideoDir.exists()) {
            File[] fileList = vringVideoDir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // contains matches ".fvr" anywhere in the name, not only as the extension.
                if (fileList[i].getName().contains(".fvr")) {
                    Video video = new Video();
                    video.setName(fileList[i].getName());
                    video.setVoiceurl(fileList[i].getPath());
                    video.setTimelong("未知");
                    try {
                        FileInputStream fileInputStream = new FileInputStream(fileList[i]);
                        DecimalFormat fnum = new DecimalFormat("#.00");
                        // available() on a freshly opened stream supplies the size here. If
                        // opening or reading fails the exception is printed and the entry is still
                        // added, without a size.
                        video.setDownfilesize(fnum.format(fileInputStream.available() / 1024.0 / 1024.0) + " MB");
                        fileInputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    videoList.add(video);
                }
            }
        }

        return videoList;
    }

    /**
     * Resolves a content Uri to a single Video using the first row of the videoCursorCols
     * projection. It returns null when the query yields no cursor or no rows. Otherwise it returns
     * a Video whose fields stay unset for any NULL column.
     */
    public static Video fileUriForVideo(Activity activity, Uri uri) {
        Video video = null;
        ContentResolver cr = activity.getContentResolver();
        //查询uri对应的数据
        Cursor cursor = cr.query(uri, videoCursorCols, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            video = new Video();
            cursor.moveToFirst();
            // getString returning null is the NULL-column test. Each field is set only when its
            // column has a value.
            if (cursor.getString(1) != null) {
                video.setName(cursor.getString(1));
            }
            if (cursor.getString(3) != null) {
                // Duration in milliseconds is cut to whole seconds, matching the "27s" style of
                // sCanningLocalMedia.
                video.setTimelong(cursor.getInt(3) / 1000 + "s");
            }
            if (cursor.getString(4) != null) {
                video.setSinger(cursor.getString(4));
            }
            if (cursor.getString(8) != null) {
                DecimalFormat fnum = new DecimalFormat("#.00");
                // Same byte-to-MB formatting as sCanningLocalMedia, so both sources show sizes
                // alike.
                video.setDownfilesize(fnum.format(cursor.getLong(8) / 1024.0 / 1024.0) + " MB");
            }
            if (cursor.getString(9) != null) {
                video.setVoiceurl(cursor.getString(9));
            }
        }
        // Closed separately from the read branch so an empty, non-null cursor is still released.
        if (cursor != null) {
            cursor.close();
        }

        return video;
    }

    /**
     * Makes a micro-size video thumbnail from the file path, then scales it to exactly width by
     * height. OPTIONS_RECYCLE_INPUT frees the intermediate bitmap. A null result, such as for an
     * unreadable video, returns null instead of a drawable.
     */
    public static Drawable accordingPathToDrawable(String encodePath, int width, int height) {
        Bitmap bitmap = null;

        Bitmap bitmap1 = null;
        bitmap1 = ThumbnailUtils.createVideoThumbnail(encodePath, MediaStore.Images.Thumbnails.MICRO_KIND);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap1, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        if (bitmap == null) {
            return null;
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        return bitmapDrawable;
    }

    /**
     * Builds an ACTION_VIEW intent for a video player. The MIME type is always video/mp4 whatever
     * the file really is. isNetwork picks Uri.parse for a remote address or a file: Uri built from
     * a local path.
     */
    public static Intent previewVideoFromUri(String uri, boolean isNetwork) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri vUri = null;
        String type = "video/mp4";
        if (isNetwork) {
            vUri = Uri.parse(uri);
        } else {
            File file = new File(uri);
            vUri = Uri.fromFile(file);
        }
        intent.setDataAndType(vUri, type);
        return intent;
    }

    /**
     * Both telephony lookups go straight to TelephonyManager. Their result may be null when the
     * device or SIM does not expose the value.
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public static String getTel(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    /**
     * Encodes the UTF-8 bytes of src with Base64.DEFAULT, which wraps lines and ends with a
     * newline, e.g. "abc" gives "YWJj\n". It returns null only if the UTF-8 charset is
     * unavailable.
     */
    public static String getBase64(String src) {
        byte[] data = null;
        try {
            data = src.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64Date = null;
        if (data != null) {
            base64Date = new String(Base64.encode(data, Base64.DEFAULT));
        }
        return base64Date;
    }

    /**
     * mkdirs also creates missing parents. Its result is ignored, so a failed create is only seen
     * when a later write fails.
     */
    public static void createFileDir(String savePath) {
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Sets a ListView's height to the full height of all rows so it can sit inside a scrolling
     * parent without scrolling itself. Each row view is inflated and measured with unspecified
     * specs. The heights are summed, with the last row's height added twice, and divider heights
     * for the gaps between rows are added on top. For example, 3 rows of 50px with 2px dividers
     * give 50+50+50+50 plus 2*2, that is 204px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // An adapter with zero items gives a height of dividerHeight * -1.
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            if (i == listAdapter.getCount() - 1) {
                totalHeight += listItem.getMeasuredHeight();
            }
            totalHeight += listItem.getMeasuredHeight();
        }


        // getLayoutParams must be non-null, so the list has to be attached to a layout before this
        // runs.
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Deletes savePath if it exists. A missing file and a failed delete both pass silently.
     */
    public static void deleteFile(String savePath) {
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Looks up a contact's display name for a number and returns "" when nothing matches. Numbers
     * longer than 11 characters first get an exact match. If that finds nothing they are cut to
     * their last 11 characters. For any number of 11 or more characters a LIKE query follows with
     * a wildcard before each character, so stored numbers with spaces, dashes or a prefix still
     * match. That second query runs even after an exact hit and overwrites the name when it finds
     * one.
     */
    public static String getContactNameFromPhoneNum(Context context, String phoneNum) {
        String contactName = "";

        char[] numChar = phoneNum.toCharArray();
        String sqlNum = phoneNum;

        if (phoneNum.length() > 11) {
            ContentResolver cr = context.getContentResolver();
            // 通过号码在数据库phone表中找到对应的姓名
            Cursor pCur = cr.query(Phone.CONTENT_URI, null, Phone.NUMBER
                    + " = ?", new String[]{phoneNum}, null);
            if (pCur.moveToFirst()) {
                contactName = pCur.getString(pCur
                        .getColumnIndex(Phone.DISPLAY_NAME));
            }
            pCur.close();
            if (contactName.equals("")) {//为空再次查找
                // Keeps the trailing 11 characters, e.g. "+8612345678901" becomes "12345678901".
                // The LIKE pattern below is rebuilt from this shorter form.
                phoneNum = phoneNum.substring(phoneNum.length() - 11);
                numChar = phoneNum.toCharArray();
                System.out.println(phoneNum);
            }
        }


        // Builds the pattern "%1%2%3..." from the characters. For "12345678901" that is
        // "%1%2%3%4%5%6%7%8%9%0%1". Shorter numbers are used as is, so LIKE then acts as an exact
        // match apart from wildcard characters in the input.
        if (phoneNum.length() >= 11) {
            sqlNum = "";
            for (int i = 0; i < numChar.length; i++) {
                sqlNum = sqlNum + "%" + numChar[i];
            }
        }
        ContentResolver cr = context.getContentResolver();
        // 通过号码在数据库phone表中找到对应的姓名
        Cursor pCur = cr.query(Phone.CONTENT_URI, null, Phone.NUMBER
                        + " like ?",
                new String[]{sqlNum}, null);
        // Only the first matching row is read, so with several contacts sharing the number the
        // provider's row order decides the name.
        if (pCur.moveToFirst()) {
            contactName = pCur.getString(pCur
                    .getColumnIndex(Phone.DISPLAY_NAME));
        }
        pCur.close();
        return contactName;
    }

    /**
     * Decodes a URL-encoded string. A '+' becomes a space and each "%XX" becomes the char with
     * that hex value (0 to 255). The resulting chars are then turned back into bytes through
     * ISO-8859-1 and those bytes are read as UTF-8, which rebuilds multi-byte characters. For
     * example "a+b%41" gives "a bA". A non-hex escape throws IllegalArgumentException, and a '%'
     * in the last two positions makes substring throw.
     */
    public static String utf8Togb2312(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '+':
                    sb.append(' ');
                    break;
                case '%':
                    try {
                        sb.append((char) Integer.parseInt(
                                str.substring(i + 1, i + 3), 16));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException();
                    }
                    // Skips the two hex digits just consumed so they are not copied as literal
                    // text.
                    i += 2;
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }

        String res = null;
        try {
            String temp = sb.toString();

            // ISO-8859-1 maps chars 0 to 255 one-to-one onto bytes, so the decoded escapes come
            // back as the original byte values.
            byte[] por = temp.getBytes("8859_1");
            res = new String(por, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * URL-encodes str as UTF-8, so spaces become '+' and other non-safe bytes become %XX. It is
     * the inverse of utf8Togb2312. It returns "" if the charset is unsupported.
     */
    public static String gb2312ToUtf8(String str) {
        String urlEncode = "";
        try {
            urlEncode = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncode;
    }

    /**
     * Stores vringUrl and vringId as the default ringing video in the single VringConfigration row
     * and reports whether that file exists. When the file is missing the bundled vring.mp4 path
     * with id 0 is stored instead and false is returned. The configuration is still written in
     * that case. A database error also returns false.
     */
    public static boolean setDefaultVring(Context context, String vringUrl, int vringId) {

        // Runs first so the bundled vring.mp4 fallback exists on storage before its path can be
        // stored.
        copyAndRegistVringFileFromRawToSdcard(context);

        boolean isSuc = false;
        String tempVringPath = CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4";
        int tempVringId = 0;
        File vringFile = new File(vringUrl);
        if (vringFile.exists()) {
            isSuc = true;
            tempVringPath = vringUrl;
            tempVringId = vringId;
        } else {
            isSuc = false;
        }

        DbUtils dbUtils = DbUtils.create(context);

        try {
            List<VringConfigration> configrations = dbUtils.findAll(VringConfigration.class);
            // Only the first configuration row is ever updated. With none present a new row is
            // created from the VringConfigration(true) constructor.
            if (configrations == null || configrations.size() == 0) {
                VringConfigration temp = new VringConfigration(true);
                temp.setDefaultVringId(tempVringId);
                temp.setDefaultVringUrl(tempVringPath);
                dbUtils.save(temp);
            } else {
                VringConfigration temp = configrations.get(0);
                temp.setDefaultVringId(tempVringId);
                temp.setDefaultVringUrl(tempVringPath);
                dbUtils.saveOrUpdate(temp);
            }
        } catch (DbException e) {
            e.printStackTrace();
            isSuc = false;
        }


        return isSuc;
    }

    /**
     * Links a contact name to a video path, saving only when the file exists. It updates the first
     * row already stored for that name or inserts a new one. It returns false, without touching
     * the database, when the file is missing, and false on a database error.
     */
    public static boolean setContactsVring(Context context, String contactsName, String vringUrl) {
        boolean isSuc = false;
        File vringFile = new File(vringUrl);
        if (vringFile.exists()) {
            isSuc = true;
        } else {
            return isSuc;
        }

        DbUtils dbUtils = DbUtils.create(context);

        try {
            List<ContactsVring> contactsVrings = dbUtils.findAll(Selector.from(ContactsVring.class).where("contactsName", "=", contactsName));
            if (contactsVrings == null || contactsVrings.size() == 0) {
                ContactsVring temp = new ContactsVring();
                temp.setContactsName(contactsName);
                temp.setVringUrl(vringUrl);
                dbUtils.saveOrUpdate(temp);
            } else {
                ContactsVring temp = contactsVrings.get(0);
                temp.setVringUrl(vringUrl);
                dbUtils.saveOrUpdate(temp);
            }
        } catch (DbException e) {
            e.printStackTrace();
            isSuc = false;
        }

        return isSuc;

    }

    /**
     * Upgrades stored tables by the dbVersion kept in the configuration row. With no row, one is
     * built through accessRelevantVring and saved at version 1. Below version 2, the configuration
     * table is dropped and recreated with version 2, isProximity 1 and ringingViewTag 0. Then the
     * calling-ring table is rebuilt keeping only its ad rows (isAd = 1), each with ad_timelong set
     * to 3. Any exception stops the upgrade where it stands and is only printed.
     */
    public static void updateDbUtilsForVring(Context context) {
        DbUtils dbUtils = DbUtils.create(context);

        try {
            VringConfigration vringConfigration = dbUtils.findFirst(VringConfigration.class);

            if (vringConfigration == null) {
                vringConfigration = CommonFunctions.accessRelevantVring(context, null);
                vringConfigration.setDbVersion(1);
                dbUtils.saveBindingId(vringConfigration);
            }

            if (vringConfigration.getDbVersion() < 2) {
                // The configuration object is already in memory, so dropping its table loses
                // nothing. It is written back once the table is recreated.
                dbUtils.dropTable(VringConfigration.class);
                vringConfigration.setDbVersion(2);
                vringConfigration.setIsProximity(1);
                vringConfigration.setRingingViewTag(0);
                dbUtils.createTableIfNotExist(VringConfigration.class);
                dbUtils.saveBindingId(vringConfigration);

                // The ad rows must be read before the drop below. Non-ad calling rings are not
                // kept and disappear with the table.
                List<CallingVring> callingVring_AD = dbUtils.findAll(Selector.from(CallingVring.class).where("isAd", "=", 1));
                dbUtils.dropTable(CallingVring.class);
                dbUtils.createTableIfNotExist(CallingVring.class);
                for (CallingVring callingVring_ad : callingVring_AD) {
                    callingVring_ad.setAd_timelong(3);
                    dbUtils.saveBindingId(callingVring_ad);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the ringing video for a caller. When contactsName has a mapping to an existing file,
     * that path is used, with the id of the Video row whose voiceurl equals it, or 0. Otherwise
     * the bundled vring.mp4 path with id 0 is used. It returns the first stored configuration
     * adjusted by that choice, or creates and saves one when none exists. Changes to an existing
     * row are made only in memory.
     */
    public static VringConfigration accessRelevantVring(Context context, String contactsName) {
        String tempVringPath = CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4";
        int tempVringId = 0;

        DbUtils dbUtils = DbUtils.create(context);

        // A null or empty name skips the contact lookup, as updateDbUtilsForVring does when it
        // passes null.
        if (!(contactsName == null || contactsName.equals(""))) {
            try {
                List<ContactsVring> contactsVrings = dbUtils.findAll(Selector.from(ContactsVring.class).where("contactsName", "=", contactsName));
                if (!(contactsVrings == null || contactsVrings.size() == 0)) {
                    ContactsVring contactsVring = contactsVrings.get(0);
                    File vringFile = new File(contactsVring.getVringUrl());
                    if (vringFile.exists()) {
                        tempVringPath = contactsVring.getVringUrl();
                        List<Video> videos = dbUtils.findAll(Selector.from(Video.class).where("voiceurl", "=", tempVringPath));
                        if (!(videos == null || videos.size() == 0)) {
                            Video temp = videos.get(0);
                            tempVringId = temp.getId();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        VringConfigration tempVringConfigration;

        try {
            List<VringConfigration> configrations = dbUtils.findAll(VringConfigration.class);
            if (configrations == null || configrations.size() == 0) {
                VringConfigration temp = new VringConfigration(true);
                temp.setDefaultVringId(tempVringId);
                temp.setDefaultVringUrl(tempVringPath);

                dbUtils.saveBindingId(temp);
                tempVringConfigration = temp;
            } else {
                VringConfigration temp = configrations.get(0);
                // Still holding the bundled path means no contact-specific video was found. The
                // stored default is kept unless its file no longer exists, in which case only the
                // URL is swapped to the bundled path and the stored id stays.
                if (tempVringPath.equals(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4")) {
                    String savePath = temp.getDefaultVringUrl();
                    File vringFile = new File(savePath);
                    if (!vringFile.exists()) {
                        temp.setDefaultVringUrl(tempVringPath);
                        tempVringConfigration = temp;
                    } else {
                        tempVringConfigration = temp;
                    }
                } else {
                    // A contact-specific video overrides both URL and id on the returned object.
                    // The table row is left unchanged.
                    temp.setDefaultVringUrl(tempVringPath);
                    temp.setDefaultVringId(tempVringId);
                    tempVringConfigration = temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A database failure still yields a usable, unsaved configuration built from the
            // chosen path and id.
            tempVringConfigration = new VringConfigration();
            tempVringConfigration.setDefaultVringId(tempVringId);
            tempVringConfigration.setDefaultVringUrl(tempVringPath);
        }
        return tempVringConfigration;
    }

    /**
     * Inserts or updates the given configuration and returns false only when DbUtils throws.
     */
    public static boolean saveVringConfigration(Context context, VringConfigration vringConfigration){
        boolean isSuc = true;

        DbUtils dbUtils = DbUtils.create(context);

        try {

            dbUtils.saveOrUpdate(vringConfigration);

        } catch (DbException e) {
            e.printStackTrace();
            isSuc = false;
        }

        return  isSuc;
    }

    /**
     * 获得屏幕的宽和高
     */
    public static int getScreenHeightOrWidth(String hOrw, Context context) {
        // Pixel size of the default display. The selector is matched ignoring case, and any value
        // other than "h" or "w" returns 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        if (hOrw.equalsIgnoreCase("h")) {
            return dm.heightPixels;
        } else if (hOrw.equalsIgnoreCase("w")) {
            return dm.widthPixels;
        } else {
            return 0;
        }

    }

    /**
     * Describes the bundled vring.mp4 as a completed download with id 0. The size and duration
     * strings are fixed literals, not measured from the file. The copy call makes sure the file
     * exists before the path is handed out.
     */
    public static DownloadInfo getSystemVideoConfigration(Context context) {
        copyAndRegistVringFileFromRawToSdcard(context);
        DownloadInfo downloadInfo = new DownloadInfo();

        downloadInfo.setId(0);
        downloadInfo.setFileName("vring");
        downloadInfo.setFileSavePath(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4");
        downloadInfo.setDownfilesize("3.66MB");
        downloadInfo.setDownloadState(CommonVariable.DOWNLOAD_STATE_COMPLETE);
        downloadInfo.setTimelong("27s");

        return downloadInfo;
    }

    /**
     * Copies the raw resource named "empty" to empty.wav in the video folder, only when that file
     * is absent, so a later call never overwrites it. The resource id comes from getIdentifier and
     * is 0 when no such resource exists. Then openRawResource throws and the exception is printed.
     */
    public static void copyRawToSdcard(Context context) {
        int equip_res_id = 0;
        equip_res_id = context.getResources().getIdentifier("empty", "raw", context.getPackageName());
        String path = CommonVariable.VLING_VIDEOLOCALPATH + "/empty.wav";
        File emptyFile = new File(path);
        if (!emptyFile.exists()) {
            createFileDir(CommonVariable.VLING_VIDEOLOCALPATH);
            try {
                BufferedOutputStream bufEcrivain = new BufferedOutputStream(new FileOutputStream(new File(path)));
                BufferedInputStream VideoReader = new BufferedInputStream(
                        context.getResources().openRawResource(equip_res_id));
                byte[] buff = new byte[1024 * 1024];
                int len;
                // Reads in 1 MB chunks until read returns -1. A 0 would also end the loop.
                while ((len = VideoReader.read(buff)) > 0) {
                    bufEcrivain.write(buff, 0, len);
                }
                bufEcrivain.flush();
                bufEcrivain.close();
                VideoReader.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the copied empty.wav the phone's default ringtone. It inserts a MediaStore audio row
     * flagged only as a ringtone and passes the new Uri to RingtoneManager. Each call inserts
     * another row. Failures, including a denied settings write, are only printed.
     */
    public static void setEmptyForSystemRingtone(Context context){
        copyRawToSdcard(context);
        try {
            File sdfile = new File(CommonVariable.VLING_VIDEOLOCALPATH + "empty.wav");

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
            Uri newUri = context.getContentResolver().insert(uri, values);

            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the bundled raw "vring" resource at vring.mp4 in the video folder and registers it in
     * MediaStore as a ringtone, without making it the default. The int under "VringMp4_newTip" in
     * the "NewTip" preferences decides. Any value other than 1 forces delete-and-recopy. With 1,
     * the copy is skipped when the file exists. The flag is written as 1 only after both copy and
     * insert succeed, so a failed attempt is retried on the next call.
     */
    public static void copyAndRegistVringFileFromRawToSdcard(Context context) {
        int equip_res_id = 0;
        equip_res_id = context.getResources().getIdentifier("vring", "raw", context.getPackageName());
        String path = CommonVariable.VLING_VIDEOLOCALPATH + "/vring.mp4";
        File emptyFile = new File(path);
        // MODE_MULTI_PROCESS makes the preference read reload from disk, so a flag set by another
        // process of the app is seen.
        SharedPreferences sp = context.getSharedPreferences("NewTip", Context.MODE_MULTI_PROCESS);
        if (sp.getInt("VringMp4_newTip", -1) != 1) {
            try {
                if (emptyFile.exists()) {
                    emptyFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (emptyFile.exists())
                return;
        }
        createFileDir(CommonVariable.VLING_VIDEOLOCALPATH);
        try {
            BufferedOutputStream bufEcrivain = new BufferedOutputStream(new FileOutputStream(new File(path)));
            BufferedInputStream VideoReader = new BufferedInputStream(
                    context.getResources().openRawResource(equip_res_id));
            // 10 MB buffer. Reading stops when read returns -1.
            byte[] buff = new byte[1024 * 1024 * 10];
            int len;
            while ((len = VideoReader.read(buff)) > 0) {
                bufEcrivain.write(buff, 0, len);
            }
            bufEcrivain.flush();
            bufEcrivain.close();
            VideoReader.close();


            File sdfile = new File(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4");

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
            context.getContentResolver().insert(uri, values);

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("VringMp4_newTip", 1);
            // commit writes synchronously, so the flag is on disk before the method returns and
            // later calls skip the copy.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the Wi-Fi network is currently connected, using the per-type lookup of
     * ConnectivityManager.
     */
    public static boolean isWIFINetwork(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return wifiNetworkInfo.isConnected();
    }

    /**
     * Chooses the video for the current incoming call and records the play in the database. Only
     * the first downloaded ad is looked at, and only when its file exists and the current time
     * falls strictly between its start and end times. Its play priority and isPlay counter then
     * decide whether it is chosen. Otherwise a random downloaded non-ad entry is used, and when
     * none qualifies the bundled system ring. Each call can change stored counters, so calling it
     * again for the same ring gives a different result.
     */
    public static CallingVring accessCallingVring(Context context) {
        CallingVring tempCallingVring = null;

        CallingVringManager callingVringManager = new CallingVringManager(context);
        List<CallingVring> adCallingVringList = callingVringManager.queryDownloadedAdCallingList();
        List<CallingVring> cmCallingVringList = callingVringManager.queryDownloadedCmCallingList();

        if (!(adCallingVringList == null || adCallingVringList.size() == 0)) {
            CallingVring adCallingVring = adCallingVringList.get(0);
            File file = new File(adCallingVring.getCallingVring_savePath());
            if (file.exists() && adCallingVring.getIsdownLoad() == 1) {
                Calendar calendar = Calendar.getInstance();
                long start_time, end_time;
                try {
                    // Both times use the "yyyy-MM-dd HH:mm:ss" pattern. A parse failure drops the
                    // ad for this call and falls through to the non-ad choice.
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(adCallingVring.getStart_time()));
                    start_time = calendar.getTimeInMillis();

                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(adCallingVring.getEnd_time()));
                    end_time = calendar.getTimeInMillis();

                    long current_time = Calendar.getInstance().getTimeInMillis();
                    if (current_time > start_time && current_time < end_time) {
                        // An ad in its window with no plays left is deleted and not chosen, so the
                        // fallback below picks the ring.
                        if (adCallingVring.getTask_playtimes() == 0) {
                            DbUtils dbUtils = DbUtils.create(context);

                            try {
                                dbUtils.delete(adCallingVring);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        } else if (adCallingVring.getTask_playpriority() == 6) {
                            if (adCallingVring.getTask_playtimes() > 0) {
                                tempCallingVring = adCallingVring;
                                adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                CommonFunctions.saveCallingVring(context, adCallingVring);
                            }
                        } else if (adCallingVring.getTask_playpriority() != 6 && adCallingVring.getTask_playpriority() > 2) {

                            // Priorities above 2 other than 6 play in a cycle on isPlay, which
                            // rises on every call that reaches it. Priority 5 skips when isPlay %
                            // 4 is 0, priority 4 when % 3 is 0, and the rest, 3 or above 6, when %
                            // 2 is 0. For priority 5 starting at isPlay 0, the calls see 0 (skip),
                            // 1, 2, 3 (play), 4 (skip), so 3 of every 4 calls play.
                            if (adCallingVring.getTask_playpriority() == 5) {
                                if (adCallingVring.getTask_playtimes() > 0) {
                                    if (adCallingVring.getIsPlay() % 4 != 0) {
                                        tempCallingVring = adCallingVring;
                                        adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                    }
                                    adCallingVring.setIsPlay(adCallingVring.getIsPlay() + 1);
                                    CommonFunctions.saveCallingVring(context, adCallingVring);
                                }
                            } else if (adCallingVring.getTask_playpriority() == 4) {
                                if (adCallingVring.getTask_playtimes() > 0) {
                                    if (adCallingVring.getIsPlay() % 3 != 0) {
                                        tempCallingVring = adCallingVring;
                                        adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                    }
                                    adCallingVring.setIsPlay(adCallingVring.getIsPlay() + 1);
                                    CommonFunctions.saveCallingVring(context, adCallingVring);
                                }
                            } else {
                                if (adCallingVring.getTask_playtimes() > 0) {
                                    if (adCallingVring.getIsPlay() % 2 != 0) {
                                        tempCallingVring = adCallingVring;
                                        adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                    }
                                    adCallingVring.setIsPlay(adCallingVring.getIsPlay() + 1);
                                    CommonFunctions.saveCallingVring(context, adCallingVring);
                                }
                            }
                        } else {
                            // Priorities of 2 or less run only when a downloaded non-ad video
                            // exists to alternate with. They play only when the counter is
                            // divisible: every 3rd call for priority 2, every 4th for lower
                            // values, starting on the first call, since isPlay % n is 0 when
                            // isPlay is 0. This branch spends a play without checking that any
                            // remain.
                            CallingVring cmCallingVring = (cmCallingVringList == null || cmCallingVringList.isEmpty()) ? null : cmCallingVringList.get(0);
                            File cmFile = cmCallingVring == null ? null : new File(cmCallingVring.getCallingVring_savePath());
                            if (cmFile != null && cmFile.exists() && cmCallingVring.getIsdownLoad() == 1) {
                                if (adCallingVring.getTask_playpriority() == 2) {
                                    if (adCallingVring.getIsPlay() % 3 == 0) {
                                        tempCallingVring = adCallingVring;
                                        adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                    }
                                    adCallingVring.setIsPlay(adCallingVring.getIsPlay() + 1);
                                    CommonFunctions.saveCallingVring(context, adCallingVring);
                                } else {
                                    if (adCallingVring.getIsPlay() % 4 == 0) {
                                        tempCallingVring = adCallingVring;
                                        adCallingVring.setTask_playtimes(adCallingVring.getTask_playtimes() - 1);
                                    }
                                    adCallingVring.setIsPlay(adCallingVring.getIsPlay() + 1);
                                    CommonFunctions.saveCallingVring(context, adCallingVring);
                                }
                            }


                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        }

        if (tempCallingVring == null) {
            if (!(cmCallingVringList == null || cmCallingVringList.size() == 0)) {
                CallingVring cmCallingVring = null;
                try {
                    // Picks uniformly among the downloaded non-ad entries. nextInt only throws for
                    // a non-positive bound, which the emptiness check above already rules out, and
                    // the catch then falls back to the first entry.
                    cmCallingVring = cmCallingVringList.get(new Random().nextInt(cmCallingVringList.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                    cmCallingVring = cmCallingVringList.get(0);
                }
                File cmFile = null;
                cmFile = new File(cmCallingVring.getCallingVring_savePath());
                if (cmFile.exists() && cmCallingVring.getIsdownLoad() == 1) {
                    tempCallingVring = cmCallingVring;
                    // A chosen non-ad ring also counts a play and spends one, and the change is
                    // saved at once.
                    cmCallingVring.setIsPlay(cmCallingVring.getIsPlay() + 1);
                    cmCallingVring.setTask_playtimes(cmCallingVring.getTask_playtimes() - 1);
                    CommonFunctions.saveCallingVring(context, cmCallingVring);
                } else {
                    // A chosen non-ad entry whose file is gone or not marked downloaded sends the
                    // call to the bundled ring instead of trying another entry.
                    return CommonFunctions.getSystemCallingVring(context);
                }
            } else {
                return CommonFunctions.getSystemCallingVring(context);
            }
        }
        return tempCallingVring;
    }

    /**
     * Builds an unsaved CallingVring for the bundled vring.mp4 with id 0, isPlay 0 and marked
     * downloaded, so callers can treat it like a downloaded ring. The copy runs first so the
     * returned path exists.
     */
    public static CallingVring getSystemCallingVring(Context context) {
        copyAndRegistVringFileFromRawToSdcard(context);
        CallingVring callingVring = new CallingVring();

        callingVring.setId(0);
        callingVring.setIsPlay(0);
        callingVring.setIsdownLoad(1);
        callingVring.setCallingVring_savePath(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4");

        return callingVring;
    }

    /**
     * Inserts or updates the calling ring. It returns false only when DbUtils throws, and callers
     * in this class ignore the result.
     */
    public static boolean saveCallingVring(Context context, CallingVring callingVring) {
        boolean isSuc = true;

        DbUtils dbUtils = DbUtils.create(context);

        try {
            dbUtils.saveOrUpdate(callingVring);
        } catch (DbException e) {
            e.printStackTrace();
            isSuc = false;
        }

        return isSuc;
    }

    /**
     * Strips the text from the last '.' onward: "clip.final.mp4" gives "clip.final" and ".hidden"
     * gives "". A name with no dot, an empty string and null are returned unchanged.
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // lastIndexOf never returns an index at or past the length, so this reduces to
            // checking that a dot was found.
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

}
