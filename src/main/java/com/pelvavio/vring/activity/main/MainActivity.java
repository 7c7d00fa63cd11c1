/*
 * Runs the app's home screen: a side drawer holding the user's profile and settings, and a
 * two-page pager that can be switched by swiping or by two tab labels. onCreate binds the views,
 * registers for push, sets up a transparent status bar on Lollipop and later, then builds the
 * drawer header, the tabs, the share board and the drawer menu in that order, shows permission
 * prompts, and finally reports the device UUID through initApp. onResume reads the login state
 * from UserDBManager every time, so the header, the logout entry and the push alias follow logins
 * and logouts made on other screens. Logging out from the drawer clears alarms, the push binding
 * and the stored user, then repeats the refresh and initApp steps.
 */
package com.pelvavio.vring.activity.main;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.CueMessageHistoryListActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.register.RegisterActivity;
import com.pelvavio.vring.adapter.MainTabFragmentAdapter;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.common.utils.ToastUtils;
import com.pelvavio.vring.common.utils.reminder.ReminderUtils;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.fragment.CueHomeFragment;
import com.pelvavio.vring.fragment.RingHomeFragment;
import com.pelvavio.vring.fragment.main.CallHomeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.bugly.beta.Beta;
import com.elnefen.commoncomponents.image.GyroscopeObserver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.realm.Realm;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity{

    /**
     * Settings action string for the notification-listener screen; the positive button of the
     * notification prompt in onCreate launches it.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * Settings key handed to FunctionUtil.checkNotificationEnabled to decide whether the
     * notification prompt is shown.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    @BindView(R.id.root_drawer_layout)
    protected DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.nav_view)
    protected NavigationView mNavigationView;

    //首页tabs
    @BindView(R.id.tabs)
    protected SmartTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;

    @BindView(R.id.appbar)
    protected AppBarLayout appBarLayout;

    /**
     * Tab label for pager page 0; switchTabClick maps a click on it to page 0, and any other label
     * to page 1.
     */
    @BindView(R.id.to_ask_tab)
    protected TextView toAskBtn;

    @BindView(R.id.call_tab)
    protected TextView callTabBtn;

    /**
     * Toolbar icon shown only while page 1 is selected; initTabs hides it first because the pager
     * opens on page 0.
     */
    @BindView(R.id.action_cue_message)
    protected ImageView cueMessage;

    /**
     * 点击切换tab
     */
    protected View.OnClickListener switchTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtils.e("点击");
            switchTabClick((TextView) v);
        }
    };

    /**
     * Page 1 of the pager; initTabs adds it second.
     */
    private CueHomeFragment cueHomeFragment;
    /**
     * Page 0 of the pager; initTabs adds it first, so it is the page shown on launch.
     */
    private RingHomeFragment ringHomeFragment;
    private CallHomeFragment callHomeFragment;

    /**
     * Looked up from the drawer header in initNavHeaderView, so it stays null until onCreate has
     * run; refreshUserInfo depends on that order.
     */
    private SimpleDraweeView mProfileImage;

    private TextView mUserNickName;
    /**
     * Created in onCreate, then started in onResume and stopped in onPause, so it listens only
     * while the screen is in the foreground.
     */
    public GyroscopeObserver gyroscopeObserver;

    /**
     * Convenience launcher; it adds no flags or extras, so the caller's task settings decide where
     * the screen lands.
     */
    public static void startMainActivity(Context context){
        context.startActivity(new Intent(context,MainActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so a login or logout made on another screen shows
        // up in the header when the user returns.
        refreshUserInfo();
        IUmengCallback iUmengCallback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("推送");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("推送发生错误 + "+s+","+s1);
            }
        };
        // When logged in, the push alias is bound to the phone number under the "phoneNumber"
        // type, and push is turned on. The "" concatenation turns the number into a String. The
        // logout entry is shown only in this branch.
        if (UserDBManager.getInstance().isLoginUser()) {
            PushAgent.getInstance(this).addAlias(UserDBManager.getInstance().getUser().getUserPhoneNumber()+"", "phoneNumber", new UTrack.ICallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final String message) {
                    LogUtils.e(isSuccess+","+message);
                }
            });
            PushAgent.getInstance(this).enable(iUmengCallback);
            mNavigationView.getHeaderView(0).findViewById(R.id.logout).setVisibility(View.VISIBLE);
        }else{
            // Logged-out branch: push is turned off and the logout entry is hidden, which mirrors
            // the branch above.
            PushAgent.getInstance(this).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("关闭推送");
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogUtils.e("关闭推送发生错误 + "+s+","+s1);
                }
            });
            mNavigationView.getHeaderView(0).findViewById(R.id.logout).setVisibility(View.GONE);
        }
        // Pairs with stop() in onPause. gyroscopeObserver must already exist, and the activity
        // lifecycle ensures that by running onCreate before the first onResume.
        gyroscopeObserver.start(this);
        // Pairs with MobclickAgent.onPause so the analytics library can measure the session of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run right after setContentView, because every @BindView field is null until binding
        // is done and the setup steps below use them.
        ButterKnife.bind(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registers this device for push once per creation; success and failure are only logged,
        // so nothing below waits on the result.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e("注册成功:"+deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("s,"+s1);
            }
        });
        gyroscopeObserver = new GyroscopeObserver();
        // Height of the toolbar in pixels; on Lollipop and later it is added to the status bar
        // height to size the app bar.
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);

        //沉浸式状态栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.setStatusBarColor(Color.TRANSPARENT);
            findViewById(R.id.status_padding).getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
            appBarLayout.getLayoutParams().height = toolbarHeight+CommonHelper.getInstance().getStatusBarHeight(this);
            appBarLayout.setBackgroundResource(R.drawable.bg_action_bar);
        }else {
            // Before Lollipop the status bar cannot be made transparent, so the app bar keeps only
            // the toolbar height and gets a solid color.
            appBarLayout.getLayoutParams().height = toolbarHeight;
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Order matters: the header views looked up here are used by refreshUserInfo, and initMenu
        // later wires the same header; initShare must run before the invite entry can open the
        // share board.
        initNavHeaderView();

        initTabs();

        initShare();

        //华为设备需要悬浮窗权限
        if (Build.MANUFACTURER.equals("HUAWEI") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                new MaterialDialog.Builder(this)
                        .content("在您的设备上，我们需要您授权悬浮窗权限才能保证APP的正常使用，请前往设置。")
                        .neutralText(android.R.string.cancel)
                        .positiveText("去设置")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 10);
                            }
                        })
                        .show();
            }
        }



        //监听通知栏
        if (!FunctionUtil.checkNotificationEnabled(MainActivity.this, ENABLED_NOTIFICATION_LISTENERS)) {
            new MaterialDialog.Builder(this)
                    .content("亲~视频铃声只有打开系统的通知权限才能正常使用哦！点击“去设置”一键开启吧！")
                    .neutralText(android.R.string.cancel)
                    .positiveText("去设置")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
                        }
                    })
                    .show();
        }

        initMenu();

        // Runs last, after all views are set up; it is called again after a logout.
        initApp(this);

    }

    /**
     * Attaches the toolbar as the action bar and ties it to the drawer. syncState aligns the
     * toggle icon with the drawer's open or closed state, and the user_center view opens the
     * drawer as well.
     */
    private void initNavHeaderView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,mToolbar,
                R.string.navigation_drawer_open,R.string.navigation_drawer_close);

        //添加drawer的事件监听
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Hides the default up indicator, so the drawer opens from the toggle and from the
            // user_center view.
            getSupportActionBar().setHomeAsUpIndicator(null);
        }

        findViewById(R.id.user_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mNavigationView);
            }
        });
        mUserNickName = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.user_nick_name);
        mProfileImage = (SimpleDraweeView) mNavigationView.getHeaderView(0).findViewById(R.id.user_face_image);
    }


    /**
     * Holds both pager pages, in the order addFragment is called in initTabs.
     */
    private MainTabFragmentAdapter mainTabFragmentAdapter;

    /**
     * init Tabs
     */
    private void initTabs() {
        mainTabFragmentAdapter = new MainTabFragmentAdapter(getSupportFragmentManager(),MainActivity.this);
        cueHomeFragment = new CueHomeFragment();
        ringHomeFragment = new RingHomeFragment();
        mainTabFragmentAdapter.addFragment(ringHomeFragment);
        mainTabFragmentAdapter.addFragment(cueHomeFragment);

        mViewPager.setAdapter(mainTabFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, so these two cases cover every selection; the message
                // icon belongs to page 1 alone.
                if(position == 0) {
                    cueMessage.setVisibility(View.GONE);
                }else if(position == 1){
                    cueMessage.setVisibility(View.VISIBLE);
                }
                // Tab label selection is flipped, not set from position. Starting from page 0 with
                // toAskBtn selected, choosing page 1 makes toAskBtn unselected and callTabBtn
                // selected, so the labels track the page only while exactly one of them is
                // selected.
                switchTabBtn();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cueMessage.setVisibility(View.GONE);
        // Marks the page-0 label as selected before any page change, which is the state
        // switchTabBtn expects.
        toAskBtn.setSelected(true);

        toAskBtn.setOnClickListener(switchTabClickListener);
        callTabBtn.setOnClickListener(switchTabClickListener);
    }

    /**
     * Flips which of the two labels is selected; it needs exactly one of them selected when it is
     * called.
     */
    private void switchTabBtn() {
        if(toAskBtn.isSelected()){
            toAskBtn.setSelected(false);
            callTabBtn.setSelected(true);
        }else{
            toAskBtn.setSelected(true);
            callTabBtn.setSelected(false);
        }
    }

    /**
     * A click only moves the pager with smooth scrolling; the label highlight then changes through
     * onPageSelected, not here.
     */
    protected void switchTabClick(TextView v) {
        if(v.getId() == R.id.to_ask_tab){
            mViewPager.setCurrentItem(0,true);
        }else{
            mViewPager.setCurrentItem(1,true);
        }
    }

    private void initMenu() {

        // Tapping the header sends logged-out users to login, and sends logged-in users to
        // RegisterActivity with their id and phone number.
        mNavigationView.getHeaderView(0).findViewById(R.id.nav_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!UserDBManager.getInstance().isLoginUser()) {
                    LoginActivity.startActivity(MainActivity.this);
                } else {
                    RegisterActivity.startRegisterActivity(MainActivity.this, UserDBManager.getInstance().getUser().getUserId(), UserDBManager.getInstance().getUser().getUserPhoneNumber(),false);
                }
            }
        });

        mNavigationView.getHeaderView(0).findViewById(R.id.permission_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionActivity.startPermissionActivity(MainActivity.this);
            }
        });

        //APP版本
        PackageManager pkgManager = getApplication().getPackageManager(); // 获得PackageManager对象
        // Stays null if the lookup throws; flag 0 asks for no extra package details. The label
        // then reads, for example, "v 1.2.0".
        PackageInfo packageInfo = null;
        try {
            packageInfo = pkgManager.getPackageInfo(getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView)mNavigationView.getHeaderView(0).findViewById(R.id.text_app_version)).setText("v "+packageInfo.versionName);

        mNavigationView.getHeaderView(0).findViewById(R.id.check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the bundled upgrade library to check for a new app version when the user
                // taps the entry.
                Beta.checkUpgrade();
            }
        });

        mNavigationView.getHeaderView(0).findViewById(R.id.invite_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses shareAction built in initShare, so initShare must run before this click can
                // happen; onCreate ensures that order.
                shareAction.setCallback(shareListener);
                shareAction.open();
            }
        });

        mNavigationView.getHeaderView(0).findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Logout needs a confirmation. The alarm cleanup, alias removal and push shutdown
                // below all read the stored user, so they have to run before that user is deleted.
                new MaterialDialog.Builder(MainActivity.this)
                        .content("确定要退出登录吗？")
                        .neutralText(android.R.string.cancel)
                        .positiveText(android.R.string.ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //删除闹钟
                                ReminderUtils.clearAllAlarm(MainActivity.this,UserDBManager.getInstance().getUser().getUserId()+"",(AlarmManager)getSystemService(Context.ALARM_SERVICE));
                                PushAgent.getInstance(MainActivity.this).deleteAlias(UserDBManager.getInstance().getUser().getUserPhoneNumber() + "", "phoneNumber", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String message) {
                                        LogUtils.e("解绑："+message);
                                    }
                                });
                                PushAgent.getInstance(MainActivity.this).disable(new IUmengCallback() {

                                    @Override
                                    public void onSuccess() {
                                        LogUtils.e("退出成功");
                                    }

                                    @Override
                                    public void onFailure(String s, String s1) {

                                    }
                                });
                                // Realm writes must run inside a transaction, so the user record
                                // is deleted between beginTransaction and commitTransaction, and
                                // the instance is closed after.
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                UserDBManager.getInstance().getUser().deleteFromRealm();
                                realm.commitTransaction();
                                realm.close();
                                // Now that the user is gone, the header shows the default avatar
                                // and login prompt, and initApp reports the device UUID again
                                // without a user.
                                refreshUserInfo();
                                //刷新全局信息
                                initApp(MainActivity.this);
                                // Hides the logout entry that was clicked, in the same way
                                // onResume hides it when nobody is logged in.
                                v.setVisibility(View.GONE);
                            }
                        })
                        .show();
            }
        });

        CheckBox mCheckBox = (CheckBox) mNavigationView.getHeaderView(0).findViewById(R.id.check_ring_lock);
        // Saves the ring switch on every change. Turning it off also logs a "ring_switch_off"
        // analytics event whose userId is the logged-in user's id, or "-1" when nobody is logged
        // in.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    SharedManager.getInstance().saveRingState(true);
                } else {
                    SharedManager.getInstance().saveRingState(false);
                    HashMap<String, String> map = new HashMap<>();
                    if (UserDBManager.getInstance().isLoginUser()) {
                        map.put("userId", String.valueOf(UserDBManager.getInstance().getUser().getUserId()));
                    } else {
                        map.put("userId", "-1");
                    }
                    MobclickAgent.onEvent(MainActivity.this, "ring_switch_off", map);
                }
            }
        });
        // The listener is attached first, so restoring the stored state here fires it whenever the
        // box's current state differs. That saves the same value again, and a restore to unchecked
        // also logs the off event.
        if(SharedManager.getInstance().getRingState()){
            mCheckBox.setChecked(true);
        }else{
            mCheckBox.setChecked(false);
        }
    }

    /**
     * Reuses the UUID stored in SharedManager. Only when none is stored is a new one generated and
     * saved, so later launches report the same value. Both branches then call
     * UserRequestManager.initApp with it.
     */
    public void initApp(Context context) {
        String uuid = SharedManager.getInstance().getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = CommonUtil.getUUID();
            SharedManager.getInstance().saveUUID(uuid);
            UserRequestManager.getInstance().initApp(context, uuid);
        } else {
            UserRequestManager.getInstance().initApp(context, uuid);
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // The nickname and face image are read from the stored user each time, so profile edits
        // show up on the next resume.
        if (UserDBManager.getInstance().isLoginUser()) {//用户已登录
            ImageLoader.frescoLoadImage(mProfileImage, UserDBManager.getInstance().getUser().getUserFaceImage());
            mUserNickName.setText(UserDBManager.getInstance().getUser().getUserNickName());
        } else {//用户未登录
            mProfileImage.setImageResource(R.drawable.default_user_face);
            mUserNickName.setText("请登录");
        }
    }

    /**
     * Bound by ButterKnife to the page-1 message icon; logged-out users are sent to login first.
     */
    @OnClick(R.id.action_cue_message)
    protected void openCueMessage(){
        if (!UserDBManager.getInstance().isLoginUser()) {
            LoginActivity.startActivity(MainActivity.this);
        } else{
            CueMessageHistoryListActivity.startActivity(MainActivity.this);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long time = 0;

    /**
     * 连续点击退出提醒
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            // A second back press within 2000 ms closes the screen. For example, a press at 10000
            // ms stores the time and shows the hint, and a press at 11500 ms (1500 ms later) calls
            // finish. Returning true in both cases stops the default back handling.
            if(System.currentTimeMillis() - time <2000){
                finish();
            }else{
                time = System.currentTimeMillis();
                ToastUtils.showWarningMsg("再按一次退出应用~");
            }
        } else {
            // Keys other than back go to the default handling, and its result is returned.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the observer started in onResume, so it does not run while the screen is in the
        // background.
        gyroscopeObserver.stop();
        MobclickAgent.onPause(this);
    }

    /**
     * Built once in initShare and reused on every tap of the invite entry.
     */
    private ShareAction shareAction;
    /**
     * Set as the share callback each time the board opens; every callback is empty, so share
     * results change nothing here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Builds the share board with a fixed text and three target platforms. Picking a platform
     * builds the invite link at that moment, so it reflects whoever is logged in at tap time
     * rather than at creation.
     */
    private void initShare() {
        shareAction = new ShareAction(this);
        shareAction.withText("微铃");
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                LocalUser user = UserDBManager.getInstance().getUser();
                String url = "";
                // The nickname and avatar URL are percent-encoded with Uri.encode so spaces or '&'
                // in them cannot break the query. A logged-out user, or a missing user record,
                // gets the same link with empty name and head parameters.
                if (UserDBManager.getInstance().isLoginUser() && user != null) {
                    url = "http://www.share.example/huodong/0824invite.html?name=" + Uri.encode(user.getUserNickName()) +
                            "&head=" + Uri.encode(user.getUserFaceImage());
                }else{
                    url = "http://www.share.example/huodong/0824invite.html?name=&head=";
                }
                UMWeb web = new UMWeb(url);
                web.setTitle("我发现一个神秘变音问答组织，邀你速速加入微铃！");//标题
                web.setDescription("微铃—最火爆的视频问答APP");//描述
                web.setThumb(new UMImage(MainActivity.this,R.mipmap.icon));

                // Sends the web card to the platform picked on the board, with its title,
                // description and app icon thumbnail.
                shareAction.setPlatform(share_media).withMedia(web).share();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
