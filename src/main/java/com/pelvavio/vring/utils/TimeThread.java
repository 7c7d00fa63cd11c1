/*
 * Background loop that never touches the views itself. Once a second it posts a runnable to the
 * hour view's queue, and that runnable sets all four texts on the UI thread. Interrupting the
 * thread ends the loop.
 */
package com.pelvavio.vring.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lock-screen clock: until interrupted, shows the hour, the minute, the date ("MM月dd日") and the
 * weekday ("EEEE") once a second.
 */
public class TimeThread extends Thread {

    private final TextView hour;
    private final TextView date;
    private final TextView minute;
    private final TextView weekday;

    public TimeThread(TextView hour, TextView date, TextView minute, TextView weekday) {
        this.hour = hour;
        this.date = date;
        this.minute = minute;
        this.weekday = weekday;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            hour.post(new Runnable() {
                @Override
                public void run() {
                    // One Date per tick, so all four views show the same instant.
                    Date now = new Date();
                    hour.setText(new SimpleDateFormat("HH", Locale.getDefault()).format(now));
                    minute.setText(new SimpleDateFormat("mm", Locale.getDefault()).format(now));
                    date.setText(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(now));
                    // Locale.CHINA keeps the weekday name in Chinese whatever the device locale;
                    // the other three fields use the default locale.
                    weekday.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
                }
            });
            try {
                // The one-second sleep sets the refresh rate, so the display can lag the real time
                // by up to a second.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Sleep clears the interrupt flag when it throws, so the loop condition would not
                // see it; returning here is what stops the thread.
                return;
            }
        }
    }
}
