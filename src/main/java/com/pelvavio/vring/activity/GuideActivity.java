/*
 * Shows a swipeable series of full-screen guide images and then opens MainFragment.
 * guidePagerAdapter builds the pages from imageId, and the page listener keeps currentIndex up to
 * date. A gesture detector fed from dispatchTouchEvent watches for a long leftward fling on the
 * last page. That fling or the back key ends the guide.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.ImageUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    /**
     * Pages currently instantiated by the adapter; destroyItem removes them again.
     */
    private List<View> mImageViews;

    /**
     * Page now shown, set by the page listener and read by the fling check.
     */
    private int currentIndex = 0;
    // 滑动处理手势识别用
    private GestureDetector gestureDetector;
    // 触发滑动的距离阈值
    private int flagRollWith;
    @ViewInject(R.id.guide_viewpager)
    private ViewPager viewPager;

    // 引导图片资源
    private int[] imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewUtils.inject(this);
        gestureDetector = new GestureDetector(new GuideTouch());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A fling must cover a third of the screen width, for example 360 px on a 1080 px screen.
        flagRollWith = dm.widthPixels / 3;
        mImageViews = new ArrayList<View>();

        // 初始化引导页图片资源
        if (Build.MODEL.contains("MI") || Build.MODEL.contains("HM")) {
            // Models whose name contains MI or HM get a fourth guide image; all others get three.
            imageId = new int[] {R.drawable.guide0, R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
        } else {
            imageId = new int[] {R.drawable.guide0, R.drawable.guide1, R.drawable.guide2};
        }
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        viewPager.setAdapter(new guidePagerAdapter());
        // 绑定回调
        viewPager.setOnPageChangeListener(new guidePagerListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector handles the event (the exit fling), the event is turned into
        // ACTION_CANCEL before dispatch, so the pager drops that gesture instead of also acting on
        // it.
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Finishes after starting MainFragment, so back does not return to the guide.
     */
    private void GoToMainActivity() {
        Intent intent = new Intent(GuideActivity.this, MainFragment.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            // Back leaves the guide for the main screen rather than closing, and the method
            // returns false.
            case KeyEvent.KEYCODE_BACK:
                GoToMainActivity();
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("引导页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("引导页面");
        MobclickAgent.onPause(this);
    }

    /**
     * 引导页手势处理
     */
    private class GuideTouch extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean bDeal = false;

            // 对最后页面处理
            if (currentIndex == (imageId.length - 1)
                    && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())
                    && ((e1.getX() - e2.getX() <= -flagRollWith) || (e1.getX() - e2.getX() >= flagRollWith))) {
                // 向左滑动
                if (e1.getX() - e2.getX() >= flagRollWith) {
                    // Example: with a 360 px threshold, a fling on the last page from x 900 to x
                    // 400 moves 500 px left, more than it moves vertically, so the guide ends. A
                    // rightward fling of the same size passes the outer check but is not handled.
                    GoToMainActivity();
                    bDeal = true;
                }
            }

            return bDeal;
        }
    }

    // viewPager适配器
    private class guidePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView cropped to fill; it is added to the container and
            // tracked in mImageViews until destroyItem drops it.
            ImageView image = new ImageView(GuideActivity.this);
            image.setImageResource(imageId[position]);
            image.setImageBitmap(ImageUtils.ReadLocalImageBitmap(GuideActivity.this,imageId[position]));
            // 设置显示格式
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 添加到容器中
            container.addView(image);
            // 添加到引导图片列表当中
            mImageViews.add(image);

            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mImageViews.remove(object);
        }

        @Override
        public int getCount() {
            return imageId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, since instantiateItem returns the ImageView.
            return view == object;
        }
    }

    /**
     * Only onPageSelected does work here: it records the page for the fling check.
     */
    public class guidePagerListener implements ViewPager.OnPageChangeListener {
        // 当滑动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // 当前页面被滑动时调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int position) {
            // 记录当前页
            currentIndex = position;
        }
    }
}
