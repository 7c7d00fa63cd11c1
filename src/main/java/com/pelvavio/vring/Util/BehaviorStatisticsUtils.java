/*
 * Builds behavior-statistics and call/ring report payloads as hand-concatenated JSON strings and
 * posts each one asynchronously through xUtils HttpUtils as a single form field named by jsonKey.
 * initJsonValues writes the shared static jsonValues, which BehaviorStatistConnected reads right
 * after calling it, so the two must run in that order. A call/ring report that fails is saved as a
 * CallOrRing row. A later successful report then starts a resend chain in
 * privateCallOrRingConnected, which sends the first stored row, deletes it on success and moves on
 * to the next. The resendRunning flag keeps that chain single.
 */
package com.pelvavio.vring.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.pelvavio.vring.Entity.CallOrRing;
import com.pelvavio.vring.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 行为统计工具
 */

public class BehaviorStatisticsUtils {

    /**
     * Form field name used by all three POST requests; it is public and not final, so reassigning
     * it changes every request body.
     */
    public static String jsonKey = "requestParams";
    /**
     * Holds the payload built by the most recent initJsonValues call; null means the flag was not
     * 1 to 9, and BehaviorStatistConnected then sends nothing.
     */
    public static String jsonValues = null;

    /**
     * True while a backlog resend chain is running, so only one chain walks the stored rows.
     */
    private static boolean resendRunning = false;

    /**
     * 根据 flag 组装行为统计的 JSON，flag 为 1~9 以外时 jsonValues 为 null
     * @param flag              行为类型
     * @param type              flag 为 5 时上报的 type
     * @param values            上报的 id
     */

    public static void initJsonValues(final Context context, final int flag, final int type, final int values){
        // The imei, channel code and version gathered here go into every flag branch.
        String imei = CommonFunctions.getImei(context);
        String channelcode = context.getString(R.string.APP_CHANNEL_VALUE);
        // If the package lookup fails, ver stays null and string concatenation writes the text
        // null into the ver field.
        String ver = null;
        try {
            ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        if (flag == 1){ // 上报设备信息
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId can return null, for example without a SIM; the checks below turn
            // null fields into empty strings so the JSON never carries the word null for them.
            String imsi = tm.getSubscriberId();
            String mac = Build.MANUFACTURER;
            String sys = Build.VERSION.RELEASE;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Height comes first, then width: a 1920-pixel-high, 1080-pixel-wide display gives
            // "1920*1080".
            String res = dm.heightPixels + "*" + dm.widthPixels;
            String phone = CommonFunctions.accessRelevantVring(context,null).getPhoneSimCard();
            if (imsi == null){
                imsi = "";
            }
            if (mac == null){
                mac = "";
            }
            if (sys == null){
                sys = "";
            }
            if (res == null){
                res = "";
            }
            if (phone == null){
                phone = "";
            }
            // The behavlist array always holds exactly one entry here; flag is sent as a quoted
            // string.
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"imsi\":\""+ imsi +"\","
                    + "\"mac\":\""+ mac +"\","
                    + "\"sys\":\""+ sys +"\","
                    + "\"res\":\""+ res +"\","
                    + "\"phone\":\""+ phone +"\","
                    + "\"ver\":\""+ ver +"\"}"
                    + "]"
                    + "}";
        } else if (flag == 2){
            // Flags 2, 3 and 4 share this shape and ignore the type argument, always sending type
            // "4"; id is an unquoted number, so flag 3 with values 42 yields
            // {"flag":"3","id":42,"ver":...,"type":"4"}.
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\","
                    + "\"type\":\"4\"}"
                    + "]"
                    + "}";
        } else if (flag == 3){
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\","
                    + "\"type\":\"4\"}"
                    + "]"
                    + "}";
        } else if (flag == 4){
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\","
                    + "\"type\":\"4\"}"
                    + "]"
                    + "}";
        } else if (flag == 5){
            // Flag 5 is the only branch that sends the caller's type argument.
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\","
                    + "\"type\":\""+ type +"\"}"
                    + "]"
                    + "}";
        } else if (flag == 6){
            // Flags 6 to 9 send no type field at all.
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\"}"
                    + "]"
                    + "}";
        } else if (flag == 7){
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\"}"
                    + "]"
                    + "}";
        } else if (flag == 8){
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\"}"
                    + "]"
                    + "}";
        } else if (flag == 9){
            jsonValues = "{"
                    + "\"channelcode\":\""+ channelcode +"\","
                    + "\"imei\":\""+ imei +"\","
                    + "\"behavlist\":["
                    + "{\"flag\":\""+ flag +"\","
                    + "\"id\":"+ values +","
                    + "\"ver\":\""+ ver +"\"}"
                    + "]"
                    + "}";
        } else {
            // Clearing the field stops a payload left over from an earlier call from being sent
            // again for an unsupported flag.
            jsonValues = null;
        }
    }

    /**
     * Builds and posts one behavior record without waiting for the result; unlike the call/ring
     * path, a failed send is not stored or retried.
     */
    public static void BehaviorStatistConnected(final Context context, final int flag, final int type, final int values){

        // Must run first, because the payload reaches this method only through the static
        // jsonValues.
        initJsonValues(context, flag, type, values);

        // A flag outside 1 to 9 leaves jsonValues null, so no request is made.
        if (jsonValues != null){
            String pathUrl = CommonVariable.HTTPCONTENT_BEHAVIOUR;
            final RequestParams params = new RequestParams();
            params.addBodyParameter(jsonKey, jsonValues);
            HttpUtils httpUtils = new HttpUtils();
            // The send is asynchronous; the method returns before either callback runs.
            httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    pathUrl,
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException arg0,
                                              String arg1) {
                            // The payload is dropped here; only a log line remains.
                            Log.d("MYC","BehaviorStatistConnected : onFailed!");
                        }

                        @Override
                        public void onSuccess(
                                ResponseInfo<String> response) {
                            Log.d("MYC","BehaviorStatistConnected : " + response.result);
                        }
                    });
        }
    }

    /**
     * @description http请求，失败时存入数据库，成功后补发数据库中的记录
     * @param context                       上下文
     * @param vId                           id，小于 10000 且不为 -1 时按 1 上报
     * @param startDate                     开始时间
     * @param startToEnd                    开始到结束的时长
     * @param isNoVol                       是否静音、无声
     * @param type                          类型
     */

    public static void BehaviorCallOrRingConnected(final Context context, int vId, final Date startDate, final long startToEnd, final int isNoVol, final int type){
        // The imei and channel code are fixed at call time; a stored retry rebuilds them from
        // scratch later.
        final String imei = CommonFunctions.getImei(context);
        final String channelcode = context.getString(R.string.APP_CHANNEL_VALUE);
        String phone = CommonFunctions.accessRelevantVring(context,null).getPhoneSimCard();
        if (phone == null){
            phone = "";
        }
        // The end time is when this method runs, not startDate plus startToEnd, so timelong is
        // reported exactly as the caller passed it.
        final Date endDate = new Date(System.currentTimeMillis());
        // Uses a 24-hour pattern in the device's default time zone; these strings are also what
        // gets stored for retries.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String startTimeStr = df.format(startDate);
        final String endTimeStr = df.format(endDate);
        final int vid;
        // Ids of 10000 and above and the value -1 pass through unchanged, and every other id is
        // replaced by 1: 9999 becomes 1, 10000 stays 10000, -1 stays -1 and -5 becomes 1.
        if ((vId >= 10000) || (vId == -1)){
            vid = vId;
        } else {
            vid = 1;
        }
        final String pathUrl = CommonVariable.HTTPCONTENT_SUBMITCABLELIST;
        final RequestParams params = new RequestParams();
        // In this payload id and timelong are sent as quoted strings, unlike the numeric id in
        // behavior payloads.
        params.addBodyParameter(jsonKey,
                "{"
                + "\"channelcode\":\""+ channelcode + "\","
                + "\"imei\":\""+ imei +"\","
                + "\"user\":\""+ phone +"\","
                + "\"cablelist\":["
                + "{\"id\":\""+ vid +"\","
                + "\"begintime\":\""+ startTimeStr +"\","
                + "\"endtime\":\""+ endTimeStr +"\","
                + "\"timelong\":\""+ startToEnd +"\","
                + "\"flag\":\""+ isNoVol +"\","
                + "\"type\":\""+ type +"\"}"
                + "]"
                + "}"
        );
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(
                HttpRequest.HttpMethod.POST,
                pathUrl,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0,
                                          String arg1) {
                        Log.d("MYC","BehaviorStatistConnected : onFailed!");
                        // The row keeps only the record fields; imei, channel code and phone are
                        // read again when the row is resent.
                        try {
                            CallOrRing callOrRing = new CallOrRing();
                            callOrRing.setvId(vid);
                            callOrRing.setBegintime(startTimeStr);
                            callOrRing.setEndtime(endTimeStr);
                            callOrRing.setFlag(isNoVol);
                            callOrRing.setTimelong(startToEnd);
                            callOrRing.setType(type);

                            // The saved row stays in the table until a resend of it succeeds in
                            // privateCallOrRingConnected.
                            DbUtils dbUtils = DbUtils.create(context);
                            dbUtils.saveBindingId(callOrRing);
                        } catch (DbException e) {
                            // If the save fails, the record is lost, because nothing else keeps
                            // it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> response) {
                        Log.d("MYC","BehaviorStatistConnected : " + response.result);
                        // A successful live report is the only trigger that starts sending the
                        // stored backlog.
                        DbUtils dbUtils = DbUtils.create(context);
                        try {
                            List<CallOrRing> callOrRingList = dbUtils.findAll(CallOrRing.class);
                            // The flag is set before the first resend, so a second success
                            // arriving while a chain runs cannot start a parallel chain that sends
                            // the same first row twice.
                            if (!resendRunning && callOrRingList != null && callOrRingList.size() != 0) {
                                resendRunning = true;
                                // Only the first row is passed on; each later step queries the
                                // table again to find the next one.
                                privateCallOrRingConnected(context, callOrRingList.get(0));
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resends one stored row using the current imei, channel code and phone. On success it deletes
     * the row and calls itself for the next row; on failure it ends the chain and leaves the row
     * for the next trigger.
     */
    public static void privateCallOrRingConnected(final Context context, final CallOrRing callOrRing){
        final String imei = CommonFunctions.getImei(context);
        final String channelcode = context.getString(R.string.APP_CHANNEL_VALUE);
        String phone = CommonFunctions.accessRelevantVring(context,null).getPhoneSimCard();
        if (phone == null){
            phone = "";
        }
        String pathUrl = CommonVariable.HTTPCONTENT_SUBMITCABLELIST;
        final RequestParams params = new RequestParams();
        params.addBodyParameter(jsonKey,
                "{"
                + "\"channelcode\":\""+ channelcode + "\","
                + "\"imei\":\""+ imei +"\","
                + "\"user\":\""+ phone +"\","
                + "\"cablelist\":["
                + "{\"id\":\""+ callOrRing.getvId() +"\","
                + "\"begintime\":\""+ callOrRing.getBegintime() +"\","
                + "\"endtime\":\""+ callOrRing.getEndtime() +"\","
                + "\"timelong\":\""+ callOrRing.getTimelong() +"\","
                + "\"flag\":\""+ callOrRing.getFlag() +"\","
                + "\"type\":\""+ callOrRing.getType() +"\"}"
                + "]"
                + "}"
        );
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(
                HttpRequest.HttpMethod.POST,
                pathUrl,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0,
                                          String arg1) {
                        Log.d("MYC","PrivateStatistConnected : onFailed!");
                        // The unsent row stays stored; the next successful live report restarts
                        // the chain from the first stored row.
                        resendRunning = false;
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> response) {
                        Log.d("MYC","PrivateStatistConnected : " + response.result);

                        DbUtils dbUtils = DbUtils.create(context);
                        try {

                            // Deletes the row by the primary key that was read back from the
                            // table.
                            dbUtils.deleteById(CallOrRing.class, callOrRing.getId());
                        } catch (DbException e) {
                            e.printStackTrace();
                        } finally {
                            // 继续补发数据库中剩余的记录
                            try {
                                // The finally block runs whether or not the delete succeeded. It
                                // queries the table again instead of walking a fixed list, so rows
                                // saved by failures during the chain are also picked up.
                                List<CallOrRing> callOrRingList = dbUtils.findAll(CallOrRing.class);
                                if (callOrRingList != null && callOrRingList.size() != 0) {
                                    // The next call starts from inside an asynchronous callback
                                    // rather than nested on the stack, so a long backlog does not
                                    // deepen the call stack.
                                    privateCallOrRingConnected(context,callOrRingList.get(0));
                                } else {
                                    // With the table empty the chain ends, and clearing the flag
                                    // lets the next successful report start a new one.
                                    resendRunning = false;
                                }
                            } catch (DbException e) {
                                // A failed query also ends the chain, so the flag cannot stay true
                                // and block every later resend.
                                resendRunning = false;
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }
}
