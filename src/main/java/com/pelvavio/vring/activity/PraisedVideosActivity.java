/*
 * Shows the videos this device has praised, loaded page by page from the praised-list endpoint
 * into a DynamicListView. initNetWorkPraisedList fetches page 1 and builds a new adapter over the
 * shared videoList. onRefreshOrMore reuses that load for pull-to-refresh, and otherwise requests
 * the next page and appends it to the same list. Both request callbacks end by sending a message
 * to handler, which closes the list's refresh state (what 0) or load-more state (what 1) on the
 * main thread. They also call upLoderViews to switch between the list and the empty-state image,
 * and mPageIndex is the only paging state, reset on each refresh.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.Util.DynamicListView;
import com.pelvavio.vring.Util.ProgressDialogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PraisedVideosActivity extends Activity implements DynamicListView.DynamicListViewListener{

    @ViewInject(R.id.lv_praised)
    private DynamicListView lv_praised;

    @ViewInject(R.id.img_praisedNull)
    private ImageView img_praosedNull;//如果没赞过视频显示的提示

    @ViewInject(R.id.tv_navTitle)
    private TextView tv_navTitle;


    /**
     * Backing list handed to the adapter: a refresh clears and refills it and a load-more appends
     * to it, so after a load-more the adapter only needs notifyDataSetChanged.
     */
    List<Video> videoList = new ArrayList<Video>();//"棒读"列表
    HttpUtils postHttp;
    NetWorkVideoAdapter netWorkVideoAdapter;//线上列表的apdater

    ObjectMapper objectMapper = new ObjectMapper();
    String url;
    RequestParams params;//post请求
    /**
     * Page most recently requested; starts at 1, goes up before each load-more request and back
     * down if that request fails, so the next attempt asks for the same page.
     */
    int mPageIndex = 1;//网络线上列表页码

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    @OnItemClick(R.id.lv_praised)//网络的列表的点击事件
    public void lv_autodyneOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one greater than the adapter index, hence the minus one; clicking
        // the row already stored in newPosition sets it to -1, clicking any other row stores that
        // row, and the redraw lets the adapter show the change.
        if (netWorkVideoAdapter.newPosition == position - 1) {//再次点击收回
           netWorkVideoAdapter.newPosition = -1;
        } else {
            netWorkVideoAdapter.newPosition = position - 1;
        }
        netWorkVideoAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praised_videos);
        // Injection fills the @ViewInject fields and binds the @OnClick and @OnItemClick handlers;
        // tv_navTitle is null until this runs.
        ViewUtils.inject(this);
        tv_navTitle.setText("赞过的");
        initNetWorkPraisedList();
    }

    /**
     * Hides the list and shows the placeholder image when videoList is empty, otherwise the
     * reverse; called from the finally blocks so the screen matches the list after every success
     * or failed parse.
     */
    private void upLoderViews() {
        if (videoList == null || videoList.size() == 0){
            lv_praised.setVisibility(View.GONE);
            img_praosedNull.setVisibility(View.VISIBLE);
        }else{
            lv_praised.setVisibility(View.VISIBLE);
            img_praosedNull.setVisibility(View.GONE);
        }
    }

    public void initNetWorkPraisedList(){
        // A refresh always restarts paging from the first page, discarding how far load-more had
        // gone.
        mPageIndex = 1;//每次刷新只取一页
        url = CommonVariable.HTTPCONTENT_PRAISEDLIST;
        // The request carries a single query parameter whose value is a hand-built JSON object
        // with channel code, IMEI, a fixed pageSize of 10 and the current page index.
        RequestParams params = new RequestParams();
        //传入 请求参数
        params.addQueryStringParameter("requestParams", "{\"channelcode\":\""+getString(R.string.APP_CHANNEL_VALUE)+"\",\"imei\":\""+ CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":"+mPageIndex+"}");
        HttpUtils postHttp = new HttpUtils();

        //发送请求
        postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog is shown only for the first-page load; the load-more request
                // in onRefreshOrMore overrides no onStart and shows none.
                ProgressDialogUtil.showProgressDialog(PraisedVideosActivity.this);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("MYC", "请求失败！");
                ProgressDialogUtil.dismissProgressdialog(PraisedVideosActivity.this);
                // what 0 ends the pull-to-refresh state so the list does not stay in its
                // refreshing state after a failed request.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Map<String, Object> maps = objectMapper.readValue(responseInfo.result, Map.class);
                    // errorcode 0 means success; any other code skips the update and only ends the
                    // refresh, so the previous list stays on screen.
                    if (Integer.parseInt(maps.get("errorcode").toString()) == 0) {
                        //解析json数组
                        List resultList = (List) objectMapper.readValue(responseInfo.result, Map.class).get("resultlist");
                        // resultlist comes back as a list of generic maps; writing it back to JSON
                        // and reading it as Video[] turns each map into a typed Video.
                        String videoListJsonStr = objectMapper.writeValueAsString(resultList);
                        Video[] videosArr = objectMapper.readValue(videoListJsonStr, Video[].class);
                        // Clearing first makes a refresh replace the earlier pages rather than
                        // append to them.
                        videoList.clear();
                        videoList.addAll(Arrays.asList(videosArr));
                        Log.d("MYC","videoList.size = "+videoList.size());

                        // A new adapter is built over the same videoList on every successful
                        // refresh and flagged as the praised list before it is attached.
                        netWorkVideoAdapter = new NetWorkVideoAdapter(PraisedVideosActivity.this, videoList);
                        netWorkVideoAdapter.isPraisedView = true;//这是赞过的列表
                        lv_praised.setAdapter(netWorkVideoAdapter);

                        lv_praised.setDoMoreWhenBottom(true);
                        // Re-registers this activity as the load-more listener, undoing the null
                        // set in onRefreshOrMore when an earlier page came back empty.
                        lv_praised.setOnMoreListener(PraisedVideosActivity.this);
                        // The list view is given the adapter's bitmap loader.
                        lv_praised.bitmapUtils = netWorkVideoAdapter.bitmapUtils;
                        Message message = new Message();
                        message.what = 0;
                        // arg1 carries the loaded count; the handler only checks what.
                        message.arg1 = videoList.size();
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("MYC", e.getMessage());
                    handler.sendEmptyMessage(0);
                } finally {
                    // Runs even after a parse failure, so the dialog is dismissed and the
                    // empty-state image updated.
                    ProgressDialogUtil.dismissProgressdialog(PraisedVideosActivity.this);
                    upLoderViews();
                }
            }
        });
    }

    /**
     * Created on the main thread, so the list view calls here run on the UI thread whichever
     * callback sends the message; what 0 closes a refresh, what 1 redraws the appended rows and
     * closes a load-more.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg){
            if (msg.what == 0) {
                lv_praised.doneRefresh();
            } else if (msg.what == 1){
                netWorkVideoAdapter.notifyDataSetChanged();
                lv_praised.doneMore();
            }else{
                super.handleMessage(msg);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with the same exit animation as the navigation button, and returns false
        // after finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's start and the activity's resume to the Umeng analytics agent, paired
        // with the end and pause calls in onPause.
        MobclickAgent.onPageStart("赞页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("赞页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onRefreshOrMore(DynamicListView view, boolean isRefresh) {
        // A refresh reuses the first-page load; anything else loads the next page.
        if (isRefresh) {
            initNetWorkPraisedList();
        } else {
            // The lock covers only building and sending the request; the callback runs later,
            // outside it.
            synchronized (lv_praised) {
                url = CommonVariable.HTTPCONTENT_PRAISEDLIST;
                RequestParams params = new RequestParams();
                //传入 请求参数
                mPageIndex = mPageIndex + 1;
                // The page index is increased before it is written into the JSON, so right after a
                // refresh this request asks for pageIndex 2.
                params.addQueryStringParameter("requestParams", "{\"channelcode\":\""+getString(R.string.APP_CHANNEL_VALUE)+"\",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":"+mPageIndex+"}");
                HttpUtils postHttp = new HttpUtils();

                //发送请求
                postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.d("MYC", "请求失败！");
                        // Rolling the index back means the next load-more asks for the same page
                        // again instead of skipping it.
                        mPageIndex = mPageIndex - 1;
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            Map<String, Object> maps = objectMapper.readValue(responseInfo.result, Map.class);
                            if (Integer.parseInt(maps.get("errorcode").toString()) == 0) {
                                //解析json数组
                                List resultList = (List) objectMapper.readValue(responseInfo.result, Map.class).get("resultlist");
                                String videoListJsonStr = objectMapper.writeValueAsString(resultList);
                                Video[] videosArr = objectMapper.readValue(videoListJsonStr, Video[].class);
                                List<Video> newList = Arrays.asList(videosArr);
                                // An empty page removes the load-more listener so the list stops
                                // asking for more until the next refresh registers it again.
                                if(newList.size() == 0){//没有数据了掉loaderMore()
                                    lv_praised.setOnMoreListener(null);
                                }

                                // New rows are appended to the shared list; the redraw happens
                                // when the handler gets what 1.
                                videoList.addAll(newList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.d("MYC", e.getMessage());
                        } finally {
                            // Always sent, even for a nonzero errorcode or a parse failure, so the
                            // list leaves its loading-more state.
                            handler.sendEmptyMessage(1);
                            upLoderViews();
                        }
                    }
                });
            }
        }
        return false;
    }
}
