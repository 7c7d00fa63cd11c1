/*
 * Keeps a local database of calling rings in two groups, ad entries (isAd 1) and non-ad entries
 * (isAd 0), and keeps their downloaded files on external storage in step with it.
 * checkCallingVringUpdate reads both groups, deletes expired or used-up ad rows with their files,
 * restarts downloads for rows not yet fetched, and asks the server for more entries to top each
 * group up toward five. Each new server entry is saved as a row and passed to
 * onStartCallingDownLoad, which checks the file size, marks the row downloaded, then fetches the
 * ad picture for ad rows or prunes spent non-ad rows. Every query overwrites the two list fields,
 * so they hold the result of the latest query.
 */
package com.pelvavio.vring.Util;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Entity.CallingVring;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 彩铃管理类
 */
public class CallingVringManager {

    /**
     * Holds the latest ad query result; it can be null after a query, which
     * checkCallingVringUpdate tests for.
     */
    private List<CallingVring> adCallingList;
    private List<CallingVring> cmCallingList;
    private Context applicationContext;
    /**
     * Created only by the Context constructor; the no-argument constructor leaves this and
     * applicationContext null, so setDb and setApplicationContext must be called before any query
     * or download.
     */
    private DbUtils db;
    /**
     * Shared mapper that turns each server reply into a Map.
     */
    ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Overwritten with the download-info endpoint each time requestCallingDownloadInfo runs.
     */
    String url;

    public CallingVringManager() {
    }

    public CallingVringManager(Context applicationContext) {
        this.applicationContext = applicationContext;
        db = DbUtils.create(applicationContext);
        // Both lists start empty rather than null.
        adCallingList = new ArrayList<>();
        cmCallingList = new ArrayList<>();
    }

    public List<CallingVring> getAdCallingList() {
        return adCallingList;
    }

    public void setAdCallingList(List<CallingVring> adCallingList) {
        this.adCallingList = adCallingList;
    }

    public List<CallingVring> getCmCallingList() {
        return cmCallingList;
    }

    public void setCmCallingList(List<CallingVring> cmCallingList) {
        this.cmCallingList = cmCallingList;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public DbUtils getDb() {
        return db;
    }

    public void setDb(DbUtils db) {
        this.db = db;
    }

    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CallingVringManager{" +
                "adCallingList=" + adCallingList +
                ", cmCallingList=" + cmCallingList +
                ", applicationContext=" + applicationContext +
                ", db=" + db +
                ", objectMapper=" + objectMapper +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * 查询所有广告彩铃（isAd = 1），按播放优先级降序
     */
    public List<CallingVring> queryAdCallingList() {
        try {
            adCallingList = db.findAll(Selector.from(CallingVring.class).where("isAd", "=", 1).orderBy("task_playpriority", true));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, a DbException is only printed and the list from
            // the previous query is returned.
            return adCallingList;
        }
    }

    /**
     * 查询所有非广告彩铃（isAd = 0）
     */
    public List<CallingVring> queryCmCallingList() {
        try {
            cmCallingList = db.findAll(Selector.from(CallingVring.class).where("isAd", "=", 0));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            // Same failure rule as the ad query: on a DbException the earlier cmCallingList is
            // returned.
            return cmCallingList;
        }

    }

    /**
     * 查询所有已经下载的广告彩铃（isAd = 1）
     */
    public List<CallingVring> queryDownloadedAdCallingList() {
        try {
            // The extra isDownLoad = 1 filter drops rows whose voice file is not yet verified; the
            // flag is set before the ad picture is fetched, so a row here may still lack its
            // picture.
            adCallingList = db.findAll(Selector.from(CallingVring.class).where("isAd", "=", 1).and(WhereBuilder.b("isDownLoad", "=", 1)).orderBy("task_playpriority", true));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            return adCallingList;
        }
    }

    /**
     * 查询所有已经下载的非广告彩铃（isAd = 0）
     */
    public List<CallingVring> queryDownloadedCmCallingList() {
        try {
            // Same downloaded filter as the ad variant, without any ordering.
            cmCallingList = db.findAll(Selector.from(CallingVring.class).where("isAd", "=", 0).and(WhereBuilder.b("isDownLoad", "=", 1)));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            return cmCallingList;
        }
    }


    /**
     * 检查彩铃数据库
     *
     * checkCallingVringUpdate()、requestCallingDownloadInfo(ad)、onStartCallingDownLoad(callingVring)、onStartAdDownLoad(callingVring)
     * 主要执行顺序依次为checkCallingVringUpdate()、onStartCallingDownLoad(callingVring)、onStartAdDownLoad(callingVring)、
     * requestCallingDownloadInfo(ad)、onStartCallingDownLoad(callingVring)、onStartAdDownLoad(callingVring)...
     * 即：如果需要补充数据库，首先进行请求，请求成功以后补充数据，然后开始下载彩铃和图片
     * 实际操作中，由于耗时操作，该顺序可能会发生轻微变化
     */
    public void checkCallingVringUpdate() {
        VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(applicationContext, null);
        // The check runs only when the configured download scene is 1 or the device is on Wi-Fi;
        // otherwise the method does nothing.
        if (vringConfigration.getDownloadScene() == 1 || CommonFunctions.isWIFINetwork(applicationContext)) {
            adCallingList = queryAdCallingList();
            cmCallingList = queryCmCallingList();

            // Requests are asynchronous, so these five run in parallel and duplicate replies are
            // filtered only by callId in the reply handler.
            if (adCallingList == null || adCallingList.size() == 0) {
                for (int m = 0; m < 5; m++) {
                    requestCallingDownloadInfo(1);
                }
            } else {
                for (int i = 0; i < adCallingList.size(); i++) {
                    CallingVring callingVring = adCallingList.get(i);

                    Calendar calendar = Calendar.getInstance();
                    try {
                        // End time is parsed as yyyy-MM-dd HH:mm:ss in the default time zone; an
                        // unparseable or null value lands in a catch below and the row is left
                        // untouched.
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(callingVring.getEnd_time()));
                        long endTime = calendar.getTimeInMillis();
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        // An expired row loses its voice file and picture file before the row
                        // itself is deleted.
                        if (endTime < currentTime) {
                            if (new File(callingVring.getCallingVring_savePath()).exists()) {
                                new File(callingVring.getCallingVring_savePath()).delete();
                            }
                            if (new File(callingVring.getAdPic_savePath()).exists()) {
                                new File(callingVring.getAdPic_savePath()).delete();
                            }
                            db.delete(callingVring);
                        } else if (callingVring.getTask_playtimes() <= 0) {
                            if (new File(callingVring.getCallingVring_savePath()).exists()) {
                                new File(callingVring.getCallingVring_savePath()).delete();
                            }
                            if (new File(callingVring.getAdPic_savePath()).exists()) {
                                new File(callingVring.getAdPic_savePath()).delete();
                            }
                            db.delete(callingVring);
                        } else if (callingVring.getIsdownLoad() == 0) {
                            onStartCallingDownLoad(callingVring);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Re-query so the top-up counts only surviving rows, e.g. five rows with two
                // deleted leaves three, so 5 - 3 = 2 requests; more than five rows gives a
                // negative bound and no request.
                adCallingList = queryAdCallingList();
                for (int i = 0; i < 5 - (adCallingList == null ? 0 : adCallingList.size()); i++) {
                    requestCallingDownloadInfo(1);
                }
            }

            // This branch uses the non-ad list read before the ad loop; nothing above changes it.
            if (cmCallingList == null || cmCallingList.size() == 0) {
                for (int i = 0; i < 5; i++) {
                    requestCallingDownloadInfo(0);
                }
            } else {
                // Non-ad rows get no expiry check; only unfinished downloads are restarted.
                for (CallingVring callingVringc : cmCallingList) {
                    if (callingVringc.getIsdownLoad() == 0) {
                        onStartCallingDownLoad(callingVringc);
                    }
                }
                // Fewer than five rows asks for just one more entry per run, e.g. two rows still
                // yields one request, not three.
                if (cmCallingList.size() < 5) {
                    requestCallingDownloadInfo(0);
                } else if (cmCallingList.size() == 5) {
                    // With exactly five rows, one request is sent per spent row; those rows stay
                    // until a new non-ad file verifies in onStartCallingDownLoad, which then
                    // deletes every spent non-ad row.
                    for (CallingVring callingVringc : cmCallingList) {
                        if (callingVringc.getTask_playtimes() <= 0) {
                            requestCallingDownloadInfo(0);
                        }
                    }
                } else {
                    // With more than five rows, spent rows are deleted here and no new entry is
                    // requested; only the voice file is removed.
                    for (CallingVring callingVringc : cmCallingList) {
                        if (callingVringc.getTask_playtimes() <= 0) {
                            // Each deletion has its own try so one failure does not stop the rest.
                            try {
                                new File(callingVringc.getCallingVring_savePath()).delete();
                                db.delete(callingVringc);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载彩铃数据
     */
    public void requestCallingDownloadInfo(int isAd) {
        url = CommonVariable.HTTPCONTENT_USERCABLEDOWN;
        RequestParams params = new RequestParams();
        // The body is a JSON string built by concatenation carrying channel code, IMEI and type,
        // where type is isAd as a bare number.
        params.addBodyParameter("requestParams", "{\"channelcode\":\"" + applicationContext.getString(R.string.APP_CHANNEL_VALUE) + "\",\"imei\":\"" + CommonFunctions.getImei(applicationContext) +
                "\",\"type\":" + isAd + "}");

        HttpUtils Phttp = new HttpUtils();
        // The POST is asynchronous: the method returns at once, and a failure is only logged, so
        // nothing is retried until the next update check.
        Phttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                Log.d("MYC", "请求失败！");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Map<String, Object> maps = objectMapper.readValue(responseInfo.result, Map.class);
                    // A reply missing errorcode or flag throws in toString and is swallowed by the
                    // catch below, adding nothing.
                    int errorCode = Integer.parseInt(maps.get("errorcode").toString());
                    int flag = Integer.parseInt(maps.get("flag").toString());
                    if (errorCode == 0 && flag == 0) {
                        Map<String, Object> map = objectMapper.readValue(responseInfo.result, Map.class);
                        // resultlist is read as one object of string values, so each reply yields
                        // at most one entry.
                        Map<String, String> map2 = (Map<String, String>) map.get("resultlist");
                        int callID = Integer.parseInt(map2.get("id"));

                        // An entry whose id already exists in the same group is ignored, which is
                        // why parallel requests can add fewer rows than were sent.
                        List<CallingVring> calllist = db.findAll(Selector.from(CallingVring.class).where("isAd", "=", isAd).and(WhereBuilder.b("callId", "=", callID)));
                        if (calllist == null || calllist.size() == 0) {
                            CallingVring callingVring = new CallingVring();
                            callingVring.setCallId(Integer.parseInt(map2.get("id")));
                            callingVring.setVoiceurl(map2.get("voiceurl"));
                            callingVring.setStart_time(map2.get("start_time"));
                            callingVring.setEnd_time(map2.get("end_time"));
                            // Empty strings fall back to defaults (priority 0, play times 20, ad
                            // duration 3); a missing key instead throws and the entry is not
                            // saved.
                            callingVring.setTask_playpriority(Integer.parseInt(map2.get("task_playpriority").equals("") ? "0" : map2.get("task_playpriority")));
                            callingVring.setTask_playtimes(Integer.parseInt(map2.get("task_playtimes").equals("") ? "20" : map2.get("task_playtimes")));
                            callingVring.setAd_pic(map2.get("ad_pic"));
                            callingVring.setAd_url(map2.get("ad_url"));
                            callingVring.setAd_timelong(Integer.parseInt(map2.get("ad_timelong").equals("") ? "3" : map2.get("ad_timelong")));
                            // filesize has no default, so an empty value throws and the entry is
                            // dropped; this value is what the finished download is checked
                            // against.
                            callingVring.setFilesize(Long.parseLong(map2.get("filesize")));
                            callingVring.setIsAd(isAd);
                            callingVring.setIsPlay(0);
                            callingVring.setIsdownLoad(0);
                            // File names come from callId, e.g. callId 42 gives 42.gpg in the ad
                            // picture directory and 42.fvr in the calling directory.
                            callingVring.setAdPic_savePath(CommonVariable.VLING_ADPICLOCALPATH + callingVring.getCallId() + ".gpg");
                            callingVring.setCallingVring_savePath(CommonVariable.VLING_CALLINGLOCALPATH + callingVring.getCallId() + ".fvr");
                            // saveBindingId writes the generated id back onto the object, so the
                            // later saveOrUpdate in the download callback updates this row instead
                            // of inserting a second one.
                            db.saveBindingId(callingVring);

                            onStartCallingDownLoad(callingVring);
                        }
                    }
                } catch (Exception e) {
                    Log.e("MYC", "+++++++++++" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 下载彩铃
     */
    public void onStartCallingDownLoad(final CallingVring callingVring) {
        HttpUtils httpUtils = new HttpUtils();
        // The flags ask the library to resume a partial file and not rename it, so the file lands
        // exactly at the stored save path that later size checks and deletions read.
        httpUtils.download(callingVring.getVoiceurl(), callingVring.getCallingVring_savePath(), true, false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Log.d("MYC", callingVring.getVoiceurl() + " downLoad Successed!");

                long fileLength = new File(callingVring.getCallingVring_savePath()).length();
                // A length that differs from the server filesize deletes the file and leaves
                // isDownLoad at 0, so the next update check downloads it again.
                if (fileLength != callingVring.getFilesize()) {
                    new File(callingVring.getCallingVring_savePath()).delete();
                    Log.d("MYC", "+++++++++++ 文件大小不正确" + fileLength + "-------" + callingVring.getFilesize() + callingVring.getCallingVring_savePath());
                } else {
                    callingVring.setIsdownLoad(1);
                    try {
                        db.saveOrUpdate(callingVring);
                        if (callingVring.getIsAd() == 1) {
                            // The ad picture is fetched only after the ring file has verified.
                            onStartAdDownLoad(callingVring);
                        }
                        if (callingVring.getIsAd() == 0) {
                            // After each verified non-ad download, every non-ad row with play
                            // count at or below zero is deleted along with its file.
                            List<CallingVring> needDeleteCallingList = db.findAll(Selector.from(CallingVring.class).where("isAd","=",0).and(WhereBuilder.b("task_playtimes", "<=", 0)));
                            if (needDeleteCallingList != null && needDeleteCallingList.size() != 0) {
                                for (int k = needDeleteCallingList.size() - 1; k > -1; k--) {
                                    new File(needDeleteCallingList.get(k).getCallingVring_savePath()).delete();
                                    db.delete(needDeleteCallingList.get(k));
                                    Log.d("MYC", "+++++++++++ 删除视频" + needDeleteCallingList.get(k).getCallingVring_savePath());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Only delegates; no progress is tracked.
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The row keeps isDownLoad 0, so a failed download is retried on the next update
                // check.
                Log.d("MYC", callingVring.getVoiceurl() + "downLoad Failed!");
            }
        });
    }

    /**
     * 下载对应与彩铃的广告图片
     */
    public void onStartAdDownLoad(final CallingVring callingVring) {
        HttpUtils httpUtils = new HttpUtils();
        // Uses the same resume and no-rename flags, but the picture has no size check and no
        // database flag, and update checks only restart rows with isDownLoad 0, so a failed
        // picture is not fetched again.
        httpUtils.download(callingVring.getAd_pic(), callingVring.getAdPic_savePath(), true, false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Log.d("MYC", callingVring.getAd_pic() + " downLoad Successed!");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.d("MYC", callingVring.getAd_pic() + " downLoad Failed!");
            }
        });
    }
}
