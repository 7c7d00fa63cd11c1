/*
 * Lets the user pick the video for a reminder. It fetches the user's subscription tabs and builds
 * one SelectVideoFragment per tab in a ViewPager with a tab strip. Picks arrive from the fragments
 * as a SelectVideoEvent on EventBus: a selection copies the picture, media id and path into the
 * Reminder and enables the next button, which opens EditReminder with it. A SendSuccessEvent
 * closes the screen.
 */
package com.pelvavio.vring.activity.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.SelectVideoFragmentAdapter;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.SelectVideoTab;
import com.pelvavio.vring.event.SelectVideoEvent;
import com.pelvavio.vring.event.SelectVideoPlayVideoEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.fragment.SelectVideoFragment;
import com.pelvavio.vring.model.reminder.Reminder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("Convert2Lambda")
public class SelectVideoActivity extends AppCompatActivity {


    @BindView(R.id.tabs)
    protected SmartTabLayout tabs;

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.select_contact)
    protected LinearLayout select_contact;


    private Reminder mReminder;
    private SelectVideoFragmentAdapter fragmentAdapter;

    /**
     * Request code used by startSelectActivity when it starts this screen for a result.
     */
    public static final int REQUEST_CODE = 1001;


    /**
     * context must be an Activity because it is cast to start for a result; any other Context
     * throws ClassCastException.
     */
    public static void startSelectActivity(Context context, Reminder reminder) {
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra("reminder", reminder);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        ButterKnife.bind(this);
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbar);
        int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            findViewById(R.id.status_padding).getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
            // The app bar grows by the status bar height because content extends under the
            // transparent bar; for example a 168 px toolbar and a 72 px status bar give 240 px.
            appbar.getLayoutParams().height = height + CommonHelper.getInstance().getStatusBarHeight(this);
            appbar.setBackgroundResource(R.drawable.bg_action_bar);
        } else {
            appbar.getLayoutParams().height = height;
            appbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        getTabs();
        // The next button stays disabled until a SelectVideoEvent reports a selection.
        select_contact.setEnabled(false);
        EventBus.getDefault().register(this);
        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");


        select_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditReminder.startEditReminder(SelectVideoActivity.this,mReminder);
            }
        });
    }

    private void getTabs() {
        //加载基本数据
        ReminderRequestManager.getInstance().getSelectVideoTabs(UserDBManager.getInstance().getUser().getUserId() + "", "0", "0", new NetworkCallback<SelectVideoTab>() {
            @Override
            public void onSuccess(BaseResponse<SelectVideoTab> response, String msg) {
                // An empty subscription list builds no tabs; a failed request only shows a toast.
                if (!response.result.getSubscribeList().isEmpty()) {
                    initTab(response.result.getSubscribeList());
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SelectVideoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fragments and titles are added in the same loop, so the tab at index i shows the title and
     * videos of subscribeList entry i.
     */
    private void initTab(List<SelectVideoTab.SubscribeListBean> subscribeList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabsResult = new ArrayList<>();
        for (int i = 0; i < subscribeList.size(); i++) {
            fragments.add(SelectVideoFragment.newInstance(subscribeList.get(i).getSubscribeId() + ""));
            tabsResult.add(subscribeList.get(i).getSubscribeName());
        }
        fragmentAdapter = new SelectVideoFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFragments(fragments, tabsResult);


        viewPager.setAdapter(fragmentAdapter);
        // The tab strip is attached after the adapter is set, so it reads its titles from that
        // adapter.
        tabs.setViewPager(viewPager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.action_back)
    protected void actionBack() {
        finish();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectVideo(SelectVideoEvent event) {
        // Unselecting disables the button but leaves the previously copied media fields in
        // mReminder.
        if (select_contact != null) {
            if (event.isSelect()) {
                select_contact.setEnabled(true);
                mReminder.setPicturePath(event.getPicturePath());
                mReminder.setMultimediaId(event.getMultimediaId());
                mReminder.setMultimediaPath(event.getMultimediaPath());

            } else {
                select_contact.setEnabled(false);

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playVideo(SelectVideoPlayVideoEvent event) {
    }

    /**
     * Closes this screen as well once a send succeeds later in the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        finish();
    }

}
