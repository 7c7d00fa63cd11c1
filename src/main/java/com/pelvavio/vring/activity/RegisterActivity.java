/*
 * Binds a phone number to this device through a verification code. Typing an 11-digit number
 * starting with 1 enables the verification button, and pressing it posts the number to the
 * register endpoint and starts a 60-second CountDown thread. Entering a 4-character code enables
 * the register button, which posts code, phone, IMEI and any saved uid to the login endpoint. The
 * countdown thread posts through mHandler into handler, which updates the button label each second
 * and, once seconds is back at 60, checks the typed number again to re-enable the button. On a
 * successful login the phone and returned uid are saved into the VringConfigration and the screen
 * closes.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Entity.VringConfigration;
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
import java.util.Map;

public class RegisterActivity extends Activity {
    private EditText mTelephony_et;//电话号

    private EditText mVerification_code_et;//验证码

    private Button mVerification_bt;//验证按钮点击获取验证码

    private Button mRegister_bt;//注册

    private TextView mShowPhoneText_tv;

    private TextView mShowPhoneNumber_tv;
    private TextView tvAnswerVring;

    private ObjectMapper objectMapper = new ObjectMapper();
    private String url;
    /**
     * Main-thread handler that the countdown thread posts to; each posted runnable then sends
     * UPDATE_TEXT to handler.
     */
    private Handler mHandler = new Handler();

    /**
     * Thread running CountDown; kept so onDestroy can interrupt it.
     */
    private Thread mCountDownThread;


    private final static int UPDATE_TEXT = 1;

    private String tempStr = null;

    /**
     * Re-entrance guard for showPhoneNumber: its own setText fires the text watcher again, and
     * this flag makes that nested call only reset the flag.
     */
    private boolean isRun = false;

    /**
     * Countdown value shared between the countdown thread and the main thread; 60 means no
     * countdown is running, which showPhoneNumber requires before enabling the verification
     * button.
     */
    private int seconds = 60;

    /**
     * UPDATE_TEXT shows the remaining seconds on the verification button; what 2 is sent after the
     * countdown finishes and seconds is back at 60, and runs showPhoneNumber on the current text
     * so the button can be enabled again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXT:
                    mVerification_bt.setText(seconds + "");
                    // At zero the label goes back to the button text and the button stays
                    // disabled; enabling is left to the what 2 message that follows.
                    if (seconds == 0) {
                        mVerification_bt.setText("验证");
                        mVerification_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_normal));
                        mVerification_bt.setEnabled(false);
                    }
                    break;
                case 2:
                    showPhoneNumber(mTelephony_et.getText().toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        initView();
        recoveryData();
        // Both buttons start disabled; showPhoneNumber and the code watcher decide when each
        // becomes usable.
        mVerification_bt.setEnabled(false);
        mRegister_bt.setEnabled(false);
        mTelephony_et.clearFocus();
        // Every change to the number field goes through showPhoneNumber, including the change it
        // makes itself with setText.
        mTelephony_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
                showPhoneNumber(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mVerification_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the request is sent and the countdown started, and
                // it stays disabled while seconds is below 60, so a second tap is not taken during
                // a countdown.
                mVerification_bt.setEnabled(false);
                mVerification_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_normal));
                // The countdown starts whether or not the request succeeds; gainUserCodeData only
                // logs the response.
                gainUserCodeData();

                mCountDownThread = new Thread(new CountDown());
                mCountDownThread.start();
            }
        });

        mVerification_code_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Exactly 4 characters enable the register button; 3 or 5 disable it again.
                if (s.length() == 4) {
                    mRegister_bt.setEnabled(true);
                    mRegister_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_press));
                } else {
                    mRegister_bt.setEnabled(false);
                    mRegister_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_normal));
                }
            }
        });

        mRegister_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("ZHOU", "mVerification_code_et.getText>>>" + mVerification_code_et.getText().toString());

                submitLoginCode();

            }
        });
        tvAnswerVring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens VringHtmlActivity with key set to register.
                Bundle bundle = new Bundle();
                bundle.putString("key","register");
                startActivity(new Intent().putExtras(bundle).setClass(RegisterActivity.this,VringHtmlActivity.class));
            }
        });
        // Shows the saved phone number when it is non-empty; recoveryData has already done this
        // for any non-null value, including an empty one.
        VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(this, null);
        if (vringConfigration.getPhoneSimCard() != null && !vringConfigration.getPhoneSimCard().equals("")){
            mShowPhoneNumber_tv.setText(vringConfigration.getPhoneSimCard());
        }
    }

    /**
     * Picks the label from the saved config: the current-phone label plus the number when a number
     * is saved, the prompt label otherwise.
     */
    private void recoveryData() {
        VringConfigration vc = CommonFunctions.accessRelevantVring(this, null);
        String phoneNum = vc.getPhoneSimCard();
        if (phoneNum != null) {
            mShowPhoneText_tv.setText("当前手机");
            mShowPhoneNumber_tv.setText(phoneNum);
        } else {
            mShowPhoneText_tv.setText("填写手机号");
        }
    }

    private void initView() {
        mTelephony_et = (EditText) findViewById(R.id.et_telephony);
        mVerification_code_et = (EditText) findViewById(R.id.et_write_Verification_code);
        mVerification_bt = (Button) findViewById(R.id.bt_Verification_code);
        mRegister_bt = (Button) findViewById(R.id.bt_register);
        mShowPhoneText_tv = (TextView) findViewById(R.id.tv_show_phone_text);
        mShowPhoneNumber_tv = (TextView) findViewById(R.id.tv_show_phone_number);
        tvAnswerVring = (TextView) findViewById(R.id.tv_answer_vring);
    }

    private void showPhoneNumber(CharSequence s) {
        // Nested entry, triggered by the setText below through the text watcher: it only clears
        // the flag, so the recursion stops after one level.
        if (isRun) {
            isRun = false;
        } else {
            isRun = true;
            String text = s.toString();
            // Writes the text back and moves the cursor to the end of it.
            mTelephony_et.setText(text);
            mTelephony_et.setSelection(text.length());
            // The button is disabled first and enabled again only when all three checks pass; for
            // example, an 11-character string starting with 1 enables it while seconds is 60, but
            // the same string during a countdown, a 10-character string or one starting with 2
            // leaves it disabled.
            mVerification_bt.setEnabled(false);
            mVerification_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_normal));
            if (text.startsWith("1") && text.length() == 11 && seconds == 60) {
                mVerification_bt.setEnabled(true);
                mVerification_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_press));
                tempStr = text;
            }
        }
    }

    /**
     * Sends the typed number with channel code and IMEI as a form body parameter to the register
     * endpoint; the response is only logged.
     */
    private void gainUserCodeData() {
        url = CommonVariable.HTTPCONTENT_USERREGISTER;
        RequestParams params = new RequestParams();
        //传入 请求参数
        params.addBodyParameter("requestParams", "{\"channelcode\":\""+getString(R.string.APP_CHANNEL_VALUE)+"\",\"imei\":\""+ CommonFunctions.getImei(this)+"\",\"phone\":\"" + mTelephony_et.getText().toString() + "\"}");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("ZHOU:", "gainUser...requestParams>>>>>" + responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("ZHOU:", "requestParams>>>>>请求失败");
            }
        });
    }

    /**
     * Decrements seconds once per second from 60 down to 0 and posts a tick for each step. An
     * interrupt ends the countdown without further ticks.
     */
    class CountDown implements Runnable {
        @Override
        public void run() {
            // Decrementing before posting means the first tick shows 59 and the last shows 0, 60
            // ticks in all, about a second apart.
            while (seconds > 0) {
                --seconds;
                Runnable mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = UPDATE_TEXT;
                        handler.sendMessage(msg);
                    }
                };
                // The tick goes through mHandler to handler rather than straight to handler; both
                // were created on the main thread, so the button is only touched on the UI thread.
                mHandler.post(mRunnable);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Returning here skips the reset to 60 and the what 2 message.
                    return;
                }
            }
            // Resetting to 60 before sending what 2 lets showPhoneNumber pass its seconds == 60
            // check and re-enable the button for a valid number.
            seconds = 60;
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    private void submitLoginCode() {
        String uid = CommonFunctions.accessRelevantVring(this,null).getUserId();
        // A missing uid is sent as an empty string inside the JSON rather than as the text null.
        if (uid == null){
            uid = "";
        }
        url = CommonVariable.HTTPCONTENT_USERLOGIN;
        RequestParams params = new RequestParams();
        //传入 请求参数
        params.addBodyParameter("requestParams", "{\"channelcode\":\""+getString(R.string.APP_CHANNEL_VALUE)+"\",\"imei\":\"" +  CommonFunctions.getImei(this)+
                "\",\"code\":\"" + mVerification_code_et.getText().toString() + "\",\"phone\":\"" + mTelephony_et.getText().toString() + "\",\"uid\":\"" + uid + "\"}");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("ZHOU:", "requestParams>>>>>" + responseInfo.result);
                try {
                    Map<String, Object> maps = objectMapper.readValue(responseInfo.result, Map.class);
                    // Both errorcode 0 and 200010 are handled as success; any other code shows the
                    // server's errormessage.
                    if (Integer.parseInt(maps.get("errorcode").toString()) == 0 || Integer.parseInt(maps.get("errorcode").toString()) == 200010) {
                        // A success without a non-empty uid does nothing: nothing is saved and the
                        // screen stays open.
                        String uid = (String) objectMapper.readValue(responseInfo.result, Map.class).get("uid");
                        //检查是否获取到用户id（uid)
                        if (uid != null && !uid.equals("")) {
                            mRegister_bt.setBackgroundColor(getResources().getColor(R.color.base_btn_press));
                            //保存配置
                            VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(RegisterActivity.this, null);
                            // The saved phone and uid are what recoveryData, onCreate and the next
                            // submitLoginCode read on a later visit.
                            vringConfigration.setPhoneSimCard(mTelephony_et.getText().toString());
                            vringConfigration.setUserId(uid);
                            CommonFunctions.saveVringConfigration(RegisterActivity.this, vringConfigration);
                            Toast.makeText(RegisterActivity.this, "绑定成功！", Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);

                        }
                    } else {
                        // Makes the verification button clickable again after a rejected code; its
                        // enabled state is left as it was.
                        mVerification_bt.setClickable(true);
                        Toast.makeText(RegisterActivity.this, maps.get("errormessage").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("ZHOU:", "requestParams>>>>>请求失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册登录页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册登录页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Interrupting the countdown makes it return at once; clearing both handlers drops queued
        // ticks and posted runnables, so none reaches the buttons after destroy.
        if (mCountDownThread != null) {
            mCountDownThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
