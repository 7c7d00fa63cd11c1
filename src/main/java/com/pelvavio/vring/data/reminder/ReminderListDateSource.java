/*
 * Loads a user's reminders one page at a time and keeps every loaded page in a single growing
 * list. getReminderList asks ReminderRequestManager for the current page. On success it appends
 * the items, moves the page counter on if the page was not empty, and reports the whole list with
 * a flag saying whether more pages may exist. A refresh resets the counter to 1 before the request
 * but clears the list only when the answer arrives, so the old items stay in place until then.
 */
package com.pelvavio.vring.data.reminder;

import android.text.TextUtils;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

public class ReminderListDateSource {
    private List<ReminderListItem> datas;
    private int pageSize = 20;
    private int pageIndex = 1;

    /**
     * Created lazily, so callers never get null, even before the first load.
     */
    public List<ReminderListItem> getDatas() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    public void getReminderList(String userId, String telephone, final boolean isRefresh, final GetReminderListCallback callback) {
        // With an empty userId or no callback, nothing is requested and no callback fires.
        if (!TextUtils.isEmpty(userId) && callback != null) {
            if (isRefresh) {
                pageIndex = 1;
            }
            ReminderRequestManager.getInstance().getReminderList(pageSize, pageIndex, userId, telephone, new NetworkCallback<List<ReminderListItem>>() {
                @Override
                public void onSuccess(BaseResponse<List<ReminderListItem>> response, String message) {
                    if (isRefresh) {
                        getDatas().clear();
                    }
                    // An empty page leaves pageIndex unchanged, so the next load asks for the same
                    // page again.
                    if (response.result.size() != 0) {
                        //刷新后继续加载数据
                        getDatas().addAll(response.result);
                        pageIndex++;
                    }
                    //返回条数不足一页时表示没有更多数据
                    boolean isNoMore = false;
                    // Example: a page of 20 items gives isNoMore false, and one of 7 or 0 gives
                    // true; 20 is the same number as pageSize.
                    if (response.result.size() < 20) {
                        isNoMore = true;
                    }
                    callback.onGetReminderLoaded(getDatas(), message, isRefresh, isNoMore);
                }

                @Override
                public void onError(Throwable e) {
                    // pageIndex and the list are left as they were, so a retry requests the same
                    // page.
                    callback.onGetReminderError();
                }
            });
        }
    }

    public interface GetReminderListCallback {
        void onGetReminderLoaded(List<ReminderListItem> datas, String message, boolean isRefresh, boolean isNoMore);

        void onGetReminderError();
    }

}
