/*
 * Bundles a reminder with the sending and receiving user records for a reply, as a Serializable
 * holder whose only behavior is supplying the reminder lazily.
 */
package com.pelvavio.vring.model.reminder;

import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.UserBean;

import io.realm.Realm;

import java.io.Serializable;

/**
 * 回复Model
 */
public class ReplyReminder implements Serializable {

    /**
     * 提醒Bean
     */
    private RemindBean remind;
    /**
     * 提醒发起用户信息
     */
    private UserBean sendUserInfoVO;

    /**
     * 提醒接收用户信息
     */
    private UserBean receiveUserInfoVO;


    /**
     * On the first call, or after setRemind(null), creates a RemindBean through the default Realm
     * and caches it in the field, so later calls return that same object.
     */
    public RemindBean getRemind() {
        if (remind == null) {
            Realm realm = Realm.getDefaultInstance();
            try {
                remind = realm.createObject(RemindBean.class);
            } finally {
                realm.close();
            }
        }
        return remind;
    }

    public void setRemind(RemindBean remind) {
        this.remind = remind;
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
