/*
 * Downloads reminder subtitle text files over HTTP from a started service, keyed by subtitle URL,
 * with at most MAX_DOWNLOADING_TASK running at once. onStartCommand names a ".txt" target and
 * calls checkTask, which reports an existing file, ignores a duplicate, restarts a paused or
 * failed entry, or queues a new one. startTask submits a DownloadThread to the pool while slots
 * remain. Each thread streams into a ".xtmp" temp file, resuming with a Range header when that
 * file exists. Its handlers take the service lock themselves to update the shared counter and maps
 * and to start the next waiting task. Results go out through one reused DownloadEvent or a
 * broadcast.
 */
package com.pelvavio.vring.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.event.download.DownloadEvent;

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

import org.greenrobot.eventbus.EventBus;

public class DownLoadTxTService extends Service {

    /*定义四种下载状态常量*/
    private final int DOWNLOADING = 0;//下载中
    private final int WAITING = 1;//等待中
    private final int PAUSED = 2; //暂停
    private final int FAILED = 3; //失败
    /*同时下载的任务数量*/
    static final int MAX_DOWNLOADING_TASK = 2;
    /*当前正在运行中的条数*/
    private int runningThread = 0;
    /*下载线程池*/
    private DownLoadPool downLoadPool;
    /**
     * A single event object of type "1" is created in onCreate and posted again for every success
     * and failure. Its flags are overwritten before each post.
     */
    private DownloadEvent mDownloadEvent;
    /*全部下载线程集合-用于移除某个线程任务*/
    private HashMap<String, DownloadThread> allThreadList;

    /*全部任务集合-用于判断下载是否在处于当前总任务集合中*/
    private LinkedHashMap<String, RemindBean> allTaskList;

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("==TAG==", " -- onBind --");
        return null;
    }

    /**
     * 标记删除某个任务
     * @param url
     */
    public void deleteTask(String url){
        Log.i("==TAG==", "-- 删除任务 --");
        // Only raises the volatile flag. The url must have an entry in allThreadList, and
        // downloadCompleted turns a flagged task into a deletion.
        allThreadList.get(url).setDelete(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("==TAG==", " -- onCreate --");
        mDownloadEvent = new DownloadEvent();
        mDownloadEvent.setType("1");
        //初始化线程池
        if (downLoadPool == null ){
            downLoadPool = new DownLoadPool(3);
        }
        //任务集合
        if (allTaskList == null){
            // Insertion order makes startNextTask pick the earliest queued WAITING entry.
            allTaskList = new LinkedHashMap<>();
        }
        //线程集合
        if (allThreadList == null){
            allThreadList = new HashMap<>();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("==TAG==", " -- onStartCommand --");
        //判断是否为新任务
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("NewTxtTask")){
                // For a "NewTxtTask" intent the extras must hold a RemindBean under "mediaInfo". A
                // missing bean ends the call.
                RemindBean bean = (RemindBean) intent.getExtras().get("mediaInfo");
                if (bean == null) return super.onStartCommand(intent, flags, startId);
                // The subtitle URL is both what is downloaded and the key in every map and pool
                // tag.
                String url = bean.getSubtitlesPath();
                String fileName = "txt-"+System.currentTimeMillis()+".txt";
                bean.setTxtName(fileName);
                bean.setTxtFilePath(Constants.FILE_BEGIN + fileName);
                if (!TextUtils.isEmpty(url)){
                    checkTask(bean);//发送任务
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    /**
     * 判断任务的状态
     * @param bean intent传递过来的实体
     */
    private synchronized void checkTask(RemindBean bean){
        // The method is synchronized on the service, the same lock the handlers take, so status,
        // runningThread and both maps change together. A null bean from startNextTask does
        // nothing.
        if (bean != null){
            /*判断需要下载的字幕文件是否已经存在，存在则直接通知下载完成*/
            File file = new File(bean.getTxtFilePath());
            if (file.exists()) {//判断文件是否存在
                DownLoadComplete(bean);
                Log.i("==TAG==", "字幕文件已存在");
                return;
            }
            /*从这里开始检查任务列表中是否已经存在该任务，并进行判断该任务的状态*/
            if (allTaskList.containsKey(bean.getSubtitlesPath())) {//如果存在任务执行集合
                RemindBean entity = allTaskList.get(bean.getSubtitlesPath());
                // A repeat request for a running or queued URL is only logged. A paused or failed
                // one is queued again and started if a slot is free.
                switch (entity.getStatus()) {
                    case DOWNLOADING://下载中
                        Log.i("==TAG==", "下载中");
                        break;
                    case WAITING://等待中
                        Log.i("==TAG==", "等待中");
                        break;
                    case PAUSED://暂停
                    case FAILED://失败
                            entity.setStatus(WAITING);//重新置为等待
                            startTask(entity);
                        break;
                }
            } else {
                /*当前没有该任务*/
                bean.setStatus(WAITING);
                // The entry is stored first, so a task refused for lack of a slot stays WAITING in
                // the map.
                allTaskList.put(bean.getSubtitlesPath(), bean);
                startTask(bean);
            }
        }
    }

    /**
     * 开始任务，如果当前超过最大任务，直接添加任务，等待
     * @param bean
     */
    private void startTask(RemindBean bean){
        /*判断是否在正在执行数量内*/
        boolean isUnderLimit = runningThread < MAX_DOWNLOADING_TASK;
        // Example: with runningThread at 2 the check fails, and the bean waits until a handler
        // lowers the count and calls startNextTask.
        if (isUnderLimit) {//如果没有超过,执行任务
            bean.setStatus(DOWNLOADING);//设置状态-下载中
            runningThread++;//任务数 +1
            DownloadThread thread = new DownloadThread(bean);
            // The pool tag is the subtitle URL, cleared by each handler through removeTag.
            downLoadPool.submit(new FutureTask(thread), bean.getSubtitlesPath());//添加到线程池
            allThreadList.put(bean.getSubtitlesPath(),thread);//添加到总线程集合中
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downLoadPool.shutdown();
    }

    //下载-线程
    private class DownloadThread implements Callable<String> {
        private RemindBean bean;
        private File downloadFile;
        private String fileSize = null;
        //是否删除这个任务
        private volatile boolean isDelete = false;

        public DownloadThread(RemindBean bean) {
            this.bean = bean;
        }

        /**
         * isDelete is volatile, so a flag set on the caller's thread is seen by the copy loop on
         * the pool thread.
         */
        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        @Override
        public String call() throws Exception {
            downloadFile = new File(bean.getTxtFilePath() + ".xtmp");
            if (downloadFile.exists()) {
                // Example: a 300-byte temp file gives "bytes=300-".
                fileSize = "bytes=" + downloadFile.length() + "-";
            }
            // Building the client and request sits inside the try, so errors there also end in a
            // pause or a failure.
            try {
                OkHttpClient client = new OkHttpClient();
                Request request;
                if (!TextUtils.isEmpty(fileSize)) {
                    request = new Request.Builder().url(bean.getSubtitlesPath()).header("Range", fileSize).build();
                } else {
                    request = new Request.Builder().url(bean.getSubtitlesPath()).build();
                }
                Call call = client.newCall(request);
                bytes2File(call);
            } catch (Exception e) {
                // An IOException whose message contains "interrupted" counts as a pause, and any
                // other exception as a failure. Both keep the entry and the ".xtmp" file, so a later
                // request can resume.
                if (e.getMessage() != null && e.getMessage().contains("interrupted")) {
                    downloadPaused();
                } else {
                    downloadFailed();
                }
                return null;
            }
            /*下载完成的话*/
            downloadCompleted();
            return null;
        }

        /**
         * 输出流写文件
         *
         * @param call
         */
        private void bytes2File(Call call) throws IOException {
            OutputStream outputStream = null;
            Response response = call.execute(); // 同步调用，返回Response，会抛出IO异常
            // Any non-2xx code closes the response and throws a message without "interrupted",
            // which leads to downloadFailed.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            try {
                ResponseBody body = response.body(); // 响应体
                InputStream inputStream;

                String range = response.headers().get("Content-Range");
                // A Content-Range such as "bytes 300-899/900" contains the on-disk length, and the
                // file is appended. Without one, the file is rewritten from the start.
                if (range != null && range.contains(Long.toString(downloadFile.length()))) {
                    outputStream = new FileOutputStream(downloadFile, true);
                } else {
                    outputStream = new FileOutputStream(downloadFile, false);
                }

                inputStream = body.byteStream();

                if (TextUtils.isEmpty(fileSize)) {
                    bean.setTotalSize(body.contentLength());
                } else {
                    // Example: 300 bytes on disk plus a 600-byte body gives a total size of 900.
                    bean.setTotalSize(body.contentLength() + downloadFile.length());
                }
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                    // The flag is checked after each chunk of up to 1024 bytes. After a break, the
                    // method returns normally and call() goes on to downloadCompleted.
                    if (isDelete) break;
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } finally {
                if (outputStream != null) outputStream.close();
                // Closing the response in finally releases the connection even when copying
                // throws.
                response.close();
            }
        }

        private void downloadCompleted() {
            // The handlers lock the service themselves because they run on pool threads and call
            // the synchronized checkTask.
            synchronized (DownLoadTxTService.this) {
                Log.i("==TAG==", "-- 字幕下载完成 --");
                runningThread--;
                File file = new File(bean.getTxtFilePath());
                // A deleted task skips the rename, loses its temp file and announces nothing, but
                // it still frees its slot and map entries.
                boolean isSuccessful = !isDelete && downloadFile.renameTo(file);
                if (isDelete) downloadFile.delete();
                if (isSuccessful) {
                    DownLoadComplete(bean);
                }
                allTaskList.remove(bean.getSubtitlesPath());
                allThreadList.remove(bean.getSubtitlesPath());
                // The runningThread decrement above lets the task chosen here get a slot in
                // startTask.
                if (allTaskList.size() > 0) checkTask(startNextTask());
                downLoadPool.removeTag(bean.getSubtitlesPath());
            }
        }

        private void downloadFailed() {
            synchronized (DownLoadTxTService.this) {
                runningThread--;
                bean.setStatus(FAILED);
                // The entry is kept, so a later request for this URL resumes from the ".xtmp"
                // file.
                allTaskList.put(bean.getSubtitlesPath(), bean);
                if (allTaskList.size() > 0) checkTask(startNextTask());
                downLoadPool.removeTag(bean.getSubtitlesPath());
                // The shared event is reset before posting, so it does not still report the
                // previous success.
                mDownloadEvent.setDownloadTXTOver(false);
                mDownloadEvent.setError(true);
                EventBus.getDefault().post(mDownloadEvent);
            }
        }

        private void downloadPaused() {
            synchronized (DownLoadTxTService.this) {
                runningThread--;
                bean.setStatus(PAUSED);
                allTaskList.put(bean.getSubtitlesPath(), bean);
                // The next waiting task is started only after this task's slot was released.
                if (allTaskList.size() > 0) checkTask(startNextTask());
                downLoadPool.removeTag(bean.getSubtitlesPath());
            }
        }

        /**
         * 取出第一个等待中的任务，并把它的状态修改为暂停
         * @return
         */
        private RemindBean startNextTask() {
            for(RemindBean entity : allTaskList.values()){
                if(entity.getStatus() == WAITING){
                    // The PAUSED mark sends the entry down checkTask's PAUSED branch, which sets
                    // it back to WAITING and starts it.
                    entity.setStatus(PAUSED);
                    return entity;
                }
            }
            return null;
        }
    }

    /**
     * 字幕下载完成，发送事件或广播
     */
    private void DownLoadComplete(RemindBean bean) {
        if (TextUtils.equals(bean.getLoadType(),"2")){//判断下载类型
            // The error flag is cleared because the same event object may carry it from an earlier
            // failure.
            mDownloadEvent.setError(false);
            mDownloadEvent.setDownloadTXTOver(true);
            EventBus.getDefault().post(mDownloadEvent);
        }else {
            // Any load type other than "2" sends a "down_txt_complete" broadcast carrying the
            // bean.
            Intent intent_over = new Intent("down_txt_complete");
            intent_over.putExtra("entity", bean);
            sendBroadcast(intent_over);
        }

    }

}
