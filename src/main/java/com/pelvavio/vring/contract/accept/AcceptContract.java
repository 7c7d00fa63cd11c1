package com.pelvavio.vring.contract.accept;

public class AcceptContract {

    /**
     * Both methods take the contact ids packed into one string, not a list.
     */
    public interface Presenter {

        /**
         * 自动发送信息
         */
        void sendMessage(String msg);

        /**
         * 发送回复提醒信息
         * @param content the pushed reply, as JSON
         */
        void sendReplyReminder(String content);
    }
}
