/*
 * Runs a three-page swipeable intro in which each page plays a looping video from the app's raw
 * resources. The pager adapter inflates one video page per position. The page listener recolors
 * three dot indicators and shows the go button only on the last page. Tapping that button opens
 * ActivityWithBadge and closes the intro, so back does not return to it.
 */
package com.pelvavio.vring.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;

public class OnboardingActivity extends Activity {

    @BindView(R.id.onboarding_viewpager)
    ViewPager onboardingViewpager;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.iv_index1)
    ImageView ivIndex1;
    @BindView(R.id.iv_index2)
    ImageView ivIndex2;
    @BindView(R.id.iv_index3)
    ImageView ivIndex3;
    /**
     * Indexed by page position, so its length must match the 3 returned by getCount.
     */
    int[] mVideoResource={
            R.raw.onboarding1,R.raw.onboarding2,R.raw.onboarding3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        onboardingViewpager.setAdapter(new MyAdapter());
        // Updates happen in onPageScrolled, where position is the leftmost page on screen.
        // Dragging from page 1 toward page 2 keeps position 1 until the drag settles, while
        // dragging back from page 2 gives position 1 at once. So the last dot and the go button
        // switch only once page 2 is fully shown, and they disappear as soon as the user starts
        // dragging back.
        onboardingViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All dots are reset first so that exactly one highlighted dot remains.
                ivIndex1.setImageResource(R.mipmap.onboarding_nomarl);
                ivIndex2.setImageResource(R.mipmap.onboarding_nomarl);
                ivIndex3.setImageResource(R.mipmap.onboarding_nomarl);
                ivGo.setVisibility(View.GONE);
                if (position==0)ivIndex1.setImageResource(R.mipmap.onboarding1);
                if (position==1)ivIndex2.setImageResource(R.mipmap.onboarding2);
                if (position==2){
                    ivIndex3.setImageResource(R.mipmap.onboarding3);
                    ivGo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getBaseContext(),ActivityWithBadge.class);
                startActivity(intent);
                // finish removes the intro from the back stack.
                finish();
            }
        });


    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_onboarding, container, false);
            VideoView videoViewOnboarding = (VideoView) view.findViewById(R.id.vv_onboarding);
            videoViewOnboarding.setVideoPath("android.resource://" + getPackageName() + "/" + mVideoResource[position]);
            // Looping is set in onPrepared because the MediaPlayer exists only once the video is
            // ready.
            videoViewOnboarding.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                    //循环播放设置
                }
            });
            videoViewOnboarding.start();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the inflated view itself, so the same object is removed here
            // and compared by identity in isViewFromObject.
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
