/*
 * Builds the pages of a looping banner from a list of banner entries. Each page is a full-size
 * ImageView that shows the entry's picture, center-cropped and then given rounded corners. Each
 * time a page is built, a "6_banner_show" analytics event is sent with the entry's type name.
 * getRealCount gives the number of distinct pages as the list size.
 */
package com.pelvavio.vring.adatper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pelvavio.vring.activity.ActivityWithBadge;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.entity.MainListEntity;
import com.pelvavio.vring.utils.GlideRoundTransform;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestLoopAdapter extends LoopPagerAdapter {
    /**
     * The list passed to the constructor is kept by reference, so getRealCount follows any later
     * change the caller makes to it.
     */
    List<MainListEntity.RotationClassifyVOsBean> mList;
    private ActivityWithBadge mActivityWithBadge;

    public TestLoopAdapter(RollPagerView viewPager, List<MainListEntity.RotationClassifyVOsBean> mList, ActivityWithBadge mActivityWithBadge) {
        super(viewPager);
        this.mList = mList;
        this.mActivityWithBadge = mActivityWithBadge;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The transforms run in order: CenterCrop first, then corner radius 8, so the corners are
        // rounded on the cropped frame. Glide is tied to the activity rather than the container.
        Glide.with(mActivityWithBadge).load(mList.get(position).getPicturePath()).transform(new CenterCrop(mActivityWithBadge), new GlideRoundTransform(mActivityWithBadge, 8)).into(view);
        Map<String, String> map = new HashMap<>();
        map.put("bannerTitle", "广告名称：" + mList.get(position).getTypeName());
        // This fires on every getView call, so a page that is built again while looping is counted
        // again.
        MobclickAgent.onEvent(MyApplication.getAppContext(), "6_banner_show", map);
        return view;
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }
}
