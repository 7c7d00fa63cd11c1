// Stand-in for com.luseen:spacenavigation (not served on Maven Central): a bottom navigation bar
// with the added items split around a round centre button. Tapping an item selects it (icon and
// name take the active colour) and reports onItemClick, or onItemReselected if it was selected
// already; the centre button and long presses report to their listeners. The selected index is
// kept across recreation through onSaveInstanceState / initWithSaveInstanceState.
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    private static final String KEY_SELECTED = "com.luseen.spacenavigation.selectedIndex";
    /**
     * Item colours are fixed in this stub, and attrs are only handed on to LinearLayout, whereas
     * the library reads its own colour attributes and has setters such as setActiveSpaceItemColor.
     */
    private static final int ACTIVE_COLOR = 0xFFFF5722;
    private static final int INACTIVE_COLOR = 0xFF9E9E9E;

    private final List<SpaceItem> items = new ArrayList<>();
    private final List<LinearLayout> itemViews = new ArrayList<>();
    private final ImageView centreButton;
    private SpaceOnClickListener clickListener;
    private SpaceOnLongClickListener longClickListener;
    private int selectedIndex;
    private boolean centreIconColorFilter = true;
    private boolean fullBadgeText = true;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        centreButton = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ACTIVE_COLOR);
        centreButton.setBackground(circle);
        // The centre icon is always this system drawable in this stub; the library takes it from
        // an attribute or from setCentreButtonIcon.
        centreButton.setImageResource(android.R.drawable.ic_input_add);
        centreButton.setScaleType(ImageView.ScaleType.CENTER);
        centreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCentreButtonClick();
                }
            }
        });
        centreButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onCentreButtonLongClick();
                }
                return true;
            }
        });
        applyCentreIconFilter();
        rebuild();
    }

    /** Restores the selected item saved by onSaveInstanceState; a null bundle keeps item 0. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(KEY_SELECTED, 0);
            updateSelection();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED, selectedIndex);
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        rebuild();
    }

    public void setCentreButtonId(int id) {
        centreButton.setId(id);
    }

    /** When on, the centre icon is tinted white over the round button; when off it keeps its own colours. */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        centreIconColorFilter = enabled;
        applyCentreIconFilter();
    }

    /** Whether badge counts would be shown in full or capped; kept for the badge display. */
    public void shouldShowFullBadgeText(boolean shouldShowFullBadgeText) {
        // Nothing in this stub reads the flag, because it draws no badges; the library uses the
        // flag when it shows badges through showBadgeAtIndex.
        fullBadgeText = shouldShowFullBadgeText;
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        clickListener = listener;
    }

    public void setSpaceOnLongClickListener(SpaceOnLongClickListener listener) {
        longClickListener = listener;
    }

    private void applyCentreIconFilter() {
        if (centreIconColorFilter) {
            centreButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            centreButton.clearColorFilter();
        }
    }

    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        int leftCount = (items.size() + 1) / 2;
        for (int i = 0; i < items.size(); i++) {
            if (i == leftCount) {
                addCentre();
            }
            addItemView(i);
        }
        if (items.size() == leftCount) {
            addCentre();
        }
        updateSelection();
    }

    private void addCentre() {
        int size = dp(48);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = dp(8);
        lp.rightMargin = dp(8);
        addView(centreButton, lp);
    }

    private void addItemView(final int index) {
        final SpaceItem item = items.get(index);
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setId(item.getId());
        view.setClickable(true);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        view.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView name = new TextView(getContext());
        name.setText(item.getItemName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == selectedIndex) {
                    if (clickListener != null) {
                        clickListener.onItemReselected(index, item.getItemName());
                    }
                    return;
                }
                selectedIndex = index;
                updateSelection();
                if (clickListener != null) {
                    clickListener.onItemClick(index, item.getItemName());
                }
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(index, item.getItemName());
                }
                return true;
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        itemViews.add(view);
    }

    private void updateSelection() {
        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout view = itemViews.get(i);
            int color = i == selectedIndex ? ACTIVE_COLOR : INACTIVE_COLOR;
            ((ImageView) view.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((TextView) view.getChildAt(1)).setTextColor(color);
            view.setSelected(i == selectedIndex);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
