/*
 * Lets the user pick the incoming-call screen style from a grid of the images in
 * CommonVariable.RINGINGVIEW_LIST. onResume builds the adapter and marks the saved ringing view
 * tag as the selected cell. Tapping a different cell stores its position as the new tag through
 * CommonFunctions and redraws the grid. Tapping the cell that is already selected does nothing.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavio.vring.Adapter.CommingViewAdapter;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

/**
 * 来电界面选择页面
 */
public class CommingViewChooseActivity extends Activity {
    @ViewInject(R.id.comming_gridView)
    GridView comming_gridView;//GridView
    @ViewInject(R.id.tv_navTitle)
    TextView tv_navTitle;//标题
    /**
     * Holds the same list object as CommonVariable.RINGINGVIEW_LIST, assigned in initImagesList.
     */
    List imagesList;//图片列表
    CommingViewAdapter commingViewAdapter;//适配器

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
     * 使用ViewUtils的注解方式实现GridView点击监听
     */
    @OnItemClick(R.id.comming_gridView)
    public void comming_gridViewOnItemClick(AdapterView<?> parent,View view,int position,long id){
        // The grid position is stored directly as the tag. For example, tapping position 2 saves
        // tag 2, and a later onResume marks cell 2 as selected again.
        if(commingViewAdapter.newPosition!=position){
            commingViewAdapter.newPosition = position;
            //存储用户选择的结果
            VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(this, null);
            vringConfigration.setRingingViewTag(position);
            CommonFunctions.saveVringConfigration(this, vringConfigration);//保存设置信息
            commingViewAdapter.notifyDataSetChanged();//立即刷新界面
            Toast.makeText(this,"样式设置成功，接听电话可体验新样式。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comming_view_choose);
        ViewUtils.inject(this);//一定要记得注入ViewUtils到界面的方法
        tv_navTitle.setText("来电界面选择");//设置标题
    }

    /**
     * 读取数据的列表
     */
    private void initImagesList(){
        imagesList = CommonVariable.RINGINGVIEW_LIST;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the highlighted cell always matches the saved configuration.
        this.initImagesList();//初始化数据
        //读取已保存的来电界面设置
        VringConfigration vringConfigration = CommonFunctions.accessRelevantVring(this, null);
        //初始化GridView的适配器
        commingViewAdapter = new CommingViewAdapter(this,imagesList);
        commingViewAdapter.newPosition = vringConfigration.getRingingViewTag();//设置选择
        comming_gridView.setAdapter(commingViewAdapter);
    }
}
