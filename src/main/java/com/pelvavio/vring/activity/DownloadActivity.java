/*
 * Shows the download list from DownloadManager for the contact passed in the contactName extra, or
 * an empty-state image when there is nothing to show. DownloadVideoAdapter draws the list from the
 * manager's info list. Tapping a row toggles which row the adapter treats as expanded, and on
 * pause an analytics event is sent for the type and ID the adapter last recorded.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavio.vring.Adapter.DownloadVideoAdapter;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.DownloadManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class DownloadActivity extends Activity {
    private DownloadManager downloadManager;
    private DownloadVideoAdapter downloadVideoAdapter;

    @ViewInject(R.id.img_downloadNull)
    private ImageView img_downloadNull;

    @ViewInject(R.id.lv_download)
    private ListView lv_download;
    
    @ViewInject(R.id.tv_navTitle)
    private TextView tv_navTitle;

    /**
     * Reused for each analytics event; its single ID entry is overwritten on every pause.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View view){
    		finish();
    		overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }    
    
    @OnItemClick(R.id.lv_download)
    public void lv_autodyneOnItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
    		// Tapping the expanded row again sets -1 so none is expanded; any other row becomes
    		// the expanded one.
    		if (downloadVideoAdapter.newPosition == position) {
    			downloadVideoAdapter.newPosition = -1;
    		} else {
    			downloadVideoAdapter.newPosition = position;
    		}
    		downloadVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ViewUtils.inject(this);
        
        tv_navTitle.setText("下载列表");

        downloadManager = new DownloadManager(this);
        downloadManager.initDownLoad(false);
        downloadVideoAdapter = new DownloadVideoAdapter(this,
                downloadManager.getDownloadInfoList());
        // The adapter receives the contact chosen on the contacts page.
        downloadVideoAdapter.contactName = getIntent()
                .getStringExtra("contactName");
        lv_download.setAdapter(downloadVideoAdapter);
        
        upLoderViews();
    }

    /**
     * Reloads the download state and shows either the list or the empty image, never both.
     */
    public void upLoderViews() {
        downloadManager.initDownLoad(false);
        if (downloadManager.getDownloadInfoList() == null
                || downloadManager.getDownloadInfoList().size() == 0) {
            lv_download.setVisibility(View.GONE);
            img_downloadNull.setVisibility(View.VISIBLE);
        } else {
            lv_download.setVisibility(View.VISIBLE);
            img_downloadNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("下载列表页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("下载列表页面");
        MobclickAgent.onPause(this);

        // Sends the event only once the adapter holds a type and an ID other than -1.
        if (downloadVideoAdapter.UMVringType != null
                && downloadVideoAdapter.UMVringId != -1) {
            map.put("ID", "" + downloadVideoAdapter.UMVringId);
            MobclickAgent.onEvent(this, downloadVideoAdapter.UMVringType, map);
        }
    }

}
