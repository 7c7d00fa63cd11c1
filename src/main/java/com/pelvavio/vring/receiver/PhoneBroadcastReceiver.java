/*
 * Watches phone-state broadcasts on Android versions above M and reacts to the start of an
 * incoming call by waking and unlocking the device and passing the caller's number on. The last
 * seen call state is kept in a static field, so it is shared by every receiver instance in the
 * process. That lets a new ringing broadcast be ignored while a call is already ringing or
 * off-hook.
 */
package com.pelvavio.vring.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.FunctionUtil;

/**
 * 铃声显示模块 BroadcastReceiver
 */
public class PhoneBroadcastReceiver extends BroadcastReceiver {
    private String number;
    private Context mContext;
    /**
     * Static because the system may create a new receiver object for each broadcast, and an
     * instance field would forget the previous state. It starts as idle.
     */
    private static String lastPhoneState = TelephonyManager.EXTRA_STATE_IDLE;
    private String brand;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
            if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                mContext = context;
                String brand = CommonUtil.getBrand();
                // The device brand is normalized through FunctionUtil, or left empty when the
                // platform reports none.
                this.brand = TextUtils.isEmpty(brand) ? "" : FunctionUtil.exChange(brand);
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState)) {
                    //来电状态
                    if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(lastPhoneState) || TelephonyManager.EXTRA_STATE_RINGING.equals(lastPhoneState))
                        return;
                    FunctionUtil.wakeUpAndUnlock(context);
                    number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    showRing(context,number);
                }
                // Any non-ringing state, such as idle or off-hook, is recorded so the next ringing
                // broadcast counts as a new call.
                lastPhoneState = callState;
            }
        }
    }
    private void showRing(Context context, String number) {
    }
}
