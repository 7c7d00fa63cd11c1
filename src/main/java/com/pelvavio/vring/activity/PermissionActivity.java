/*
 * Lists permission settings the user should grant and opens the matching settings screen on tap.
 * onCreate builds the entry list from detected security apps, MIUI and the Android version. It
 * then adds overlay, autostart, lock-screen and background-popup entries depending on version and
 * manufacturer. Taps are dispatched by each entry's display name, so the labels double as keys.
 * When the screen is destroyed, the screen-lock and notification services start if
 * notification-listener access has been granted.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.JumpPermissionManagement;
import com.pelvavio.vring.common.utils.ReminderPermissionUtils;
import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.service.notification.SystemNotificationService;
import com.pelvavio.vring.service.ScreenLockService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置
 */

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.check_app_list)
    protected ListView check_app_list;
    /**
     * Reads appNames directly, so the list must be complete before the adapter is set on the
     * ListView.
     */
    private PermissionAdapter adapter;
    // 是否有通知栏权限
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Raw action string for the notification-listener settings screen, used by the notification
     * button.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * One list row: name is shown and also drives click dispatch, while key is passed to the web
     * guide for entries that fall through.
     */
    class PermissionApp {
        private String name = "";
        private String key = "";

        public PermissionApp(String name, String key) {
            this.key = key;
            this.name = name;
        }
    }

    private List<PermissionApp> appNames;

    public PermissionActivity() {
        // Filled once in onCreate and only read afterwards.
        appNames = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // checkPermission returns identifiers. The MIUI and 7.1 markers are appended so the switch
        // below maps them like the other identifiers.
        List<String> valid_list = ReminderPermissionUtils.checkPermission(this);
        // valid_list is appended to, so checkPermission must return a modifiable list.
        if (ReminderPermissionUtils.checkMiui()){
            valid_list.add("MIUI");
        }
        // SDK_INT greater than N means API 25 (Android 7.1) or later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            valid_list.add("7.1");
        }
        for (int i = 0; i < valid_list.size(); i++) {
            PermissionApp permissionApp = null;
            // Identifiers not listed fall to default and leave permissionApp null, so they get no
            // row. Two phone-manager apps share one label but keep their own keys.
            switch (valid_list.get(i)) {
                case "com.huawei.systemmanager":
                    permissionApp = new PermissionApp("手机管家", valid_list.get(i));
                    break;
                case "com.coloros.safecenter":
                    permissionApp = new PermissionApp("手机管家", valid_list.get(i));
                    break;
                case "com.samsung.android.sm":
                    permissionApp = new PermissionApp("设备管理器", valid_list.get(i));
                    break;
                case "com.samsung.android.sm_cn":
                    permissionApp = new PermissionApp("设备管理器", valid_list.get(i));
                    break;
                case "com.iqoo.secure":
                    permissionApp = new PermissionApp("i管家", valid_list.get(i));
                    break;
                case "com.tencent.qqpimsecure":
                    permissionApp = new PermissionApp("QQ手机管家", valid_list.get(i));
                    break;
                case "com.lbe.security":
                    permissionApp = new PermissionApp("LBE安全大师", valid_list.get(i));
                    break;
                case "com.qihoo360.mobilesafe":
                    permissionApp = new PermissionApp("360手机卫士", valid_list.get(i));
                    break;
                case "com.oasisfeng.greenify":
                    permissionApp = new PermissionApp("绿色守护", valid_list.get(i));
                    break;
                case "MIUI":
                    permissionApp = new PermissionApp("MIUI", valid_list.get(i));
                    break;
                case "7.1":
                    permissionApp = new PermissionApp("android 7.1", valid_list.get(i));
                    break;
                default:
            }
            if (permissionApp != null) {
                appNames.add(permissionApp);
            }
        }


        //android 6.0 以上权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionApp permissionApp = new PermissionApp("悬浮窗权限", "悬浮窗");
            appNames.add(permissionApp);
        }

        // Build.MANUFACTURER comparisons are exact and case-sensitive, so only a manufacturer
        // reported exactly as "vivo" is excluded.
        if (!Build.MANUFACTURER.equals("vivo")) {
            PermissionApp permissionApp = new PermissionApp("自启动权限", "自启动");
            appNames.add(permissionApp);
        }


        // Example: a HUAWEI device on API 26 with no detected apps gets android 7.1, overlay and
        // autostart, in that order, and no lock-screen or background-popup rows.
        if(!(Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("OPPO")|| Build.MANUFACTURER.equals("vivo"))){
            PermissionApp permissionApp2 = new PermissionApp("锁屏显示权限", "锁屏显示");
            PermissionApp permissionApp3 = new PermissionApp("后台弹出界面权限", "后台弹出界面");
            appNames.add(permissionApp2);
            appNames.add(permissionApp3);
        }
        adapter = new PermissionAdapter();
        check_app_list.setAdapter(adapter);
        check_app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping autostart first tries the generic boot-setting jump. If that throws,
                // vivo devices get their own security screen and all others get the app-details
                // screen.
                if (TextUtils.equals("自启动权限", appNames.get(position).name)) {
                    //自启动权限
                    try {
                        JumpPermissionManagement.goToBootSetting(PermissionActivity.this);
                    } catch (Exception e) {
                        switch (Build.MANUFACTURER) {
                            case "vivo":
                                JumpPermissionManagement.vivo_secure_main(PermissionActivity.this);
                                break;
                            default:
                                JumpPermissionManagement.ApplicationInfo(PermissionActivity.this);
                        }
                    }
                } else if(TextUtils.equals("悬浮窗权限", appNames.get(position).name) || TextUtils.equals("锁屏显示权限", appNames.get(position).name) || TextUtils.equals("后台弹出界面权限", appNames.get(position).name)){
                    // Overlay, lock-screen and background-popup rows all lead to overlay handling;
                    // HUAWEI uses the public settings action with request code 10.
                    if (Build.MANUFACTURER.equals("HUAWEI")) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 10);
                    } else if (Build.MANUFACTURER.equals("meizu") && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Meizu devices below Android 7.0 are sent to the boot-setting jump
                        // instead, and a failure there is only logged.
                        try {
                            JumpPermissionManagement.goToBootSetting(PermissionActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 其他手机
                        applyCommonPermission(PermissionActivity.this);
                    }

                } else {
                    // Everything else (security apps, MIUI, 7.1) opens the in-app guide with the
                    // entry's key.
                    PermissionWebSettingActivity.startActivity(PermissionActivity.this, appNames.get(position).key);
                }
            }
        });
    }

    private class PermissionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return appNames.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId are not used by the click handler, which indexes appNames by
            // position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated for each position and shows only the display name.
            View contentView = LayoutInflater.from(PermissionActivity.this).inflate(R.layout.item_permission_list, viewGroup, false);
            TextView textView = contentView.findViewById(R.id.permission_title);
            textView.setText(appNames.get(i).name);
            return contentView;
        }
    }

    /**
     * 进入页面
     */
    public static void startPermissionActivity(Context context) {
        // Entry point for other screens; the intent carries no extras.
        Intent intent = new Intent(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    //初始化全局的
    private void initService() {
        // Both services start only when notification-listener access is on for the key passed;
        // otherwise nothing starts.
        if (FunctionUtil.checkNotificationEnabled(PermissionActivity.this, ENABLED_NOTIFICATION_LISTENERS)) {
            startService(new Intent(this, ScreenLockService.class));
            Intent startIntent = new Intent(Intent.ACTION_RUN);
            startIntent.setClass(getApplicationContext(), SystemNotificationService.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(startIntent);
        }
    }

    private void applyCommonPermission(Context context) {
        try {
            Class clazz = Settings.class;
            // The action constant is read by reflection, so any failure, including the field being
            // absent below API 23, is caught below.
            Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

            Intent intent = new Intent(field.get(null).toString());
            // NEW_TASK lets the launch work from the given context even when it is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to open the page ends in a long toast asking the user to set the
            // permission manually.
            Toast.makeText(context, "进入设置页面失败，请手动设置", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_NotificationManager)
    public void onViewClicked() {
        // Opens the system list where notification-listener access is granted, which initService
        // later checks.
        startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Services are started on destroy, after the user has had the chance to grant notification
        // access on this screen.
        initService();
    }
}
