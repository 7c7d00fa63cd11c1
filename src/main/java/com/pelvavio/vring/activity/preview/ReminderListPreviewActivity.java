/*
 * Shows one reminder's preview by hosting a ReminderListPreviewFragment, fed either from intent
 * extras or from a question lookup over the network. The two static starters pick the path: the
 * bean overload puts the reminder and its users in extras, while the question-id overload sets
 * isNoValue so that onCreate fetches the data first and builds the fragment in the callback. Both
 * paths meet in initValueView, which pairs the fragment with a presenter chosen by the list type.
 * The activity stays on EventBus from onCreate to onDestroy, closes itself on a send-success
 * event, and passes reply results back to the fragment.
 */
package com.pelvavio.vring.activity.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavio.vring.R;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.NotifyUtil;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.ReminderListItem;
import com.pelvavio.vring.entity.reminder.UserBean;
import com.pelvavio.vring.event.ReminderListPreviewReceiveMsg;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.fragment.reminder.ReminderListPreviewFragment;
import com.pelvavio.vring.presenter.reminder.ReminderListPreviewPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderListPreviewActivity extends AppCompatActivity {

    /**
     * The extras carry everything initValueView needs. isNoValue is left unset, so onCreate reads
     * it as false and takes the extras path.
     */
    public static void startReminderPreview(Context context, RemindBean remindBean,
                                            UserBean pushUser, UserBean receiveUser, String type, boolean isReplyPush) {

        Intent intent = new Intent(context, ReminderListPreviewActivity.class);
        intent.putExtra("reminder", remindBean);
        intent.putExtra("pushUser", pushUser);
        intent.putExtra("receiveUser", receiveUser);
        intent.putExtra("listType", type);
        intent.putExtra("isReplyPush", isReplyPush);
        context.startActivity(intent);

    }

    /**
     * Only the question id travels in the intent. With isNoValue true, onCreate calls
     * getQuestionData. With false, it looks for reminder extras this overload never sets, so no
     * fragment is added.
     */
    public static void startReminderPreview(Context context, String questionId, boolean isNoValue) {

        Intent intent = new Intent(context, ReminderListPreviewActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("isNoValue", isNoValue);
        context.startActivity(intent);
        LogUtils.e("intent:" + intent.toUri(0));

    }

    /**
     * Loading dialog, built in initLoadingView before any request starts. It is dismissed when the
     * question request succeeds or fails, and again in onDestroy.
     */
    private MaterialDialog getDataDialog;
    /**
     * Kept so that onActivityResult can hand reply results to the fragment. It stays null until
     * initValueView receives a non-null reminder.
     */
    private ReminderListPreviewFragment reminderListPreviewFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_list_preview);
        LinearLayout toolbar = (LinearLayout) findViewById(R.id.appbar);
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // From Lollipop on, content is laid out under a transparent status bar. The
            // status_padding view and the toolbar therefore each grow by the status bar height;
            // for example, a 144 px toolbar with a 72 px status bar becomes 216 px. Older versions
            // keep the plain toolbar height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(0x00000000);
            findViewById(R.id.status_padding).getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
            toolbar.getLayoutParams().height = toolbarHeight + CommonHelper.getInstance().getStatusBarHeight(this);
        } else {
            toolbar.getLayoutParams().height = toolbarHeight;
        }


        //点击找状态栏进入页面清除状态栏消息
        boolean isReplyPush = getIntent().getBooleanExtra("isReplyPush", false);
        // When the page is entered from a reply push, the pending notification is cleared through
        // NotifyUtil.
        if (isReplyPush) {
            new NotifyUtil(this, 5).clear();
        }
        // Registered before either data path runs so that a SendSuccessEvent can close the page;
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The dialog must exist before getQuestionData runs, because its callbacks dismiss it.
        initLoadingView();
        boolean isNoValue = getIntent().getBooleanExtra("isNoValue", false);
        if (isNoValue) {
            getQuestionData();
        } else {
            RemindBean remindBean = (RemindBean) getIntent().getSerializableExtra("reminder");
            UserBean pushUserBean = (UserBean) getIntent().getSerializableExtra("pushUser");
            UserBean receiveUserBean = (UserBean) getIntent().getSerializableExtra("receiveUser");
            String type = getIntent().getStringExtra("listType");
            initValueView(remindBean, pushUserBean, receiveUserBean, type, getIntent().getBooleanExtra("isReplyPush", false));
        }

        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds the fragment and, for type "1" or "2", a presenter bound to it with false or true
     * respectively. Any other type gets a fragment with no presenter created here. A null reminder
     * leaves the page empty and the fragment field null.
     */
    private void initValueView(RemindBean remindBean, UserBean pushUserBean, UserBean receiveUserBean, String type, boolean isReplyPush) {
        if (remindBean != null) {
            reminderListPreviewFragment = ReminderListPreviewFragment.newInstance(remindBean
                    , pushUserBean, receiveUserBean, type, isReplyPush);
            if (TextUtils.equals(type, "1")) {
                new ReminderListPreviewPresenter(reminderListPreviewFragment, remindBean, false);
            } else if (TextUtils.equals(type, "2")) {
                new ReminderListPreviewPresenter(reminderListPreviewFragment, remindBean, true);

            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_view, reminderListPreviewFragment);
            // The question's reply may come after the page has saved its state.
            transaction.commitAllowingStateLoss();
        }
    }

    private void getQuestionData() {
        String questionId = getIntent().getStringExtra("questionId");
        ReminderRequestManager.getInstance().getQuestionInfo(questionId, new NetworkCallback<List<ReminderListItem>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReminderListItem>> response, @Nullable String msg) {

                // Dismissed first, so the dialog closes even when the returned list is empty.
                getDataDialog.dismiss();

                // Only the first item is used. This path always passes type "2", so it gets the
                // presenter created with true, plus the current intent's isReplyPush flag.
                if (response.result.size() != 0) {
                    initValueView(response.result.get(0).getRemindVO()
                            , response.result.get(0).getSendUserInfoVO(),
                            response.result.get(0).getReceiveUserInfoVO(),
                            "2", getIntent().getBooleanExtra("isReplyPush", false)
                    );
                }

            }

            @Override
            public void onError(Throwable t) {
                // A failed request only closes the dialog, and the page stays without content.
                getDataDialog.dismiss();
            }
        });
    }


    /**
     * Builds a cancelable, indeterminate progress dialog; building it does not show it.
     */
    private void initLoadingView() {
        getDataDialog = new MaterialDialog.Builder(this).content("获取数据中……").cancelable(true)
                .progress(true, 0).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (getDataDialog != null) {
            getDataDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page-session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Delivered on the main thread, so finish runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent sendSuccessEvent) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10002 is forwarded, as the int extra "type" (0
        // when absent). Nothing happens if the fragment was never created.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            if (reminderListPreviewFragment != null) {
                reminderListPreviewFragment.sendReplayInfo(data.getIntExtra("type", 0));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //设置新intent
        setIntent(intent);
        // Instead of reusing this instance, the activity finishes itself, posts
        // ReminderListPreviewReceiveMsg for other subscribers, and starts a fresh instance with
        // the new intent, so onCreate runs again with its extras.
        ReminderListPreviewActivity.this.finish();
        EventBus.getDefault().post(new ReminderListPreviewReceiveMsg());
        startActivity(intent);
    }
}
