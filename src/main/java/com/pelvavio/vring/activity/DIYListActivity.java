/*
 * Shows the saved DIY list from SharedManager in a three-column grid and manages a close control
 * that other code can reveal through closeButton(). Each resume refreshes the grid and hides that
 * control through onDeleteViewClicked(), and delete() reports result code 4 to the caller.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.DIYListAdapter;
import com.pelvavio.vring.base.BaseActivity;

import java.util.List;

public class DIYListActivity extends BaseActivity {

  @BindView(R.id.rv_havedownload)
  RecyclerView mRvHavedownload;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_close)
  TextView mTvClose;

  private DIYListAdapter mMAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_like);
    ButterKnife.bind(this);
    initView();
    tvTitle.setText("我的DIY");
  }

  private void initView() {
    List list = SharedManager.getInstance().getDIYList();
    // With no stored list no adapter is set, so onDeleteViewClicked() and onResume() skip both the
    // refresh and the hiding of the close control.
    if (list == null) return;
    mRvHavedownload.setLayoutManager(new GridLayoutManager(getBaseContext(),3,GridLayoutManager.VERTICAL,false));
    mMAdapter = new DIYListAdapter(list, this);
    mRvHavedownload.setAdapter(mMAdapter);
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    finish();
  }


  @Override
  protected void onResume() {
    super.onResume();

    // Reuses the close handler, so the grid is redrawn from the adapter's current data each time
    // the screen returns.
    onDeleteViewClicked();
  }

  public void closeButton() {
    mTvClose.setVisibility(View.VISIBLE);
  }

  public void delete() {
    setResult(4);
    mTvClose.setVisibility(View.INVISIBLE);


  }
  @OnClick(R.id.tv_close)
  public void onDeleteViewClicked() {
    if (mMAdapter != null) {
      mMAdapter.notifyDataSetChanged();
      mTvClose.setVisibility(View.INVISIBLE);
    }
  }
}
