package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.pelvavio.vring.Activity.DownloadActivity;
import com.pelvavio.vring.BroadcastReceiver.VringAppWidgetProvider;
import com.pelvavio.vring.Entity.DownloadInfo;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;

/** The oldest (xUtils) version: its widget, a screen and its DbUtils storage. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int drawableOf(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetButtonsSwitchModeAndVolumeAndUpdateTheWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(VringAppWidgetProvider.class, R.layout.vring_appwidget);
        VringAppWidgetProvider provider = new VringAppWidgetProvider();
        // first run: model on (1), sound on (0)
        assertEquals(1, CommonFunctions.accessRelevantVring(app, null).getVringModel());

        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click"));
        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click2"));

        VringConfigration saved = CommonFunctions.accessRelevantVring(app, null);
        assertEquals(0, saved.getVringModel());
        assertEquals(1, saved.getIsMute());
        View widget = widgets.getViewFor(widgetId);
        assertEquals(R.drawable.vring_model_off, drawableOf(widget, R.id.appwidget_vring_model));
        assertEquals(R.drawable.vring_volume_off, drawableOf(widget, R.id.appwidget_vring_volume));
        assertEquals(R.drawable.x2, drawableOf(widget, R.id.appwidget_vring_line));

        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click2"));
        assertEquals(0, CommonFunctions.accessRelevantVring(app, null).getIsMute());
        assertEquals(R.drawable.x1, drawableOf(widgets.getViewFor(widgetId), R.id.appwidget_vring_line));
    }

    @Test
    public void downloadScreenListsStoredDownloads() throws Exception {
        DownloadInfo info = new DownloadInfo();
        info.setVringId(7);
        info.setFileName("ring7.mp4");
        info.setFileSavePath(new File(app.getFilesDir(), "ring7.mp4").getPath());
        info.setDownloadState(CommonVariable.DOWNLOAD_STATE_UNFINISHED);
        assertTrue(DbUtils.create(app).saveBindingId(info));

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(app, DownloadActivity.class).putExtra("contactName", "Anna")).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.lv_download);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_downloadNull).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("ring7.mp4", ((DownloadInfo) list.getAdapter().getItem(0)).getFileName());
    }

    @Test
    public void contactRingIsStoredAndReadBackPerContact() throws Exception {
        File ring = new File(app.getFilesDir(), "anna.mp4");
        new FileOutputStream(ring).close();
        CommonFunctions.accessRelevantVring(app, null); // first run stores the default configuration

        assertTrue(CommonFunctions.setContactsVring(app, "Anna", ring.getPath()));
        assertEquals(ring.getPath(), CommonFunctions.accessRelevantVring(app, "Anna").getDefaultVringUrl());
        // another contact gets the default ring (the bundled one)
        assertEquals(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4",
                CommonFunctions.accessRelevantVring(app, "Bob").getDefaultVringUrl());
        // a missing file is refused and the stored ring stays
        assertTrue(!CommonFunctions.setContactsVring(app, "Anna", ring.getPath() + ".gone"));
        assertEquals(ring.getPath(), CommonFunctions.accessRelevantVring(app, "Anna").getDefaultVringUrl());
    }
}
