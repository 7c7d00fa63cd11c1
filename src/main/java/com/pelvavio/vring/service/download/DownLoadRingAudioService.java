/*
 * Downloads one ring audio file at a time in the background, following the same scheme as the
 * picture service. Each start command for a MultimediaVO whose local audio file is missing stops
 * all earlier workers and, when the network is available, submits a DownloadThread to a
 * three-thread DownLoadPool. The worker resumes a ".tmp" file with an HTTP Range request, records
 * the expected total size on the bean and renames the file when done. deleteTask removes one
 * queued URL, either flagging its worker or deleting its partial file. The shared maps and running
 * count are changed under the service's monitor.
 */
package com.pelvavio.vring.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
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
 * 描述：后台下载铃声音频
 */
public class DownLoadRingAudioService extends Service {

    /**
     * Status codes stored through MultimediaVO.setStatus; within this class only WAITING is
     * tested, in startNextTask.
     */
    private final int DOWNLOADING = 0;        //下载中
    private final int WAITING = 1;        //等待
    private final int PAUSED = 2;        //暂停
    private final int FAILED = 3;        //失败

    /**
     * Caps the workers started by startTask; checkTask resets the count to 0 first, so its own
     * call passes the guard.
     */
    static final int MAX_DOWNLOADING_TASK = 1;//最大同时进行的下载任务数

    private DownLoadPool downLoadPool;
    /**
     * Keyed by remote audio URL; insertion order lets startNextTask find the earliest waiting
     * entry.
     */
    private LinkedHashMap<String, MultimediaVO> allTaskList;//存放所有下载任务
    private HashMap<String, DownloadThread> allThreadList;//存放所有下载线程

    /**
     * Started workers not yet finished; deleteTask and downloadCompleted decrement it, and
     * checkTask resets it.
     */
    private int runningThread = 0;        //正在执行的线程数

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are null on each new instance, so each object is created once per service
        // lifetime.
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
        Log.i("==TAG==", " -- 音频下载服务 onStartCommand --");
        File dirFile = new File(Constants.RING_AUDIO_FILE_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The intent can be null when the system restarts the service with no pending command, so
        // it is checked before its action is read.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("RingAudioTask")) {
                Bundle mbundle = intent.getExtras();
                MultimediaVO mBean = (MultimediaVO) mbundle.get("mediaInfo");
                if (mBean != null) {
                    // Without a remote audio URL the request is ignored and the current workers
                    // keep running.
                    if (TextUtils.isEmpty(mBean.getAudioPath())) {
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
        // Each request replaces the previous ones. Workers are flagged to stop and every record is
        // wiped before the new bean is examined, so a null bean only stops everything.
        Iterator iterator = allThreadList.keySet().iterator();            // 停掉所有的任务线程
        while (iterator.hasNext()) {
            allThreadList.get(iterator.next()).setDelete();
        }

        allThreadList.clear();
        allTaskList.clear();
        runningThread = 0;

        //判断文件是否存在
        if (bean != null) {
            File mFile = new File(bean.getLocalAudioPath());
            String url = bean.getAudioPath();
            if (!mFile.exists()) {                //判断文件是否存在
                // With no network the earlier workers are already flagged and the maps emptied, so
                // nothing remains queued.
                if (NetUtil.checkNet() == NetState.TYPE_NONE) {          //网络不可用状态
                    return;
                }
                bean.setStatus(WAITING);            //添加任务
                allTaskList.put(url, bean);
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
            String url = bean.getAudioPath();
            DownloadThread task = new DownloadThread(bean);
            FutureTask future = new FutureTask(task);
            // The pool keeps the wrapping Future under the url, which removeTag takes.
            downLoadPool.submit(future, url);
            allThreadList.put(url, task);
        }
    }

    /**
     * 删除下载任务
     */
    public void deleteTask(String url) {
        // An unknown URL is ignored, so a second call for the same URL returns here.
        if (!allTaskList.containsKey(url)) {
            return;
        }
        MultimediaVO removed = allTaskList.remove(url);
        // A worker entry means the task was started. Its record and count are dropped, and if
        // other tasks remain, the first WAITING one is restarted through checkTask, which stops
        // any other worker as well.
        if (allThreadList.containsKey(url)) {
            DownloadThread thread = allThreadList.get(url);
            allThreadList.remove(url);
            runningThread--;
            if (allTaskList.size() > 0) {
                MultimediaVO bean = startNextTask();
                checkTask(bean);
            }
            // Once flagged, the worker stops before its next write, and on seeing the flag in call
            // it only drops its pool tag instead of renaming the .tmp.
            thread.setDelete();
        } else {
            //删除暂停状态下载的数据
            String filePath = removed.getLocalAudioPath();
            File file = new File(filePath + ".tmp");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 启动下一个下载任务
     */
    private synchronized MultimediaVO startNextTask() {
        // Returns the first WAITING task in insertion order and moves it to PAUSED; returns null
        // when none waits, which checkTask then treats as a stop-only request.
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
     * Runs on a pool thread and always returns null; the pool's tag is the URL passed by
     * startTask.
     */
    private class DownloadThread implements Callable<String> {

        private MultimediaVO bean;
        private String audioUrl;
        private String audioPath;

        private File downloadFile;

        /**
         * Set by checkTask or deleteTask on the calling thread and read on the pool thread, hence
         * volatile.
         */
        private volatile boolean isDelete = false;

        private String tmpFileSize;                     //临时文件的大小

        private DownloadThread(MultimediaVO bean) {
            this.bean = bean;
            audioUrl = bean.getAudioPath();
            audioPath = bean.getLocalAudioPath();
        }

        private void setDelete() {                      //停掉当前线程
            isDelete = true;
        }

        @Override
        public String call() throws Exception {
            Request request;
            Call call = null;
            OkHttpClient okHttpClient = new OkHttpClient();
            String fileUrl = audioPath;
            downloadFile = new File(fileUrl + ".tmp");
            //若文件存在,则断点续传
            if (downloadFile.exists()) {
                // Resumes from the bytes already on disk: a 2048-byte .tmp gives "bytes=2048-".
                tmpFileSize = "bytes=" + downloadFile.length() + "-";
            }
            if (!TextUtils.isEmpty(tmpFileSize)) {
                request = new Request.Builder().url(audioUrl).header("Range", tmpFileSize).build();
            } else
                request = new Request.Builder().url(audioUrl).build();
            call = okHttpClient.newCall(request);
            try {
                bytes2File(call);
            } catch (IOException e) {
                downloadDelete();
                return null;
            }
            // Holding the service lock keeps the delete check and completion bookkeeping from
            // interleaving with checkTask or deleteTask.
            synchronized (DownLoadRingAudioService.this) {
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
            if (!response.isSuccessful()) {
                response.close();
                // 416 with "bytes */<length on disk>": the .tmp is already whole.
                if (response.code() == 416 && ("bytes */" + downloadFile.length()).equals(response.header("Content-Range"))) {
                    return;
                }
                throw new IOException("Unexpected code " + response.code());
            }
            ResponseBody responseBody = response.body();
            OutputStream outputStream = null;
            try {
                String responseRange = response.headers().get("Content-Range");
                synchronized (DownLoadRingAudioService.this) {
                    if (isDelete) {//取消当前下载任务
                        return;
                    }
                    // Appends only when Content-Range contains the current .tmp length, for
                    // example "bytes 2048-4095/4096" with 2048 bytes on disk. Otherwise the .tmp
                    // is truncated and rewritten.
                    if (responseRange != null && responseRange.contains(Long.toString(downloadFile.length()))) {
                        outputStream = new FileOutputStream(downloadFile, true);
                    } else {
                        outputStream = new FileOutputStream(downloadFile, false);
                    }
                }
                InputStream inputStream = responseBody.byteStream();
                // A fresh download's total is the body length; a resumed one adds the bytes on
                // disk, for example 3000 sent plus 2048 kept gives 5048. After a truncating open
                // the length is 0, so the total is the body length. OkHttp reports -1 for an
                // unknown length.
                if (TextUtils.isEmpty(tmpFileSize)) {
                    bean.setTotalSize(responseBody.contentLength());
                } else {
                    bean.setTotalSize(responseBody.contentLength() + downloadFile.length());
                }
                byte[] data = new byte[1024];
                int start = -1;
                while ((start = inputStream.read(data)) != -1) {
                    // The flag is checked before each chunk is written, so a stopped worker writes
                    // nothing more and keeps the partial data.
                    synchronized (DownLoadRingAudioService.this) {
                        if (isDelete) {//取消当前下载任务
                            return;
                        }
                        outputStream.write(data, 0, start);
                    }
                }
                // Closing here and again in finally does no harm; the finally block covers early
                // returns and read failures.
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } finally {
                // Closes the file and the response on every exit, including the early returns
                // taken when the task is deleted.
                if (outputStream != null) {
                    outputStream.close();
                }
                response.close();
            }
        }

        private void downloadDelete() {//运行中删除
            // Drops only the pool tag and any queued copy; the .tmp file remains for a later
            // resume.
            downLoadPool.removeTag(audioUrl);
        }

        private void downloadCompleted() {        //下载完成
            Log.i("==TAG==", "-- 音频下载完成 --");
            // Re-entering the lock already held in call is allowed. The rename happens even for a
            // worker that checkTask has since replaced.
            synchronized (DownLoadRingAudioService.this) {
                downloadFile.renameTo(new File(audioPath));
                // Only the worker still registered under its URL updates the records, so a
                // superseded one cannot decrement a count that checkTask already reset.
                if (allThreadList.get(audioUrl) == this) {
                    runningThread -= 1;
                    allTaskList.remove(audioUrl);
                    allThreadList.remove(audioUrl);
                    // When more tasks remain, the first waiting one is taken and checkTask
                    // restarts downloading with it; a null result makes checkTask only clear the
                    // records.
                    if (allTaskList.size() > 0) {
                        MultimediaVO tmp = startNextTask();
                        checkTask(tmp);
                    }
                }
            }
            // Done outside the lock: drops the pool tag and any queued copy of this task.
            downLoadPool.removeTag(audioUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Refuses new submissions; tasks already queued or running may still complete.
        downLoadPool.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
