/*
 * Presenter for a cue list whose items and paging live in a CueHomeDataSource. onStart requests
 * the list with loadmore true. The callback stores the no-more flag and tells the view to refresh.
 * The view then reads the items through getCueHomeListData and the flag through isNoMore.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.contract.CueHomeContract;
import com.pelvavio.vring.data.CueHomeDataSource;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.List;

public class CueHomePresenter implements CueHomeContract.Presenter {

    private CueHomeContract.View mView;
    private boolean mIsNoMore = false;
    private CueHomeDataSource mDataSource;

    public CueHomePresenter(CueHomeContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);

        mDataSource = new CueHomeDataSource();
    }

    @Override
    public void onStart() {
            getCueHomeList(true);
    }

    @Override
    public List<MultimediaInfo> getCueHomeListData() {
        return mDataSource.getmHomeCue();
    }

    @Override
    public void getCueHomeList(boolean loadmore) {
        mDataSource.getCueHomeList(loadmore, new CueHomeDataSource.CueHomeDataCallback() {
            @Override
            public void onGetCueListLoaded(String key, boolean refresh, boolean isNoMore) {
                // The flag is kept so isNoMore can still answer after the callback; refreshList
                // receives the same value.
                mIsNoMore = isNoMore;
                mView.refreshList(mIsNoMore);
            }

            @Override
            public void onError() {
                // On error only the refresh indicator is closed, and mIsNoMore keeps its last
                // value.
                mView.onRefreshComplete();
            }
        });
    }

    @Override
    public boolean isNoMore() {
        return mIsNoMore;
    }

}
