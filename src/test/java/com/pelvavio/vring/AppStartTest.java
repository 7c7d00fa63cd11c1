/*
 * Runs the app's start-up path: it resolves the launcher intent, runs the splash activity until
 * that activity starts another, then builds MainActivity from the recorded intent and checks what
 * it shows. Robolectric records activity starts without performing them, so each hand-over is done
 * here by building the activity the recorded intent names. Finally the decor view is drawn with
 * native graphics into a 1080x1920 PNG under target.
 */
package com.pelvavio.vring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.main.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its launcher as the system would, lets the splash hand on, and shows what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherHandsOnToMainActivity() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // The package manager's launch intent must name WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Intent next = null;
        // Polls in steps of 500 ms of fake time, at most 20 times (10 s in all), until the splash
        // has started something.
        for (int i = 0; i < 20 && next == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash screen started no activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Ten rounds of 300 ms fake time, each with 100 ms of real sleep, give work on other
        // threads time to finish and post back to the main thread.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Showing: " + main.getClass().getName() + " (splash: " + splash.getClass().getSimpleName() + ")");
        System.out.println("Visible texts: " + texts);
        // Only a non-empty text list is required here; the texts themselves are printed, not
        // checked.
        assertTrue(texts.size() > 0);
        android.support.design.widget.NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer header's version text is the one exact value this test checks.
        assertEquals("v 1.0", ((TextView) drawer.getHeaderView(0).findViewById(R.id.text_app_version)).getText().toString());

        // Exact measure specs and a layout at 0,0 size the decor view to match the bitmap, so the
        // drawing covers the whole shot.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        // Creates the target folder if it isn't there, so the output stream can open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that isn't VISIBLE is skipped together with all its children, so texts inside
        // GONE or INVISIBLE groups never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
