package com.elnefen.commoncomponents.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of a paged list: hidden while idle, a spinner while the next page loads, a note at
 * the end of the list or after a network error (the error row is clickable to retry).
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        /** Idle: nothing shown. */
        Normal,
        /** No more pages. */
        TheEnd,
        /** The next page is loading. */
        Loading,
        /** Loading failed; a tap retries. */
        NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                setClickable(false);
                setVisibility(GONE);
                break;
            case Loading:
                setOnClickListener(null);
                setClickable(false);
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            case TheEnd:
                setOnClickListener(null);
                setClickable(false);
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                textView.setText("网络不给力，点击重试");
                break;
        }
    }
}
