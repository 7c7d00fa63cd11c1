/*
 * Runs phone login as two server requests followed by a presenter step, and both requests go
 * through sendCommand. Get-code checks the number, starts a 60-second countdown that locks the
 * code button, and posts the register command without a code. Login checks the number and code,
 * disables the login button, and posts the login command with the code. Replies are parsed on the
 * OkHttp thread and acted on through the base handler on the main thread. The presenter answers
 * through startLogin, loginSucceed and loginError.
 */
package com.pelvavio.vring.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelvavio.vring.Activity.VringHtmlActivity;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.contract.login.LoginContract;
import com.pelvavio.vring.presenter.login.LoginPresenter;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Phone login. The SMS code is sent by the server's register_code command and checked by its login
 * command; a checked number is then logged in through LoginPresenter (initApp, then login). A new
 * user (empty nickname) goes on to RegisterActivity.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    EditText login_number;
    EditText login_code;
    Button login_bt;
    TextView login_code_bt;
    TextView title;
    LinearLayout welcome_ll;
    View line1;
    View line2;

    private LoginContract.Presenter presenter;
    /**
     * Set by each get-code tap. answer cancels it when the code request fails, and onDestroy
     * cancels it so no tick touches a closed screen.
     */
    private CountDownTimer countDown;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        presenter.setView(this);
    }

    public void onClickEditPhone() {
        login_number.requestFocus();
    }

    public void onClickGetCode() {
        final String phone = login_number.getText().toString().trim();
        if (!isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        login_code_bt.setEnabled(false);
        // Runs 60000 ms in all with a tick every 1000 ms. The button shows the whole seconds left
        // (59s, 58s and so on), then gets its label back and is enabled again in onFinish.
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                login_code_bt.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                login_code_bt.setText("获取验证码");
                login_code_bt.setEnabled(true);
            }
        }.start();
        sendCommand(CommonVariable.HTTPCONTENT_USERREGISTER, phone, null);
    }

    public void onClickLoginButton() {
        final String phone = login_number.getText().toString().trim();
        String code = login_code.getText().toString().trim();
        if (!isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            login_bt.setEnabled(false);
            sendCommand(CommonVariable.HTTPCONTENT_USERLOGIN, phone, code);
        }
    }

    public void useAgreement() {
        startActivity(new Intent(this, VringHtmlActivity.class).putExtra("key", "register"));
    }

    public void back() {
        finish();
    }

    private static boolean isPhoneNumber(String phone) {
        // Only the length of 11 and a leading 1 are checked. For example, 13800000000 passes,
        // while a 10-digit number or one starting with 0 fails.
        return phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * Posts one server command (requestParams JSON). code is null for sending the SMS code; with a
     * code, a checked code goes on to the presenter's login.
     */
    private void sendCommand(String url, final String phone, final String code) {
        String params;
        try {
            JSONObject json = new JSONObject();
            json.put("channelcode", getString(R.string.APP_CHANNEL_VALUE));
            json.put("imei", CommonUtil.getIMEI(this));
            json.put("phone", phone);
            // Only the login request carries the code key, so the register request sends channel,
            // IMEI and phone alone.
            if (code != null) {
                json.put("code", code);
            }
            params = json.toString();
        } catch (Exception e) {
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("requestParams", params).build()).build();
        CommonHelper.getInstance().getBaseOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(code, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String error;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // An errorcode of 0 means success and yields null. Any other value, or a
                    // missing one read as -1, yields the server's errormessage, or the default
                    // text when that is absent.
                    error = json.optInt("errorcode", -1) == 0 ? null : json.optString("errormessage", "验证码错误");
                } catch (Exception e) {
                    // An unreadable or non-JSON body is reported the same way as a network
                    // failure.
                    error = "网络错误，请稍后重试";
                }
                answer(code, error);
            }

            private void answer(final String code, final String error) {
                // OkHttp calls back on a worker thread, so the views are touched only inside this
                // runnable on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply that arrives while the screen is finishing is dropped.
                        if (isFinishing()) {
                            return;
                        }
                        if (error != null) {
                            showToast(error);
                            if (code == null) {
                                // cancel stops the ticks, and calling onFinish by hand restores
                                // the code button at once instead of after the full 60 seconds.
                                countDown.cancel();
                                countDown.onFinish();
                            }
                            // loginError re-enables the login button after a failure of either
                            // request.
                            loginError();
                        } else if (code != null) {
                            // Only a good login reply reaches the presenter, with the phone number
                            // read when the login was tapped.
                            presenter.login(phone);
                        } else {
                            showToast("验证码已发送");
                        }
                    }
                });
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void startLogin() {
        login_bt.setEnabled(false);
    }

    @Override
    public void loginSucceed() {
        showToast("登录成功");
        finish();
    }

    @Override
    public void loginError() {
        login_bt.setEnabled(true);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
