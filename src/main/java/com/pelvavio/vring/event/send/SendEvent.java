package com.pelvavio.vring.event.send;

/**
 * Progress of one reminder send, posted by ReminderRequestManager. id is the reminder id the
 * server gives back on success.
 */
public class SendEvent {

    private String id = "";
    private String msg;
    private boolean sendSuccess;
    private boolean error;

    public SendEvent(String msg, boolean sendSuccess) {
        this.msg = msg;
        this.sendSuccess = sendSuccess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
