/*
 * Lists videos the user has recorded with the device camera and lets them record new ones. Each
 * onResume rebuilds videoList from the database rows whose distinguish is "L". It then gives the
 * list a fresh VideoAdapter with isAutodyne set and the intent's "contactName". The
 * navigation-right button starts the system video capture. onActivityResult turns the returned Uri
 * into a Video, tags it "L", saves it to the database and shows a result dialog. upLoderViews
 * switches between the list and the empty-state image after the list contents are set.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavio.vring.Adapter.VideoAdapter;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AutodyneActivity extends Activity {
	// 录制视频的标识，用于回调判断
    private static final int VIDEO_CAPTURE = 0;//自拍请求
    @ViewInject(R.id.lv_autodyne)
    ListView lv_autodyne;//ListView
    @ViewInject(R.id.img_autodyneNull)
    ImageView img_autodyneNull;//自拍列表为空时希望显示的UI
    @ViewInject(R.id.tv_navTitle)
    TextView tv_navTitle;//标题
    @ViewInject(R.id.img_navRight)
	ImageView img_navRight;//手机相机的图标
    /**
     * Replaced on every onResume, so the selected row (newPosition) resets each time the screen
     * comes back.
     */
    VideoAdapter videoAdapter;

    List<Video> videoList = new ArrayList<Video>();//存储video的列表

    /**
     * 使用ViewUtils的注解方式实现返回监听
     */
    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        //返回动画
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    /**
     * 使用ViewUtils的注解方式实现自拍监听
     */
    @OnClick(R.id.ll_navRight)
    public void ll_navRightClick(View v) {
        //启动android录像的Activity，调用手机的录像系统
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //设置录像质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //使用startActivityForResult是因为要在当前Activity拿到返回的Uri执行其他操作
        startActivityForResult(intent, VIDEO_CAPTURE);
    }

    /**
     * 使用ViewUtils的注解方式实现ListView点击监听
     */
    @OnItemClick(R.id.lv_autodyne)
    public void lv_autodyneOnItemClick(AdapterView<?> parent,View view,int position,long id) {
        // Reselecting the selected row clears it to -1; any other row becomes selected, and the
        // list is redrawn.
        if (videoAdapter.newPosition == position) {
            videoAdapter.newPosition = -1;
        } else {
            videoAdapter.newPosition = position;
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodyne);
        //一定要记得注入ViewUtils到界面的方法
        ViewUtils.inject(this);

        tv_navTitle.setText("自拍列表");
        img_navRight.setImageResource(R.drawable.zipaixiangji_03);
    }
    
    /**
     * 当录像成功后调用该方法获取Uri
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other combination, including a cancelled recording, falls to the last branch and
        // shows the save-failure dialog.
        if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE) {
            //返回拍摄的视频文件
            Video video = CommonFunctions.fileUriForVideo(this,data.getData());
            if(video != null){
                // "L" is the value readDbforVideoList filters on, so only rows with this tag come
                // back into this list.
                video.setDistinguish("L");
                videoList.add(video);
                //录制成功后，也将自拍视频添加到数据库，这样也保持了应用的数据的一致性，删除或者修改也能进行同步
                DbUtils db = DbUtils.create(this);//Xutil数据库操作，生成或者获取数据库
                try {
                    // A failed save is only printed. The video is still added to videoList here,
                    // but onResume, which the platform runs after onActivityResult, rebuilds the
                    // list from the database.
                    db.save(video);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                //显示下数据列表
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
                this.upLoderViews();//对列表或者背景填充再次进行判断
                new AlertDialog.Builder(this).setTitle("自拍文件存储成功！").show();
                //发送自拍事件，进行友盟事件统计
                MobclickAgent.onEvent(this, "VringAutodyne"); 
            }else{
                new AlertDialog.Builder(this).setTitle("自拍文件读取失败！").show();
            }
        }else{
            new AlertDialog.Builder(this).setTitle("自拍文件保存失败！").show();
        }
    }

    /**
     * 对于数据分三种情况，一有数据，二没数据，三null
     */
    public void upLoderViews(){
        // A null or empty list hides the ListView and shows img_autodyneNull; one or more videos
        // do the reverse.
        if(videoList!=null && videoList.size() != 0){
            lv_autodyne.setVisibility(View.VISIBLE);
            img_autodyneNull.setVisibility(View.GONE);
        }else{
            lv_autodyne.setVisibility(View.GONE);
            img_autodyneNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从数据库获取自拍表的数据
     */
    public void readDbforVideoList(){
        //加载数据库的所有数据列表
        DbUtils db = DbUtils.create(this);//Xutil数据库操作，生成或者获取数据库
        //通过where方法来查询条件
        try {
			// Selects only rows whose distinguish column is "L". Results are appended, so the
			// caller must start from an empty videoList to avoid listing rows twice.
			List<Video> dbList = db.findAll(Selector.from(Video.class).where("distinguish", "=", "L"));
			if(dbList!=null){
			    videoList.addAll(dbList);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list is created before reading, so repeated resumes do not append the same rows
        // again.
        videoList = new ArrayList<Video>();
        this.readDbforVideoList();//读取数据库的数据

        //填充ListView的Adapter
        videoAdapter = new VideoAdapter(this, videoList);
        videoAdapter.isAutodyne = true;
        // Passes the launching intent's contact name to the adapter; it is null when the extra is
        // absent.
        videoAdapter.contactName = getIntent().getStringExtra("contactName");
        lv_autodyne.setAdapter(videoAdapter);
        upLoderViews();//对列表或者背景填充再次进行判断
        // The page name must match onPageEnd in onPause so the statistics span is paired.
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
     }
}
