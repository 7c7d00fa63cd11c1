/*
 * Fetches MultimediaInfo entries page by page from HomeRequestManager into one list that it keeps
 * for its whole life. A refresh restarts at page one and replaces the list contents, while other
 * calls append the next page. The getter returns that same list object, so callers see each later
 * change.
 */
package com.pelvavio.vring.data;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.HomeRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class CueHomeDataSource {

    private List<MultimediaInfo> mHomeCue;

    private int pageIndex;

    private int pageSize;

    public CueHomeDataSource() {
        mHomeCue = new ArrayList<>();
        pageIndex = 1;
        pageSize = 20;
    }

    public List<MultimediaInfo> getmHomeCue() {
        return mHomeCue;
    }

    public void getCueHomeList(final boolean isRefresh, final CueHomeDataCallback callback) {

        // Only the index is reset here. The list is cleared later and only after a non-empty
        // reply, so a failed refresh keeps the old entries.
        if (isRefresh) {
            pageIndex = 1;
        }

        HomeRequestManager.getInstance().getCueHomeList(pageIndex, pageSize, new NetworkCallback<List<MultimediaInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<MultimediaInfo>> response, String message) {
                if (!response.result.isEmpty()) {
                    if (isRefresh) {
                        mHomeCue.clear();
                    }
                    mHomeCue.addAll(response.result);

                    // With pageSize 20, a page of 13 entries reports noMore as true. A full page
                    // of 20 reports false, even when nothing follows.
                    if (response.result.size() < pageSize) {
                        // 这次刷新或者加载更多，
                        // 获取到的数据小于pageSize了。说明数据到底了。
                        callback.onGetCueListLoaded(message, isRefresh, true);
                    } else {
                        // 这次刷新或者加载更多，获取到的数据等于pageSize，那么，
                        // 可以继续获取了。
                        callback.onGetCueListLoaded(message, isRefresh, false);
                    }
                    // The index advances only after a non-empty page, so an empty or failed reply
                    // requests the same page again. After a refresh, it becomes 2.
                    pageIndex++;
                } else {
                    // An empty page goes to onError rather than being reported as noMore, and the
                    // list is left unchanged.
                    callback.onError();
                }
            }

            @Override
            public void onError(Throwable t) {
                callback.onError();
            }
        });
    }

    public interface CueHomeDataCallback {

        void onGetCueListLoaded(String message, boolean isRefresh, boolean noMore);

        void onError();
    }

}
