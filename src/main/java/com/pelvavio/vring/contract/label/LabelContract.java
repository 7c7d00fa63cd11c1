/*
 * Declares a paged MultimediaInfo list filtered by a label. refresh and loadMore each take the
 * label's name and id, so every call names the label again. Results, failures, no network and the
 * end of data each reach the view through their own callback.
 */
package com.pelvavio.vring.contract.label;

import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.List;

public class LabelContract {

    public interface View {

        void onNoNetWork();

        void onRefreshFailure();

        void onLoadMoreFailure();

        void onRefreshCallBack(List<MultimediaInfo> result);

        void onLoadMoreCallBack(List<MultimediaInfo> result);

        void onNoLoadMore();

        void showToast(String message);
    }

    public interface Presenter {

        void refresh(String labelName, String labelId);

        void loadMore(String labelName, String labelId);

        void setView(View view);
    }
}
