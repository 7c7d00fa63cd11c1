/*
 * Shows Chinese-language dialogs asking the user to grant a permission (record audio, read
 * contacts, start at boot) and, on the confirm button, opens a matching system settings screen
 * through JumpPermissionManagement. The three methods share one pattern: try the
 * permission-specific jump first, and if it throws, fall back by device manufacturer to a vivo
 * security screen or the general app info screen.
 */
package com.pelvavio.vring.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PermissionUtils {
    /**
     * 检查录音权限
     */
    public static void checkRecordPermission(final Context context) {
        // Only the positive button gets a callback, so choosing cancel runs none of this class's
        // code. The context is later cast to Activity, so callers must pass an Activity.
        new MaterialDialog.Builder(context)
                .content("录音失败，可能是您没有给录音权限，点击去设置，前往设置。")
                .positiveText("去设置")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            // The permission-specific jump comes first; any exception it throws,
                            // such as when that screen cannot be opened on this device, moves on
                            // to the manufacturer fallback below.
                            JumpPermissionManagement.GoToSetting((Activity) context);
                        } catch (Exception e) {
                            // The match is exact and case-sensitive: a MANUFACTURER of "vivo"
                            // takes the vivo branch, while "Vivo" or any other value takes the
                            // default app info screen.
                            switch (Build.MANUFACTURER) {
                                case "vivo":
                                    JumpPermissionManagement.vivo_secure_main((Activity) context);
                                    break;
                                default:
                                    JumpPermissionManagement.ApplicationInfo((Activity) context);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 联系人读取权限
     */
    public static void contactPermissionDialog(final Context context) {
        // Same flow as the record dialog, but the first jump targets the contacts permission
        // setting.
        new MaterialDialog.Builder(context)
                .content("读取联系人失败，请检查是否给予联系人读取权限，点击去设置，前往设置。")
                .positiveText("去设置")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            JumpPermissionManagement.goToContactSetting((Activity) context);
                        } catch (Exception e) {
                            // Fallback mirrors the record dialog, so vivo devices and all others
                            // reach the same two screens here.
                            switch (Build.MANUFACTURER) {
                                case "vivo":
                                    JumpPermissionManagement.vivo_secure_main((Activity) context);
                                    break;
                                default:
                                    JumpPermissionManagement.ApplicationInfo((Activity) context);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 开机自启动权限
     */
    public static void bootPermissionDialog(final Context context) {
        // Same flow again, with the first attempt aimed at the auto-start setting instead of a
        // runtime permission.
        new MaterialDialog.Builder(context)
                .content("为了保证使用体验，需要为App开启自启动权限，点击去设置，前往设置。")
                .positiveText("去设置")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            JumpPermissionManagement.goToBootSetting((Activity) context);
                        } catch (Exception e) {
                            // The fallback screens are shared with the other two dialogs, so a
                            // change to one fallback should be kept in step across all three
                            // methods.
                            switch (Build.MANUFACTURER) {
                                case "vivo":
                                    JumpPermissionManagement.vivo_secure_main((Activity) context);
                                    break;
                                default:
                                    JumpPermissionManagement.ApplicationInfo((Activity) context);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }
}
