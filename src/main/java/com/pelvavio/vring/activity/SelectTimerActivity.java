/*
 * Lets the user pick a future time from three wheels, or with four quick buttons. The wheels are
 * day of month (today's number or the next), hour and minute. The quick buttons move the wheels to
 * now plus 5, 10, 30 or 60 minutes. The days, hours and minutes lists back the wheels, and
 * defineTime reads the chosen strings back from them by wheel index. Moving a wheel clears the
 * quick-button highlight. A quick button detaches the wheel listeners while it moves the wheels
 * and reattaches them after 250 ms, so its own highlight stays. On confirm, the caller gets
 * "textTime" as HH:mm and "selectTime" as yyyy-MM-dd HH:mm:ss with RESULT_OK.
 */
package com.pelvavio.vring.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.common.utils.ToastUtils;
import com.elnefen.uicomponents.MySelectTimeFastButton;
import com.elnefen.wheelview.adapter.SimpleWheelAdapter;
import com.elnefen.wheelview.widget.WheelView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SelectTimerActivity extends AppCompatActivity {
    /**
     * Both are written by createDate and fastSelectTime as zero-padded strings and parsed into
     * wheel positions. An hour or minute list index equals its value, so "07" selects position 7.
     */
    private String nowHour = "";
    private String nowMinute = "";

    //数据
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();

    /**
     * The caller matches its onActivityResult on this code. The cast below throws unless context
     * is an Activity.
     */
    public static final int SELECT_TIME_REQUEST_CODE = 0x1152;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelectTimerActivity.class);
        ((Activity)context).startActivityForResult(intent, SELECT_TIME_REQUEST_CODE);
    }

    @BindView(R.id.date_wheelview)
    protected WheelView date_wheelView;

    @BindView(R.id.hour_wheelview)
    protected WheelView hour_wheelView;

    @BindView(R.id.minute_wheelview)
    protected WheelView minute_wheelView;

    @BindView(R.id.fast_five_time)
    protected MySelectTimeFastButton fastFiveButton;

    @BindView(R.id.fast_ten_time)
    protected MySelectTimeFastButton fastTenButton;

    @BindView(R.id.fast_fifteen_time)
    protected MySelectTimeFastButton fastFifteenButton;

    @BindView(R.id.fast_twenty_time)
    protected MySelectTimeFastButton fastTwentyButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        // Binding has to come before both init calls, since they use the bound wheels and buttons.
        ButterKnife.bind(this);

        initActionBar();
        initWheelTimeWidget();
    }

    private void initActionBar() {
        AppBarLayout appBarLayout = (AppBarLayout) this.findViewById(R.id.appbar);
        int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        // From Lollipop on, the window draws under a transparent status bar. The status padding
        // view and the app bar both grow by the status bar height to keep the toolbar below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.setStatusBarColor(Color.TRANSPARENT);
            View padding = findViewById(R.id.status_padding);
            padding.getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
            appBarLayout.getLayoutParams().height  = height + CommonHelper.getInstance().getStatusBarHeight(this);
            appBarLayout.setBackgroundResource(R.drawable.bg_action_bar);
        } else {
            appBarLayout.getLayoutParams().height = height;
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @OnClick(R.id.action_back)
    protected void action_back() {
        finish();
    }

    /**
     * Holds the full formatted time from the last successful confirm.
     */
    private String selectTimeStr = "";
    @OnClick(R.id.define_button)
    protected void defineTime() {
        Calendar calendar = Calendar.getInstance();
        // Year and month start as today's, and only the day number comes from the wheel. A day
        // number below today's belongs to the next month. Calendar is
        // lenient by default, so a day past the month's end rolls into the next month. Seconds are
        // zeroed, but milliseconds keep their current value.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), Integer.parseInt(days.get(date_wheelView.getSelection())), Integer.parseInt(hours.get(hour_wheelView.getSelection())), Integer.parseInt(minutes.get(minute_wheelView.getSelection())), 0);
        // Example: at 23:30 on the 31st, the 60-minute button makes the day list "1","2". Picking
        // 1 is below 31, so a month is added and the result is the 1st of next month.
        if (Integer.parseInt(days.get(date_wheelView.getSelection())) < Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            calendar.add(Calendar.MONTH, 1);
        }
        int day = date_wheelView.getSelection();
        String daystr = days.get(day);
        //判断选择时间是否在当前时间之前
        if(calendar.getTime().getTime() < System.currentTimeMillis()) {
            ToastUtils.showErrorMsg("时间已过期，请选择正确的时间!");
            return;
        }

        //判断选择时间是否在当前时间4分钟以内
        long u = (calendar.getTime().getTime() / 1000);
        long uu = (System.currentTimeMillis() / 1000 + (60 * 4));
        if(u < uu) {
            ToastUtils.showErrorMsg("您必须选择5分钟以后的时间");
            return;
        }

        //格式化选择的时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        selectTimeStr = sdfFull.format(calendar.getTime());

        //返回结果并退出
        Intent intent = new Intent();
        intent.putExtra("textTime", sdf.format(calendar.getTime()));
        intent.putExtra("selectTime", selectTimeStr);
        // The chosen time goes back to the caller only through these two extras with RESULT_OK.
        // Back and action_back finish with no result set.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One listener is shared by all three wheels, so a selection on any of them drops every
     * quick-button highlight.
     */
    private WheelView.OnWheelItemSelectedListener onWheelItemSelectedListener = new WheelView.OnWheelItemSelectedListener() {
        @Override
        public void onItemSelected(int position, Object o) {
            clearFastStatus();
        }
    };

    /**
     * All three wheels share one style and show five rows. Only hour and minute loop; the date
     * wheel holds just two entries.
     */
    private void initWheelTimeWidget() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#FC1434");
        style.textColor = Color.GRAY;
        style.textSize = 24;
        style.lineColor = Color.WHITE;
        style.backgroundColor = getResources().getColor(R.color.main_background_color);

        date_wheelView.setWheelAdapter(new SimpleWheelAdapter<String>(this));
        date_wheelView.setSkin(WheelView.Skin.None);
        date_wheelView.setWheelData(createDate());
        date_wheelView.setStyle(style);
        date_wheelView.setWheelSize(5);
        date_wheelView.setSelection(0);


        hour_wheelView.setWheelAdapter(new SimpleWheelAdapter<String>(this));
        hour_wheelView.setSkin(WheelView.Skin.None);
        hour_wheelView.setWheelData(createHours());
        hour_wheelView.setStyle(style);
        hour_wheelView.setWheelSize(5);
        hour_wheelView.setLoop(true);
        // nowHour and nowMinute are filled by the createDate call above, which must run before
        // these parseInt calls, or they would parse empty strings.
        hour_wheelView.setSelection(Integer.parseInt(nowHour));

        minute_wheelView.setWheelAdapter(new SimpleWheelAdapter<String>(this));
        minute_wheelView.setSkin(WheelView.Skin.None);
        minute_wheelView.setWheelData(createMinutes());
        minute_wheelView.setStyle(style);
        minute_wheelView.setWheelSize(5);
        minute_wheelView.setLoop(true);
        minute_wheelView.setSelection(Integer.parseInt(nowMinute));

        initWheelSelectListener();
        initFastTimeButton();
        // Re-reads the clock and moves all three wheels to the current time, rebuilding the day
        // list.
        fastSelectTime(0);
    }

    private void initWheelSelectListener() {
        date_wheelView.setOnWheelItemSelectedListener(onWheelItemSelectedListener);
        hour_wheelView.setOnWheelItemSelectedListener(onWheelItemSelectedListener);
        minute_wheelView.setOnWheelItemSelectedListener(onWheelItemSelectedListener);
    }

    /**
     * Used while a quick button moves the wheels, so those moves do not fire clearFastStatus.
     */
    private void removeWheelSelectListener() {
        date_wheelView.removeOnWheelItemSelectedListener();
        hour_wheelView.removeOnWheelItemSelectedListener();
        minute_wheelView.removeOnWheelItemSelectedListener();
    }

    private void clearFastStatus() {
        fastFiveButton.setSelected(false);
        fastTenButton.setSelected(false);
        fastFifteenButton.setSelected(false);
        fastTwentyButton.setSelected(false);
    }

    /**
     * Splits the time string on a space and then on colons: the first token is read as an integer
     * day and the second gives hour and minute. Values are appended without clearing days, so this
     * suits one call only.
     */
    private ArrayList<String> createDate() {
        int day = 0;
        String nowDateTemp = TimeUtil.getNowDatetime3();
        day = Integer.parseInt(nowDateTemp.split(" ")[0]);
        nowHour = nowDateTemp.split(" ")[1].split(":")[0];
        nowMinute = nowDateTemp.split(" ")[1].split(":")[1];

        days.add(day + "");
        // Tomorrow is plain day + 1, so on the 31st this shows "32". defineTime's lenient Calendar
        // then turns that into the 1st of next month.
        days.add((day + 1) + "");
        return days;
    }

    private ArrayList<String> createHours() {
        // Zero padding makes the labels two digits while parseInt still gives back the index, for
        // example "05" gives 5.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        return hours;
    }

    private ArrayList<String> createMinutes() {
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        return minutes;
    }

    /**
     * The third and fourth buttons are labelled 30 and 60 minutes, matching the values their
     * clicks pass to fastSelectTime below.
     */
    private void initFastTimeButton() {
        fastFiveButton.setTimeText("5分钟");
        fastTenButton.setTimeText("10分钟");
        fastFifteenButton.setTimeText("30分钟");
        fastTwentyButton.setTimeText("60分钟");

        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel moves below would otherwise fire the shared listener and clear the
                // highlight that each case then sets.
                removeWheelSelectListener();
                //设置对应时间
                switch (v.getId()) {
                    case R.id.fast_five_time:
                        fastSelectTime(5);
                        fastFiveButton.setSelected(true);
                        fastTenButton.setSelected(false);
                        fastFifteenButton.setSelected(false);
                        fastTwentyButton.setSelected(false);
                        break;
                    case R.id.fast_ten_time:
                        fastSelectTime(10);
                        fastFiveButton.setSelected(false);
                        fastTenButton.setSelected(true);
                        fastFifteenButton.setSelected(false);
                        fastTwentyButton.setSelected(false);
                        break;
                    case R.id.fast_fifteen_time:
                        fastSelectTime(30);
                        fastFiveButton.setSelected(false);
                        fastTenButton.setSelected(false);
                        fastFifteenButton.setSelected(true);
                        fastTwentyButton.setSelected(false);
                        break;
                    case R.id.fast_twenty_time:
                        fastSelectTime(60);
                        fastFiveButton.setSelected(false);
                        fastTenButton.setSelected(false);
                        fastFifteenButton.setSelected(false);
                        fastTwentyButton.setSelected(true);
                        break;

                }
                //250毫秒以后，再恢复监听
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initWheelSelectListener();
                    }
                }, 250);
            }
        };
        //给四个按钮加上监听
        fastFiveButton.setOnClickListener(onclick);
        fastTenButton.setOnClickListener(onclick);
        fastFifteenButton.setOnClickListener(onclick);
        fastTwentyButton.setOnClickListener(onclick);
    }

    /**
     * 按照时间来快速选择时间，传入增加的分钟数
     * @param time 分钟数
     */
    private void fastSelectTime(long time) {
        int day = 0;
        SimpleDateFormat defaultFormat = new SimpleDateFormat("dd HH:mm", Locale.getDefault());
        // The minute offset is multiplied as a long. Example: at 23:50, an offset of 30 gives day
        // = tomorrow and 00:20, so the day list moves forward by one.
        Date curDate = new Date(System.currentTimeMillis() + time * 60 * 1000);   //当前时间加上分钟数
        String dateStr = defaultFormat.format(curDate);
        day = Integer.parseInt(dateStr.split(" ")[0]);
        nowHour = dateStr.split(" ")[1].split(":")[0];
        nowMinute = dateStr.split(" ")[1].split(":")[1];

        // Position 0 is selected before the data is swapped, so the wheel points at the computed
        // day. The days list is the same object defineTime reads, so it is refilled in place.
        date_wheelView.setSelection(0);
        days.clear();
        days.add(day + "");
        days.add((day + 1) + "");

        date_wheelView.setWheelData(days);

        hour_wheelView.setSelection(Integer.parseInt(nowHour));
        minute_wheelView.setSelection(Integer.parseInt(nowMinute));
    }
}
