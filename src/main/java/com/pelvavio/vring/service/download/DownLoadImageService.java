/*
 * Downloads one ring picture at a time in the background. Each start command carries a
 * MultimediaVO. If its local picture file is missing, the command stops every earlier worker and
 * submits a fresh DownloadThread to a three-thread DownLoadPool. The worker fetches the remote
 * picture into a sibling ".tmp" file, resuming with an HTTP Range request when that file already
 * holds bytes, and renames it to the local path once the body is written. allTaskList,
 * allThreadList and runningThread are shared by the calling thread and pool threads and are
 * changed under the service's monitor; a superseded worker learns of it through its volatile
 * delete flag.
 */
package com.pelvavio.vring.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述：后台下载图片
 */
public class DownLoadImageService extends Service {

    /**
     * Caps the workers started by startTask. checkTask resets runningThread to 0 just before
     * calling startTask, so the guard there passes on that path.
     */
    static final int MAX_DOWNLOADING_TASK = 1;                      //最大同时进行的下载任务数
    /**
     * Status codes stored through MultimediaVO.setStatus; startNextTask looks for entries still at
     * WAITING and moves them to PAUSED.
     */
    private final int DOWNLOADING = 0;                              //下载中
    private final int WAITING = 1;                                  //等待
    private final int PAUSED = 2;                                   //暂停
    private final int FAILED = 3;                                   //失败

    private DownLoadPool downLoadPool;
    /**
     * Keyed by remote picture URL; insertion order lets startNextTask return the earliest waiting
     * entry.
     */
    private LinkedHashMap<String, MultimediaVO> allTaskList;   //存放所有下载任务
    /**
     * Workers under the same URL key, kept so checkTask can raise each one's delete flag.
     */
    private HashMap<String, DownloadThread> allThreadList;          //存放所有下载线程
    /**
     * Started workers not yet completed; checkTask resets it to 0 and downloadCompleted decrements
     * it.
     */
    private int runningThread = 0;                                  //正在执行的线程数

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are null on each new instance, so these checks create each object once per
        // service lifetime.
        if (downLoadPool == null) {
            downLoadPool = new DownLoadPool(3);
        }
        if (allTaskList == null) {
            allTaskList = new LinkedHashMap<>();
        }
        if (allThreadList == null) {
            allThreadList = new HashMap<>();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("==TAG==", " -- 图片下载服务 onStartCommand --");
        // Makes sure the picture directory exists before any download is queued.
        File dirFile = new File(Constants.RING_IMAGE_FILE_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The intent can be null when the system restarts the service with no pending command, so
        // it and its action are checked first.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("RingImageTask")) {
                Bundle mbundle = intent.getExtras();
                MultimediaVO mBean = (MultimediaVO) mbundle.get("mediaInfo");
                if (mBean != null) {
                    // No remote picture URL means nothing to fetch; returning here leaves the
                    // current workers running, unlike checkTask.
                    if (TextUtils.isEmpty(mBean.getPicturePath())) {
                        return super.onStartCommand(intent, flags, startId);
                    }
                    checkTask(mBean);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 检测下载任务队列
     */
    private synchronized void checkTask(MultimediaVO bean) {
        // Every new request supersedes all earlier ones: each worker is flagged so it stops before
        // its next write, then the maps and the count are wiped.
        Iterator iterator = allThreadList.keySet().iterator();            // 停掉所有的任务线程
        while (iterator.hasNext()) {
            allThreadList.get(iterator.next()).setDelete();
        }

        allThreadList.clear();
        allTaskList.clear();
        runningThread = 0;

        //判断文件是否存在
        if (bean != null) {
            File mFile = new File(bean.getLocalPicturePath());
            // An existing final file means the picture is already on disk, so nothing is queued;
            // the earlier workers stay stopped either way.
            if (!mFile.exists()) {                //判断文件是否存在
                bean.setStatus(WAITING);            //添加任务
                allTaskList.put(bean.getPicturePath(), bean);
                startTask(bean);
            }
        }
    }


    /**
     * 执行下载任务
     */
    private void startTask(MultimediaVO bean) {
        if (runningThread < MAX_DOWNLOADING_TASK) {
            bean.setStatus(DOWNLOADING);
            runningThread++;
            String url = bean.getPicturePath();
            DownloadThread task = new DownloadThread(bean);
            FutureTask future = new FutureTask(task);
            // submit wraps the FutureTask in another Future; the pool keeps it under the url, which
            // removeTag takes.
            downLoadPool.submit(future, url);
            // startTask runs inside synchronized checkTask, so a worker that finishes quickly
            // cannot reach downloadCompleted before this entry exists.
            allThreadList.put(url, task);
        }
    }

    /**
     * 启动下一个下载任务
     */
    private synchronized MultimediaVO startNextTask() {
        // Scans in insertion order and returns the first WAITING task, flipping it to PAUSED so a
        // later scan skips it; returns null when none waits.
        Iterator iterator = allTaskList.values().iterator();
        while (iterator.hasNext()) {
            MultimediaVO tmp = (MultimediaVO) iterator.next();
            if (tmp.getStatus() == WAITING) {      //等待的
                tmp.setStatus(PAUSED);
                return tmp;
            }
        }
        return null;
    }

    /**
     * Runs on a pool thread and always returns null; the URL tag the pool keeps comes from
     * startTask, not from this result.
     */
    private class DownloadThread implements Callable<String> {

        private MultimediaVO bean;
        private String imageUrl;
        private String imagePath;

        private File downloadFile;

        /**
         * Written by checkTask on the calling thread and read on the pool thread, hence volatile;
         * it is also read under the service lock before each write.
         */
        private volatile boolean isDelete = false;

        /**
         * Stays null on a fresh download, so the Range header is added only when a .tmp file is
         * found.
         */
        private String tmpFileSize;                     //临时文件的大小

        private DownloadThread(MultimediaVO bean) {
            this.bean = bean;
            imageUrl = bean.getPicturePath();
            imagePath = bean.getLocalPicturePath();
        }

        private void setDelete() {                      //停掉当前线程
            isDelete = true;
        }

        @Override
        public String call() throws Exception {
            Request request;
            Call call = null;
            OkHttpClient okHttpClient = new OkHttpClient();
            String fileUrl = imagePath;
            downloadFile = new File(fileUrl + ".tmp");
            //若文件存在,则断点续传
            if (downloadFile.exists()) {
                // A 2048-byte .tmp gives "bytes=2048-", asking the server for everything from byte
                // 2048 on.
                tmpFileSize = "bytes=" + downloadFile.length() + "-";
            }
            if (!TextUtils.isEmpty(tmpFileSize)) {
                request = new Request.Builder().url(imageUrl).header("Range", tmpFileSize).build();
            } else
                request = new Request.Builder().url(imageUrl).build();
            call = okHttpClient.newCall(request);
            try {
                bytes2File(call);
            } catch (IOException e) {
                downloadDelete();
                return null;
            }
            // Holding the service lock keeps the delete check and the bookkeeping in
            // downloadCompleted from interleaving with checkTask clearing the maps.
            synchronized (DownLoadImageService.this) {
                if (isDelete) {//当前任务被删除
                    downloadDelete();
                } else {
                    downloadCompleted();
                }
            }
            return null;
        }

        /**
         * 文件断点续传
         */
        private void bytes2File(Call call) throws IOException {
            Response response = call.execute();
            OutputStream outputStream = null;
            try {
                if (!response.isSuccessful()) {
                    // 416 with "bytes */<length on disk>": the temp file is already whole.
                    if (response.code() == 416 && ("bytes */" + downloadFile.length()).equals(response.header("Content-Range"))) {
                        return;
                    }
                    throw new IOException("Unexpected response code " + response.code());
                }
                ResponseBody responseBody = response.body();
                String responseRange = response.headers().get("Content-Range");
                synchronized (DownLoadImageService.this) {
                    if (isDelete) {//取消当前下载任务
                        return;
                    }
                    // Appends only when Content-Range mentions the current .tmp length, for
                    // example "bytes 2048-4095/4096" with 2048 bytes on disk. Otherwise the body
                    // is taken as the whole file and the .tmp is overwritten from the start.
                    if (responseRange != null && responseRange.contains(Long.toString(downloadFile.length()))) {
                        outputStream = new FileOutputStream(downloadFile, true);
                    } else {
                        outputStream = new FileOutputStream(downloadFile, false);
                    }
                }
                InputStream inputStream = responseBody.byteStream();
                byte[] data = new byte[1024];
                int start = -1;
                while ((start = inputStream.read(data)) != -1) {
                    // The flag is checked before each chunk is written, so a stopped worker writes
                    // nothing more and keeps the partial data.
                    synchronized (DownLoadImageService.this) {
                        if (isDelete) {//取消当前下载任务
                            return;
                        }
                        outputStream.write(data, 0, start);
                    }
                }
                // Closing here and again in finally does no harm; the finally block covers the
                // early returns and read failures.
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } finally {
                // Nested so the response is closed even if closing the file throws.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    response.close();
                }
            }
        }

        private void downloadDelete() {//运行中删除
            // Drops only the pool's tag and any queued copy of the task; the .tmp file stays on
            // disk.
            downLoadPool.removeTag(imageUrl);
        }

        private void downloadCompleted() {        //下载完成
            Log.i("==TAG==", "-- 图片下载完成 --");
            // Runs under the service lock taken in call, so this decrement cannot race with
            // checkTask's reset.
            runningThread -= 1;
            // The rename gives the finished picture its final name, which a later checkTask treats
            // as already downloaded.
            downloadFile.renameTo(new File(imagePath));
            allTaskList.remove(imageUrl);
            allThreadList.remove(imageUrl);
            downLoadPool.removeTag(imageUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Refuses new submissions; tasks already queued or running may still finish.
        downLoadPool.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
