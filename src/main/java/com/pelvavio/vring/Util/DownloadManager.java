/*
 * Keeps download records in a local database through xUtils DbUtils and mirrors them in an
 * in-memory list. addNewDownLoad creates and saves a record, then starts an HTTP download whose
 * callbacks write progress and completion back to the same row. initDownLoad reloads the list from
 * the database and can restart unfinished records. removeDownLoad cancels and deletes a record by
 * its list position, and existenceOfDownLoadList reports a file's state. Use the context
 * constructor before any of these calls, because only it creates the database handle and the list.
 */
package com.pelvavio.vring.Util;

import android.content.Context;
import android.util.Log;

import com.pelvavio.vring.Entity.DownloadInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    /**
     * In-memory copy of the saved rows; the positions passed to removeDownLoad index into this
     * list.
     */
    private List<DownloadInfo> downloadInfoList;
    private Context applicationContext;
    private DbUtils db;

    public DownloadManager(){

    }

    /**
     * Creates the database handle from the given context and starts with an empty list until
     * initDownLoad loads the saved rows.
     */
    public DownloadManager(Context context){
        this.applicationContext=context;
        this.db=DbUtils.create(this.applicationContext);
        downloadInfoList=new ArrayList<>();

    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    public void setDownloadInfoList(List<DownloadInfo> downloadInfoList) {
        this.downloadInfoList = downloadInfoList;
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

    @Override
    public String toString() {
        return "DownloadManager{" +
                "downloadInfoList=" + downloadInfoList +
                ", applicationContext=" + applicationContext +
                ", db=" + db +
                '}';
    }

    /**
     * Replaces the list with every saved row, and when action is true starts a new download for
     * each row still in the unfinished state. If the query throws, the previous list is kept and
     * nothing is restarted.
     */
    public void initDownLoad(boolean action){
        try {
            downloadInfoList=db.findAll(DownloadInfo.class);
            if(downloadInfoList==null){
                downloadInfoList=new ArrayList<>();
            }

                if(action)
                {
                    for (DownloadInfo di : downloadInfoList){
                        if(di.getDownloadState().equals(CommonVariable.DOWNLOAD_STATE_UNFINISHED)){
                            onStartDownLoad(di);
                        }
                    }
               }

        } catch (DbException e) {
            e.printStackTrace();
            Log.d("MYC",e.getMessage());
        }

    }
    public boolean addNewDownLoad(int ringId,String url,String fileName,String savePath,String timeLong,String downfilesize,long fileLength){
        DownloadInfo downloadInfo=new DownloadInfo();
        downloadInfo.setVringId(ringId);
        downloadInfo.setDownloadUrl(url);
        downloadInfo.setFileName(fileName);
        downloadInfo.setFileSavePath(savePath);
        downloadInfo.setProgress(0);
        downloadInfo.setFileLength(fileLength);
        downloadInfo.setTimelong(timeLong);
        downloadInfo.setDownfilesize(downfilesize);
        downloadInfo.setDownloadState(CommonVariable.DOWNLOAD_STATE_UNFINISHED);
        try {
            // Duplicates are checked by ring id: if any row already has this ringId, nothing is
            // saved or started and false is returned.
            List<DownloadInfo> checklist=db.findAll(Selector.from(DownloadInfo.class).where("vringId","=",ringId));
            if(checklist== null || checklist.size()==0){
                // The record joins the list and starts downloading only after the save succeeds,
                // so the callbacks can find its row by id.
                boolean flag=db.saveBindingId(downloadInfo);
                if(flag){
                    downloadInfoList.add(downloadInfo);
                    onStartDownLoad(downloadInfo);
                }
                return flag;
            }
        } catch (DbException e) {
            e.printStackTrace();
            Log.d("MYC",e.getMessage());
        }

        return false;

    }

    public boolean removeDownLoad(int position){
        DownloadInfo downloadInfo=downloadInfoList.get(position);
        // An id of 0 returns false without cancelling or deleting anything.
        if(downloadInfo.getId()==0){
            return false;
        }
        // Any running transfer is cancelled before its row is deleted.
        if(downloadInfo.getDownLoadHandler()!=null){
            downloadInfo.getDownLoadHandler().cancel();
        }

        try {
            // The row is deleted by file name, and the list entry is dropped only if that delete
            // does not throw, which keeps the list and the database aligned.
            db.delete(DownloadInfo.class, WhereBuilder.b("fileName","=",downloadInfo.getFileName()));
            downloadInfoList.remove(position);
        } catch (DbException e) {
            e.printStackTrace();
            Log.d("MYC",e.getMessage());
            return false;
        }
        return true;

    }

    /**
     * Starts the transfer to the saved path. The callbacks update this same DownloadInfo object
     * and persist it, so the state and progress seen in the list follow the download.
     */
    public void onStartDownLoad(final DownloadInfo downloadInfo){
        HttpUtils http=new HttpUtils();
        HttpHandler<File> downLoadHandler=http.download(downloadInfo.getDownloadUrl(),downloadInfo.getFileSavePath(),true,false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                for(int i=0;i<responseInfo.getAllHeaders().length;i++){
                    Log.d("http",responseInfo.getAllHeaders()[i].getName()+"   "+responseInfo.getAllHeaders()[i].getValue());
                }

                Log.d("MYC",responseInfo.result.getName()+" downLoad Successed!");
                downloadInfo.setDownloadState(CommonVariable.DOWNLOAD_STATE_COMPLETE);
                try {
                    // A row deleted from another list is not saved again.
                    if (db.findFirst(Selector.from(DownloadInfo.class).where("id","=",downloadInfo.getId()))==null) {
                        return;
                    }
                    db.saveOrUpdate(downloadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                    Log.d("MYC",e.getMessage());
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                Log.d("MYC",downloadInfo.getFileName()+ current + "/" + downloadInfo.getFileLength());

                try {
                    // A row deleted from another list, whose copy has no handler, stops its download here.
                    if (db.findFirst(Selector.from(DownloadInfo.class).where("id","=",downloadInfo.getId()))==null) {
                        downloadInfo.getDownLoadHandler().cancel();
                        return;
                    }
                    // Progress is a whole percentage computed in long arithmetic: 512 of 2048
                    // bytes gives 512*100/2048 = 25.
                    downloadInfo.setProgress(current*100L/downloadInfo.getFileLength());
                    db.saveOrUpdate(downloadInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("MYC",e.getMessage());
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.d("MYC",error.getMessage());

            }

        });
        // The handler is stored only after download returns; onLoading reads it from the record to
        // cancel the transfer, and removeDownLoad uses it as well.
        downloadInfo.setDownLoadHandler(downLoadHandler);
    }

    /**
     * Returns Y when a row with this file name is complete, O when one exists but is not complete,
     * and N when none matches.
     */
    public String existenceOfDownLoadList(String filemane){
        String isExists="N";
        List<DownloadInfo> rows=downloadInfoList;
        try {
            // Saved rows are read fresh so that rows written elsewhere count; on a query error the
            // in-memory list is used instead.
            rows=db.findAll(DownloadInfo.class);
            if(rows==null){
                rows=new ArrayList<>();
            }
        } catch (DbException e) {
            rows=downloadInfoList;
            e.printStackTrace();
            Log.d("MYC",e.getMessage());
        }
        if(rows.size()!=0){
            for (DownloadInfo di: rows){
                // The loop does not stop at a match, so when several rows share a name the last
                // one decides the result.
                if(di.getFileName().equals(filemane)){
                    if(di.getDownloadState().equals(CommonVariable.DOWNLOAD_STATE_COMPLETE)){
                        isExists="Y";
                    }else{
                        isExists="O";
                    }
                }
            }
        }
        return isExists;
    }


}
