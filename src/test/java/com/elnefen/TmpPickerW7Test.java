package com.elnefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.elnefen.uicomponents.timepicker.OptionsPickerView;
import com.elnefen.uicomponents.timepicker.TimePickerView;
import com.elnefen.uicomponents.timepicker.listener.CustomLayoutListener;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpPickerW7Test {
    @Test
    public void pickers() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> out = new ArrayList<>();
        Calendar sel = Calendar.getInstance(); sel.set(1990, 4, 3);
        Calendar s = Calendar.getInstance(); s.set(1949, 10, 1);
        Calendar e = Calendar.getInstance(); e.set(2049, 10, 1);
        final View[] bar = new View[1];
        final TimePickerView[] tp = new TimePickerView[1];
        tp[0] = new TimePickerView.Builder(a, new TimePickerView.OnTimeSelectListener() {
            public void onTimeSelect(Date date, View v) { out.add(new SimpleDateFormat("yyyy-MM-dd").format(date)); }
        }).setDate(sel).setRangeDate(s, e).setLayoutRes(com.pelvavio.vring.R.layout.pickerview_custom_time, new CustomLayoutListener() {
            public void customLayout(View v) { bar[0] = v.findViewById(com.pelvavio.vring.R.id.tv_finish);
              bar[0].setOnClickListener(new View.OnClickListener(){ public void onClick(View x){ tp[0].returnData(); tp[0].dismiss(); }}); }
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).setDividerColor(0xff000000).build();
        tp[0].show();
        shadowOf(Looper.getMainLooper()).idle();
        bar[0].performClick();
        OptionsPickerView op = new OptionsPickerView.Builder(a, new OptionsPickerView.OnOptionsSelectListener() {
            public void onOptionsSelect(int o1, int o2, int o3, View v) { out.add(o1 + "/" + o2); }
        }).setTitleText("城市选择").setContentTextSize(20).setOutSideCancelable(false).build();
        op.setPicker(Arrays.asList("a", "b"), Arrays.asList(Arrays.asList("a1"), Arrays.asList("b1", "b2")));
        op.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1990-05-03]", out.toString());
    }
}
