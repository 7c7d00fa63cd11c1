package com.pelvavio.vring.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the reminder screens, in the device time zone.
 */
public class TimeUtil {

    /**
     * Now as "dd HH:mm" (day of month, hour, minute).
     */
    public static String getNowDatetime3() {
        return new SimpleDateFormat("dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Calendar days from today to a "yyyy-MM-dd HH:mm:ss" time: 0 today, 1 tomorrow, negative in
     * the past; -1 also when the text does not parse.
     */
    public static int getDateDetail(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
            return daysFromToday(date.getTime());
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * Message time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String getLiveSpikeDate(long time) {
        int days = daysFromToday(time);
        String hm = format("HH:mm", time);
        if (days == 0) {
            return hm;
        }
        if (days == -1) {
            return "昨天 " + hm;
        }
        return format(sameYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", time);
    }

    /**
     * Reminder time: "今天", "明天", "昨天" or the date ("MM月dd日", with the year when it is another
     * year), followed by " HH:mm" when showTime is true.
     */
    public static String getTimeShowString(long time, boolean showTime) {
        int days = daysFromToday(time);
        String day;
        if (days == 0) {
            day = "今天";
        } else if (days == 1) {
            day = "明天";
        } else if (days == -1) {
            day = "昨天";
        } else {
            day = format(sameYear(time) ? "MM月dd日" : "yyyy年MM月dd日", time);
        }
        return showTime ? day + " " + format("HH:mm", time) : day;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static boolean sameYear(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static int daysFromToday(long time) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar then = startOfDay(time);
        long diff = then.getTimeInMillis() - today.getTimeInMillis();
        // Rounded so a daylight-saving day of 23 or 25 hours still counts as one day.
        return (int) Math.round(diff / (24.0 * 60 * 60 * 1000));
    }

    private static Calendar startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
