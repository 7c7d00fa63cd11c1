package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import android.support.v4.view.ViewPager;

import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The outside UI pieces that screens rest on: banner, bottom bar, like button, bottom dialog, blur. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OutsideUiTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bottomBarTapSelectsItemOnceThenReportsReselect() {
        SpaceNavigationView bar = new SpaceNavigationView(activity);
        bar.initWithSaveInstanceState(null);
        bar.addSpaceItem(new SpaceItem(101, "home", android.R.drawable.ic_menu_view));
        bar.addSpaceItem(new SpaceItem(102, "me", android.R.drawable.ic_menu_view));
        bar.setCentreButtonId(103);
        final List<String> calls = new ArrayList<>();
        bar.setSpaceOnClickListener(new SpaceOnClickListener() {
            public void onCentreButtonClick() { calls.add("centre"); }
            public void onItemClick(int i, String n) { calls.add("click " + i + " " + n); }
            public void onItemReselected(int i, String n) { calls.add("again " + i + " " + n); }
        });
        bar.findViewById(102).performClick();
        bar.findViewById(102).performClick();
        bar.findViewById(103).performClick();
        assertEquals("[click 1 me, again 1 me, centre]", calls.toString());
        assertTrue(bar.findViewById(102).isSelected());

        Bundle saved = new Bundle();
        bar.onSaveInstanceState(saved);
        SpaceNavigationView restored = new SpaceNavigationView(activity);
        restored.initWithSaveInstanceState(saved);
        restored.addSpaceItem(new SpaceItem(101, "home", android.R.drawable.ic_menu_view));
        restored.addSpaceItem(new SpaceItem(102, "me", android.R.drawable.ic_menu_view));
        assertTrue(restored.findViewById(102).isSelected());
        assertFalse(restored.findViewById(101).isSelected());
    }

    @Test
    public void bannerRollsOnAndReportsTheRealItemTapped() {
        RollPagerView banner = new RollPagerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner, 300, 100);
        final List<Integer> taps = new ArrayList<>();
        banner.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(int position) { taps.add(position); }
        });
        banner.setHintView(new ColorPointHintView(activity, Color.RED, Color.WHITE));
        final List<View> shown = new ArrayList<>();
        banner.setAdapter(new LoopPagerAdapter(banner) {
            public View getView(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("page " + position);
                shown.add(page);
                return page;
            }
            public int getRealCount() { return 3; }
        });
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int start = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertEquals(start + 2, pager.getCurrentItem());
        for (View page : shown) {
            if ("page 2".contentEquals(((TextView) page).getText())) {
                page.performClick();
                break;
            }
        }
        assertEquals("[2]", taps.toString());
        banner.pause();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertEquals(start + 2, pager.getCurrentItem());
    }

    @Test
    public void likeTapTogglesAndTellsListenerButSetCheckedDoesNot() {
        ShineButton like = new ShineButton(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(like, 100, 100);
        like.init(activity);
        final List<Boolean> changes = new ArrayList<>();
        like.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            public void onCheckedChanged(View view, boolean checked) { changes.add(checked); }
        });
        like.setChecked(true);
        like.performClick();
        like.performClick();
        like.setCancel();
        assertEquals("[false, true]", changes.toString());
    }

    @Test
    public void bottomDialogShowsFilledContentAndClosesAfterExitAnimation() {
        final TextView label = new TextView(activity);
        BottomBaseDialog<?> dialog = new BottomBaseDialog(activity) {
            public View onCreateView() { return label; }
            public void setUiBeforShow() { label.setText("filled"); }
        }.dismissAnim(new SlideBottomExit());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("filled", label.getText().toString());
        assertTrue(label.isAttachedToWindow());
        dialog.dismiss();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blurSpreadsAHardEdge() {
        Bitmap src = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                src.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        BlurTransformation blur = new BlurTransformation(activity, 4, 1);
        Bitmap out = blur.transform(BitmapResource.obtain(src, Glide.get(activity).getBitmapPool()), 40, 40).get();
        int justLeft = Color.red(out.getPixel(18, 20));
        int justRight = Color.red(out.getPixel(21, 20));
        assertTrue(justLeft > 0 && justLeft < 128);
        assertTrue(justRight > 128 && justRight < 255);
        assertEquals(0, Color.red(out.getPixel(0, 20)));
    }
}
