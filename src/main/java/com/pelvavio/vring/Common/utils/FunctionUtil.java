/*
 * Static helpers for a ringtone app: contact lookups through the contacts provider, a
 * number-prefix location lookup in a local SQLite file, small string helpers, zip extraction,
 * asset and raw-resource copying into storage, and setting the system ringtone. The methods share
 * no state, and each opens and closes its own cursors, streams or database. Several methods catch
 * failures, print them, and return null, an empty string or false instead of throwing.
 * copyDefaultMedia2Storage writes the same three file names that getDefaultRing puts into its
 * paths, so those paths point at real files only after the copy has run for each type.
 */
package com.pelvavio.vring.common.utils;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.R;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.DmMobile;
import com.pelvavio.vring.entity.UserPhoneContact;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @Package: com.pelvavio.vring.common.utils
 * @ClassName: FunctionUtil
 * @Description:   常用的方法工具类
 */

public class FunctionUtil {


    /**
     * 根据号码获取联系人姓名
     * @param number  手机号
     */
    public static String queryNameByNumber(String number){
        // Null means no number was given, no contact matched, or the query returned no cursor;
        // only the first matching row's display name is used.
        String name = null;
        if(!TextUtils.isEmpty(number)){
            // The number is appended to the phone filter path, so the contacts provider does the
            // number matching rather than an exact string compare here.
            Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/"+number);
            Cursor cursor = MyApplication.getAppContext().getContentResolver().query(uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            if(cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                cursor.close();
            }
        }
        return name;
    }

    /**
     * 获取手机联系人
     */
    public static List<UserPhoneContact> getContactNumber(Context context) {

        // Collects each phone row whose number is an 11-character mobile number starting with 1
        // and is not the logged-in user's own number, after spaces are removed and a leading +86
        // is dropped. Duplicates are kept, so a contact with two qualifying numbers gives two
        // entries. Order follows the provider cursor.
        List<UserPhoneContact>  userPhoneContacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null);

        // A null or empty cursor is treated as missing contacts permission, so the dialog also
        // appears when the address book is simply empty.
        if (cursor != null && cursor.moveToFirst()) {
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            String username = cursor.getString(nameFieldColumnIndex);
            // Spaces are stripped before the length test, so "138 1234 5678" counts as 11
            // characters.
            String phoneNumber = cursor.getString(numberFieldColumnIndex).replaceAll(" ", "");

            // The length test runs before the prefix is dropped: "+8613812345678" (14 characters)
            // passes, loses "+86" and leaves 11 digits; shorter numbers are skipped unchecked.
            if(phoneNumber.length() >= 11){
                if (substring(phoneNumber,0,3).equals("+86")) {
                    phoneNumber = substring(phoneNumber,3);
                }
                // The pattern needs exactly 11 characters starting with 1, e.g. "13812345678".
                // getUser() is dereferenced for every candidate, so a user record must exist in
                // UserDBManager before this runs.
                if(Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$").matcher(phoneNumber).matches()
                        && !TextUtils.equals(phoneNumber, UserDBManager.getInstance().getUser().getUserPhoneNumber()))
                    userPhoneContacts.add(new UserPhoneContact(username, phoneNumber));
            }


            // The first row was handled above after moveToFirst; this loop applies the same filter
            // to every following row.
            while (cursor.moveToNext()) {
                int nameFieldColumnIndex2 = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberFieldColumnIndex2 = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                String username2 = cursor.getString(nameFieldColumnIndex2);
                String phoneNumber2 = cursor.getString(numberFieldColumnIndex2).replaceAll(" ", "");

                if(phoneNumber2.length() >= 11){

                    if (substring(phoneNumber2,0,3).equals("+86")) {
                        phoneNumber2 = substring(phoneNumber2,3);
                    }
                    if(Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$").matcher(phoneNumber2).matches()
                            && !TextUtils.equals(phoneNumber2, UserDBManager.getInstance().getUser().getUserPhoneNumber()))
                        userPhoneContacts.add(new UserPhoneContact(username2, phoneNumber2));
                }

            }

            cursor.close();
        } else {
            // 读取不到联系人时提示开启通讯录权限
            PermissionUtils.contactPermissionDialog(context);
        }

        return userPhoneContacts;

    }


    /**
     * Returns the display name of the first matching contact, or "" when the number is empty or
     * nothing matches. A number longer than 11 characters is first tried exactly; if that finds no
     * name, only its last 11 characters are kept, so "+8613812345678" is looked up again as
     * "13812345678".
     */
    public static String getContactNameFromPhoneNum(Context context, String phoneNumber) {

        String contactor = "";
        if(TextUtils.isEmpty(phoneNumber)){
            contactor = "";
        }else {

            String mPhoneNumber;

            // Only numbers over 11 characters get the exact-match attempt; shorter ones go
            // straight to the LIKE query.
            if(phoneNumber.length() > 11){

                Cursor cursor = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                + " = ?", new String[] { phoneNumber }, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        contactor = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    } else {
                        contactor = "";
                    }
                    cursor.close();
                } else {
                    contactor = "";
                }
                if(contactor.equals("")){
                    mPhoneNumber = phoneNumber.substring(phoneNumber.length() - 11);
                    System.out.println(mPhoneNumber);
                }else{
                    // When the exact query already found a name, the full number still goes to the
                    // LIKE query, and a row found there overwrites contactor.
                    mPhoneNumber = phoneNumber;
                }

            }else{
                mPhoneNumber = phoneNumber;
            }

            // The LIKE pattern is built from mPhoneNumber, so a prefix already cut off stays off.
            // A "%" before every character lets stored numbers with spaces or dashes match:
            // "13812345678" becomes "%1%3%8%1%2%3%4%5%6%7%8".
            if(mPhoneNumber.length() >= 11){
                char[] numChars = mPhoneNumber.toCharArray();
                String s="";
                for (int i = 0; i < numChars.length; i++) {
                    s+="%"+numChars[i];
                }
                phoneNumber = s;
            }else{
                // Numbers under 11 characters get no wildcards, so the LIKE matches only a stored
                // value equal to the number.
                phoneNumber = mPhoneNumber;
            }

            // With a leading wildcard and none at the end, any stored number that ends with these
            // digits in order matches, e.g. "+86 138-1234-5678" for "13812345678"; the first such
            // row supplies the name.
            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                            + " like ?",
                    new String[] { phoneNumber },
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactor = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                }
                cursor.close();
            }
        }
        return contactor;
    }

    /**
     * 根据手机号 获得手机归属地
     * @param number
     */
    public static String getPhoneArea(String number) {
        /**
         * 拿到数据库的路径
         */
        String name;
        // The first seven characters are the key looked up in Dm_Mobile.sqlite under the ring
        // media path; an empty or shorter number, or an empty lookup result, gives the fallback
        // text "火星".
        if (!TextUtils.isEmpty(number)) {
            if (number.length() >= 7) {
                String s = screenStringFromDmMobile(openSDCardDatabaseAndQuary(Constants.RING_MEDIA_FILE_PATH + "/" + "Dm_Mobile.sqlite", number.substring(0, 7)));
                if (TextUtils.isEmpty(s)) {
                    name = "火星";
                } else {
                    name = s;
                }
            }else {
                name = "火星";
            }
        }else {
            name = "火星";
        }
        return name;
    }

    /**
     * Columns are read by position (0 id, 1 number prefix, 2 area, 3 type), so the table must keep
     * that column order. When several rows share the prefix the loop keeps the last one; no row
     * leaves null.
     */
    private static DmMobile openSDCardDatabaseAndQuary(String name, String number) {
        DmMobile dm = null;
        // 打开指定路径的数据库
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(name), null);
        // 2：查询数据库
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from Dm_Mobile where MobileNumber=?", new String[]{number});
            // 3:将cursor数据转换成DmMobile
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dm = new DmMobile();
                    dm.setID(cursor.getInt(0));
                    dm.setMobileNumber(cursor.getString(1));
                    dm.setMobileArea(cursor.getString(2));
                    dm.setMobileType(cursor.getString(3));
                }
            }
            cursor.close();
            db.close();
        }
        return dm;
    }

    /**
     * Returns null for a null record, otherwise "city operator". When the area contains a space,
     * the city runs from after the first space up to but not including the last character: "Aaa
     * Bbbc" gives "Bbb".
     */
    private static String screenStringFromDmMobile(DmMobile dm) {
        StringBuilder sb = null;
        if (dm != null) {
            sb = new StringBuilder();
            String prefixCity = dm.getMobileArea().indexOf(" ") == -1 ? dm.getMobileArea() : dm.getMobileArea().substring(dm.getMobileArea().indexOf(" ") + 1, dm.getMobileArea().length() - 1);
            String suffixOperator = null;
            // The three keyword checks run in order and a later match overrides an earlier one, so
            // the last keyword found in this order is the one appended.
            if(dm.getMobileType().indexOf("联通") != -1){
                suffixOperator = "联通";
            }
            if(dm.getMobileType().indexOf("移动") != -1){
                suffixOperator = "移动";
            }
            if(dm.getMobileType().indexOf("电信") != -1){
                suffixOperator = "电信";
            }
            sb.append(prefixCity);
            sb.append(" ");
            sb.append(suffixOperator);
        }
        return sb == null ? null:sb.toString();
    }


    /**
     * Returns the tail from start, or "" when start is out of range; the exception is printed, not
     * thrown.
     */
    private static String substring(String phoneNumber, int start) {
        String result = "";
        try {
            result = phoneNumber.substring(start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns the characters [start, start+length), e.g. (s, 0, 3) gives the first three.
     */
    private static String substring(String phoneNumber, int start, int length) {
        // An out-of-range end gives "" instead of an exception: for a 2-character input, (s, 0, 3)
        // returns "", which then fails the "+86" compare.
        String result = "";
        try {
            result = phoneNumber.substring(start, start + length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将字符串的大写转换成小写
     *
     * @param str
     */
    public static String exChange(String str) {
        // Lowercases one char at a time with Character.toLowerCase, which ignores locale; null
        // input returns "" rather than null.
        StringBuffer sb = new StringBuffer();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }



    /**
     * 解除锁屏
     */
    public static void wakeUpAndUnlock(Context context) {

        //解锁
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock object is local, so no reference stays behind for a later reenableKeyguard
        // call.
        KeyguardManager.KeyguardLock kl = km .newKeyguardLock("unLock");
        kl.disableKeyguard();

    }

    /**
     * 解压zip文件
     * @param filePath：压缩文件路径
     * @param dir： 解压至路径
     */
    public static boolean UnZipFolder(String filePath,String dir) {

        // Returns true only when every entry has been written and the archive stream closed. Any
        // exception, including an entry that resolves outside dir, is printed and leaves false,
        // and files already extracted stay in place.
        boolean responseCode = false;
        try {

            //create the input stream
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(filePath));
            // The canonical base is computed once; each entry's canonical path resolves ".."
            // segments before it is compared against it.
            String basePath = new File(dir + File.separator).getCanonicalPath();

            //get the zipped file
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String name = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    // Directory entry names end with a separator, so "a/b/" becomes "a/b" before
                    // mkdirs.
                    name = name.substring(0, name.length() - 1);
                    File file = new File(dir + File.separator + name);
                    if (!isInsideDir(basePath, file)) {
                        throw new IOException("Zip entry outside target directory: " + name);
                    }
                    file.mkdirs();
                } else {
                    File file = new File(dir + File.separator + name);
                    if (!isInsideDir(basePath, file)) {
                        throw new IOException("Zip entry outside target directory: " + name);
                    }
                    // createNewFile throws if the parent folder is missing, so the archive must
                    // list each directory entry before the files inside it.
                    file.createNewFile();
                    FileOutputStream fout = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int readLength = 0;

                    // read returns -1 at the end of the current entry, not the whole archive;
                    // getNextEntry then moves to the next one.
                    while ((readLength = zipInputStream.read(buffer)) != -1) {
                        fout.write(buffer, 0, readLength);
                        fout.flush();
                    }

                    fout.close();
                }
            }
            zipInputStream.close();
            responseCode = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return responseCode;
        }
    }

    /**
     * A separator is appended before the prefix test so a sibling such as "/data/ring2" is not
     * taken as inside "/data/ring"; the base directory itself also counts as inside.
     */
    private static boolean isInsideDir(String basePath, File file) throws IOException {
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }


    /**
     * 将assets目录中的文件拷贝至手机根目录中
     * @param context
     * @param assetFileName 资源文件夹文件名
     * @param toFilePath 需要拷贝到的文件绝对路径
     */
    public static boolean copyFileFromAssets(Context context, String assetFileName,String toFilePath) {
        // The destination is opened before the asset, so a missing asset still leaves an empty or
        // truncated file at toFilePath; true is returned only after both streams close.
        boolean result = false;
        try {
            OutputStream os = new FileOutputStream(toFilePath);

            InputStream is = context.getAssets().open(assetFileName);
            byte[] buf = new byte[1024];

            // The first read happens before the loop, so an empty asset goes straight to flush and
            // still returns true.
            int len = is.read(buf);

            while (len > 0) {
                os.write(buf, 0, len);
                len = is.read(buf);
            }
            os.flush();
            is.close();
            os.close();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            return result;

        }

    }

    /**
     * 删除指定文件
     * @param  path
     */
    public static void deleteFile(String path) {
        // Only regular files are removed; a directory or a missing path is left alone, and the
        // boolean from delete is ignored.
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                try {
                    file.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Copy default ring media to storage
     */
    public static void copyDefaultMedia2Storage(Context context,int type){
        // Type 0 is the video, 1 the audio and 2 the picture; any other value opens nothing and
        // returns. An existing file is never overwritten, so each default is copied once.
        InputStream is = null;
        File localFile = null;
        switch (type){

            case 0:
                localFile = new File(Constants.RING_VIDEO_FILE_PATH,"default_ring_video.mp4");
                is = context.getResources().openRawResource(R.raw.default_ring_video);
                break;

            case 1:
                localFile = new File(Constants.RING_AUDIO_FILE_PATH,"default_ring_audio.mp3");
                is = context.getResources().openRawResource(R.raw.default_ring_audio);
                break;

            case 2:
                localFile = new File(Constants.RING_IMAGE_FILE_PATH,"default_ring_picture.png");
                is = context.getResources().openRawResource(R.raw.default_ring_picture);
                break;
        }
        if(localFile != null && is != null && !localFile.exists()){
            try {
                FileOutputStream fileOutputStream= new FileOutputStream(localFile);
                byte[] buffer=new byte[10];
                // The whole resource is collected in memory first and then written to the file in
                // one call.
                ByteArrayOutputStream baos=new ByteArrayOutputStream();
                int len=0;
                while((len=is.read(buffer))!=-1){
                    baos.write(buffer, 0, len);
                }
                fileOutputStream.write(baos.toByteArray());
                baos.close();
                is.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Generate default ring
     */
    public static RingDBManager getDefaultRing(){

        // Returns an unsaved record with id -2 whose three paths are where
        // copyDefaultMedia2Storage writes types 0, 1 and 2.
        RingDBManager  ringDBManager= new RingDBManager();
        ringDBManager.setMultimediaId(-2);
        ringDBManager.setMultimediaTitle("专属你的个性铃声");
        ringDBManager.setLocalVideoPath(Constants.RING_VIDEO_FILE_PATH+"/default_ring_video.mp4");
        ringDBManager.setLocalAudioPath(Constants.RING_AUDIO_FILE_PATH+"/default_ring_audio.mp3");
        ringDBManager.setLocalPicturePath(Constants.RING_IMAGE_FILE_PATH+"/default_ring_picture.png");

        return  ringDBManager;

    }

    /**
     * 设置手机默认铃声
     */
    public static void setRingTone(Context context, String file){
        // From Android 10 MediaStore takes no file paths (_data), so the system ringtone is left as
        // it is there; the app's own call screen still shows the ring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        // Below Android 10 the file is looked up in MediaStore by its _data path: a match is
        // reflagged as a ringtone and set by its id, otherwise a new row is inserted and its URI
        // set.
        ContentResolver resolver = context.getContentResolver();

        //音频文件
        final ContentValues fileValues = new ContentValues();
        fileValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        fileValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        fileValues.put(MediaStore.Audio.Media.IS_ALARM, false);
        fileValues.put(MediaStore.Audio.Media.IS_MUSIC, false);
        File tempFile = new File(file);
        Uri tempUri = MediaStore.Audio.Media.getContentUriForPath(tempFile.getAbsolutePath());
        Cursor cursor = resolver.query(tempUri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{file}, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0){
            // Column 0 of the first row is parsed as a number and appended to the content URI as
            // the row id; the update uses the same path filter, so every row with that path is
            // reflagged.
            String id = cursor.getString(0);
            resolver.update(tempUri, fileValues, MediaStore.MediaColumns.DATA + "=?", new String[]{file});
            Uri setUri = ContentUris.withAppendedId(tempUri, Long.valueOf(id));
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, setUri);
            cursor.close();
        } else {
            // MediaStore takes only a concrete type; the ring audio is mp3 unless its name says
            // otherwise.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file));
            fileValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null && mimeType.startsWith("audio/") ? mimeType : "audio/mpeg");
            fileValues.put(MediaStore.MediaColumns.TITLE, tempFile.getName());
            fileValues.put(MediaStore.MediaColumns.DATA, tempFile.getAbsolutePath());
            // The URI returned by insert becomes the default ringtone.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
                    resolver.insert(tempUri, fileValues));
        }
    }

    /**
     * 判断本应用的通知使用权是否打开
     */
    public static boolean checkNotificationEnabled(Context context,String action) {
        // action names a Settings.Secure key holding a colon-separated list of flattened component
        // names, e.g. "pkg/.Service:other/.X". The result is true when any entry's package equals
        // this app's; unparsable entries are skipped, and a missing or empty setting gives false.
        boolean enable = false;
        String packageName = context.getPackageName();
        String flat = Settings.Secure.getString(context.getContentResolver(),action);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        enable = true;
                    }
                }
            }
        }
        return enable;
    }
}
