/*
 * Shows a special subject passed as the Serializable extra "special". onCreate injects the views,
 * binds NetWorkVideoAdapter to the shared videoList, shows the banner and then posts one request
 * for the subject's videos. The response callback fills videoList and refreshes the adapter, so
 * the list starts empty and grows only when the server answers with errorcode 0. A tapped row
 * toggles the adapter's newPosition, which decides the one opened row. Without the extra nothing
 * is requested and the list stays empty.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.Entity.Special;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A carousel special (Serializable extra "special"): its banner and the videos of that subject
 * (subject_detail, first page).
 */
public class SubjectActivity extends Activity {
    @ViewInject(R.id.tv_navTitle)
    private TextView tv_navTitle;
    @ViewInject(R.id.img_subjectBanner)
    private ImageView img_subjectBanner;
    @ViewInject(R.id.lv_subject)
    private ListView lv_subject;
    private NetWorkVideoAdapter netWorkVideoAdapter;
    /**
     * Owned here and handed to the adapter by reference, so filling it and calling
     * notifyDataSetChanged is how the callback updates the screen.
     */
    private final List<Video> videoList = new ArrayList<Video>();
    private final ObjectMapper objectMapper = new ObjectMapper();

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    @OnItemClick(R.id.lv_subject)
    public void lv_subjectOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the opened row again closes it, and tapping another row moves the opening there.
        // For example, with newPosition 2, a tap on 2 gives -1 and a tap on 4 gives 4.
        netWorkVideoAdapter.newPosition = netWorkVideoAdapter.newPosition == position ? -1 : position;
        netWorkVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_subject);
        // Must follow setContentView and come before any field is used, since it fills the
        // @ViewInject fields and hooks up the click handlers.
        ViewUtils.inject(this);
        tv_navTitle.setText("专题");
        netWorkVideoAdapter = new NetWorkVideoAdapter(this, videoList);
        lv_subject.setAdapter(netWorkVideoAdapter);
        Special special = (Special) getIntent().getSerializableExtra("special");
        if (special != null) {
            new BitmapUtils(this).display(img_subjectBanner, special.getBanner());
            loadSubject(special.getId());
        }
    }

    private void loadSubject(int id) {
        RequestParams params = new RequestParams();
        // The body is one form field holding hand-built JSON with the channel, the IMEI, page 1 of
        // 30 items and the subject id. For example, id 7 ends the text with "id":7}.
        params.addBodyParameter("requestParams", "{\"channelcode\":\"" + getString(R.string.APP_CHANNEL_VALUE)
                + "\",\"imei\":\"" + CommonFunctions.getImei(this) + "\",\"pageSize\":30,\"pageIndex\":1,\"id\":" + id + "}");
        new HttpUtils().send(HttpRequest.HttpMethod.POST, CommonVariable.HTTPCONNECT_SUBJECT, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Read first as a generic map so that errorcode can be checked before
                    // resultlist is turned into Video objects.
                    Map<String, Object> maps = objectMapper.readValue(responseInfo.result, Map.class);
                    // String.valueOf then parseInt accepts errorcode as a number or as numeric
                    // text. A missing key becomes "null" and raises a NumberFormatException, which
                    // is caught below, so nothing is added.
                    if (Integer.parseInt(String.valueOf(maps.get("errorcode"))) == 0) {
                        // resultlist is written back to JSON and read again as Video[], which lets
                        // Jackson convert the list of maps into entities.
                        String listJson = objectMapper.writeValueAsString(maps.get("resultlist"));
                        Video[] videos = objectMapper.readValue(listJson, Video[].class);
                        if (videos != null) {
                            videoList.addAll(Arrays.asList(videos));
                        }
                        netWorkVideoAdapter.notifyDataSetChanged();
                    }
                } catch (IOException | NumberFormatException e) {
                    // Parse failures are only logged, and the list keeps whatever it held.
                    Log.d("MYC", "subject_detail: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure leaves the list empty, and no retry is made.
                Log.d("MYC", "subject_detail failed: " + msg);
            }
        });
    }
}
