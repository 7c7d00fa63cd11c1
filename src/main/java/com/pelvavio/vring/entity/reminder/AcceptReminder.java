/*
 * Realm record of a reminder received by a user. It links a RemindBean and a UserBean and keeps
 * two local flags: whether the reminder has been seen and whether it has already been added.
 */
package com.pelvavio.vring.entity.reminder;

import io.realm.RealmObject;

/**
 * 接收到的提醒数据类
 */
public class AcceptReminder extends RealmObject {
    /**
     * Starts as an empty string rather than null.
     */
    private String reminderId = "";
    private String userId;//接受人的id
    private RemindBean reminder;
    private UserBean userBean;
    /**
     * 是否已经看过消息
     */
    private boolean isReminderOver = false;
    /**
     * 是否已经添加过此条信息
     */
    private boolean isAddReminder = false;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isReminderOver() {
        return isReminderOver;
    }

    public void setReminderOver(boolean reminderOver) {
        isReminderOver = reminderOver;
    }

    public boolean isAddReminder() {
        return isAddReminder;
    }

    public void setAddReminder(boolean addReminder) {
        isAddReminder = addReminder;
    }

    public String getReminderId() {
        return reminderId;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    /**
     * Returns the linked RemindBean, or null if none was set.
     */
    public RemindBean getReminder() {
        return reminder;
    }

    public void setReminder(RemindBean reminder) {
        this.reminder = reminder;
    }

    /**
     * Returns the linked UserBean, or null if none was set.
     */
    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
