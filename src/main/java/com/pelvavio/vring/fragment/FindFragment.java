/*
 * Builds a discovery screen with an auto-advancing image carousel on top and a recommendation list
 * below, each filled from its own POST request started in onCreateView. The carousel callback
 * turns the server list into Video or Special entries in contentList, then builds the page images,
 * the indicator dots and the pager, in that order, because the adapter and dots read what the
 * earlier steps made. The home-page callback flattens subjects and their videos into findHomeList
 * for the list adapter. Each request sets its own done flag, and the progress dialog is dismissed
 * only once both flags are true. A background thread posts page numbers to a main-thread Handler
 * every five seconds until onDestroyView clears it.
 */
package com.pelvavio.vring.Fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.activity.SearchActivity;
import com.pelvavio.vring.Activity.SubjectActivity;
import com.pelvavio.vring.Activity.VideoActivity;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.Entity.Special;
import com.pelvavio.vring.Entity.Subject;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.BehaviorStatisticsUtils;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.Util.ProgressDialogUtil;
import com.pelvavio.vring.Util.util.FixedSpeedScroller;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that also listens to its own carousel pager, so page changes move the highlighted
 * indicator dot.
 */
public class FindFragment extends Fragment implements ViewPager.OnPageChangeListener{

    /*===========搜索==============*/
    @ViewInject(R.id.img_search)
    ImageView img_search;

    /**
     * Opens the search screen with the shared slide-in/slide-out transition.
     */
    @OnClick(R.id.img_search)
    public void img_searchClick(View view){
        Intent intent = new Intent(getActivity(),SearchActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in,R.anim.move_out);
    }

    /*==============数据处理参数===============*/
    String url;
    RequestParams params;
    HttpUtils postHttp;
    public boolean isCarousel = false;
    public boolean isHomePage = false;
    ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Columns asked for by the contacts query in onCreateView.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID };

    /*==============统计===================*/
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Set to the id of the last carousel item tapped.
     */
    private int carouselID = -1;  //轮播图id
    /**
     * Id of the last tapped carousel item, sent with the analytics event in onPause; it stays at
     * the int default of 0 if nothing was tapped.
     */
    private int UMVringId; //每次获取轮播图中的id用于上传


     /*======================轮播图=========================*/
    @ViewInject(R.id.vp_pageMark)
    ViewPager vp_pageMark;

    @ViewInject(R.id.ll_viewGroup)
    LinearLayout ll_viewGroup;

    //底部小圆点图片
    private List<ImageView> tips = new ArrayList<ImageView>();
    //存放图片的集合
    private List<ImageView> stImageViews = new ArrayList<ImageView>();
    //是否循环的标记
    private volatile boolean isContinue = true;
    /**
     * Next pager position the auto-scroll thread will post; written by both that thread and
     * instantiateItem, hence volatile.
     */
    volatile int viewPageNmu = 0;
    //自动滚动线程
    private volatile Thread carouselThread;


    /**
     * Inflates the layout, binds the annotated views and click handlers, then starts the two
     * independent network tasks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find,container,false);
        // Must run before any field marked with ViewInject is used, since it fills those fields
        // from the inflated view.
        ViewUtils.inject(this, view);

        ContentResolver resolver = getActivity().getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            phoneCursor.close();
        }

        // The fragment instance can outlive its view, so both lists are emptied before the new
        // requests append to them; otherwise a recreated view would show every item twice.
        contentList.clear();
        findHomeList.clear();

        /* 轮播图、源数据获取 */
        NetWorkCarouselAsyncTask netWorkCarouselAsyncTask = new NetWorkCarouselAsyncTask();
        netWorkCarouselAsyncTask.execute();

        /*==============首页列表获取===============*/
        NetWorkHomePageAsyncTask netWorkHomePageAsyncTask = new NetWorkHomePageAsyncTask();
        netWorkHomePageAsyncTask.execute();

        return view;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int i) {
        // Pager positions run far past the item count, so the modulo maps them back to a dot
        // index; with 3 items, position 152 lights dot 2.
        this.setTipsImage(i % stImageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    /**
     * Builds one ImageView per carousel entry, showing the launcher icon until the banner image
     * loads; each view's tag holds its entry index.
     */
    public void setStImages(){
        this.stImageViews = new ArrayList<ImageView>();
        for(int i=0;i<contentList.size();i++){
            ImageView img = new ImageView(getActivity());
            img.setImageResource(R.drawable.ic_launcher);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // A Video and a Special each expose their own getBanner, so the cast picks which one
            // to call.
            BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
            if(contentList.get(i) instanceof Video){
                bitmapUtils.display(img,((Video)contentList.get(i)).getBanner());
            }else{
                bitmapUtils.display(img,((Special)contentList.get(i)).getBanner());
            }
            img.setTag(i);
            stImageViews.add(img);
        }
    }

    /**
     * Creates one 10x10 dot per entry with 5-pixel side margins; the first starts selected to
     * match the starting page, whose index is a multiple of the count.
     */
    public void setTips(){
        tips = new ArrayList<ImageView>();
        for(int i=0;i<contentList.size();i++){
            ImageView img = new ImageView(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10,10);
            img.setLayoutParams(params);
            tips.add(img);
            if(i==0){
                tips.get(i).setBackgroundResource(R.drawable.tip_y);
            }else{
                tips.get(i).setBackgroundResource(R.drawable.tip_n);
            }

            android.widget.LinearLayout.LayoutParams tipParams = new android.widget.LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10,10));
            tipParams.leftMargin = 5;
            tipParams.rightMargin = 5;
            ll_viewGroup.addView(img,tipParams);
        }
    }

    /**
     * Fits the pager with a slower scroller, an adapter and a touch listener, then starts the
     * auto-scroll thread; it expects contentList and stImageViews to be filled already.
     */
    public void setViewPagerAdapter(){
        //加載ViewPage类
        try {                     //参数：要反射的类，         要反射的字段名
            // Swaps the pager's private scroller field for a FixedSpeedScroller, so each page
            // change takes 500 ms; if the field is missing, the error is printed and the default
            // scroller stays.
            Field mScroller =ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);  //让这个字段有权限访问
            FixedSpeedScroller scroll = new FixedSpeedScroller(vp_pageMark.getContext(), new AccelerateInterpolator());
            mScroller.set(vp_pageMark, scroll);  //重新注入
            scroll.setmDuration(500);  //设置图片切换的速度
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        vp_pageMark.setAdapter(new ViewPagerAdapter());
        vp_pageMark.setOnPageChangeListener(this);

        // Starts in the middle of the 100-fold page range so the user can swipe both ways; with 4
        // items the count is 400 and the start is 200, and 200 % 4 = 0 shows the first image.
        vp_pageMark.setCurrentItem(contentList.size()* 50);
        // Pauses auto-advance while a finger is down or moving and resumes it on release or any
        // other action.
        vp_pageMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isContinue = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isContinue = true;
                        break;
                    default:
                        isContinue = true;
                        break;
                }
                // Returning false lets the pager still handle the swipe itself.
                return false;
            }
        });
        // Loops only while it is still the thread held in carouselThread; onDestroyView clears
        // that field and interrupts, which wakes the sleep and ends the loop.
        carouselThread = new Thread(new Runnable(){  //开启线程
            @Override
            public void run() {
                while(Thread.currentThread() == carouselThread){
                    if(isContinue){
                        // The page number rides in the message's what field, because the pager can
                        // only be changed from the Handler's thread.
                        viewHandler.sendEmptyMessage(viewPageNmu);
                        whatOption();
                    }
                }
            }

        });
        carouselThread.start();
    }

    /**
     * 自定义Adapter
     *
     *
     */
    public class ViewPagerAdapter extends PagerAdapter{

        /**
         * Reports 100 times the entry count so the carousel seems endless; an empty list gives 0
         * pages.
         */
        @Override
        public int getCount() {
            return contentList.size()*100;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {

            return view == o;
        }

        /**
         * Left empty, so image views stay attached to the container when the pager drops a page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object){
        }


        /**
         * Maps the virtual position to one of the shared image views, sets its click handler and
         * adds it to the pager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position){

            try {
                // Several virtual positions share one view; with 3 items, positions 4, 7 and 10
                // all use image 1.
                final ImageView imgView = stImageViews.get(position % stImageViews.size());
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("MYC","The position is ++++"+(position % stImageViews.size()));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Opens VideoActivity for a Video or SubjectActivity for a Special,
                        // passing the entry as a serializable extra, and records the tap for
                        // statistics and analytics.
                        Object object = contentList.get(position % stImageViews.size());
                        if(object instanceof Video){
                            Log.d("MYC","this is a video!");
                            Video video = (Video)object;
                            //获取轮播图ID
                            carouselID = video.getId();
                            BehaviorStatisticsUtils.BehaviorStatistConnected(getActivity(),5,4,video.getId());
                            UMVringId = video.getId();
                            bundle.putSerializable("video",video);
                            intent.setClass(getActivity(), VideoActivity.class);
                            intent.putExtras(bundle);
                            FindFragment.this.startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out); //转场动画
                        }else if(object instanceof Special){
                            Log.d("MYC","this is a special!");
                            Special special = (Special)object;
                            carouselID = special.getId();
                            BehaviorStatisticsUtils.BehaviorStatistConnected(getActivity(),5,6,special.getId());
                            UMVringId = special.getId();
                            bundle.putSerializable("special",special);
                            intent.setClass(getActivity(), SubjectActivity.class);
                            intent.putExtras(bundle);
                            FindFragment.this.startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out); //转场动画
                        }
                    }
                });
                container.addView(imgView);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Auto-scroll continues from the position the adapter built most recently.
                viewPageNmu = position;
                return stImageViews.get((position == 0) ? 0 : position % stImageViews.size());
            }

        }

    }

    //底部小圆点的图片
    private void setTipsImage(int num){
        // Exactly one dot, the one at num, gets the selected background; any num outside the range
        // leaves all dots unselected.
        for(int i=0;i<tips.size();i++){
            if(i == num){
                tips.get(i).setBackgroundResource(R.drawable.tip_y);  //设置选中效果
            }else{
                tips.get(i).setBackgroundResource(R.drawable.tip_n);  //设置未选中效果
            }
        }
    }

    /**
     * Created with the thread that builds the fragment, so pager updates posted from the carousel
     * thread run there.
     */
    Handler viewHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vp_pageMark.setCurrentItem(msg.what);
        }
    };

    /**
     * Moves the carousel to the next position, then waits 5000 ms; an interrupt cuts the wait
     * short, and the loop then checks whether it should stop.
     */
    private void whatOption(){
        viewPageNmu++;
        try {
            Thread.sleep(5000); //循环滚动的时间间隔
        } catch (InterruptedException e) {
        }

    }

    /**
     * Carousel entries, each a Video or a Special, in server order; the page images, dots and
     * click handling all index into it.
     */
    List contentList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发现页面");
    }


    /********************************首页数据************************************************/
    @ViewInject(R.id.lv_recommend)
    ListView lv_recommend;


    /**
     * Set only in the home-page success callback, so a list tap before that callback has nothing
     * to update.
     */
    NetWorkVideoAdapter netWorkVideoAdapter;
    /**
     * Toggles the expanded row: tapping the open row sets newPosition to -1, tapping any other row
     * opens it, e.g. open 2, tap 2 gives -1, tap 5 gives 5.
     */
    @OnItemClick(R.id.lv_recommend)
    public void lv_recommendOnItemClick(AdapterView<?> parent, View view, int position, long id){
        if(netWorkVideoAdapter.newPosition == position){
            netWorkVideoAdapter.newPosition = -1;
        }else{
            netWorkVideoAdapter.newPosition = position;
        }

        netWorkVideoAdapter.notifyDataSetChanged();
    }


    /**
     * Flat list for the recommendation adapter, with each Subject followed directly by its videos.
     */
    List findHomeList = new ArrayList();
    /**
     * The background step only builds the request and hands it to the asynchronous HTTP client, so
     * it returns at once; results come later in the callback.
     */
    class NetWorkHomePageAsyncTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            url = CommonVariable.HTTPCONNECT_HOMEPAGELIST;
            RequestParams params1 = new RequestParams();
            // Sends the query as one JSON string: the channel code unquoted, the device IMEI
            // quoted, and the first page of 10 items.
            params1.addQueryStringParameter("requestParams",
                    "{\"channelcode\":" +getActivity().getString(R.string.APP_CHANNEL_VALUE)+",\"imei\":\""+ CommonFunctions.getImei(getActivity())+"\",\"pageSize\":10,\"pageIndex\":1}");
            HttpUtils postHttp = new HttpUtils();
            postHttp.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,url,params1,new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A failed request still counts as done, so the dialog does not stay up
                    // waiting on this half.
                    isHomePage = true; //首页获取 标签
                    if(isCarousel && isHomePage){
                        ProgressDialogUtil.dismissProgressdialog(getActivity());
                    }
                    Log.d("MYC","请求失败！");
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // If the fragment has lost its activity or view, the response is ignored and
                    // this half's flag is not set.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    try {
                        Map<String,Object> maps = objectMapper.readValue(responseInfo.result,Map.class);
                        // Only an errorcode of 0 lets the result list be read; any other code
                        // leaves the list empty, but the adapter below is still set.
                        if(Integer.parseInt(maps.get("errorcode").toString()) == 0){
                            List resultList = (List) objectMapper.readValue(responseInfo.result,Map.class).get("resultlist");
                            String videoListJsonStr = objectMapper.writeValueAsString(resultList);
                            // Re-serializes the generic result list so Jackson can bind it
                            // straight to the Subject type.
                            Subject[] subjectsArr = objectMapper.readValue(videoListJsonStr,Subject[].class);
                            // Moves each subject's nested videos out into the flat list, e.g. A
                            // with 2 videos and B with 1 gives A, v1, v2, B, v3.
                            for (int i=0;i<subjectsArr.length;i++){
                                List<Video> videoList = subjectsArr[i].getResultlist();
                                subjectsArr[i].setResultlist(null);
                                findHomeList.add((Subject)subjectsArr[i]);
                                findHomeList.addAll(videoList);
                            }
                            //视频添加到集合中
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("MYC",e.getMessage());
                    }

                    // Built even after a parse error, so the list then shows whatever was added
                    // before the error.
                    netWorkVideoAdapter = new NetWorkVideoAdapter(getActivity(),findHomeList);
                    lv_recommend.setAdapter(netWorkVideoAdapter);

                    // Pauses image loading during flings but not during slow scrolls.
                    lv_recommend.setOnScrollListener(new PauseOnScrollListener(netWorkVideoAdapter.bitmapUtils,false,true));

                    // Whichever request finishes second finds both flags true and dismisses the
                    // dialog.
                    isHomePage = true; //首页获取 标签
                    if(isCarousel && isHomePage){
                        ProgressDialogUtil.dismissProgressdialog(getActivity());
                    }
                }
            });
            return null;
        }
    }

    /**
     * Same request pattern as the home-page task, but on the carousel address and using the shared
     * url, params and postHttp fields.
     */
    class NetWorkCarouselAsyncTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] objects) {
            url = CommonVariable.HTTPCONNECT_CAROUSELIMAGES;
            params = new RequestParams();
            params.addQueryStringParameter("requestParams",
                    "{\"channelcode\":" +getActivity().getString(R.string.APP_CHANNEL_VALUE)+",\"imei\":\""+ CommonFunctions.getImei(getActivity())+"\",\"pageSize\":10,\"pageIndex\":1}");
            postHttp = new HttpUtils();
            postHttp.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,url,params,new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    isCarousel = true; //轮播图获取标签
                    if(isCarousel && isHomePage){
                        ProgressDialogUtil.dismissProgressdialog(getActivity());
                    }
                    Log.d("MYC","请求失败！");
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }

                    try {
                        Map<String,Object> maps = objectMapper.readValue(responseInfo.result,Map.class);
                        // Each entry's type field decides its class: 4 binds to Video, any other
                        // value to Special, e.g. types 4, 2, 4 give Video, Special, Video.
                        if(Integer.parseInt(maps.get("errorcode").toString()) == 0){
                            List resultList = (List) objectMapper.readValue(responseInfo.result,Map.class).get("resultlist");
                            String videoListJsonStr = objectMapper.writeValueAsString(resultList);
                            List<HashMap<String,Object>> objectList = objectMapper.readValue(videoListJsonStr,List.class);
                            for ( int i=0;i<objectList.size();i++ ){
                                if(Integer.parseInt(objectList.get(i).get("type").toString()) == 4){
                                    String videoJsonStr = objectMapper.writeValueAsString(objectList.get(i));
                                    contentList.add(objectMapper.readValue(videoJsonStr,Video.class));
                                }else{
                                    String videoJsonStr = objectMapper.writeValueAsString(objectList.get(i));
                                    contentList.add(objectMapper.readValue(videoJsonStr,Special.class));
                                }
                            }
                            //视频添加到集合中
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Runs even if parsing failed, building the carousel from whatever entries
                    // were added; the images must exist before the adapter that reads them.
                    setStImages();
                    setTips();
                    setViewPagerAdapter();

                    // Marks the carousel half done, after its views are built.
                    isCarousel = true; //轮播图获取标签
                    if(isCarousel && isHomePage){
                        ProgressDialogUtil.dismissProgressdialog(getActivity());
                    }
                }
            });
            return null;
        }
    }

    /**
     * Ends the page timing and reports the last tapped carousel id to analytics each time the
     * fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发现页面");
        // 友盟用户行为统计
        map.put("ID",""+UMVringId);
        MobclickAgent.onEvent(getActivity(),"VringLunBoImg",map);
    }

    /**
     * Stops the carousel thread and drops queued page messages, so nothing touches the pager after
     * its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field before interrupting, so the thread's loop check fails even if it is not
        // sleeping.
        Thread thread = carouselThread;
        carouselThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        // A null token removes all pending messages and callbacks on this Handler.
        viewHandler.removeCallbacksAndMessages(null);
    }
}
