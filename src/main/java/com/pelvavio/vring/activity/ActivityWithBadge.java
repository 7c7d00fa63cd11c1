/*
 * Runs the home screen, which has a collapsing app bar with a tab pager and a banner, a bottom
 * navigation bar with a centre button, and a search field. onCreate binds the views and wires the
 * app bar behaviours and the tabs. It may open a notification-permission hint screen and starts
 * two services. It then calls initialTab, whose network callback sets the pager adapter and then
 * fills the banner. Bottom bar clicks swap a fragment into the user container and lock or unlock
 * app bar dragging through appBarListen. The back key goes through exit, which needs two presses
 * within two seconds, and MyHandler clears the isExit flag after that delay.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.AppBarLayoutSpringBehavior;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabScrimHelper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.manager.ZYJRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.PermissionUtils;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.TestLoopAdapter;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.dialog.PermissionHintActivity;
import com.pelvavio.vring.entity.MainListEntity;
import com.pelvavio.vring.entity.MultimediaEntity;
import com.pelvavio.vring.fragment.UserFragment;
import com.pelvavio.vring.service.notification.SystemNotificationService;
import com.pelvavio.vring.service.ScreenLockService;
import com.pelvavio.vring.tab.TabFragmentPagerAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.luseen.spacenavigation.SpaceOnLongClickListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWithBadge extends BaseActivity {

    /**
     * Built during field initialisation with this activity, so exit can post a delayed message
     * that resets isExit. The handler keeps only a weak reference to the activity.
     */
    private final MyHandler mHandler = new MyHandler(this);
    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    @BindView(R.id.fl_user)
    FrameLayout mFlUser;
    @BindView(R.id.et_search)
    EditText etSearch;
    @OnClick(R.id.iv_search_icon)
    public void doSearch() {
        // Blank or whitespace-only input does nothing. Otherwise the trimmed text goes to
        // SearchActivity as the searchKeyWord extra.
        if(!etSearch.getText().toString().trim().isEmpty()){
            Intent intent=new Intent();
            intent.setClass(this,SearchActivity.class);
            intent.putExtra("searchKeyWord",etSearch.getText().toString().trim());
            startActivity(intent);
        }
    }
    private AppBarLayout mAppBarLayout;
    /**
     * Static so that toNextTab can reach the pager without an instance. Each onCreate overwrites
     * it with the newest activity's pager.
     */
    private static ViewPager mViewPager;
    private FragmentManager mSupportFragmentManager;
    /**
     * Replaced with a fresh transaction on every bottom bar click.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * A plain empty Fragment, created on the first click on item 0 and reused after that as the
     * placeholder in the user container.
     */
    private Fragment mFragment;
    private boolean isOpenSound = false;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spring_app_bar_tab_layout);
        // Must run after setContentView, so the @BindView fields and the search icon click are
        // bound from the inflated layout.
        ButterKnife.bind(this);
        CollapsingToolbarLayout mToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // The cast assumes the layout gives the app bar an AppBarLayoutSpringBehavior. Any other
        // behaviour throws ClassCastException, and no behaviour at all leads to a
        // NullPointerException on the next call.
        final AppBarLayoutSpringBehavior behavior = (AppBarLayoutSpringBehavior) params.getBehavior();
        behavior.setSpringOffsetCallback(new AppBarLayoutSpringBehavior.SpringOffsetCallback() {

            @Override
            public void springCallback(int value) {
                int screenH = 240;
                value = screenH - value;
                if (value <= 0) {
                    value = 0;
                }
                int int100 = value * 20 / screenH;
            }
        });
        // If FunctionUtil reports the enabled_notification_listeners setting as not enabled, a
        // hint screen is started on top. The rest of onCreate still runs underneath it.
        if (!FunctionUtil.checkNotificationEnabled(this,ENABLED_NOTIFICATION_LISTENERS)){
            startActivity(new Intent(this,PermissionHintActivity.class));
        }
        // The two services are started again on every creation of this activity.
        initService();
        mViewPager = (ViewPager) findViewById(R.id.tabs_viewpager);
        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(android.support.design.widget.TabLayout.MODE_SCROLLABLE);
        // The tab strip takes its titles and count from the pager adapter, which is set only
        // later, when initialTab succeeds.
        mTabLayout.setupWithViewPager(mViewPager);

        TabScrimHelper tabHelper = new TabScrimHelper(mTabLayout, mToolbarLayout);
        // Registered as an offset listener, so the helper hears of every app bar offset change
        // along with the tab layout and toolbar it was given.
        mAppBarLayout.addOnOffsetChangedListener(tabHelper);

        spaceNavigationView = (SpaceNavigationView) findViewById(R.id.space);
        // Receives the bundle that onSaveInstanceState filled through
        // spaceNavigationView.onSaveInstanceState, so the bar can restore its state after the
        // activity is recreated.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);

        // Two side items are added: index 0 is the home tab and index 1 the user tab. onItemClick
        // below switches on these indexes.
        spaceNavigationView.addSpaceItem(new SpaceItem(R.id.navigation_first, "首页", R.mipmap.shouye));
        spaceNavigationView.addSpaceItem(new SpaceItem(R.id.navigation_second, "我的", R.mipmap.wode));
        spaceNavigationView.shouldShowFullBadgeText(false);
        spaceNavigationView.setCentreButtonId(R.id.navigation_centre);
        spaceNavigationView.setCentreButtonIconColorFilterEnabled(false);

        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            // Held in the listener, so one UserFragment is created on the first click on item 1
            // and reused after that.
            private UserFragment mUserFragment;

            @Override
            public void onCentreButtonClick() {
                Intent intent = new Intent();
                // Logged-in users go to DIYActivity and an analytics event is recorded. Everyone
                // else is sent to LoginActivity instead.
                if(UserDBManager.getInstance().isLoginUser()){
                   intent.setClass(getBaseContext(),DIYActivity.class);
                   MobclickAgent.onEvent(ActivityWithBadge.this,"6_DIY_click");
                   Log.d("onCentreButtonClick ", "onCentreButtonClick");
                }else {
                    intent.setClass(getBaseContext(),LoginActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                // A new transaction is begun on each click and committed after the switch. An
                // index other than 0 or 1 commits a transaction with no operations.
                mSupportFragmentManager = getSupportFragmentManager();
                mFragmentTransaction = mSupportFragmentManager.beginTransaction();
                switch (itemIndex){
                    case 0:
                        // Index 0 hides the container but still replaces its content with the
                        // empty placeholder fragment, then lets the app bar be dragged again.
                        mFlUser.setVisibility(View.INVISIBLE);
                        if (mFragment == null) {
                            mFragment = new Fragment();
                        }
                        mFragmentTransaction.replace(R.id.fl_user, mFragment);
                        appBarListen(itemIndex);
                        break;
                    case 1:
                        if (mUserFragment == null) {
                            mUserFragment = new UserFragment();
                        }
                        // Index 1 makes the container visible with the user fragment and stops the
                        // app bar from being dragged.
                        mFlUser.setVisibility(View.VISIBLE);
                        mFragmentTransaction.replace(R.id.fl_user, mUserFragment);
                        appBarListen(itemIndex);
                        break;
                }
                mFragmentTransaction.commit();
                Log.d("onItemClick ", itemIndex + " " + itemName);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                Log.d("onItemReselected ", itemIndex + " " + itemName);
            }
        });
        spaceNavigationView.setSpaceOnLongClickListener(new SpaceOnLongClickListener() {
            @Override
            public void onCentreButtonLongClick() {
                // Long clicks only show toasts with the item index and name.
                Toast.makeText(ActivityWithBadge.this, "onCentreButtonLongClick", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemLongClick(int itemIndex, String itemName) {
                Toast.makeText(ActivityWithBadge.this, itemIndex + " " + itemName, Toast.LENGTH_SHORT).show();
            }
        });
        // Called last, after the pager and tabs are wired, because its callback sets the adapter
        // on mViewPager.
        initialTab();
    }
    /**
     * Replaces the drag callback on the app bar's behaviour. Index 1 refuses all drags and any
     * other index allows them. Nothing changes when the layout params carry no behaviour.
     */
    private void appBarListen(int itemIndex){
        if(itemIndex==1){
            //屏蔽AppBarLayout滑动
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            }
        }else {
            //开启AppBarLayout滑动
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * True during the two seconds after the first back press. MyHandler sets it back to false.
     */
    boolean isExit;

    /**
     * The first press shows a toast asking for a second press and schedules message 0 for 2000 ms
     * later. A second press before that message runs opens the home screen and then ends the
     * process with System.exit(0).
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出微铃", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    /**
     * Static and weakly referenced, so a pending delayed message does not keep a finished activity
     * reachable. If the activity has been collected, the message is ignored.
     */
    private static class MyHandler extends Handler {
        WeakReference<ActivityWithBadge> mActivityReference;

        MyHandler(ActivityWithBadge activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message's what value is not checked; any message clears the flag.
            final ActivityWithBadge activity = mActivityReference.get();
            if (activity != null) {
                activity.isExit = false;
            }
        }
    }

    private SpaceNavigationView spaceNavigationView;
    /**
     * The settings action that initPermission opens when notification listener access is off.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * The secure settings key passed to FunctionUtil.checkNotificationEnabled in onCreate and in
     * initPermission.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Starts ScreenLockService, then SystemNotificationService with ACTION_RUN as its action.
     */
    private void initService() {
        Intent i = new Intent(this, ScreenLockService.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(i);
        Intent intent = new Intent(getApplicationContext(), SystemNotificationService.class);
        intent.setAction(Intent.ACTION_RUN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    /**
     * Loads the category list. On success it sets the pager adapter, reports each shown page and
     * fills the banner. Errors are only logged, so the pager keeps no adapter and the banner stays
     * empty.
     */
    public void initialTab() {
        ZYJRequestManager.getInstance().getMainList(new NetworkCallback<MainListEntity>() {
            @Override
            public void onSuccess(BaseResponse<MainListEntity> result, String message) {

                // result.result is the MainListEntity; the adapter builds its pages from it.
                mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), result.result));
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Map map = new HashMap();
                        // position is used as an index into getFixedTypeVOs, so the pager's page
                        // order must match that list. Each selected page sends 6_classify_show
                        // with the page's type name.
                        map.put("classifyTitle", "分类标题：" + result.result.getFixedTypeVOs().get(position).getTypeName());
                        MobclickAgent.onEvent(ActivityWithBadge.this, "6_classify_show", map);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // The banner is filled only after the pager, from the rotation list in the same
                // response.
                initialBanner(result.result.getRotationClassifyVOs());
            }

            @Override
            public void onError(Throwable error) {
                Log.e("initialTab", "getMainList failed", error);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the bottom bar state into the bundle that initWithSaveInstanceState reads back in
        // onCreate.
        spaceNavigationView.onSaveInstanceState(outState);
    }

    /**
     * 通用权限申请
     */
    private void applyCommonPermission(Context context) {
        try {
            Class clazz = Settings.class;
            Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

            // The field is static, so get is called with null.
            Intent intent = new Intent(field.get(null).toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "进入设置页面失败，请手动设置", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查通知使用和权限悬浮框权限是否开启
     */
    private void initPermission() {
        // On Huawei devices at API 23 or above without overlay permission, a dialog offers the
        // overlay settings screen, started for result with request code 10.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ActivityWithBadge.this))) {
                new MaterialDialog.Builder(ActivityWithBadge.this).content("在您的设备上，我们需要您授权悬浮窗权限才能保证APP的正常使用，请前往设置。").neutralText(android.R.string.cancel).positiveText("去设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 10);
                    }
                }).show();
            }
        } else {
            // On other makers at API 23 or above, the dialog appears when overlay permission is
            // missing, and on vivo it appears every time. Its button goes through
            // applyCommonPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.MANUFACTURER.equals("vivo") || !Settings.canDrawOverlays(this))) {

                new MaterialDialog.Builder(ActivityWithBadge.this).content("在您的设备上，我们需要您授权悬浮窗权限和锁屏显示权限才能保证APP的正常使用，请前往设置。").neutralText(android.R.string.cancel).positiveText("去设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        applyCommonPermission(ActivityWithBadge.this);
                    }
                }).show();
            }
        }

        // This check runs after the overlay check and does not depend on it, so both dialogs can
        // be shown one after the other.
        if (!FunctionUtil.checkNotificationEnabled(this, ENABLED_NOTIFICATION_LISTENERS)) {

            new MaterialDialog.Builder(ActivityWithBadge.this).content("亲~视频铃声只有打开系统的通知权限才能正常使用哦！点击“去设置”一键开启吧！").neutralText(android.R.string.cancel).positiveText("去设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
                }
            }).show();
        }
        // The boot permission dialog is shown only while SharedManager.getStartApp returns false.
        if (!SharedManager.getInstance().getStartApp()) {
            PermissionUtils.bootPermissionDialog(this);
        }
        FunctionUtil.getContactNumber(this);
    }

    /**
     * Sets the dot indicator, the looping adapter and a click handler for the given list. The
     * handler reads the list by position, so it must be the same list the adapter shows.
     */
    void initialBanner(final List<MainListEntity.RotationClassifyVOsBean> rotationClassifyVOs) {
        bannerView.setHintView(new ColorPointHintView(getBaseContext(), getResources().getColor(R.color.deep_orange), Color.WHITE));
        TestLoopAdapter adapter = new TestLoopAdapter(bannerView, rotationClassifyVOs, this);
        bannerView.setAdapter(adapter);
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Map map = new HashMap();
                map.put("bannerTitle", "广告名称：" + rotationClassifyVOs.get(position).getTypeName());
                MobclickAgent.onEvent(MyApplication.getAppContext(), "6_banner_click", map);
                // The item's type picks the target: 1 opens the permission screen, 2 the video
                // preview by multimediaId, 3 the multimedia list with title and id, 4 an in-app
                // web page and 5 an ACTION_VIEW on linkUrl. Other types open nothing, but the
                // click is still reported below.
                switch (rotationClassifyVOs.get(position).getType()) {
                    case 1://打开权限操作的页面
                        Intent permissionIntent = new Intent(getBaseContext(), PermissionActivity.class);
                        // The start goes through the base context, which is not an activity, so
                        // FLAG_ACTIVITY_NEW_TASK is needed for the launch.
                        permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getBaseContext().startActivity(permissionIntent);
                        break;
                    case 2://打开视频播放界面
                        Intent videoIntent = new Intent(getBaseContext(), PreviewVideoActivity.class);
                        videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        videoIntent.putExtra("multimediaId", rotationClassifyVOs.get(position).getMultimediaId());
                        getBaseContext().startActivity(videoIntent);
                        FunctionUtil.getContactNameFromPhoneNum(ActivityWithBadge.this.getApplicationContext(), "l3900001234");
                        Log.i("==TAG==", "电话: " + FunctionUtil.getPhoneArea("l3900001234"));
                        ZYJRequestManager.getInstance().getMultimediaList(new NetworkCallback<List<MultimediaEntity>>() {
                            @Override
                            public void onSuccess(BaseResponse<List<MultimediaEntity>> result, String message) {
                            }

                            @Override
                            public void onError(Throwable error) {
                            }
                        }, rotationClassifyVOs.get(position).getId());
                        break;
                    case 3:
                        Intent multimediaIntent = new Intent(getBaseContext(), MultimediaActivity.class);
                        multimediaIntent.putExtra("title", rotationClassifyVOs.get(position).getTypeName());
                        multimediaIntent.putExtra("id", rotationClassifyVOs.get(position).getId());
                        multimediaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getBaseContext().startActivity(multimediaIntent);
                        break;
                    case 4://打开H5页面
                        LinkActivity.startLinkActivity(getBaseContext(), rotationClassifyVOs.get(position).getLinkUrl(), rotationClassifyVOs.get(position).getTypeName());
                        break;
                    case 5://跳转另外一个APP
                        Uri uri = Uri.parse(rotationClassifyVOs.get(position).getLinkUrl());
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(webIntent);
                        break;
                }
                // 传输数据JsoArray
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                // If put throws, the error is only printed and the array, which may then be empty,
                // is still sent.
                try {
                    object.put("createTime", System.currentTimeMillis());
                    object.put("userId", 0);
                    object.put("operationCode", 3);//点击
                    object.put("operationValue", 0);
                    object.put("sourceId", rotationClassifyVOs.get(position).getId());
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("==TAG", String.valueOf(array));
                // 广告选中发送数据
                RingRequestManager.getInstance().bannerBehavior(array, new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result, String message) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
            }
        });
        // A banner with one item has nothing to rotate to, so auto-play is paused.
        if (rotationClassifyVOs.size() == 1) {
            bannerView.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back calls exit and returns false, so the superclass's default back handling does not
        // run. All other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves to the next tab and wraps from the last to the first. For example, with 5 pages, item
     * 4 goes to 0. This needs an instance to have been created, and does nothing until initialTab
     * has set the adapter.
     */
    public static void toNextTab() {
        if (mViewPager.getAdapter() == null) {
            return;
        }
        if (mViewPager.getCurrentItem() + 1 == mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }
}
