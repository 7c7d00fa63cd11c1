package com.pelvavio.vring.entity;

import java.util.List;

/**
 * The subscriptions shown as tabs when choosing a reminder video (Gson).
 */
public class SelectVideoTab {

    private List<SubscribeListBean> subscribeList;

    public List<SubscribeListBean> getSubscribeList() {
        return subscribeList;
    }

    public static class SubscribeListBean {

        private int subscribeId;
        private String subscribeName;

        public int getSubscribeId() {
            return subscribeId;
        }

        public String getSubscribeName() {
            return subscribeName;
        }
    }
}
