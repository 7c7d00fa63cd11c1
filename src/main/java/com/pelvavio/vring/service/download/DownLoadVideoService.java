/*
 * Runs video downloads as an Android service. Each "RingVideoTask" start intent carrying a media
 * object records that media's id according to its type, then replaces any earlier download with
 * the new one. checkTask clears all lists and flags old workers deleted, then either reuses an
 * existing local file or submits a DownloadThread to the pool. The worker streams the response
 * into a ".tmp" file beside the target path, resuming with a Range header, and the service
 * broadcasts progress, completion or no-network intents. Workers and the service share the task
 * map, the thread map and the running count, changed under the service's monitor by checkTask,
 * startNextTask and the worker's callbacks.
 */
package com.pelvavio.vring.service.download;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.service.MyWallpaper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadVideoService extends Service {
    /**
     * Status values written into each MultimediaVO: checkTask sets WAITING, startTask sets
     * DOWNLOADING, and downloadPaused and startNextTask set PAUSED.
     */
    private final int DOWNLOADING = 0;                                 //线程正在下载
    private final int WAITING = 1;                                     //线程等待下载
    private final int PAUSED = 2;                                      //线程暂停下载
    private final int FAILED = 3;                                      //线程下载失败
    private DownLoadPool downLoadPool;                                    //线程池
    /**
     * startTask submits a worker only while runningThread is below this limit.
     */
    static final int MAX_DOWNLOADING_TASK = 1;                         //最大并发量
    /**
     * Keyed by remote video URL; insertion order decides which WAITING task startNextTask picks.
     */
    private LinkedHashMap<String,MultimediaVO> allTaskList;            //所有任务（包括正在下载的和等待下载的）
    /**
     * Workers keyed by the same URL, so pauseTask and deleteTask can flag the running one.
     */
    private HashMap<String, DownloadThread> allThreadList;             //所有下载线程
    /**
     * Incremented in startTask and decremented when a worker pauses, completes or is deleted;
     * checkTask resets it to zero.
     */
    private int runningThread = 0;                                     //正在下载的线程数
    private int mType;

    @Override
    public void onCreate() {
        super.onCreate();
        if(downLoadPool==null)
        {
            downLoadPool=new DownLoadPool(3);                          //设置线程池
        }
        if(allTaskList==null)
        {
            allTaskList=new LinkedHashMap<>();                         //初始化所有任务列表
        }
        if(allThreadList==null)
        {
            allThreadList=new HashMap<>();                            //初始化所有队列
        }
    }

    /**
     * 启动线程池，开启下载
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("==TAG==", " -- 视频下载服务 onStartCommand --");
        // The target directory is created before any task so the worker can open its .tmp file
        // there.
        File file = new File(Constants.RING_VIDEO_FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("RingVideoTask")) {
                // The extras bundle is read without a null check, so a RingVideoTask intent must
                // carry extras.
                MultimediaVO bean = (MultimediaVO) intent.getExtras().get("mediaInfo");
                mType = intent.getIntExtra("type", 0);
                if (bean == null) {
                    return super.onStartCommand(intent, flags, startId);
                }
                if (TextUtils.isEmpty(bean.getVideoPath())) {
                    return super.onStartCommand(intent, flags, startId);
                }

                //保存多媒体id
                if (mType == 1) {
                    SharedManager.getInstance().saveRingMultimediaId(bean.getMultimediaId(), bean.getLocalAudioPath());
                } else if (mType == 2)  {
                    SharedManager.getInstance().saveLockScreenMultimediaId(bean.getMultimediaId());
                } else if(mType == 3){
                    SharedManager.getInstance().saveWallpaperMultimediaId(bean.getMultimediaId());
                }

                checkTask(bean);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 任务调度，将新的任务加入任务列表，或向线程池添加
     */
    private synchronized void checkTask(MultimediaVO bean) {
        // Every earlier worker is flagged deleted and all bookkeeping is dropped, so only the
        // given bean is tracked afterwards; a flagged worker stops at its next locked check
        // without writing further.
        for (String p : allThreadList.keySet()){
            allThreadList.get(p).setDelete();

        }
        allThreadList.clear();
        allTaskList.clear();
        runningThread=0;
        // A null bean, as startNextTask returns when nothing waits, just leaves everything
        // cleared.
        if (bean == null){
            return;
        }
        File file = new File(bean.getLocalVideoPath());
        String videoUrl = bean.getVideoPath();
        // An existing final file skips the network and is reported with exist=true.
        if (file.exists()){                                           //文件已存在，重新设置背景
            onComplete(videoUrl, bean, true);
            return;
        } else {
            if (NetUtil.checkNet() == NetState.TYPE_NONE){     //判断当前网络情况
                noneNetWork(videoUrl);
                return;
            }
        }
        // WAITING is replaced by DOWNLOADING right away in startTask, since runningThread was just
        // reset to zero.
        bean.setStatus(WAITING);                         //首次进入置于等待位
        allTaskList.put(videoUrl,bean);
        startTask(bean);
    }


    /**
     * 任务启动，开启线程池执行
     */
    private void startTask(MultimediaVO bean) {
        if (runningThread < MAX_DOWNLOADING_TASK) {
            bean.setStatus(DOWNLOADING);        //启用任务，将状态设为下载
            runningThread++;
            String videoUrl = bean.getVideoPath();
            DownloadThread download=new DownloadThread(bean);                  //创建下载线程
            FutureTask task=new FutureTask(download);                          //创建任务
            // The URL is the pool tag; workers pass it to removeTag when they finish, pause or are
            // deleted.
            downLoadPool.submit(task,videoUrl);
            allThreadList.put(videoUrl,download);                               //加入任务列表，备份
        }
    }

    /**
     * 任务暂停，只在下载状态时才能暂停
     */
    public void pauseTask(String videoUrl) {
        // Only sets a flag; the worker sees it before its next chunk or after the transfer
        // returns, then runs downloadPaused.
        if (allThreadList.containsKey(videoUrl)) {
            allThreadList.get(videoUrl).setPause();
        }
    }

    /**
     * 线程删除，在暂停和等待时都可以删除
     */
    public void deleteTask(String videoUrl) {
        if (!allTaskList.containsKey(videoUrl)){
            return;
        }
        MultimediaVO task = allTaskList.get(videoUrl);
        allTaskList.remove(videoUrl);
        // A running task is counted down here; if others remain, checkTask restarts from the first
        // waiting one, which also flags this worker deleted. The worker is then flagged so its
        // callbacks only remove the pool tag.
        if (allThreadList.containsKey(videoUrl)) {
            DownloadThread thread = allThreadList.get(videoUrl);
            allThreadList.remove(videoUrl);
            runningThread--;

            if (allTaskList.size() > 0){
                checkTask(startNextTask());
            }

            thread.setDelete();

        } else {
            // A task with no worker only loses its partial .tmp file; a running worker's .tmp is
            // left in place.
            String videoPath = task.getLocalVideoPath();
            File tmp_file = new File(videoPath + ".tmp");
            if (tmp_file.exists()) {
                tmp_file.delete();
            }
        }
    }

    /**
     * 执行下一个任务
     */
    private synchronized MultimediaVO startNextTask() {
        // Marking the result PAUSED keeps later scans from returning it again; checkTask sets it
        // back to WAITING when starting it.
        for(MultimediaVO taskBean:allTaskList.values())
        {
            if(taskBean.getStatus() == WAITING)
            {
                taskBean.setStatus(PAUSED);         //等待任务改为暂停任务
                return taskBean;                   //返回下一个待执行任务
            }
        }
        return null;
    }

    /**
     * 任务下载完成回调
     */
    private void onComplete(String key,MultimediaVO bean,boolean exist) {
        // Every completion, fresh or from an existing file, saves the record and broadcasts; exist
        // tells receivers whether a download happened.
        RingDBManager ringDBManager = new RingDBManager(bean.getMultimediaId(), bean.getMultimediaTitle(), bean.getVideoTitle(), bean.getVideoName(), bean.getVideoPath(), bean.getWidth(), bean.getHeight(),
               bean.getAudioTitle(), bean.getAudioName(), bean.getAudioPath(), bean.getSinger(), bean.getAlbum(), bean.getPicturePath(), bean.getLocalVideoPath(), bean.getLocalAudioPath(),
               bean.getLocalPicturePath());
       ringDBManager.saveRingInfo();
        Intent intent = new Intent("ring_video_complete");
        intent.putExtra("videoUrl", key);
        intent.putExtra("info",bean);
        intent.putExtra("exist",exist);
        sendBroadcast(intent);
        // For type 3 the current wallpaper is cleared before the dynamic wallpaper is applied; a
        // failed clear is only logged and setting continues. When the manufacturer string is
        // exactly "OPPO", closeWallpaper is also called with this service.
        if (mType == 3){
            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(MyApplication.getAppContext());
            try {
                wallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
            MyWallpaper.setDynamicWallPaper(MyApplication.getAppContext());
            if (Build.MANUFACTURER.equals("OPPO")){
                Log.i("==TAG==", "oppo手机");
                MyWallpaper.closeWallpaper(this);
            }
        }
    }

    /**
     * 更新下载进度
     */
    private void updateProgress(String key,int progress) {
        // Progress is sent in whole percents, keyed by URL.
        Intent intent = new Intent("ring_video_progress");
        intent.putExtra("videoUrl", key);
        intent.putExtra("progress", progress);
        sendBroadcast(intent);
    }

    /**
     * Sent instead of starting a task when checkNet reports no connection and the file is not
     * already local.
     */
    private void noneNetWork(String videoUrl){
        Intent intent = new Intent("ring_none_net");
        intent.putExtra("videoUrl",videoUrl);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downLoadPool.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Callable run by the pool; it returns null in every path and reports only through the
     * service's callbacks.
     */
    private class DownloadThread implements Callable<String> {

        /**
         * Volatile because the service thread sets these without locking while the pool thread
         * reads them.
         */
        private volatile boolean isPause = false;
        private volatile boolean isDelete = false;
        private MultimediaVO bean;
        private String videoUrl;
        private String videoPath;
        private File downloadFile;
        private String tmpFileSize;
        /**
         * Used by onDownload for progress reporting; flag is true only until the first chunk.
         */
        int lastPercent = 0;
        boolean flag = true;

        private DownloadThread(MultimediaVO bean) {
            super();
            this.bean = bean;
            this.videoUrl = bean.getVideoPath();
            this.videoPath = bean.getLocalVideoPath();
        }

        private void setPause() {
            this.isPause = true;
        }

        private void setDelete() {
            this.isDelete = true;
        }

        @Override
        public String call() throws Exception {
            OkHttpClient client = new OkHttpClient();
            // A .tmp left by a paused or failed run makes the request ask for the bytes after its
            // current length, e.g. 40960 bytes on disk gives "bytes=40960-".
            downloadFile = new File(videoPath + ".tmp");
            if (downloadFile.exists()) {
                tmpFileSize = "bytes=" + downloadFile.length() + "-";
            }
            Request request;
            if (!TextUtils.isEmpty(tmpFileSize)) {
                request = new Request.Builder().url(videoUrl).header("Range", tmpFileSize).build();
            } else {
                request = new Request.Builder().url(videoUrl).build();
            }
            Call call = client.newCall(request);
            try {
                bytes2File(call);
            } catch (IOException e) {
                downloadPaused();
                return null;
            }

            // Pause is checked before delete, but downloadPaused itself defers to delete when both
            // flags are set.
            if (isPause) {
                downloadPaused();
                return null;
            }

            if (isDelete) {
                downloadDelete();
                return null;
            }

            // Also reached when a 416 reply shows the .tmp is already complete.
            downloadCompleted();

            return null;
        }

        private void bytes2File(Call call) throws IOException {
            Response response = call.execute();
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful()) {
                responseBody.close();
                // 416 with "bytes */<length on disk>": the .tmp is already whole.
                if (response.code() == 416 && ("bytes */" + downloadFile.length()).equals(response.header("Content-Range"))) {
                    return;
                }
                // Other unsuccessful replies become IOException so call() treats them as a pause.
                throw new IOException("HTTP " + response.code());
            }
            String head = response.headers().get("Content-Range");
            OutputStream outputStream;
            // The flag check and the opening of the stream share the service lock with checkTask
            // and the worker callbacks, so a task cancelled meanwhile never opens or truncates the
            // .tmp.
            synchronized (DownLoadVideoService.this) {
                if (isPause || isDelete) {
                    responseBody.close();
                    return;
                }
                // The file is appended to only when Content-Range mentions the current .tmp
                // length; otherwise, or with no header, it is rewritten from the start.
                if (head != null) {
                    if (head.contains(Long.toString(downloadFile.length()))) {
                        outputStream = new FileOutputStream(downloadFile, true);
                    } else {
                        outputStream = new FileOutputStream(downloadFile, false);
                    }
                } else {
                    outputStream = new FileOutputStream(downloadFile, false);
                }
            }

            InputStream inputStream = responseBody.byteStream();
            try {
                // When a range was requested, the total is the body length plus what was already
                // on disk; e.g. 60000 bytes left plus 40000 on disk gives 100000.
                if (TextUtils.isEmpty(tmpFileSize)) {
                    bean.setTotalSize(responseBody.contentLength());
                } else {
                    bean.setTotalSize(responseBody.contentLength() + downloadFile.length());
                }

                byte[] b = new byte[1024];
                int sum;
                // The pause and delete flags are checked before each 1024-byte chunk is written, so a
                // stopped worker writes nothing more.
                while ((sum = inputStream.read(b)) > -1) {
                    synchronized (DownLoadVideoService.this) {
                        if (isPause || isDelete)
                            return;
                        outputStream.write(b, 0, sum);
                    }
                    // Progress uses the .tmp length on disk rather than a counter, so resumed
                    // bytes count toward the percentage.
                    onDownload(downloadFile.length());
                }

                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } finally {
                    inputStream.close();
                    responseBody.close();
                }
            }
        }

        private void onDownload(long downloadedSize) {

            bean.setDownloadedSize(downloadedSize);
            // Truncated: 25500 of 100000 gives 25.
            int percent = (int) (downloadedSize / (float) bean.getTotalSize() * 100);

            // On the first chunk lastPercent starts at the current percent, so a resumed download
            // does not broadcast its starting value.
            if (flag && percent != 0) {
                lastPercent = percent;
            }

            if (flag) {
                flag = false;
            }

            // Each chunk that passes lastPercent broadcasts and raises it by one: lastPercent 25
            // and percent 27 broadcasts 27 and leaves 26, so the next chunk broadcasts again.
            if (percent > lastPercent) {
                updateProgress(videoUrl, percent);
                bean.setProgress(percent);
                lastPercent++;
            }
        }


        private void downloadPaused() {
            synchronized (DownLoadVideoService.this) {
                // A deleted worker only drops its pool tag; whoever deleted it already changed the
                // task lists.
                if (isDelete) {
                    downloadDelete();
                    return;
                }
                // The paused task stays in allTaskList for a later start; if another task is
                // waiting, checkTask starts it, which clears both maps and the count again.
                allThreadList.remove(videoUrl);          //移除下载中的线程
                runningThread--;                                      //下载线程数减1
                bean.setStatus(PAUSED);              //设置状态位为暂停
                allTaskList.put(videoUrl,bean);
                MultimediaVO next = startNextTask();
                if (next != null){
                    checkTask(next);
                }
                downLoadPool.removeTag(videoUrl);                             //移除下载线程
            }
        }

        private void downloadDelete(){
            downLoadPool.removeTag(videoUrl);
        }

        private void downloadCompleted() {
            Log.i("==TAG==", "-- 视频下载完成 --");
            synchronized (DownLoadVideoService.this) {
                if (isDelete) {
                    downloadDelete();
                    return;
                }
                runningThread--;
                // onComplete runs only when the .tmp is renamed to the final path; if the rename
                // fails the .tmp stays, but the task is still dropped.
                if (downloadFile.renameTo(new File(videoPath))) {
                    onComplete(videoUrl,bean,false);
                }
                allTaskList.remove(videoUrl);
                allThreadList.remove(videoUrl);
                if (allTaskList.size() > 0){
                    checkTask(startNextTask());
                }

                downLoadPool.removeTag(videoUrl);
            }
        }
    }
}
