/*
 * A two-row message card: it inflates a layout with a top and a bottom row, each holding a layout,
 * a portrait image and a text view, and gives a setter for each part. Setting a row's text also
 * makes that row visible. Portraits are loaded asynchronously through Glide.
 */
package com.elnefen.uicomponents.remind;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.components.R;

public class MessageView extends RelativeLayout{

    //消息框顶部
    private RelativeLayout topLayout;
    private ImageView topHead;
    private TextView topText;

    //消息框底部
    private RelativeLayout bottomLayout;
    private ImageView bottomHead;
    private TextView bottomText;

    /**
     * Kept from the constructor so the portrait setters can pass it to Glide.with.
     */
    Context context;

    public MessageView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Every constructor calls this, so the six child references are set as soon as the view
     * exists. Each id must exist in message_layout; otherwise findViewById returns null and the
     * setters that use that child throw.
     */
    private void initView(Context context){
        View.inflate(context, R.layout.message_layout, this);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        topHead = (ImageView) findViewById(R.id.top_head);
        topText = (TextView) findViewById(R.id.top_text);

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        bottomHead = (ImageView) findViewById(R.id.bottom_head);
        bottomText = (TextView) findViewById(R.id.bottom_text);
    }

    public void setTopHeadPortrait(String url){
        // Loads the URL into the top portrait with a cross-fade. The default portrait is shown
        // while the image loads and stays if the load fails.
        Glide.with(context).load(url).crossFade().placeholder(R.drawable.default_portrait).error(R.drawable.default_portrait).into(topHead);
    }

    public void setTopText(String text){
        topText.setText(text);
        // A row is only shown here, so a row whose text is never set keeps the visibility it has
        // in the layout.
        topLayout.setVisibility(VISIBLE);
    }

    public void setTopOnClickListener(OnClickListener listener) {
        topLayout.setOnClickListener(listener);
    }

    public void setBottomHeadPortrait(String url){
        Glide.with(context).load(url).crossFade().placeholder(R.drawable.default_portrait).error(R.drawable.default_portrait).into(bottomHead);
    }

    public void setBottomText(String text){
        bottomText.setText(text);
        bottomLayout.setVisibility(VISIBLE);
    }

}
