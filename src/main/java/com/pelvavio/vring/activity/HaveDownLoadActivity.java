/*
 * Lists downloaded rings from RingDBManager in a three-column grid. onCreate reads every stored
 * record, keeps those whose multimediaId is below 1000000 and hands that list to the adapter.
 * closeButton() shows a close control, and delete() or the control itself hides it; delete() also
 * reports result code 2 to the caller. Each resume redraws the grid and hides the control.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.HaveDownLoadAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.db.RingDBManager;

import java.util.ArrayList;
import java.util.List;

public class HaveDownLoadActivity extends BaseActivity {

  @BindView(R.id.rv_havedownload)
  RecyclerView mRvHavedownload;
  @BindView(R.id.tv_close)
  TextView mTvClose;
  //数据库中所有的铃声信息
  private List<RingDBManager> mAllRingInfo;
  private HaveDownLoadAdapter mHaveDownLoadAdapter;
  //已经下载的铃声信息
  private List<RingDBManager> downLoadList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_have_down_load);
    ButterKnife.bind(this);
    mRvHavedownload.setLayoutManager(
        new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    mAllRingInfo = RingDBManager.getAllRingInfo();
    // With no records the adapter is never created, so later refreshes skip it while onResume
    // still hides the close control.
    if (mAllRingInfo == null) {
      Toast.makeText(this, "您没有下载视频", Toast.LENGTH_SHORT).show();
      return;
    }
    downLoadList.clear();
    //筛选出 multimediaId 小于 1000000 的铃声
    if (mAllRingInfo != null) {
      for (int i = 0; i < mAllRingInfo.size(); i++) {
        RingDBManager ringDBManager = mAllRingInfo.get(i);
        // The comparison is strict: for example, id 999999 is kept and 1000000 is dropped.
        if (ringDBManager.getMultimediaId() < 1000000) {
          downLoadList.add(mAllRingInfo.get(i));
        }
      }
    }

    // The adapter receives this filtered list, not mAllRingInfo.
    mHaveDownLoadAdapter = new HaveDownLoadAdapter(downLoadList, this);
    mRvHavedownload.setAdapter(mHaveDownLoadAdapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
      if (mHaveDownLoadAdapter != null ) {
          mHaveDownLoadAdapter.notifyDataSetChanged();
      }
      mTvClose.setVisibility(View.INVISIBLE);

  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    finish();
  }


  public void delete() {
    setResult(2);
    mTvClose.setVisibility(View.INVISIBLE);

  }

  @OnClick(R.id.tv_close)
  public void onDeleteViewClicked() {
    if (mHaveDownLoadAdapter != null) {
      mHaveDownLoadAdapter.notifyDataSetChanged();
      mTvClose.setVisibility(View.INVISIBLE);
    }
  }

  public void closeButton() {
    mTvClose.setVisibility(View.VISIBLE);
  }
}
