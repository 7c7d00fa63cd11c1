/*
 * Schedules a wake-up alarm for each reminder that fires ReminderReceiver. It records every
 * scheduled reminder in Realm as an AcceptReminder linked to the user. That record both stops the
 * same reminder being scheduled twice and lets clearAllAlarm find the alarms again by user id.
 * clearAllAlarm therefore only sees reminders that went through addReminder2System.
 */
package com.pelvavio.vring.common.utils.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.entity.reminder.AcceptReminder;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.UserBean;
import com.pelvavio.vring.receiver.ReminderReceiver;

import io.realm.Realm;

public class ReminderUtils {

	/**
	 * A reminder whose id already has an AcceptReminder row is skipped. A null userBean means
	 * nothing is scheduled or saved. The remind id is also the PendingIntent request code, so
	 * FLAG_UPDATE_CURRENT reuses the same slot for the same id. remindTime is a wall-clock time in
	 * milliseconds.
	 */
	public static void addReminder2System(Context context, RemindBean remindBean, UserBean userBean , AlarmManager am) {
		if (Realm.getDefaultInstance().where(AcceptReminder.class)
				.equalTo("reminderId", remindBean.getRemindId() + "").findAll().size() > 0) {
			//如果已经在列表中存在对应的reminder 则不再添加
		} else {
			if (userBean != null) {
				Intent intent = new Intent(context, ReminderReceiver.class);
				Bundle bundle = new Bundle();
				bundle.putString("reminderId", remindBean.getRemindId() + "");
				intent.putExtras(bundle);
				PendingIntent sender = PendingIntent.getBroadcast(context, remindBean.getRemindId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

				// API 21 and later uses setAlarmClock, API 19 to 20 uses setExact, and older
				// versions use set; all three fire at the exact RTC time.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					am.setAlarmClock(new AlarmManager.AlarmClockInfo(remindBean.getRemindTime(), sender), sender);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.setExact(AlarmManager.RTC_WAKEUP, remindBean.getRemindTime(), sender);
				} else {
					am.set(AlarmManager.RTC_WAKEUP, remindBean.getRemindTime(), sender);
				}

				// Runs only after the alarm is registered, so a throw in scheduling leaves no
				// record behind.
				saveAcceptReminder(remindBean, userBean);
			}
		}
	}

	/**
	 * copyToRealmOrUpdate overwrites any stored user with the same key. The managed reminder and
	 * user are then looked up by id so that the AcceptReminder links to stored objects rather than
	 * the unmanaged arguments.
	 */
	private static void saveAcceptReminder(final RemindBean remindBean, final UserBean userBean) {
		Realm.getDefaultInstance().executeTransaction(realm -> {
			RemindBean nR = realm.copyToRealm(remindBean);
			UserBean newUser = realm.copyToRealmOrUpdate(userBean);
			AcceptReminder acceptReminder = realm.createObject(AcceptReminder.class);

			acceptReminder.setReminderId(remindBean.getRemindId()+"");
			acceptReminder.setReminder(Realm.getDefaultInstance().where(RemindBean.class)
					.equalTo("remindId", Integer.valueOf(nR.getRemindId())).findFirst());
			acceptReminder.setUserBean(Realm.getDefaultInstance().where(UserBean.class)
					.equalTo("userId", Integer.valueOf(newUser.getUserId())).findFirst());
			acceptReminder.setUserId(newUser.getUserId()+"");
			acceptReminder.setAddReminder(true);
		});
		AcceptReminder acceptReminder = Realm.getDefaultInstance().where(AcceptReminder.class)
				.equalTo("reminderId", remindBean.getRemindId()+"").findFirst();
		LogUtils.e("123123" );
	}


	/**
	 * Rebuilds an Intent equal to the one used when scheduling: same receiver class and same
	 * request code. Extras do not count when PendingIntents are matched. FLAG_NO_CREATE returns
	 * null when no such PendingIntent exists, and those records are skipped. parseInt throws on a
	 * non-numeric reminderId. The Realm rows are not removed, so a later addReminder2System for
	 * the same id still skips.
	 */
	public static void clearAllAlarm(Context context, String uid, AlarmManager am) {
		Intent intent;
		PendingIntent sender;
		for (AcceptReminder acceptReminder : Realm.getDefaultInstance().where(AcceptReminder.class)
				.equalTo("userId", uid).findAll()) {
			 intent = new Intent(context, ReminderReceiver.class);
			Bundle bundle = new Bundle();
			bundle.putString("reminderId", acceptReminder.getReminderId()+"");
			intent.putExtras(bundle);
			 sender = PendingIntent.getBroadcast(context, Integer.parseInt(acceptReminder.getReminderId()), intent, PendingIntent.FLAG_NO_CREATE);
			if(sender != null){
				am.cancel(sender);
			}
		}
	}

}
