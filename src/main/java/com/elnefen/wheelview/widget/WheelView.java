/*
 * Turns a ListView into a fixed-height picker. An inner adapter maps list rows onto the items of a
 * SimpleWheelAdapter, padding the list with blank rows, or repeating the items over a million rows
 * in loop mode, so that any item can sit in the middle row. moveTo clamps an item index into
 * selection and scrolls the matching row to the middle, and settle does the same when a scroll
 * stops, then reports the item. The size, style, loop and data setters all end in moveTo, so the
 * current selection is reapplied after each change.
 */
package com.elnefen.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elnefen.wheelview.adapter.SimpleWheelAdapter;

import java.util.List;

/**
 * A wheel picker: shows wheelSize rows and selects the middle one. A scroll that comes to rest
 * snaps to the nearest row and reports it; so does setSelection, once the wheel has moved there.
 * In loop mode the items repeat endlessly in both directions.
 */
public class WheelView extends ListView {

    /** Decoration around the wheel; None draws only the two lines around the middle row. */
    public enum Skin {
        None
    }

    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int lineColor = Color.LTGRAY;
        public int selectedTextColor = Color.BLACK;
        public int textColor = Color.GRAY;
        /** In sp. */
        public int textSize = 16;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    /** Rows a looping wheel pretends to have; the selection sits in their middle. */
    private static final int LOOP_COUNT = 1000000;

    private final WheelListAdapter listAdapter = new WheelListAdapter();
    private final Paint linePaint = new Paint();
    private SimpleWheelAdapter<?> wheelAdapter;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.None;
    private OnWheelItemSelectedListener listener;
    /**
     * Number of visible rows, kept odd by setWheelSize.
     */
    private int wheelSize = 3;
    private boolean loop;
    /**
     * Index into the wheel's data, not a list row.
     */
    private int selection;
    /**
     * Row height in pixels, set by updateItemHeight from the style's text size.
     */
    private int itemHeight;

    private final Runnable notifySelected = new Runnable() {
        @Override
        public void run() {
            fireSelected();
        }
    };

    /**
     * Forwards data changes of the wheel adapter to the list adapter, so the padded or looped row
     * count is recomputed.
     */
    private final DataSetObserver innerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            listAdapter.notifyDataSetChanged();
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The line is at least 1px, and 1dp on denser screens.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        updateItemHeight();
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Snaps only once the list has fully stopped, so flings and drags are not
                    // interrupted.
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshItemColors();
            }
        });
    }

    public void setWheelAdapter(SimpleWheelAdapter<?> adapter) {
        if (wheelAdapter != null) {
            wheelAdapter.unregisterDataSetObserver(innerObserver);
        }
        wheelAdapter = adapter;
        wheelAdapter.registerDataSetObserver(innerObserver);
        setAdapter(listAdapter);
        // Reapplies an earlier selection now that rows exist.
        moveTo(selection);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setWheelData(List<?> data) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("setWheelAdapter must come before setWheelData");
        }
        ((SimpleWheelAdapter) wheelAdapter).setData(data);
        // Re-clamps the selection to the new data size, e.g. 9 with 5 items becomes 4.
        moveTo(selection);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        // The height is updated before rows are rebuilt and re-measured, so both use the new text
        // size.
        updateItemHeight();
        listAdapter.notifyDataSetChanged();
        requestLayout();
        moveTo(selection);
    }

    /** Number of rows on show; odd, so that one is in the middle. */
    public void setWheelSize(int wheelSize) {
        // Even sizes grow by one (4 becomes 5), and odd sizes below 1 become 1.
        this.wheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : Math.max(1, wheelSize);
        listAdapter.notifyDataSetChanged();
        requestLayout();
        moveTo(selection);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        listAdapter.notifyDataSetChanged();
        moveTo(selection);
    }

    /** Index of the selected item in the wheel's data. */
    public int getSelection() {
        return selection;
    }

    /**
     * Turns the wheel to the item at index and reports it to the listener, if one is set when the
     * wheel gets there.
     */
    @Override
    public void setSelection(int index) {
        moveTo(index);
        // Dropping any pending report before posting means that several calls in a row report
        // once, and the posted run reads selection then, so the last index wins.
        removeCallbacks(notifySelected);
        post(notifySelected);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public void removeOnWheelItemSelectedListener() {
        this.listener = null;
    }

    private int dataCount() {
        return wheelAdapter == null ? 0 : wheelAdapter.getCount();
    }

    private int half() {
        return wheelSize / 2;
    }

    /** List row that is at the top when the item at index is in the middle. */
    private int topPositionFor(int index) {
        int n = dataCount();
        if (loop && n > 0) {
            // base is the multiple of n nearest below the middle of LOOP_COUNT, so row base shows
            // item 0. With n = 7: 500000 % 7 = 4, giving base 499996; index 2 with half 1 gives
            // top 499997, whose middle row 499998 maps to item 2.
            int base = LOOP_COUNT / 2 - (LOOP_COUNT / 2) % n;
            return base + index - half();
        }
        // Without looping there are half() blank rows on top, so the top row equals the index.
        return index;
    }

    private void moveTo(int index) {
        int n = dataCount();
        // With no data the index is kept (not below 0), so a selection set before the data arrives
        // is clamped once it does.
        selection = n == 0 ? Math.max(0, index) : Math.max(0, Math.min(index, n - 1));
        if (n > 0) {
            setSelectionFromTop(topPositionFor(selection), 0);
        }
        refreshItemColors();
    }

    /** A scroll came to rest: snap to the row nearest the middle and report it. */
    private void settle() {
        View first = getChildAt(0);
        int n = dataCount();
        if (first == null || n == 0) {
            return;
        }
        int top = getFirstVisiblePosition();
        // When more than half of the top row has scrolled off, the next row is counted as the top.
        // With itemHeight 80, a bottom of 30 moves top on by one.
        if (first.getBottom() < itemHeight / 2) {
            top++;
        }
        int index = listAdapter.dataIndex(top + half());
        if (index < 0) {
            // Only a blank row can give -1: a row at or past the end chooses the last item, one
            // before the start the first.
            index = top + half() < half() + n ? 0 : n - 1;
        }
        moveTo(index);
        fireSelected();
    }

    private void fireSelected() {
        // The guard skips reporting while there is no data, since selection may still be 0 or
        // more.
        if (listener != null && selection < dataCount()) {
            listener.onItemSelected(selection, wheelAdapter.getItem(selection));
        }
    }

    private void updateItemHeight() {
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSize,
                getResources().getDisplayMetrics());
        float minPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        // Rows are 1.8 times the text height but never under 40dp. At density 2, 16sp gives
        // 57.6px, so 80px is used.
        itemHeight = (int) Math.max(minPx, textPx * 1.8f);
    }

    /** The row nearest the middle gets the selected colour, the others the normal one. */
    private void refreshItemColors() {
        int middle = getHeight() / 2;
        int nearest = -1;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            // The strict comparison gives ties to the upper row.
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Blank rows are plain Views and are skipped, so no row is highlighted when a blank
            // row is nearest the middle.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == nearest ? style.selectedTextColor : style.textColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height is ignored: the view is always exactly wheelSize rows tall, e.g. 3 ×
        // 80 = 240px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Colours are redone after each layout, since rows may have been rebound.
        refreshItemColors();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children, so they lie on top of the rows.
        super.dispatchDraw(canvas);
        linePaint.setColor(style.lineColor);
        // The two lines frame the middle row; with half 1 and height 80 they lie at 80 and 160.
        float upper = half() * itemHeight;
        float lower = upper + itemHeight;
        canvas.drawLine(0, upper, getWidth(), upper, linePaint);
        canvas.drawLine(0, lower, getWidth(), lower, linePaint);
    }

    /** Rows of the list: the items, with blank rows above and below (or repeated, in loop mode). */
    private class WheelListAdapter extends BaseAdapter {

        /** Item index shown at a list row, or -1 for a blank row. */
        int dataIndex(int position) {
            int n = dataCount();
            if (n == 0) {
                return -1;
            }
            if (loop) {
                // Adding n before the second modulo keeps the result in 0..n-1 for negative
                // positions as well.
                return ((position % n) + n) % n;
            }
            int index = position - half();
            return index >= 0 && index < n ? index : -1;
        }

        @Override
        public int getCount() {
            int n = dataCount();
            if (n == 0) {
                return 0;
            }
            // Without looping, half() blank rows at each end let the first and last items reach
            // the middle; 5 items with wheelSize 3 give 7 rows.
            return loop ? LOOP_COUNT : n + 2 * half();
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : wheelAdapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Blank rows and item rows are kept as separate types, so a blank View is never handed
            // to the wheel adapter for reuse as a text row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return dataIndex(position) < 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = dataIndex(position);
            View view = index < 0
                    ? (convertView != null ? convertView : new View(getContext()))
                    : wheelAdapter.getView(index, convertView, parent);
            // Each row is given the fixed itemHeight, whatever the wheel adapter chose.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
                // The highlight follows the stored selection here; refreshItemColors then
                // recolours rows by their position on screen.
                textView.setTextColor(position == topPositionFor(selection) + half()
                        ? style.selectedTextColor : style.textColor);
            }
            return view;
        }
    }
}
