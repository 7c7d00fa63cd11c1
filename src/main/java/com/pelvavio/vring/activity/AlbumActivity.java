/*
 * Shows a three-column grid of items for a list screen whose title arrives in the launching
 * intent. The title picks the request. Two fixed titles load a type list and show its multimedia
 * entries through TypeRecyclerViewAdapter. Any other title loads an album list keyed by the "id"
 * extra and shows it through AlbumAdapter. Each request replies through a NetworkCallback that
 * installs the layout manager and adapter only on success; a failure shows a short toast, and the
 * close button finishes the activity.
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
import com.pelvavio.vring.adatper.AlbumAdapter;
import com.pelvavio.vring.adatper.TypeRecyclerViewAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.entity.AlbumEntity;
import com.pelvavio.vring.entity.TypeItemEntity;

import java.util.List;

public class AlbumActivity extends BaseActivity {

    @BindView(R.id.rv_havedownload)
    RecyclerView mRvHavedownload;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        ButterKnife.bind(this);

        initView();
        // Runs after initView has started the request, so the title shown is the same extra that
        // chose which request to send.
        tvTitle.setText(getIntent().getStringExtra("title"));

    }


    private void initView() {
        // Expects a "title" extra. The two fixed titles take the type-list request with the title
        // as its argument, and every other title falls through to the album request keyed by the
        // "id" extra.
        if (getIntent().getStringExtra("title").equals("最热排行") || getIntent().getStringExtra("title").equals("最新上架")) {
            ZYJRequestManager.getInstance().getTypeList(new NetworkCallback<TypeItemEntity>() {
                @Override
                public void onSuccess(BaseResponse<TypeItemEntity> response, String message) {
                    mRvHavedownload.setLayoutManager(new GridLayoutManager(getBaseContext(), 3, GridLayoutManager.VERTICAL, false));
                    TypeRecyclerViewAdapter adapter = new TypeRecyclerViewAdapter(response.result.getMultimediaVOs());
                    mRvHavedownload.setAdapter(adapter);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(AlbumActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

            }, getIntent().getStringExtra("title"));


        } else {
            ZYJRequestManager.getInstance().getAlbumList(new NetworkCallback<List<AlbumEntity>>() {

                @Override
                public void onSuccess(BaseResponse<List<AlbumEntity>> response, String message) {


                    List<AlbumEntity> result = response.result;
                    // A null album list returns before any layout manager or adapter is set, so
                    // the grid stays empty and no error toast appears.
                    if (result == null) return;

                    mRvHavedownload.setLayoutManager(new GridLayoutManager(getBaseContext(), 3, GridLayoutManager.VERTICAL, false));
                    AlbumAdapter adapter = new AlbumAdapter(result);
                    mRvHavedownload.setAdapter(adapter);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(AlbumActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

            }, getIntent().getStringExtra("id"));

        }
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();

    }
}
