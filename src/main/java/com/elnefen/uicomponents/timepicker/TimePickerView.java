package com.elnefen.uicomponents.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.elnefen.uicomponents.timepicker.listener.CustomLayoutListener;
import com.elnefen.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker: one wheel per field chosen with setType (year, month, day, hour, minute,
 * second), kept within the range given with setRangeDate. The top bar is the caller's layout,
 * whose buttons call returnData() to report the chosen time and dismiss() to close.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final boolean centerLabel;
    private final View topBar;
    /** The wheel of each field, null for fields not shown. */
    private final WheelView[] wheels = new WheelView[6];
    /** The values each shown wheel lists, in order. */
    private final List<List<Integer>> values = new ArrayList<>();
    /** The chosen value of each field. */
    private final int[] chosen = new int[6];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.dividerColor, Color.BLACK, 18, true);
        this.listener = builder.listener;
        this.centerLabel = builder.centerLabel;
        start = builder.startDate != null ? builder.startDate : yearsFrom(builder.date, -100);
        end = builder.endDate != null ? builder.endDate : yearsFrom(builder.date, 100);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        chosen[0] = date.get(Calendar.YEAR);
        chosen[1] = date.get(Calendar.MONTH) + 1;
        chosen[2] = date.get(Calendar.DAY_OF_MONTH);
        chosen[3] = date.get(Calendar.HOUR_OF_DAY);
        chosen[4] = date.get(Calendar.MINUTE);
        chosen[5] = date.get(Calendar.SECOND);

        topBar = LayoutInflater.from(context).inflate(builder.layoutRes, contentView, false);
        if (builder.customListener != null) {
            builder.customListener.customLayout(topBar);
        }
        setUpContent(topBar);
        for (int field = 0; field < 6; field++) {
            values.add(new ArrayList<Integer>());
            if (builder.type[field]) {
                final int f = field;
                wheels[field] = addWheel();
                wheels[field].setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, Object o) {
                        List<Integer> list = values.get(f);
                        if (position < list.size() && chosen[f] != list.get(position)) {
                            chosen[f] = list.get(position);
                            refreshFrom(f + 1);
                        }
                    }
                });
            }
        }
        refreshFrom(0);
    }

    private static Calendar yearsFrom(Calendar date, int years) {
        Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Lowest and highest allowed value of a field, given the fields before it. */
    private int[] bounds(int field) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int f = 0; f < field; f++) {
            atStart &= chosen[f] == fieldOf(start, f);
            atEnd &= chosen[f] == fieldOf(end, f);
        }
        switch (field) {
            case 0:
                return new int[]{start.get(Calendar.YEAR), end.get(Calendar.YEAR)};
            case 1:
                return new int[]{atStart ? fieldOf(start, 1) : 1, atEnd ? fieldOf(end, 1) : 12};
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(chosen[0], chosen[1] - 1, 1);
                int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                return new int[]{atStart ? fieldOf(start, 2) : 1, atEnd ? Math.min(maxDay, fieldOf(end, 2)) : maxDay};
            case 3:
                return new int[]{atStart ? fieldOf(start, 3) : 0, atEnd ? fieldOf(end, 3) : 23};
            default:
                return new int[]{atStart ? fieldOf(start, field) : 0, atEnd ? fieldOf(end, field) : 59};
        }
    }

    private static int fieldOf(Calendar c, int field) {
        switch (field) {
            case 0:
                return c.get(Calendar.YEAR);
            case 1:
                return c.get(Calendar.MONTH) + 1;
            case 2:
                return c.get(Calendar.DAY_OF_MONTH);
            case 3:
                return c.get(Calendar.HOUR_OF_DAY);
            case 4:
                return c.get(Calendar.MINUTE);
            default:
                return c.get(Calendar.SECOND);
        }
    }

    /** Rebuilds the lists of the given field and those after it, keeping chosen values in range. */
    private void refreshFrom(int firstField) {
        for (int field = firstField; field < 6; field++) {
            int[] range = bounds(field);
            chosen[field] = Math.max(range[0], Math.min(range[1], chosen[field]));
            if (wheels[field] == null) {
                continue;
            }
            List<Integer> list = values.get(field);
            list.clear();
            ArrayList<String> texts = new ArrayList<>();
            for (int v = range[0]; v <= range[1]; v++) {
                list.add(v);
                texts.add(centerLabel ? String.valueOf(v) : v + LABELS[field]);
            }
            wheels[field].setWheelData(texts);
            wheels[field].setSelection(chosen[field] - range[0]);
        }
    }

    /** Reports the chosen time to the listener. */
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(chosen[0], chosen[1] - 1, chosen[2], chosen[3], chosen[4], chosen[5]);
        listener.onTimeSelect(c.getTime(), topBar);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomLayoutListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel = true;
        private int dividerColor = Color.LTGRAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The time the wheels start at. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The top bar's layout, handed to listener once inflated. */
        public Builder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
            this.layoutRes = layoutRes;
            this.customListener = listener;
            return this;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** false puts the unit (年, 月 ...) after every value instead of the plain number. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
