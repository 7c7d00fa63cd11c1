/*
 * Runs a home-screen widget with two buttons that flip the saved ring model and mute flags and
 * show them as icons. onReceive loads the configuration through CommonFunctions, handles the two
 * custom click broadcasts, saves any change and pushes the shared static RemoteViews to every
 * instance of this widget. onUpdate rebuilds that view for each widget id, schedules a repeating
 * alarm to AlarmReceiver and repaints the icons from the configuration. Because super.onReceive
 * hands update broadcasts to onUpdate before the rest of onReceive runs, those repaints reach the
 * screen in the same pass.
 */
package com.pelvavio.vring.BroadcastReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;

public class VringAppWidgetProvider extends AppWidgetProvider {
	// 自定义的广播字符串
	private static final String CLICK_MODEL_ACTION = "com.wsj.zyj.vring.appwidget.click";
	private static final String CLICK_VOLUME_ACTION = "com.wsj.zyj.vring.appwidget.click2";
	/**
	 * Static so the view outlives each broadcast, since a new receiver object handles every one;
	 * in a fresh process it starts null and onReceive rebuilds it from the saved configuration.
	 */
	private static RemoteViews remoteViews = null;



	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("ZHOU", ">>>>>>>>>>>>>>>>>>>12345 34865");
		super.onReceive(context, intent);
		VringConfigration defaultvring = CommonFunctions.accessRelevantVring(
				context, null);
		// Taken only when no view exists yet, such as a click arriving in a new process.
		// vringModel 1 shows the model icon as on, and isMute 1 shows the volume icon as off.
		if (remoteViews == null) {
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.vring_appwidget);
			remoteViews.setImageViewResource(R.id.appwidget_vring_model,
					defaultvring.getVringModel() == 1 ? R.drawable.vring_model_on : R.drawable.vring_model_off);
			remoteViews.setImageViewResource(R.id.appwidget_vring_volume,
					defaultvring.getIsMute() == 1 ? R.drawable.vring_volume_off : R.drawable.vring_volume_on);
			// Both buttons use request code 0, so their differing action strings are what keep the
			// two PendingIntents apart.
			remoteViews.setOnClickPendingIntent(R.id.appwidget_vring_model,
					PendingIntent.getBroadcast(context, 0, new Intent(CLICK_MODEL_ACTION), 0));
			remoteViews.setOnClickPendingIntent(R.id.appwidget_vring_volume,
					PendingIntent.getBroadcast(context, 0, new Intent(CLICK_VOLUME_ACTION), 0));
			if(defaultvring.getVringModel()==0&&defaultvring.getIsMute()==1){
				remoteViews.setImageViewResource(R.id.appwidget_vring_line,R.drawable.x2);
			}else{
				remoteViews.setImageViewResource(R.id.appwidget_vring_line, R.drawable.x1);
			}
		}
		if (intent.getAction().equals(CLICK_MODEL_ACTION)) {
			Log.i("ZHOU", "vring_model_off>>>>>>>>>>>>>>>>");
			try {
				// Turning the model off puts back the ringtone URI saved when it was turned on.
				// Turning it on first stores the current default ringtone URI, then has
				// CommonFunctions clear the system ringtone. With no default ringtone set, nothing
				// is stored or cleared.
				if (defaultvring.getVringModel() == 1) {

					remoteViews.setImageViewResource(
							R.id.appwidget_vring_model,
							R.drawable.vring_model_off);
					defaultvring.setVringModel(0);
					RingtoneManager.setActualDefaultRingtoneUri(context,
							RingtoneManager.TYPE_RINGTONE,
							Uri.parse(defaultvring.getSystemRingtone()));

				} else {

					remoteViews.setImageViewResource(
							R.id.appwidget_vring_model,
							R.drawable.vring_model_on);
					defaultvring.setVringModel(1);
					if (RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE) != null) {
						defaultvring.setSystemRingtone(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE).toString());
						CommonFunctions.setEmptyForSystemRingtone(context);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs in finally, so the flipped flag is saved even when a ringtone call throws
				// and the exception is only printed.
				CommonFunctions.saveVringConfigration(context, defaultvring);

			}
		}
		if (intent.getAction().equals(CLICK_VOLUME_ACTION)) {
			if (defaultvring.getIsMute() == 1) {
				
				remoteViews.setImageViewResource(R.id.appwidget_vring_volume,
						R.drawable.vring_volume_on);
				defaultvring.setIsMute(0);
			} else {

				remoteViews.setImageViewResource(R.id.appwidget_vring_volume,
						R.drawable.vring_volume_off);
				defaultvring.setIsMute(1);
			}
			CommonFunctions.saveVringConfigration(context, defaultvring);
		}
		// Recomputed after either toggle, because each button can move the pair into or out of the
		// model 0, mute 1 case that selects x2.
		if(defaultvring.getVringModel()==0&&defaultvring.getIsMute()==1){
			remoteViews.setImageViewResource(R.id.appwidget_vring_line, R.drawable.x2);
		}else{
			remoteViews.setImageViewResource(R.id.appwidget_vring_line, R.drawable.x1);
		}
		AppWidgetManager appWidgetManger = AppWidgetManager.getInstance(context);
		// Every placed copy of this widget gets the same view and so shows the same state; an
		// empty id array updates nothing.
		int[] appIds = appWidgetManger.getAppWidgetIds(new ComponentName(context, VringAppWidgetProvider.class));
		appWidgetManger.updateAppWidget(appIds, remoteViews);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Each id first gets a fresh view with both icons off and the click intents attached. The
		// static view ends up as the one built for the last id.
		final int N = appWidgetIds.length;

		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}
		// Set the alarm here.
		AlarmManager alarmMgr = (AlarmManager) context
				.getSystemService(context.ALARM_SERVICE);

		Intent intent = new Intent(context.getApplicationContext(),
				AlarmReceiver.class);

		// A fixed request code plus FLAG_UPDATE_CURRENT yields the same PendingIntent on each
		// onUpdate, so setRepeating replaces the earlier alarm rather than adding another.
		int requestCode = 0;
		PendingIntent pendIntent = PendingIntent.getBroadcast(context,
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// The alarm first fires 5000 ms from now on the elapsed-realtime clock, waking the device,
		// and then repeats every 60000 ms.
		long triggerAtTime = SystemClock.elapsedRealtime() + 5000;
		int interval = 60000;
		alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, interval * 1, pendIntent);
		VringConfigration defaultvring = CommonFunctions.accessRelevantVring(
				context, null);
		// These calls only change the static view. They become visible when onReceive pushes it to
		// all widget ids after super.onReceive returns.
		remoteViews.setImageViewResource(R.id.appwidget_vring_model,
				defaultvring.getVringModel() == 1 ? R.drawable.vring_model_on : R.drawable.vring_model_off);
		remoteViews.setImageViewResource(R.id.appwidget_vring_volume,
				defaultvring.getIsMute() == 1 ? R.drawable.vring_volume_off : R.drawable.vring_volume_on);
		if(defaultvring.getVringModel()==0&&defaultvring.getIsMute()==1){
			remoteViews.setImageViewResource(R.id.appwidget_vring_line, R.drawable.x2);
		}else{
			remoteViews.setImageViewResource(R.id.appwidget_vring_line, R.drawable.x1);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	private void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId) {

		Log.i("ZHOU", "0000000000000000000");

		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.vring_appwidget);
		remoteViews
				.setImageViewResource(R.id.appwidget_vring_model, R.drawable.vring_model_off);
		remoteViews.setImageViewResource(R.id.appwidget_vring_volume, R.drawable.vring_volume_off);

		Intent intentClick = new Intent(CLICK_MODEL_ACTION);
		Intent intentClick2 = new Intent(CLICK_VOLUME_ACTION);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intentClick, 0);
		PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0,
				intentClick2, 0);
		remoteViews.setOnClickPendingIntent(R.id.appwidget_vring_model,
				pendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.appwidget_vring_volume,
				pendingIntent2);
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}

}
