/*
 * One entry of the paged list that ReminderListDateSource accumulates: the reminder plus its
 * sender and receiver user records. The class is a plain object, while its RemindBean field is a
 * Realm model.
 */
package com.pelvavio.vring.entity.reminder;

public class ReminderListItem {
    private RemindBean remindVO;
    private UserBean sendUserInfoVO;
    private UserBean receiveUserInfoVO;

    public RemindBean getRemindVO() {
        return remindVO;
    }

    public void setRemindVO(RemindBean remindVO) {
        this.remindVO = remindVO;
    }

    public UserBean getSendUserInfoVO() {
        return sendUserInfoVO;
    }

    public void setSendUserInfoVO(UserBean sendUserInfoVO) {
        this.sendUserInfoVO = sendUserInfoVO;
    }

    public UserBean getReceiveUserInfoVO() {
        return receiveUserInfoVO;
    }

    public void setReceiveUserInfoVO(UserBean receiveUserInfoVO) {
        this.receiveUserInfoVO = receiveUserInfoVO;
    }
}
