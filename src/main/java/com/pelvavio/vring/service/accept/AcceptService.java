/*
 * Long-running service that connects two event sources to the app's ring and reminder features.
 * Push messages arrive through the Umeng handler and are moved onto the main thread; their state
 * extra selects between delivering a reminder message and a reply reminder, both through the
 * presenter. A call-state listener opens a ring popup, either a toast or a window, when a fresh
 * call starts ringing. The opened popups stay in the shared observers list until the call ends,
 * when each is told of the hangup and the list is cleared. The listener is registered in onCreate
 * and removed in onDestroy.
 */
package com.pelvavio.vring.service.accept;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.contract.accept.AcceptContract;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.event.reminder.ReminderListRefreshEvent;
import com.pelvavio.vring.presenter.accept.AcceptPresenter;
import com.pelvavio.vring.widget.toast.FaceObserver;
import com.pelvavio.vring.widget.toast.RingToast;
import com.pelvavio.vring.widget.window.RingWindow;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AcceptService extends Service {

    /**
     * Stored as a TelephonyManager call-state constant. It starts at 0, which is the idle state,
     * so the first ringing call is not ignored.
     */
    private int lastPhoneState;
    private Context mContext;
    TelephoneListener telephoneListener;
    TelephonyManager telephonyManager;
    AcceptContract.Presenter presenter = new AcceptPresenter(this);
    /**
     * Popups opened for the current call. Filled by showRing and emptied on idle.
     */
    List<FaceObserver> observers = new ArrayList<>();
    private String brand;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("==TAG==", "-- AcceptService onBind --");
        // Returns null, so the service cannot be bound and only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("==TAG==", "-- AcceptService onCreate --");
        mContext = getApplicationContext();
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                LogUtils.e("123" + uMessage.custom);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Push callbacks may arrive off the main thread, while the Toast and the later UI
                // work need the main looper.
                Handler handler = new Handler(AcceptService.this.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("==TAG==收到推送：" + msg.custom);
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        // The toast is shown before the emptiness check, so even an empty payload
                        // is displayed.
                        Toast.makeText(getApplicationContext(), msg.custom, Toast.LENGTH_LONG).show();
                        if (!TextUtils.isEmpty(msg.custom)) {
                            // State "1" delivers a message and asks reminder lists to refresh,
                            // state "2" handles a reply reminder, and any other state does nothing
                            // further.
                            if (TextUtils.equals(msg.extra.get("state"),"1")){
                                presenter.sendMessage(msg.custom);
                                EventBus.getDefault().post(new ReminderListRefreshEvent());
                            }else if (TextUtils.equals(msg.extra.get("state"),"2")){
                                presenter.sendReplyReminder(msg.custom);

                            }
                        }
                    }
                });
            }
        });
        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephoneListener = new TelephoneListener();
        // Call-state changes reach TelephoneListener until onDestroy unregisters it.
        telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("==TAG==", "-- AcceptService onStartCommand --");
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        // Unregisters the listener so no call callbacks reach the service after it is gone.
        telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    private class TelephoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Log.i("==TAG==", "新微铃来电 ： " + incomingNumber);
            super.onCallStateChanged(state, incomingNumber);
            String brand = CommonUtil.getBrand();
            // The brand is refreshed on every state change and later chooses between the toast and
            // the window in showRing.
            AcceptService.this.brand = TextUtils.isEmpty(brand) ? "" : FunctionUtil.exChange(brand);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //挂机
                    sendBroadcast(new Intent("end_ring"));
                    // Each popup is told of the hangup before the list is cleared, so no popup
                    // outlives the call in this list.
                    for (FaceObserver observer : observers) {
                        observer.onHangup();
                    }
                    observers.clear();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // A ringing state while already off-hook or ringing, such as a second incoming
                    // call, does not open another popup.
                    if (lastPhoneState==TelephonyManager.CALL_STATE_OFFHOOK||lastPhoneState==TelephonyManager.CALL_STATE_RINGING){
                        break;
                    }
                    //来电
                    sendBroadcast(new Intent("start_ring"));
                    FunctionUtil.wakeUpAndUnlock(mContext);
                    showRing(mContext,incomingNumber);
                    break;
            }
            // Every state, including off-hook (which has no case above), is recorded for the next
            // comparison.
            lastPhoneState = state;
        }
    }

    private void showRing(Context context, String number) {
        // A popup is shown only when the static popup flag is false and ring display is turned on
        // in the shared settings. After a popup is shown the flag is set to true, and this method
        // never clears it.
        if (!MyApplication.isPopupRemind&&SharedManager.getInstance().getRingState()) {
            // Nothing is shown when the stored multimedia id has no matching ring record.
            MultimediaVO vo =  RingDBManager.getCurrentRingInfo(SharedManager.getInstance().getRingMultimediaId());
            if (vo != null) {
                String contactName = FunctionUtil.getContactNameFromPhoneNum(context,number);
                // The contact name is used when one is found, otherwise the raw number.
                vo.setPhoneNumber(TextUtils.isEmpty(contactName)?number:contactName);
                vo.setPhoneArea(FunctionUtil.getPhoneArea(number));
                // A RingToast is used on Android N and below when the normalized brand is neither
                // of the two listed strings; newer versions and those brands get a RingWindow.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && !"huawei".equals(brand) && !"oppo".equals(brand)) {
                    RingToast toast = new RingToast();
                    toast.onCreate(context, vo);
                    toast.show();
                    toast.onPlay();
                    observers.add(toast);
                } else {
                    RingWindow window = new RingWindow();
                    window.onCreate(context, vo);
                    window.onShow();
                    window.onPlay();
                    observers.add(window);
                }
                MyApplication.isPopupRemind = true;
            }
        }
    }

}
