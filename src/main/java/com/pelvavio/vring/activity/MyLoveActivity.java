/*
 * Lets the user pick preference categories in a grid and sends the choice back to the server.
 * onCreate posts the channel code and IMEI to fetch the category list, parses its "resultlist"
 * into Fancy objects and shows them. A grid tap flips an item's flag in place. Leaving by the nav
 * button or the back key submits the selected ids if the list has loaded, then finishes without
 * waiting for the reply.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Adapter.FancyAdapter;
import com.pelvavio.vring.Entity.Fancy;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 我的喜好
 */
public class MyLoveActivity extends Activity {
    private FancyAdapter fancyAdapter;
    /**
     * Null until the fetch succeeds, which is why both exit paths check it before submitting.
     * Arrays.asList gives a fixed-size list over the parsed array, and only item flags are changed
     * in it.
     */
    List<Fancy> mFancyDatas;
    private GridView mGridView;
    private LinearLayout mBack_iv;
    private TextView tv_navTitle;
    /**
     * Shared by both requests and set just before each send.
     */
    private String url;
    ObjectMapper objectMapper = new ObjectMapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mylove_gridview);
        initView();
        setMyLoveData();
        mBack_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFancyDatas!=null){
                    submitData();
                }
                MyLoveActivity.this.finish();
                overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flag 0 becomes 1 and any other value becomes 0; notifyDataSetChanged then
                // redraws the grid with the new state.
                if(mFancyDatas.get(position).getFancy_flag()==0){
                    mFancyDatas.get(position).setFancy_flag(1);
                }else {
                    mFancyDatas.get(position).setFancy_flag(0);
                }

                fancyAdapter.notifyDataSetChanged();
            }
        });


    }
    private void initView() {
        mBack_iv = (LinearLayout) findViewById(R.id.ll_navLeft);
        mGridView = (GridView) findViewById(R.id.gridview);
        tv_navTitle = (TextView) findViewById(R.id.tv_navTitle);
        tv_navTitle.setText("去电微铃类型");
    }

    private void setMyLoveData() {
        url = CommonVariable.HTTPCONTENT_GAINUSERLOVE;
        RequestParams params = new RequestParams();
        // The request body is a single form field holding hand-built JSON with the channel code
        // and the device IMEI.
        params.addBodyParameter("requestParams", "{\"channelcode\":\"" + getString(R.string.APP_CHANNEL_VALUE) + "\"," +
                "\"imei\":\"" + CommonFunctions.getImei(this) + "\"}");
        HttpUtils postHttp = new HttpUtils();
        postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("ZHOU", "11111111111111111111111" + responseInfo.result);
                try {
                    // Only errorcode 0 fills the grid. Any other code leaves the grid empty and
                    // mFancyDatas null.
                    if (Integer.parseInt(objectMapper.readValue(responseInfo.result,Map.class).get("errorcode").toString())==0){

                        // The response is parsed again to pull out "resultlist", which is written
                        // back to JSON so Jackson can bind it to a Fancy array.
                        Object myLoveInfoObj = objectMapper.readValue(responseInfo.result, Map.class).get("resultlist");
                        String myLoveInfoStr = objectMapper.writeValueAsString(myLoveInfoObj);
                        Log.i("ZHOU+myLoveInfoStr", ">>>>>>>>>>>>" + myLoveInfoStr);
                        Fancy[] fancies = (objectMapper.readValue(myLoveInfoStr, Fancy[].class));
                        Log.i("ZHOU", "fancies>>>>>>>>>>" + fancies);
                        mFancyDatas = Arrays.asList(fancies);
                        fancyAdapter = new FancyAdapter(MyLoveActivity.this, mFancyDatas);
                        mGridView.setAdapter(fancyAdapter);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("ZHOU", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("ZHOU:", "请求失败");

            }
        });
    }
    /**
     * Builds the fancylist JSON from every entry whose flag is 1. With ids 3 and 7 selected, the
     * body ends in "fancylist":[{"id": "3"},{"id": "7"}]}; with none selected, it ends in
     * "fancylist":[]} since no comma needs trimming.
     */
    private void  submitData(){
        String submitString="{\"channelcode\":\"" + getString(R.string.APP_CHANNEL_VALUE) + "\"," +
                "\"imei\":\"" + CommonFunctions.getImei(this) + "\",\"fancylist\":[";
        for (int i=0;i<mFancyDatas.size();i++){
            if (mFancyDatas.get(i).getFancy_flag()==1){
                submitString+="{\"id\": \"" + mFancyDatas.get(i).getFancy_id() + "\"},";
            }
        }
        // drop the trailing comma after the last selected entry
        if (submitString.endsWith(",")) {
            submitString=submitString.substring(0,submitString.length()-1);
        }
        submitString+="]}";
        Log.d("ZZH", submitString);
        url = CommonVariable.HTTPCONTENT_USERSSUBMITLOVE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestParams", submitString);
        HttpUtils posthttp = new HttpUtils();
        // The send is asynchronous and both callbacks only log, so the user sees no result of the
        // submit.
        posthttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> objectResponseInfo) {
                Log.i("ZHOU:", "submitString>>>>>请求成功");
            }



            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("ZHOU:", "submitString>>>>>请求失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling. Back does what the nav button does and
        // returns true to consume the event.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mFancyDatas!=null){
            submitData();
        }
        MyLoveActivity.this.finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
        return true;
    }

    /**
     * Analytics page start and end are paired under this screen's page name.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("外拨微铃页面");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("外拨微铃页面");
        MobclickAgent.onPause(this);
    }
}
