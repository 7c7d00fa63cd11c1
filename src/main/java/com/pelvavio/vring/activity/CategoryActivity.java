package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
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

/**
 * Shows a paged, pull-to-refresh list of videos for a category, subject or ranking, chosen by the
 * intent's "type" and "id". getCategoryContent loads page 1 and replaces both the list and the
 * adapter. onRefreshOrMore either repeats that on refresh or requests the next page and appends it
 * to mVideoList. Network callbacks post to handler: what 0 ends a refresh, and what 1 redraws the
 * adapter and ends a load-more. A page with no items detaches the more listener until the next
 * successful refresh registers it again.
 */
public class CategoryActivity extends Activity implements DynamicListView.DynamicListViewListener{

	@ViewInject(R.id.img_navLeft)
	private ImageView mNavLeft;//返回
	@ViewInject(R.id.tv_navTitle)
	private TextView mNavTitle;//标题
	@ViewInject(R.id.lv_categorycontent)
	private DynamicListView mCategoryContent;//ListView
	NetWorkVideoAdapter mNetWorkVideoAdapter;
	private ProgressDialog dialog = null;
	List<Video> mVideoList = new ArrayList<Video>();//列表容器
	ObjectMapper objectMapper = new ObjectMapper();
	/**
	 * Last page requested. getCategoryContent resets it to 1, each load-more increments it before
	 * sending, and a failed load-more decrements it. For example, after pages 1 and 2 a failed
	 * third request leaves it at 2.
	 */
	int mPageIndex = 1;
	/**
	 * Selects endpoint and body: 4 is subject, 1 to 3 are ranking, and anything else is column
	 * content. It is 0 when the extra is missing.
	 */
	int type = 0;//种类
	
	/**
	 * Sent as "id" for subjects and as "cst_id" for columns; ranking requests do not send it. It
	 * defaults to 0.
	 */
	int id; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_category);
		//一定要记得注入ViewUtils到界面的方法
		ViewUtils.inject(this);
		//注入通过HOME获取的值
		id = getIntent().getIntExtra("id", 0);
		mNavTitle.setText(getIntent().getStringExtra("title"));
		type = getIntent().getIntExtra("type", 0);
		//加载数据
		this.getCategoryContent();
	}
	
	/**
     * 使用ViewUtils的注解方式实现返回监听
     */
    @OnClick(2131361977)
    public void onNavLeftClick(View v) {
        finish();
        //返回动画
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }
	
    /**
     * 使用ViewUtils的注解方式实现ListView点击监听（位置减去列表头）
     */
    @OnItemClick(2131361802)
    public void lv_autodyneOnItemClick(AdapterView<?> parent,View view,int position,long id) {
        // Position 0 is the list header, so the adapter index is position minus 1. Tapping
        // position 3 selects item 2, and tapping it again clears the selection to -1.
        if (mNetWorkVideoAdapter.newPosition == position - 1) {
            mNetWorkVideoAdapter.newPosition = -1;
        } else {
            mNetWorkVideoAdapter.newPosition = position - 1;
        }
        mNetWorkVideoAdapter.notifyDataSetChanged();
    }
    
    /**
	 * 获取分类内容的第一页数据
	 */
	public void getCategoryContent(){
		String url = CommonVariable.HTTPCONNECT_CATEGORYCONTENT;
		 //向服务求获取数据
		RequestParams params = new RequestParams();
		// Always restarts at page 1, because this path replaces the whole list.
		mPageIndex = 1;
		if(type == 4){//专题
			url = CommonVariable.HTTPCONNECT_SUBJECT;
			params.addBodyParameter("requestParams", "{\"channelcode\":" +
					"1" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"id\":" + id + "}");
		}else if(type == 3||type == 2||type == 1){//本周，上周，上两周热门
			// The ranking body sends type minus one, so types 1, 2 and 3 become 0, 1 and 2, and no
			// id is sent.
			url = CommonVariable.HTTPCONTENT_RANKING;
			params.addBodyParameter("requestParams", "{\"channelcode\":" +
					"100800" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"type\":" + (type - 1) + "}");
		}else{//栏目数据
			// The column request sends the intent id as cst_id, with cst_type fixed at 1.
			params.addBodyParameter("requestParams", "{\"channelcode\":" +
					"1" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"cst_type\":1,\"cst_id\":" + id + "}");
		}
		HttpUtils postHttp = new HttpUtils();
		//发送HTTP的POST请求
		postHttp.send(HttpRequest.HttpMethod.POST,url,params,
		    new RequestCallBack<String>(){
				@Override
				public void onStart(){
					super.onStart();
					//显示加载对话框
					ProgressDialogUtil.showProgressDialog(CategoryActivity.this);
				}
		        @Override
		        public void onFailure(HttpException error, String msg){
		        	Log.d("ZYJ","请求失败！");
		        	handler.sendEmptyMessage(0);
		        	// Failure still posts what 0 so doneRefresh runs, and closes the progress
		        	// dialog opened in onStart.
		        	ProgressDialogUtil.dismissProgressdialog(CategoryActivity.this);
		        }
		        @Override
		        public void onSuccess(ResponseInfo<String> responseInfo){
		        	Log.d("ZYJ",responseInfo.result);
		        	try{
		        		Map<String, Object> maps = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
						int errorcode = Integer.parseInt(maps.get("errorcode").toString());
						if(errorcode==0){
							//解析返回数据
							Map<String, Object> videoMap = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
							List resultList = (List)videoMap.get("resultlist");
							String videoListJsonStr = null;
							videoListJsonStr = objectMapper.writeValueAsString(resultList);
							Video[] videoArr = objectMapper.readValue(videoListJsonStr, Video[].class);
							Log.d("ZYJ",""+videoArr.length);
							//将数据传入动态列表
							mVideoList = new ArrayList<Video>();
							mVideoList.addAll(Arrays.asList(videoArr));
							//填充ListView
							mCategoryContent.setAdapter(mNetWorkVideoAdapter = new NetWorkVideoAdapter(CategoryActivity.this, mVideoList));
							// Hands the list view the adapter's bitmapUtils reference, so both use
							// one image loader.
							mCategoryContent.bitmapUtils = mNetWorkVideoAdapter.bitmapUtils;
							// Re-enables loading at the bottom and re-registers this activity as
							// listener. This restores loading after an empty page had set the
							// listener to null.
							mCategoryContent.setDoMoreWhenBottom(true);
							mCategoryContent.setOnMoreListener(CategoryActivity.this);
							//加载数据完毕
							Message message = new Message();
						    message.what = 0;
						    message.arg1 = mVideoList.size();
						    handler.sendMessage(message);
						}else{
							// A non-zero errorcode still posts what 0 so doneRefresh runs.
							handler.sendEmptyMessage(0);
						}
		        	}catch (IOException e) {
		                e.printStackTrace();
		                Log.d("ZYJ",e.getMessage());
		                handler.sendEmptyMessage(0);
		            }
		        	// Runs after every success callback, whatever the errorcode or parse outcome.
		        	ProgressDialogUtil.dismissProgressdialog(CategoryActivity.this);
		        }
		    }
		);
	}

	/**
	 * Called by DynamicListView. refresh true reloads page 1 through getCategoryContent; false
	 * fetches page mPageIndex+1 and appends it. It returns false in both cases.
	 */
	@Override
	public boolean onRefreshOrMore(final DynamicListView listViewOrGridView,
			boolean refresh) {
		//区分刷新与更多
		if(refresh == true){
			//重新获取数据
			this.getCategoryContent();
			
		}else{
			//对于添加数据需要进行同步访问，访问添加完就释放掉
			synchronized (mVideoList) {
				String url = CommonVariable.HTTPCONNECT_CATEGORYCONTENT;
				 //向服务求获取数据
				RequestParams params = new RequestParams();
				// Incremented before the body is built, so the request carries the new page
				// number, e.g. 2 after the first page.
				mPageIndex ++;
				if(type == 4){//专题
					url = CommonVariable.HTTPCONNECT_SUBJECT;
					params.addBodyParameter("requestParams", "{\"channelcode\":" +
							"1" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"id\":" + id + "}");
				}else if(type == 3||type == 2||type == 1){//本周，上周，上两周热门
					url = CommonVariable.HTTPCONTENT_RANKING;
					params.addBodyParameter("requestParams", "{\"channelcode\":" +
							"100800" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"type\":" + (type - 1) + "}");
				}else{//栏目数据
					params.addBodyParameter("requestParams", "{\"channelcode\":" +
							"1" +",\"imei\":\""+CommonFunctions.getImei(this)+"\",\"pageSize\":10,\"pageIndex\":" + mPageIndex + ",\"cst_type\":1,\"cst_id\":" + id + "}");
				}
				HttpUtils postHttp = new HttpUtils();
				//发送HTTP的POST请求
				postHttp.send(HttpRequest.HttpMethod.POST,url,params,
				    new RequestCallBack<String>(){
				        @Override
				        public void onFailure(HttpException error, String msg){
				        	Log.d("ZYJ","请求失败！");
				        	// Undoes the increment so the next load-more asks for the same page
				        	// again.
				        	mPageIndex--;
				        	handler.sendEmptyMessage(1);
				        }
				        @Override
				        public void onSuccess(ResponseInfo<String> responseInfo){
				        	Log.d("ZYJ",responseInfo.result);
				        	try{
				        		Map<String, Object> maps = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
								int errorcode = Integer.parseInt(maps.get("errorcode").toString());
								if(errorcode==0){
									//解析返回数据
									Map<String, Object> videoMap = (Map<String, Object>)objectMapper.readValue(responseInfo.result, Map.class);
									List resultList = (List)videoMap.get("resultlist");
									String videoListJsonStr = null;
									videoListJsonStr = objectMapper.writeValueAsString(resultList);
									Video[] videoArr = objectMapper.readValue(videoListJsonStr, Video[].class);
									Log.d("ZYJ",""+videoArr.length);
									// Fixed-size list view of the array, only read here and copied
									// into mVideoList by addAll.
									List<Video> newList = Arrays.asList(videoArr);
									//判断数据是否还没有更新数据
									if(newList.size() == 0){
										//数据已经全部获取
										mCategoryContent.setOnMoreListener(null);//关闭自动加载监听点
									}
									//将数据传入动态列表
									mVideoList.addAll(newList);								
									//加载数据完毕
									handler.sendEmptyMessage(1);
								}else{
									// A non-zero errorcode leaves mPageIndex advanced and still
									// posts what 1 to end the load-more.
									handler.sendEmptyMessage(1);
								}
				        	}catch (IOException e) {
				                e.printStackTrace();
				                Log.d("ZYJ",e.getMessage());
				                handler.sendEmptyMessage(1);
				            }
				        }
				    }
				);
			}
		}
		return false;
	}
	
	//消息队列
	Handler handler = new Handler(){
		 @Override
		public void handleMessage(Message msg) {
	       // what 0 ends a pull refresh. what 1 redraws the rows appended to mVideoList and then
	       // ends the load-more. Any other value goes to the default handler.
	       if (msg.what == 0) { 
	            //执行加载完毕的操作
	            mCategoryContent.doneRefresh();//刷新完毕
	        } else if (msg.what == 1) {  
	        	//执行加载完毕的操作
	        	mNetWorkVideoAdapter.notifyDataSetChanged();
	            mCategoryContent.doneMore();//更多完毕
	        } else {
	            super.handleMessage(msg);  
	        }
	    }
	}; 
	
	/**
	 * The back key finishes with the same slide animation as the title back button and returns
	 * false instead of passing the event to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){        
		if (keyCode == KeyEvent.KEYCODE_BACK) {   
			finish();
	        //返回动画
	        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
		    return false;  
		}     
		return super.onKeyDown(keyCode, event);  
	}
	
	@Override
    public void onResume() { 
       super.onResume();
       // The page name must match onPageEnd in onPause so the statistics span is paired.
       MobclickAgent.onPageStart("分类页面"); //统计页面
       MobclickAgent.onResume(this);        	
    } 
    
    @Override
    public void onPause() {
       super.onPause();
       MobclickAgent.onPageEnd("分类页面"); 
	   MobclickAgent.onPause(this);        	
    }
}
