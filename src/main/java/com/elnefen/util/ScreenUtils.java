package com.elnefen.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion helpers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Width of the screen in pixels, as the app's resources see it.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
