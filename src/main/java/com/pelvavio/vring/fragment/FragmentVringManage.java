/*
 * Shows the ringtone management page: rows that each open another activity, and a card that
 * describes the video currently used as the default ringtone. onCreateView inflates the layout and
 * lets xUtils bind the annotated fields and click handlers. It then runs CommonFunctions setup
 * helpers and, when the configuration's model is 1 and the phone has a system ringtone, saves that
 * ringtone's URI before emptying the system ringtone. onResume refreshes a new-feature marker from
 * the shared "NewTip" preferences and fills the card from getCurrentDefaultVringVideoInfo.
 * gainUserLoveData posts a request and appends the parsed Fancy entries to the list behind
 * userFancyAdapter.
 */
package com.pelvavio.vring.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Activity.AutodyneActivity;
import com.pelvavio.vring.Activity.CommingViewChooseActivity;
import com.pelvavio.vring.Activity.ContactsActivity;
import com.pelvavio.vring.Activity.DownloadActivity;
import com.pelvavio.vring.Activity.LocalFilesActivity;
import com.pelvavio.vring.Activity.MyLoveActivity;
import com.pelvavio.vring.Activity.PraisedVideosActivity;
import com.pelvavio.vring.Adapter.UserFancyAdapter;
import com.pelvavio.vring.Entity.DownloadInfo;
import com.pelvavio.vring.Entity.Fancy;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.BehaviorStatisticsUtils;
import com.pelvavio.vring.Util.CallingVringManager;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 微铃管理界面
 */
public class FragmentVringManage extends Fragment {
    /**
     * Holds the endpoint that gainUserLoveData last posted to.
     */
    private String url;
    /**
     * gainUserLoveData appends parsed entries here and then notifies userFancyAdapter, so the
     * adapter must be backed by this same list.
     */
    private List<Fancy> mUserFancyList;
    private UserFancyAdapter userFancyAdapter;
    /**
     * Assigned on every onResume and read by rl_defaultVringOnClick, so a tap depends on onResume
     * having run first.
     */
    private DownloadInfo defaultVideo;

    @ViewInject(R.id.address_book_ll)
    private LinearLayout mAddressBook_ll;// 通讯录
    @ViewInject(R.id.my_love_ll)
    private LinearLayout mLove_ll;// 我的喜欢
    @ViewInject(R.id.acount_download_ll)
    private LinearLayout mDownloadLiist_ll;// 我的下载
    @ViewInject(R.id.praise_name_ll)
    private LinearLayout mPraiseName_ll;// 备份点赞
    @ViewInject(R.id.see_local_name_ll)
    private LinearLayout mSeeLocalName_ll;// 查看本地视频
    @ViewInject(R.id.acount_scrollView)
    private ScrollView scrollView;

    @ViewInject(R.id.comm_video_iv)
    private ImageView comm_video_iv;// 微铃缩略图
    @ViewInject(R.id.comm_video_name_tv)
    private TextView comm_video_name_tv;// 微铃名称
    @ViewInject(R.id.comm_video_size_tv)
    private TextView comm_video_size_tv;// 微铃大小
    @ViewInject(R.id.comm_video_time_tv)
    private TextView comm_video_time_tv;// 微铃时长
    
    /**
     * Marker that stays visible until the "Comming_newTip" preference has been written.
     */
    @ViewInject(R.id.comming_newTip)
    private ImageView comming_newTipImageView;
    /**
     * Shared by both parsing steps in gainUserLoveData's response callback.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * ViewUtils.inject in onCreateView wires all seven ids to this method, and each has a case
     * below. In every branch the transition override follows startActivity, because it applies to
     * the activity change just started.
     */
    @OnClick({R.id.address_book_ll, R.id.acount_download_ll,R.id.coming_call_ll,
            R.id.my_love_ll, R.id.praise_name_ll, R.id.see_local_name_ll,
            R.id.selfie_name_ll})
    public void LinearLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.address_book_ll:
                // 通讯录

                startActivity(new Intent().setClass(getActivity(),
                        ContactsActivity.class));

                getActivity().overridePendingTransition(R.anim.move_in,
                        R.anim.move_out);
                break;
            case R.id.my_love_ll:
                // 我的喜欢
                startActivity(new Intent().setClass(getActivity(),
                        MyLoveActivity.class));
                getActivity().overridePendingTransition(R.anim.move_in,
                        R.anim.move_out);
                break;
            // Writing 1 before opening the chooser makes the next onResume hide the marker, since
            // onResume shows it only while the stored value is -1. commit() writes synchronously,
            // so the flag is stored before navigation.
            case R.id.coming_call_ll:
                // 来电炫铃
                SharedPreferences sp = getActivity().getSharedPreferences("NewTip",
                		Activity.MODE_MULTI_PROCESS);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("Comming_newTip", 1);
                editor.commit();
                startActivity(new Intent().setClass(getActivity(),
                        CommingViewChooseActivity.class));
                getActivity().overridePendingTransition(R.anim.move_in,
                        R.anim.move_out);
                break;
            case R.id.acount_download_ll:
                // 我的下载
                startActivity(new Intent().setClass(getActivity(),
                        DownloadActivity.class));
                getActivity().overridePendingTransition(R.anim.move_in,
                        R.anim.move_out);
                break;
            case R.id.praise_name_ll:
                // 备份点赞
                startActivity(new Intent().setClass(getActivity(),
                        PraisedVideosActivity.class));
                getActivity().overridePendingTransition(R.anim.move_in,
                        R.anim.move_out);
				break;
			case R.id.see_local_name_ll:
				// 查看本地微铃
				startActivity(new Intent().setClass(getActivity(),
						LocalFilesActivity.class));
				getActivity().overridePendingTransition(R.anim.move_in,
						R.anim.move_out);
				break;
			case R.id.selfie_name_ll:
				// 自拍视频/制作
				startActivity(new Intent().setClass(getActivity(),
						AutodyneActivity.class));
				getActivity()
						.overridePendingTransition(R.anim.move_in,
								R.anim.move_out);
				break;
		}
    }

	/**
	 * Previews the file behind the video that onResume resolved. The false flag is passed through
	 * to CommonFunctions unchanged.
	 */
	@OnClick(R.id.rl_default_vring)
	public void rl_defaultVringOnClick(View view) {

		Intent intent = CommonFunctions.previewVideoFromUri(defaultVideo.getFileSavePath(), false);
		getActivity().startActivity(intent);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acount, container, false);
        // Must run before any @ViewInject field or @OnClick handler is used; until it runs those
        // fields are null.
        ViewUtils.inject(this, view);
        
        CommonFunctions.updateDbUtilsForVring(getActivity());
        CommonFunctions.copyAndRegistVringFileFromRawToSdcard(getActivity());
        
        VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(getActivity(), null);
		// Example: with model 1 and a phone ringtone URI present, that URI is stored in the
		// configuration, then the system ringtone is emptied. With any other model, or no
		// ringtone, nothing changes.
		if(vringConfigration.getVringModel() == 1&&RingtoneManager.getActualDefaultRingtoneUri(getActivity(),
				RingtoneManager.TYPE_RINGTONE)!=null){
			vringConfigration.setSystemRingtone(RingtoneManager.getActualDefaultRingtoneUri(
					getActivity(), RingtoneManager.TYPE_RINGTONE).toString());
			
			// Saving first keeps the previous ringtone URI in the configuration before the system
			// value is cleared.
			CommonFunctions.saveVringConfigration(getActivity(), vringConfigration);
			CommonFunctions.setEmptyForSystemRingtone(getActivity());
		}
		
        // 行为统计启动
		BehaviorStatisticsUtils.BehaviorStatistConnected(getActivity(), 1, -1, -1);
        
        // Runs an update check on every creation of the view.
        CallingVringManager callingVringManager = new CallingVringManager(getActivity());
        callingVringManager.checkCallingVringUpdate();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span opened in onResume; both calls use the same page name so
        // they pair up.
        MobclickAgent.onPageEnd("\u6211\u7684");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("\u6211\u7684");
        
        SharedPreferences sp = getActivity().getSharedPreferences("NewTip",
        		Activity.MODE_MULTI_PROCESS);
        // -1 is the default used when the key is absent, meaning the call-ringtone row has never
        // been opened.
        if(sp.getInt("Comming_newTip", -1)==-1){
        	comming_newTipImageView.setVisibility(View.VISIBLE);
        	
        }else{
        	comming_newTipImageView.setVisibility(View.GONE);
        }
        // A null result falls back to the system video configuration so the card can still be
        // filled.
        defaultVideo = getCurrentDefaultVringVideoInfo();
        if(defaultVideo == null){
			defaultVideo = CommonFunctions.getSystemVideoConfigration(getActivity());
		}
        
        comm_video_name_tv.setText(defaultVideo.getFileName());
        // Size and duration are shown after fixed label text; the values come straight from the
        // DownloadInfo.
        comm_video_size_tv.setText("\u5927\u5c0f\uff1a"+defaultVideo.getDownfilesize());
        comm_video_time_tv.setText("\u65f6\u957f\uff1a"+defaultVideo.getTimelong());
        
        // Builds a 114 by 114 thumbnail from the video file path.
        Drawable drawableImg = CommonFunctions.accordingPathToDrawable(defaultVideo.getFileSavePath(), 
        		114, 114);
        
        comm_video_iv.setImageDrawable(drawableImg);
    }
    
    // 获取用户喜欢数据
    private void gainUserLoveData() {
        url = CommonVariable.HTTPCONTENT_GAINUSERLOVE;
        RequestParams params = new RequestParams();
        // The JSON body is built by string concatenation, so the channel code and IMEI are
        // inserted without escaping.
        params.addBodyParameter("requestParams",
                "{\"channelcode\":\"" + getActivity().getString(R.string.APP_CHANNEL_VALUE)
                        + "\",\"imei\":\"" + CommonFunctions.getImei(getActivity())+"\"}");
        HttpUtils postHttp = new HttpUtils();
        postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("ZHOU:", "requestParams>>>>>\u8bf7\u6c42\u6210\u529f");
                try {
                    // The response is parsed into a Map here and again below; a non-zero errorcode
                    // leaves the list unchanged.
                    int errorcode = Integer.parseInt(objectMapper.readValue(responseInfo.result, Map.class).get("errorcode").toString());
                    if (errorcode == 0) {
                        List resultList = (List) objectMapper.readValue(responseInfo.result, Map.class).get("resultlist");
                        // Re-serialising resultlist and reading it back as Fancy[] turns the
                        // generic maps into typed objects.
                        String userLoveStr = objectMapper.writeValueAsString(resultList);
                        Log.i("ZHOU", "userLoveStr>>>>>>>>>>>>" + userLoveStr);
                        Fancy[] fancies = objectMapper.readValue(userLoveStr, Fancy[].class);
                        Log.i("ZHOU", "fancies>>>>>>>>>>" + fancies);
                        // Entries are appended, not replaced, so each successful call adds to what
                        // is already in the list.
                        mUserFancyList.addAll(Arrays.asList(fancies));
                        userFancyAdapter.notifyDataSetChanged();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request is only logged; the list and adapter stay as they were.
                Log.i("ZHOU:", "requestParams>>>>>\u8bf7\u6c42\u5931\u8d25");
            }
        });
    }

    /**
     * Resolves the default ringtone video from the configuration's default id. An id of 0 uses the
     * system video. An id of -1 means a local file matched by path. Any other id is looked up in
     * the database by vringId, and a missing row or a DbException falls back to the system video.
     */
    public DownloadInfo getCurrentDefaultVringVideoInfo(){
    	DownloadInfo videoDownload = null;
    	
    	VringConfigration vcf = CommonFunctions.accessRelevantVring(getActivity(), null);
		int downloadVideoId = vcf.getDefaultVringId();
		if(downloadVideoId == 0){
			
			videoDownload = CommonFunctions.getSystemVideoConfigration(getActivity());
		}else if(downloadVideoId == -1){
			List<Video> videoList = CommonFunctions.sCanningLocalMedia(getActivity());
			// With no local media found, the system video is used instead.
			if(videoList==null || videoList.size()==0){
				videoDownload = CommonFunctions.getSystemVideoConfigration(getActivity());
			}else{
				
				// The loop has no break, so when several files match the stored URL the last one
				// wins. If none match, null is returned and onResume falls back.
				for (Video video : videoList) {
					if(video.getVoiceurl().equals(vcf.getDefaultVringUrl())){
						videoDownload = new DownloadInfo();
						videoDownload.setId(-1);
						// Drops the extension for display, e.g. "ring.mp4" becomes "ring".
						videoDownload.setFileName(video.getName().substring(0,video.getName().lastIndexOf(".")));
						videoDownload.setFileSavePath(video.getVoiceurl());
						videoDownload.setTimelong(video.getTimelong());
						videoDownload.setDownfilesize(video.getDownfilesize());
					}
				}
			}
		}else{
			DbUtils db = DbUtils.create(getActivity());
			try {
				// findFirst returns the first row whose vringId equals the configured id, or null
				// when none matches.
				videoDownload = db.findFirst(Selector.from(DownloadInfo.class).where("vringId", "=", downloadVideoId));
				if(videoDownload==null)videoDownload = CommonFunctions.getSystemVideoConfigration(getActivity());
			} catch (DbException e) {
				e.printStackTrace();
				videoDownload = CommonFunctions.getSystemVideoConfigration(getActivity());
			}
		
		}
    	
    	return videoDownload;
    }
}
