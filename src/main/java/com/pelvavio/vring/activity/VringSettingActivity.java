/*
 * Shows and edits the stored vring configuration. Three on/off buttons and two volume seek bars
 * are loaded from the object that CommonFunctions.accessRelevantVring returns, and each change
 * writes back into that same object and saves it through CommonFunctions.saveVringConfigration.
 * Button clicks save at once, while seek bar moves update the object on every progress change and
 * save only when touch tracking stops. Two of the toggles also record their choice in a map under
 * the last toggled key, which onResume passes to MobclickAgent as an event, and most changes
 * report the new value through BehaviorStatisticsUtils.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.BehaviorStatisticsUtils;
import com.pelvavio.vring.Util.CommonFunctions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class VringSettingActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener {

	
	private AudioManager am;
	private RelativeLayout rl_callVioce;
	private SeekBar sb_callVoice , sb_goingcallVoice ;
	private int currentVolume , maxVolume ;
   private	Button btn_vringModel , btn_vringFlowModel , btn_vringProximitymodel;

	private VringConfigration vringConfigration;
	
	private	TextView navTextView;

	private LinearLayout img_back;
	
	/**
	 * Each flag is true when the matching stored value is not 1, so the next click switches that
	 * setting to 1 and shows kaiqi_06. The click handlers flip the flag together with the stored
	 * value so the two stay in step.
	 */
	boolean isOpenModel, isOpenFlowModel,isProximityModel;
	
	/**
	 * Maps a toggle key to ON or OFF. Entries are overwritten per key and never removed, and
	 * UMVringType holds the key of the last toggle; onResume reads both.
	 */
	private HashMap<String, String> map = new HashMap<String, String>(); 
	public String UMVringType = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vring_set);
		
		initView();
		
		vringConfigration = CommonFunctions.accessRelevantVring(this, null);
		
		// A stored value of 1 selects the kaiqi_06 image and any other value selects guanbi_03,
		// the same mapping the click handlers use.
		btn_vringModel.setBackgroundResource((vringConfigration.getVringModel()==1)? R.drawable.kaiqi_06 : R.drawable.guanbi_03);
		sb_callVoice.setProgress(vringConfigration.getRingingVolume());
		sb_goingcallVoice.setProgress(vringConfigration.getCallingVolume());
		btn_vringFlowModel.setBackgroundResource((vringConfigration.getDownloadScene() ==1 )? R.drawable.kaiqi_06 : R.drawable.guanbi_03);
		btn_vringProximitymodel.setBackgroundResource((vringConfigration.getIsProximity() ==1 )?  R.drawable.kaiqi_06:R.drawable.guanbi_03);
		
		isOpenModel = (vringConfigration.getVringModel()==1)? false : true;
		isOpenFlowModel =  vringConfigration.getDownloadScene()==1 ?  false : true;
	    isProximityModel = (vringConfigration.getIsProximity() ==1 )? false:true;
		

		navTextView.setText("微铃设置");

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		currentVolume = am.getStreamVolume(AudioManager.STREAM_RING);
		// Both seek bars share this one maximum, and the stored volumes are raw steps on it rather
		// than percentages: if it returns 15, progress runs from 0 to 15.
		maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		sb_callVoice.setMax(maxVolume);
		sb_goingcallVoice.setMax(maxVolume);

		img_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				VringSettingActivity.this.finish();
				
				// Applied right after finish so that leaving this screen uses the move_in_2 and
				// move_out_2 animations.
				VringSettingActivity.this.overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
			}
		});
		
		
		
		// Listeners are attached only after the initial progress values and maximum are set, so
		// those setup calls do not reach onProgressChanged and cannot overwrite the loaded
		// volumes.
		sb_callVoice.setOnSeekBarChangeListener(this);
		sb_goingcallVoice.setOnSeekBarChangeListener(this);

		btn_vringModel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// True means the stored model is not 1, so this branch switches it to 1 and
					// records the current default ringtone before
					// CommonFunctions.setEmptyForSystemRingtone changes it.
					if (isOpenModel) {
						isOpenModel = false;
						UMVringType="VringModel";
						map.put(UMVringType, "OFF"); 
						btn_vringModel.setBackgroundResource(R.drawable.kaiqi_06);
						vringConfigration.setVringModel(1);
						

						// 实现系统默认铃声取空效果
						if (RingtoneManager.getActualDefaultRingtoneUri(
								VringSettingActivity.this,
								RingtoneManager.TYPE_RINGTONE) != null) {
							// The saved URI string is what the other branch parses and restores
							// later. When no default ringtone is set, nothing is saved or emptied.
							vringConfigration
									.setSystemRingtone(RingtoneManager.getActualDefaultRingtoneUri(
											VringSettingActivity.this,
											RingtoneManager.TYPE_RINGTONE)
											.toString());
							CommonFunctions.setEmptyForSystemRingtone(VringSettingActivity.this);
						}

					} else {
						isOpenModel = true;
						UMVringType="VringModel";
						map.put(UMVringType, "ON"); 
						btn_vringModel.setBackgroundResource(R.drawable.guanbi_03);
						// The model value is changed before the ringtone call, so the finally
						// block still saves it if restoring the ringtone throws.
						vringConfigration.setVringModel(0);
						// 关闭微铃模式，将铃声模式设置成系统默认铃声
						RingtoneManager.setActualDefaultRingtoneUri(
								VringSettingActivity.this,
								RingtoneManager.TYPE_RINGTONE,
								Uri.parse(vringConfigration.getSystemRingtone()));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					// Runs even when a ringtone call threw, so the toggled model value is saved
					// and reported in either case.
					CommonFunctions.saveVringConfigration(VringSettingActivity.this, vringConfigration);
					BehaviorStatisticsUtils.BehaviorStatistConnected(VringSettingActivity.this, 6, -1, vringConfigration.getVringModel());
				}

			}

		});

		btn_vringFlowModel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isOpenFlowModel) {
					
					btn_vringFlowModel.setBackgroundResource(R.drawable.kaiqi_06);
					isOpenFlowModel = false;
					UMVringType="WIFI_2G_3G_4G";
					map.put(UMVringType, "OFF"); 
					vringConfigration.setDownloadScene(1);
						
				}else{
					
					btn_vringFlowModel.setBackgroundResource(R.drawable.guanbi_03);
					isOpenFlowModel = true;
					UMVringType="WIFI_2G_3G_4G";
					map.put(UMVringType, "ON"); 
					vringConfigration.setDownloadScene(0);
					
				}
				CommonFunctions.saveVringConfigration(VringSettingActivity.this, vringConfigration);
				// Reports the new download scene value right after saving it.
				BehaviorStatisticsUtils.BehaviorStatistConnected(VringSettingActivity.this, 8, -1, vringConfigration.getDownloadScene());
			}
		});

		btn_vringProximitymodel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isProximityModel) {
					
					btn_vringProximitymodel.setBackgroundResource(R.drawable.kaiqi_06);
					isProximityModel = false;
					vringConfigration.setIsProximity(1);
						
				}else{
					
					btn_vringProximitymodel.setBackgroundResource(R.drawable.guanbi_03);
					isProximityModel = true;
					vringConfigration.setIsProximity(0);
					
				}
				
				// Unlike the other two toggles, this one adds nothing to the map and sends no
				// behavior statistic.
				CommonFunctions.saveVringConfigration(VringSettingActivity.this, vringConfigration);
			}
		});

	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout, and before
	 * onCreate reads any of these fields.
	 */
	private void initView() {
		rl_callVioce = (RelativeLayout) findViewById(R.id.rl_call_voice);
		sb_callVoice = (SeekBar) findViewById(R.id.sb_call_voice);
		sb_goingcallVoice = (SeekBar) findViewById(R.id.sb_goingcall_voice);
		btn_vringModel = (Button) findViewById(R.id.btn_vring_model);
		btn_vringProximitymodel = (Button) findViewById(R.id.btn_vring_proximity_model);
		btn_vringFlowModel = (Button) findViewById(R.id.btn_vring_flow_model);
        navTextView = (TextView) findViewById(R.id.tv_navTitle);
        img_back = (LinearLayout) findViewById(R.id.ll_navLeft);

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only the in-memory configuration changes here, once per progress step. Saving waits for
		// onStopTrackingTouch.
		switch (seekBar.getId()) {
		case R.id.sb_call_voice:// 来电音量调整
			// 获得进度条的进度，根据进度对应改变音量系数
			vringConfigration.setRingingVolume(progress);
			break;
		case R.id.sb_goingcall_voice:// 呼出音量调整
			// 获得进度条的进度，根据进度对应改变音量系数
			vringConfigration.setCallingVolume(progress);
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
		case R.id.sb_call_voice:// 来电音量调整
			BehaviorStatisticsUtils.BehaviorStatistConnected(this, 9, -1, seekBar.getProgress());

			break;
		case R.id.sb_goingcall_voice:// 呼出音量调整
			BehaviorStatisticsUtils.BehaviorStatistConnected(this, 7, -1, seekBar.getProgress());
			
			break;
		}

		// Saves once per finished drag of either bar, however many progress steps the drag passed
		// through.
		CommonFunctions.saveVringConfigration(VringSettingActivity.this, vringConfigration);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
		MobclickAgent.onPageStart("vring设置");	
		MobclickAgent.onResume(this);	
		// Sends the whole collected map each time the page resumes, so it still includes choices
		// made earlier in this instance's life.
		MobclickAgent.onEvent(this, UMVringType , map);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("vring设置");	
		MobclickAgent.onPause(this);
	}
}
