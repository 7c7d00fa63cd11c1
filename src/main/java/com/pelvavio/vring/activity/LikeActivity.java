/*
 * Shows the liked items passed in by the caller in a three-column grid and keeps the grid in step
 * with the server. The list arrives as the serializable extra likeList. When a started screen
 * returns result code 1, the list is fetched again for the logged-in user and swapped into the
 * adapter, and delete() passes result code 1 back to this activity's caller. closeButton() reveals
 * a close control, which delete(), onDeleteViewClicked() and each resume hide again.
 */
package com.pelvavio.vring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.LikeAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.LikeEntity;

import java.util.List;

public class LikeActivity extends BaseActivity {

  @BindView(R.id.rv_havedownload)
  RecyclerView mRvHavedownload;
  @BindView(R.id.tv_close)
  TextView mTvClose;
  private List<LikeEntity.ResultBean> mLikeList;
  private LikeAdapter mLikeAdapter;
  /**
   * Stays -1 when no user is logged in, and that value is then sent in the refetch request.
   */
  private int mUserId = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_like);
    ButterKnife.bind(this);
    initView();
    if (UserDBManager.getInstance().isLoginUser()) {
      mUserId = UserDBManager.getInstance().getUser().getId();
    }
  }

  private void initView() {
    mLikeList = (List<LikeEntity.ResultBean>) getIntent().getSerializableExtra("likeList");
    // Without the extra no adapter is created, so later refresh calls skip it.
    if (mLikeList == null) return;
    mRvHavedownload.setLayoutManager(
        new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    mLikeAdapter = new LikeAdapter(mLikeList, this);
    mRvHavedownload.setAdapter(mLikeAdapter);
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mLikeAdapter != null) {
      mLikeAdapter.notifyDataSetChanged();
    }
    mTvClose.setVisibility(View.INVISIBLE);
  }

  public void closeButton() {
    mTvClose.setVisibility(View.VISIBLE);
  }

  public void delete() {
    setResult(1);
    mTvClose.setVisibility(View.INVISIBLE);
  }

  @OnClick(R.id.tv_close)
  public void onDeleteViewClicked() {
    if (mLikeAdapter != null) {
      mLikeAdapter.notifyDataSetChanged();
      mTvClose.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 1) {
      //重新请求网络
      RingRequestManager.getInstance().likeList(String.valueOf(mUserId), 1, 100,
          new NetworkCallback<List<LikeEntity.ResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeEntity.ResultBean>> response,
                String message) {
              // Replaces the adapter's data with the fresh result, then delete() sets result 1 so
              // the caller also learns of the change.
              mLikeAdapter.setData(response.result);
              delete();
            }

            @Override
            public void onError(Throwable t) {
              // Still report the change so the caller reloads its own list.
              setResult(1);
            }
          });
    }
  }
}
