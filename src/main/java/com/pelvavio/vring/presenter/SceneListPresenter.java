/*
 * Pages through a scene's video list with SearchRequestManager, 20 items a page. It keeps the
 * accumulated items and an end-of-list flag. After each non-empty page it calls setupSceneList,
 * and the view reads the items through getDataSource and the flag through isNoMore.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.SearchRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.SceneListContact;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneListPresenter implements SceneListContact.Presenter {

    private SceneListContact.View mView;
    /**
     * Page size sent with each request; it is also the threshold for a short last page.
     */
    private int pageSize = 20;
    /**
     * Next page number. It is 1 after a refresh and goes up by one for every non-empty page, for
     * example from 1 to 2 after the first page arrives.
     */
    private int pageNumber = 1;
    private String sceneId = "";
    private List<MultimediaInfo> dataSource = new ArrayList<>();
    private boolean isNoMore = false;


    public SceneListPresenter(SceneListContact.View mView, String id) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.sceneId = id;
    }

    @Override
    public void onStart() {
        getSceneList(true);
    }

    @Override
    public void getSceneList(final boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        }
        SearchRequestManager.getInstance().searchVideoList(sceneId, "", pageNumber, pageSize, new NetworkCallback<List<MultimediaInfo>>() {

            @Override
            public void onSuccess(BaseResponse<List<MultimediaInfo>> result, String msg) {
                // An empty page changes nothing, not even isNoMore, and setupSceneList is not
                // called; only refreshComplete runs.
                if (!result.result.isEmpty()) {
                    if (isRefresh) {
                        dataSource.clear();
                        isNoMore = false;
                    }
                    dataSource.addAll(result.result);
                    // A short page, such as 7 of 20 items, marks the end. A non-empty refresh
                    // clears the flag before this check.
                    if (result.result.size() < pageSize) {
                        isNoMore = true;
                    }
                    pageNumber++;
                    mView.setupSceneList();
                }
                mView.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                mView.refreshComplete();
            }
        });
    }

    @Override
    public boolean isNoMore() {
        return isNoMore;
    }

    @Override
    public List<MultimediaInfo> getDataSource() {
        // The live list is returned, so the view sees later additions and clears without asking
        // again.
        return dataSource;
    }
}
