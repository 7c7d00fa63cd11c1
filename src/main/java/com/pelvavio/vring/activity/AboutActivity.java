/*
 * Shows a list of videos related to the one passed in the launching intent. onCreate reads the
 * "video" extra and passes its id to initAboutListForVideoView. That method posts a JSON request
 * body and, when errorcode is 0, turns the "resultlist" array into Video objects. It appends them
 * to aboutList and builds a NetWorkVideoAdapter for the list view. Tapping a row toggles the
 * adapter's newPosition, and onResume/onPause bracket the page for MobclickAgent statistics.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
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

/**
 * 相关Activity，显示相关列表内容.
 */
public class AboutActivity extends Activity {
	
	@ViewInject(R.id.lv_about)
	private ListView lv_about; //定义ListView
	/**
	 * Created only in the success callback; the item click handler reads and writes newPosition on
	 * it.
	 */
	NetWorkVideoAdapter netWorkVideoAdapter; //定义视频适配器
	HttpUtils postHttp; //定义POST请求
	RequestParams params; //定义传递参数
	@ViewInject(R.id.tv_navTitle)
	private TextView tv_navTitle; //定义标题内容
	//定义存储相关视频列表
	List aboutList = new ArrayList<Map<String,Object>>();
	String url;
	//定义对象Mapper，用于解析Json
	ObjectMapper objectMapper = new ObjectMapper();
	
	 /**
     * 使用ViewUtils的注解方式实现返回监听
     */
    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        //返回动画
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }
    
    /**
	 * 点击列表项监听，再次点击同一项时取消选中
	 */
	@OnItemClick(R.id.lv_about)
	public void lv_recommendOnItemClick(AdapterView<?> parent,View view,int position,long id){
		// Clicking the row that is already selected clears the selection to -1, and any other row
		// becomes the selection. For example, tapping row 2 twice selects it and then deselects
		// it. notifyDataSetChanged redraws the rows so the new selection shows.
		if (netWorkVideoAdapter.newPosition == position) {
			netWorkVideoAdapter.newPosition = -1;
		} else {
			netWorkVideoAdapter.newPosition = position;
		}
		netWorkVideoAdapter.notifyDataSetChanged();
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_about);
		//使用ViewUtils必须要写的，将该类初始化
		ViewUtils.inject(this);
		tv_navTitle.setText("相关");
		
		//初始化数据
		Intent mIntent = getIntent();
		// The launching intent must carry a serializable Video under "video"; only its id is used
		// for the request.
		Video video = (Video)mIntent.getSerializableExtra("video");
		Log.d("MYC",video.toString());
		initAboutListForVideoView(video.getId());
	}
	
	/**
	 * 初始化首页详情页面的相关列表
	 */
	private void initAboutListForVideoView(int id){
		url = CommonVariable.HTTPCONTENT_RELATION;
		//向服务求获取数据
		RequestParams params = new RequestParams();
		
		// Hand-built JSON asking for page 1 with 10 items, with the id written as a quoted string,
		// e.g. id 57 gives "id":"57".
		String jsonStr = "{\"channelcode\":\""+ this.getString(R.string.APP_CHANNEL_VALUE) + "\",\"imei\":\""+ CommonFunctions.getImei(this) +"\",\"id\":\""+ id +"\",\"pageSize\":10,\"pageIndex\":1}";
		params.addBodyParameter("requestParams", jsonStr);
		HttpUtils postHttp = new HttpUtils();
		//发送HTTP的POST请求
		postHttp.send(HttpRequest.HttpMethod.POST,url,params,
		    new RequestCallBack<String>(){
		        @Override
		        public void onFailure(HttpException error, String msg){
		        	Log.d("MYC","请求失败！");
		        }
		        @Override
		        public void onSuccess(ResponseInfo<String> responseInfo){
		        	try{
			        	// Only errorcode 0 fills the list; any other code leaves the list view
			        	// without an adapter.
			        	Map<String, Object> maps = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
						int errorcode = Integer.parseInt(maps.get("errorcode").toString());
						if(errorcode==0){
							//解析返回数据
							Map<String, Object> videoMap = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
							List resultList = (List)videoMap.get("resultlist");
							// Writes resultlist back to JSON and reads it again as Video[] so
							// Jackson maps each entry's keys onto Video fields.
							String videoListJsonStr = objectMapper.writeValueAsString(resultList);
							Video[] videoArr = objectMapper.readValue(videoListJsonStr,Video[].class);
							//将数据赋值给相关列表
				        	aboutList.addAll(Arrays.asList(videoArr));
				        	Log.d("MYC", "findHomeList.size = " + aboutList.size());
				        	
				        	//将数据传入adapter进行渲染
				        	netWorkVideoAdapter = new NetWorkVideoAdapter(AboutActivity.this, aboutList);
							lv_about.setAdapter(netWorkVideoAdapter);
						}
		        	} catch (IOException e) {
		                e.printStackTrace();
		                Log.d("MYC",e.getMessage());
		            }
		        }
		    }
		);
	}
	
	@Override
    public void onResume() { 
       super.onResume();
       // The page name must match the one passed to onPageEnd in onPause so the page span is
       // paired.
       MobclickAgent.onPageStart("相关页面"); //统计页面
       MobclickAgent.onResume(this);        	
    } 
    
    @Override
    public void onPause() {
       super.onPause();
       MobclickAgent.onPageEnd("相关页面"); 
	   MobclickAgent.onPause(this);        	
    }
}
