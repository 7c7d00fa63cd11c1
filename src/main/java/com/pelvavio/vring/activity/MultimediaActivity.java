/*
 * Shows a titled grid of multimedia items fetched from the network for an id passed in the
 * launching intent. onCreate binds the views, starts the request and then sets the title from the
 * intent's "title" extra. The request callback fills the list on success or shows a load-failure
 * toast. The close button finishes the screen.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.common.manager.ZYJRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.MultimediaAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.entity.MultimediaEntity;

import java.util.List;

public class MultimediaActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_havedownload)
    RecyclerView mRvHavedownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        ButterKnife.bind(this);
        initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    private void initView() {
        // The layout manager and adapter are set only once the response arrives, so the list stays
        // empty until then and stays empty on error. The id extra defaults to 0 when absent.
        ZYJRequestManager.getInstance().getMultimediaList(new NetworkCallback<List<MultimediaEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<MultimediaEntity>> response, String message) {

                // Three columns, scrolling vertically.
                mRvHavedownload.setLayoutManager(new GridLayoutManager(getBaseContext(), 3, GridLayoutManager.VERTICAL, false));
                mRvHavedownload.setAdapter(new MultimediaAdapter(response.result));
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        },getIntent().getIntExtra("id",0));


    }

    /**
     * Bound to the close button; it simply ends this screen.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        this.finish();
    }
}
