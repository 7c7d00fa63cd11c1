/*
 * Settings screen whose rows open account binding, device settings, two HTML help pages, feedback
 * and an app list, and which checks for app updates. The update check POSTs channel, IMEI, current
 * version and phone number as JSON, then fills the version fields and shows the update panel.
 * updateVersionDownload reads those fields, so it must run only after a check that found a new
 * version. The downloaded APK is installed only if its package name and signing certificates match
 * the installed app. onResume refreshes the bind label and the new-feature badge from the "NewTip"
 * preferences.
 */
package com.pelvavio.vring.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Activity.BoutiqueAppsActivity;
import com.pelvavio.vring.Activity.RegisterActivity;
import com.pelvavio.vring.Activity.VringHtmlActivity;
import com.pelvavio.vring.Activity.VringSettingActivity;
import com.pelvavio.vring.Entity.VringConfigration;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

public class FragmentVringSettingAll extends Fragment{

	/**
	 * Rebuilt on each HTML-page click so that only the current "key" extra ("answering" or
	 * "about") reaches VringHtmlActivity.
	 */
	private Bundle bundle;
	@ViewInject(R.id.ll_binding) LinearLayout ll_bindingAccount;
	@ViewInject(R.id.ll_vring_set) LinearLayout ll_vringSet;
	@ViewInject(R.id.ll_answering_dilemmas)	LinearLayout ll_answeringDilemmas;
	@ViewInject(R.id.ll_feedback) LinearLayout ll_feedBack;
	@ViewInject(R.id.ll_Check_updates) LinearLayout ll_checkUpdates;
	@ViewInject(R.id.ll_about) LinearLayout ll_about;
	@ViewInject(R.id.ll_boutique_apps) LinearLayout ll_boutiqueApps;
	
	@ViewInject(R.id.tv_binding) TextView tvBinging;
	
	/**
	 * Badge shown while the "Proximity_newTip" preference is still unset; opening the device
	 * settings row sets it.
	 */
	@ViewInject(R.id.proximity_newTip) private ImageView proximity_newTip;
	
	@ViewInject(R.id.classification_scrollView) private ScrollView scrollView;
	@ViewInject(R.id.versionNum_current) private TextView versionNum_current;
	@ViewInject(R.id.ll_update) private LinearLayout ll_update;
	@ViewInject(R.id.tv_updateprogress) private TextView tv_updateprogress;
	@ViewInject(R.id.tv_updateContent) private TextView tv_updateContent;
	/**
	 * rl_updatechoose and rl_updateprogress sit inside ll_update, and each code path that shows
	 * one hides the other.
	 */
	@ViewInject(R.id.rl_updatechoose) private RelativeLayout rl_updatechoose;
	@ViewInject(R.id.rl_updateprogress) private RelativeLayout rl_updateprogress;
	
	/**
	 * Set in the check's onSuccess when needupdate is 1; they keep the last values until the next
	 * successful check.
	 */
	private String versionNum , versionDetail , versionUrl;
	private long versionSize ;
	/**
	 * Target APK path, which onSuccess accepts only when its parent folder is the canonical
	 * "vring" folder on external storage.
	 */
	private String savePath;
	
	@OnClick(R.id.btn_no) 
	public void btn_noClick(View v){
		// Hides the whole panel without clearing the version fields; a later check can show it
		// again.
		ll_update.setVisibility(View.GONE);
	}
	
	@OnClick(R.id.btn_yes) 
	public void btn_yesClick(View v){
		Log.d("MYC", "yesyesyesyes");
		// Switches to the progress panel first, so the percentage text written by onLoading is
		// visible.
		rl_updatechoose.setVisibility(View.GONE);
		rl_updateprogress.setVisibility(View.VISIBLE);
		updateVersionDownload();
	}
	
	@OnClick({R.id.ll_binding,R.id.ll_vring_set,R.id.ll_answering_dilemmas,R.id.ll_feedback,
		R.id.ll_Check_updates,R.id.ll_about,R.id.ll_boutique_apps})
	public void LinearLayoutOnClick(View view){
		switch (view.getId()) {
		case R.id.ll_binding:	//绑定账号
			startActivity(new Intent().setClass(getActivity(), RegisterActivity.class));
			getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
			break;
		case R.id.ll_vring_set:
			/**
			 * 添加提示  SharedPreferences
			 */
			SharedPreferences sp = getActivity().getSharedPreferences("NewTip", Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = sp.edit();
			// Any value other than -1 hides the badge on the next onResume; commit() writes
			// synchronously, so the value is already stored when this fragment resumes.
			editor.putInt("Proximity_newTip", 1);
			editor.commit();
			
			startActivity(new Intent().setClass(getActivity(), VringSettingActivity.class));
			getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
			break;
		case R.id.ll_answering_dilemmas:	//提问窘境
			bundle = new Bundle();
			bundle.putString("key", "answering");
			startActivity(new Intent().putExtras(bundle).setClass(getActivity(), VringHtmlActivity.class));
			getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
			break;
		case R.id.ll_feedback:		//在线反馈
			FeedbackAgent agent = new FeedbackAgent(getActivity());
			agent.startFeedbackActivity();
			break;
		case R.id.ll_Check_updates:	//检查更新
			Toast.makeText(getActivity(), "正在检查更新，请稍等...", Toast.LENGTH_SHORT).show();
			AppCheckVersionUpdate(getActivity(), false);
			break;
		case R.id.ll_boutique_apps:	//精品软件
			startActivity(new Intent().setClass(getActivity(), BoutiqueAppsActivity.class));
			getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
			break;
		case R.id.ll_about:				//关于
			bundle = new Bundle();
			bundle.putString("key", "about");
			startActivity(new Intent().putExtras(bundle).setClass(getActivity(), VringHtmlActivity.class));
			getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_classification, container, false);
		// Fills the @ViewInject fields and binds the @OnClick methods; the view fields are null
		// until this runs, so it must come before checkBindPhoneNumber.
		ViewUtils.inject(this, view);// 注入view和事件
		
		checkBindPhoneNumber();
		// Stays empty if the package lookup fails, so the label then reads "V ".
		String ver = "";
		try {
			ver = getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionNum_current.setText("V "+ver);
		
		return view;
	}
	
	/**
	 * 检查是否绑定手机号，并且修改显示内容
	 */
	private void checkBindPhoneNumber(){
		VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(getActivity(), null);
		// A null or empty phone number counts as unbound.
		if(vringConfigration.getPhoneSimCard() != null && !vringConfigration.getPhoneSimCard().equals("")){
			tvBinging.setText("更改账号");
		}else{
			tvBinging.setText("绑定账号");
		}
	}
	
	
	
	public void AppCheckVersionUpdate(Context context, boolean isAuto){

		String phone = CommonFunctions.accessRelevantVring(context, null).getPhoneSimCard();
		// Without this, concatenation would put the text "null" into the JSON user field.
		if(phone == null){
			phone = "";
		}
		String channelcode, userid, version , imei;
		userid = phone;
		imei = CommonFunctions.getImei(context);	//imei

		channelcode =  context.getString(R.string.APP_CHANNEL_VALUE);

		String ver = "";
		try {
			ver = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		version = ver;

		String url = CommonVariable.HTTPCONTENT_APPVERSIONUPDATE;

		RequestParams params = new RequestParams();
		// Sent as one form field holding JSON text, e.g.
		// {"channelcode":"c","imei":"i","version":"1.2","user":""} for an unbound phone.
		params.addBodyParameter("requestParams",
				"{\"channelcode\":\"" + channelcode + "\",\"imei\":\"" + imei + "\",\"version\":\""
						+ version  + "\",\"user\":\"" + userid + "\"}");

		HttpUtils postHttp = new HttpUtils();

		postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Log.d("MYC", "AppVersionUpdateConnected : onFailed!");
				// The callback can arrive after the fragment is detached, when getActivity() is
				// null; UI work is skipped then.
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Log.d("MYC", "AppVersionUpdateConnected : "+arg0.result);
				if (getActivity() == null) {
					return;
				}
				ObjectMapper objectMapper = new ObjectMapper();
				Map<String, Object> maps;

				try {
					maps = objectMapper.readValue(arg0.result, Map.class);
					// Parsing via toString() accepts the code whether the JSON holds it as a
					// number or as a string.
					int errcode = Integer.parseInt(maps.get("errorcode").toString());

					if (errcode == 0){	//查询成功
						if(Integer.parseInt(maps.get("needupdate").toString()) == 1){ //发现新版本
							// The detail is Base64 text, and its escaped "\n" pairs become real
							// line breaks.
							versionDetail = new String(Base64.decode(maps.get("detail").toString(),Base64.DEFAULT));
							versionDetail = versionDetail.replace("\\n", "\n");
							versionNum = maps.get("new_version").toString();
							versionSize = Long.parseLong(maps.get("filesize").toString());
							versionUrl = maps.get("updateurl").toString();
							// For new_version "2.1" this becomes <external
							// storage>/vring/vring2.1.apk.
							savePath = Environment.getExternalStorageDirectory().getPath()+"/vring/vring"+versionNum+".apk";
							File saveDir = new File(Environment.getExternalStorageDirectory(), "vring").getCanonicalFile();
							File saveParent = new File(savePath).getCanonicalFile().getParentFile();
							// Canonical paths resolve "..", so a version such as "/../x" yields a
							// parent outside the vring folder and is rejected with an IOException,
							// which the catch below handles by hiding the panel.
							if (saveParent == null || !saveParent.equals(saveDir)) {
								throw new IOException("invalid version name: " + versionNum);
							}
							tv_updateContent.setText(versionDetail);
							ll_update.setVisibility(View.VISIBLE);
							// A forced update skips the yes/no choice and starts downloading at
							// once.
							if(Integer.parseInt(maps.get("forceupdate").toString()) == 1){ //强制升级
								rl_updatechoose.setVisibility(View.GONE);
								rl_updateprogress.setVisibility(View.VISIBLE);
								updateVersionDownload();
							}else{ //非强制升级
								rl_updatechoose.setVisibility(View.VISIBLE);
								rl_updateprogress.setVisibility(View.GONE);
							}
						}else{//已经是最新版
							Toast.makeText(getActivity(), "已经是最新版", Toast.LENGTH_SHORT).show();
						}
					}else{
						// A non-zero error code shows the server's own errormessage text.
						Toast.makeText(getActivity(), maps.get("errormessage").toString(), Toast.LENGTH_SHORT).show();
					}
				} catch (IOException e) {
					e.printStackTrace();
					ll_update.setVisibility(View.GONE);
				}
			}
		});//send
	}

	public void updateVersionDownload(){
		HttpUtils httpDownLoad = new HttpUtils();
		// In xUtils the two flags mean resume a partial file (true) and do not rename from the
		// server's filename (false), so the file lands exactly at savePath.
		httpDownLoad.download(versionUrl,savePath, true, false, new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> fileResponseInfo) {
				Log.d("MYC", fileResponseInfo.result.getName()+" downLoad Successed!");
				// Uses savePath directly, the same path the signature check and the installer
				// Intent rely on.
				File file = new File(savePath);
				if (!matchesInstalledPackage(file)) {
					// A mismatched APK is deleted before any install step and reported with the
					// same message as a network failure.
					file.delete();
					ll_update.setVisibility(View.GONE);
					Toast.makeText(getActivity(), "下载失败，请检查网络。", Toast.LENGTH_SHORT).show();
					return;
				}
				tv_updateprogress.setText("下载完成，准备安装...");
				Intent intent = new Intent();
				// NEW_TASK lets the package installer start as its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
				ll_update.setVisibility(View.GONE);
				startActivity(intent);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				Log.d("MYC", current+"/"+total);
				// Percent uses the filesize from the update check, not the reported total; e.g.
				// current 512000 with versionSize 2048000 gives 25%.
				tv_updateprogress.setText("正在下载中，已完成"+(((long)current*100)/versionSize)+"%...");
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.d("MYC", e.getMessage());
				ll_update.setVisibility(View.GONE);
				Toast.makeText(getActivity(), "下载失败，请检查网络。", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Returns true only when the fragment is attached, the APK parses, its package name equals
	 * this app's, both sides have at least one signature, and the two signature sets are equal.
	 */
	private boolean matchesInstalledPackage(File apk) {
		Context context = getActivity();
		if (context == null) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			// Comparing as sets ignores the order of the signatures and any duplicates.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so each visit of the screen is counted as one page
		// session.
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
		
		// Re-run on each resume so a binding change made on another screen shows once the user
		// returns here.
		checkBindPhoneNumber();
		
		SharedPreferences sp = getActivity().getSharedPreferences("NewTip", Context.MODE_MULTI_PROCESS);
		// The default -1 means the key was never written, i.e. the device settings row has not
		// been opened yet.
		int Proximity_newTip = sp.getInt("Proximity_newTip", -1);
		if(Proximity_newTip == -1)
			proximity_newTip.setVisibility(View.VISIBLE);
		else
			proximity_newTip.setVisibility(View.GONE);
	} 
	      
	@Override      
	public void onPause() {      
	      super.onPause();      
	      // Ends the page session begun in onResume, so every start has a matching end.
	      MobclickAgent.onPageEnd("MainScreen"); // 保证 onPageEnd 在onPause       
	 
	}     
}
