/*
 * Mutable status record for one download task: an id, a type string, three completion flags for
 * text, audio and reply audio, and an error flag. Every field starts empty or false, so a new
 * instance reports nothing finished until its setters are called.
 */
package com.pelvavio.vring.event.download;

public class DownloadEvent {

    private String downloadTaskId = "";
    private String type = "" ;
    /**
     * The three completion flags are independent, so a receiver must check each one it needs;
     * setting one never changes the others.
     */
    private boolean isDownloadTXTOver = false;
    private boolean isDownloadAudioOver = false;
    private boolean isReplyDownloadAudioOver = false ;

    private boolean isError = false;

    public String getDownloadTaskId() {
        return downloadTaskId;
    }

    public void setDownloadTaskId(String downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    public boolean isDownloadTXTOver() {
        return isDownloadTXTOver;
    }

    public void setDownloadTXTOver(boolean downloadTXTOver) {
        isDownloadTXTOver = downloadTXTOver;
    }

    public boolean isDownloadAudioOver() {
        return isDownloadAudioOver;
    }

    public void setDownloadAudioOver(boolean downloadAudioOver) {
        isDownloadAudioOver = downloadAudioOver;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReplyDownloadAudioOver() {
        return isReplyDownloadAudioOver;
    }

    public void setReplyDownloadAudioOver(boolean replyDownloadAudioOver) {
        isReplyDownloadAudioOver = replyDownloadAudioOver;
    }
}
