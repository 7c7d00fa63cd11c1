/*
 * Contract for one tab's data: a title, selected and unselected drawable ids, and an image URL.
 */
package com.pelvavio.vring.common.widget;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

    String getImgUrl();
}
