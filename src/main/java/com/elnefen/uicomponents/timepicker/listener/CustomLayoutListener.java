package com.elnefen.uicomponents.timepicker.listener;

import android.view.View;

/**
 * Called with the picker's own layout once it is inflated, to wire its buttons.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
