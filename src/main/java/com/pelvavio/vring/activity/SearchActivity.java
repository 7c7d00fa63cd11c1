/*
 * Searches videos by keyword and shows the results in a vertical list. A "searchKeyWord" extra
 * starts a search as soon as the screen opens; otherwise the search icon runs one with the typed
 * text, and cancel closes the screen. Each request asks RingRequestManager for page 1 with 30
 * items and passes a non-null result list to the adapter.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.SearchAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.entity.SearchEntity;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_searchlist)
    RecyclerView mRvSearchlist;
    private String mContent;
    private SearchAdapter mSearchAdapter;
    private List<SearchEntity.ResultListBean> mResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        String searchKeyWord = getIntent().getStringExtra("searchKeyWord");
        // initView creates the adapter before a search from the extra can call addData on it.
        initView();
        if (searchKeyWord != null && !searchKeyWord.equals("")) {
            searchVideo(searchKeyWord);
        }

    }

    private void initView() {
        mRvSearchlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchAdapter = new SearchAdapter();
        mRvSearchlist.setAdapter(mSearchAdapter);
    }

    @OnClick({R.id.iv_search_icon, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_icon:
                mContent = mEtSearch.getText().toString();
                // Empty input sends no request.
                if (mContent != null && !mContent.equals("")) {
                    searchVideo(mContent);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void searchVideo(String mContent) {
        // Always requests page 1 with a page size of 30.
        RingRequestManager.getInstance().searchList(mContent, 1, 30, new NetworkCallback<SearchEntity>() {
            @Override
            public void onSuccess(BaseResponse<SearchEntity> response, String tag) {
                mResultList = response.result.getResultList();
                // A response without a result list leaves the adapter unchanged.
                if (mResultList != null) {
                    mSearchAdapter.addData(mResultList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
