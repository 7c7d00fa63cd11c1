/*
 * Records one download job in the DownloadInfo table: the vring it belongs to, the source URL, the
 * file name and save path, progress and file length, a state string, and a duration and size kept
 * as strings. Besides the annotated columns, it carries the xUtils HttpHandler of the transfer, so
 * a single object holds both the stored fields and the live request.
 */
package com.pelvavio.vring.Entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.http.HttpHandler;

@Table(name = "DownloadInfo")
public class DownloadInfo {

    @Column(column = "id")
    private int id;
    @Column(column = "vringId")
    private int vringId;
    @Column(column = "downloadUrl")
    private String downloadUrl;
    @Column(column = "fileName")
    private String fileName;
    @Column(column = "fileSavePath")
    private String fileSavePath;
    /**
     * Both progress and fileLength are long columns. Nothing here ties progress to fileLength or
     * keeps it in range, so any ratio or bound is the caller's job.
     */
    @Column(column = "progress")
    private long progress;
    @Column(column = "fileLength")
    private long fileLength;
    /**
     * A free-form string, so the set of valid states lives with the code that writes it.
     */
    @Column(column = "downloadState")
    private String downloadState;
    /**
     * The field timelong maps to the column "timeLong"; the annotation decides the stored name.
     */
    @Column(column = "timeLong")
    private String timelong;
    @Column(column = "downfilesize")
    private String downfilesize;
    HttpHandler downLoadHandler;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVringId() {
        return vringId;
    }

    public void setVringId(int vringId) {
        this.vringId = vringId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    public HttpHandler getDownLoadHandler() {
        return downLoadHandler;
    }

    public void setDownLoadHandler(HttpHandler downLoadHandler) {
        this.downLoadHandler = downLoadHandler;
    }

    public String getTimelong() {
        return timelong;
    }

    public void setTimelong(String timelong) {
        this.timelong = timelong;
    }

    public String getDownfilesize() {
        return downfilesize;
    }

    public void setDownfilesize(String downfilesize) {
        this.downfilesize = downfilesize;
    }

    @Override
    public String toString() {
        // Prints the handler through its own toString and labels vringId in lowercase as vringid.
        return "DownloadInfo{" +
                "id=" + id +
                ", vringid=" + vringId +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSavePath='" + fileSavePath + '\'' +
                ", progress=" + progress +
                ", fileLength=" + fileLength +
                ", downloadState='" + downloadState + '\'' +
                ", timelong='" + timelong + '\'' +
                ", downfilesize='" + downfilesize + '\'' +
                ", downLoadHandler=" + downLoadHandler +
                '}';
    }
}
