package com.pelvavio.vring;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvavio.vring.activity.*;
import com.pelvavio.vring.activity.contact.ContactActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.preview.*;
import com.pelvavio.vring.activity.reminder.*;
import com.pelvavio.vring.activity.send.*;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.reminder.Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderScratchTest {
    Application app;

    void idle() throws Exception { for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); } }

    Activity run(String name, Class<? extends Activity> c, Intent i) {
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            idle();
            System.out.println("SMOKE OK " + name);
            return a;
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + name + " " + t);
            t.printStackTrace(System.out);
            return null;
        }
    }

    @Test
    public void smoke() throws Exception {
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        LocalUser me = new LocalUser();
        me.setUserId(1); me.setUserPhoneNumber("10000000001"); me.setUserNickName("官方提醒");
        UserDBManager.getInstance().updateUserLocalData(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView cues = (RecyclerView) main.findViewById(R.id.cue_list);
        System.out.println("cue count " + cues.getAdapter().getItemCount() + " children " + cues.getChildCount());
        for (int k = 0; k < cues.getChildCount(); k++) {
            View v = cues.getChildAt(k);
            v.performClick();
            for (int id : new int[]{R.id.video_start}) { View b = v.findViewById(id); if (b != null) b.performClick(); }
        }
        Intent n;
        while ((n = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started " + n);
            try { run(n.getComponent().getShortClassName(), (Class<? extends Activity>) Class.forName(n.getComponent().getClassName()), n); } catch (Throwable t) { System.out.println(t); }
        }
        com.pelvavio.vring.fragment.CueHomeFragment f = null;
        for (android.support.v4.app.Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof com.pelvavio.vring.fragment.CueHomeFragment) f = (com.pelvavio.vring.fragment.CueHomeFragment) x;
        com.pelvavio.vring.entity.MultimediaInfo info = null;
        for (Object o : f.getPresenter().getCueHomeListData()) { com.pelvavio.vring.entity.MultimediaInfo m = (com.pelvavio.vring.entity.MultimediaInfo) o; if (m.getSceneId() != null && !m.getSceneId().isEmpty()) info = m; }
        System.out.println("info " + info + " link " + (info == null ? null : info.getLinkUrl()));
        Activity hv = run("homepreview", HomeVideoPreviewActivity.class, new Intent(app, HomeVideoPreviewActivity.class).putExtra("homeCue", info).putExtra("position", 0));
        run("scene", SceneListActivity.class, new Intent(app, SceneListActivity.class).putExtra("info", info));
        if (hv != null) { hv.findViewById(R.id.cue_button).performClick(); View l = hv.findViewById(R.id.link_button); if (l != null) l.performClick(); idle();
          while ((n = shadowOf(app).getNextStartedActivity()) != null) System.out.println("started from preview " + n); }
        Reminder r = new Reminder();
        r.setOriginatorUserId("1");
        Activity contact = run("contact", ContactActivity.class, new Intent(app, ContactActivity.class).putExtra("reminder", r).putExtra("isStartSend", true));
        if (contact != null) { RecyclerView rv = (RecyclerView) contact.findViewById(R.id.contact_recycler); System.out.println("contacts " + rv.getAdapter().getItemCount()); }
        run("prepare", PrepareSendActivity.class, new Intent(app, PrepareSendActivity.class).putExtra("reminder", r));
        run("timer", SelectTimerActivity.class, new Intent(app, SelectTimerActivity.class));
        run("track", SelectTrackDialog.class, new Intent(app, SelectTrackDialog.class));
        run("rpreview", ReminderPreviewActivity.class, new Intent(app, ReminderPreviewActivity.class).putExtra("reminder", r));
        run("selectvideo", SelectVideoActivity.class, new Intent(app, SelectVideoActivity.class).putExtra("reminder", r));
        run("sound", SoundEffectDialog.class, new Intent(app, SoundEffectDialog.class).putExtra("soundPath", "/tmp/x.wav").putExtra("questionStr", "q"));
        run("link", VideoLinkWebViewActivity.class, new Intent(app, VideoLinkWebViewActivity.class).putExtra("linkUrl", "about:blank").putExtra("linkTitle", "t"));
        run("rlpreview", ReminderListPreviewActivity.class, new Intent(app, ReminderListPreviewActivity.class).putExtra("questionId", "1").putExtra("isNoValue", true));
    }
}
