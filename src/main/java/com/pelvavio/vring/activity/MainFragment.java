/*
 * Hosts a four-tab home screen in which each tab fragment is added once under a tag "tab1" to
 * "tab4". Switching tabs hides every fragment and shows one in a single transaction. onCreate
 * recovers fragments already restored by the fragment manager and wires the tab views. onResume
 * adds whichever fragments are still missing and refreshes the settings tab's badge. onClick
 * switches tabs with a slide whose direction follows tab order, and back needs two presses within
 * two seconds to quit.
 */
package com.pelvavio.vring.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelvavio.vring.Fragment.CategoryFragment;
import com.pelvavio.vring.Fragment.FindFragment;
import com.pelvavio.vring.Fragment.FragmentVringManage;
import com.pelvavio.vring.Fragment.FragmentVringSettingAll;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.DownloadManager;
import com.pelvavio.vring.Util.ProgressDialogUtil;
import com.pelvavio.vring.Util.TextViewPlus;
import com.umeng.analytics.MobclickAgent;

public class MainFragment extends FragmentActivity implements View.OnClickListener{

    private FragmentVringManage mTabView1;
    private FindFragment mTabView2;
    private CategoryFragment mTabView3;
    private FragmentVringSettingAll mTabView4;

    private TextViewPlus ibTab1, ibTab2, ibTab3,ibTab4;
    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * only prompts.
     */
    private long exitTime=0;

    /**
     * Number of the current tab, matching the tags 1 to 4 set on the tab views.
     */
    private int pIndex=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        // After recreation the fragment manager has already restored the tab fragments.
        FragmentManager restoredManager = getSupportFragmentManager();
        mTabView1 = (FragmentVringManage) restoredManager.findFragmentByTag("tab1");
        mTabView2 = (FindFragment) restoredManager.findFragmentByTag("tab2");
        mTabView3 = (CategoryFragment) restoredManager.findFragmentByTag("tab3");
        mTabView4 = (FragmentVringSettingAll) restoredManager.findFragmentByTag("tab4");
        // pIndex starts at 1 and tab 1 is selected, so restored tabs start on tab 1 too.
        if (mTabView1 != null && mTabView2 != null && mTabView3 != null && mTabView4 != null) {
            restoredManager.beginTransaction().show(mTabView1).hide(mTabView2)
                    .hide(mTabView3).hide(mTabView4).commit();
        }
        ibTab1 = (TextViewPlus) findViewById(R.id.tabText1);
        // The tag carries the tab number that onClick compares with pIndex, both to skip
        // reselection and to pick the animation direction.
        ibTab1.setTag(1);

        ibTab2 = (TextViewPlus) findViewById(R.id.tabText2);
        ibTab2.setTag(2);

        ibTab3 = (TextViewPlus) findViewById(R.id.tabText3);
        ibTab3.setTag(3);
        ibTab4 = (TextViewPlus) findViewById(R.id.tabText4);
        ibTab4.setTag(4);

        ibTab1.setOnClickListener(this);
        ibTab2.setOnClickListener(this);
        ibTab3.setOnClickListener(this);
        ibTab4.setOnClickListener(this);

        ibTab1.setSelected(true);
        // Created on each activity creation and initialized with initDownLoad(true).
        DownloadManager downloadManager=new DownloadManager(this);
        downloadManager.initDownLoad(true);
    }
    public void onClick(View v) {
        // Tapping the tab that is already shown does nothing.
        if (pIndex == Integer.parseInt(v.getTag().toString())) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ibTab1.setSelected(false);
            ibTab2.setSelected(false);
            ibTab3.setSelected(false);
            ibTab4.setSelected(false);
        // Moving to a higher-numbered tab slides one way and to a lower one the other way. From
        // tab 1, tab 3 uses move_in/move_out and pIndex becomes 3; from there, tab 2 uses
        // move_in_2/move_out_2.
        if(pIndex<Integer.parseInt(v.getTag().toString())){
            fragmentTransaction.setCustomAnimations(R.anim.move_in, R.anim.move_out);
        }else{
            fragmentTransaction.setCustomAnimations(R.anim.move_in_2, R.anim.move_out_2);
        }
        pIndex = Integer.parseInt(v.getTag().toString());

        // Every existing fragment is hidden first so that only the chosen one is visible after
        // commit; the null checks skip fragments not yet added.
        if (mTabView1 != null) {
            fragmentTransaction.hide(mTabView1);
        }
        if (mTabView2 != null) {
            fragmentTransaction.hide(mTabView2);
        }
        if (mTabView3 != null) {
            fragmentTransaction.hide(mTabView3);
        }
        if(mTabView4!=null){
            fragmentTransaction.hide(mTabView4);
        }

        switch (v.getId()) {
            case R.id.tabText1:
                // show relies on onResume having already created the fragment, which happens
                // before the screen takes clicks.
                fragmentTransaction.show(mTabView1);
                ibTab1.setSelected(true);
                break;
            case R.id.tabText2:
                fragmentTransaction.show(mTabView2);
                ibTab2.setSelected(true);
                // A loading dialog is shown when either of the find fragment's two flags is false.
                if (!mTabView2.isCarousel||!mTabView2.isHomePage)
                    ProgressDialogUtil.showProgressDialog(this);
                break;
            case R.id.tabText3:
                fragmentTransaction.show(mTabView3);
                // The category tab does the same, driven by its isCategory flag.
                if (!mTabView3.isCategory)
                    ProgressDialogUtil.showProgressDialog(this);
                ibTab3.setSelected(true);
                break;
            case R.id.tabText4:
                fragmentTransaction.show(mTabView4);
                ibTab4.setSelected(true);
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }
    /**
     * Back goes to exit and the method then returns false; other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    public void exit(){
        // The first press, or any press more than 2000 ms after the last prompt, shows a toast and
        // restarts the window; a second press inside it finishes and ends the process. Presses at
        // 10000 and 11500 ms quit, while presses at 10000 and 12500 ms prompt twice.
        if ((System.currentTimeMillis()-exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments not found in onCreate are created here. tab1 is added visible and the others
        // are added hidden.
        if(mTabView1 == null) {
            mTabView1 = new FragmentVringManage();
            fragmentTransaction.add(R.id.ll_fragment, mTabView1, "tab1");

        }
        if (mTabView2 == null) {
            mTabView2 = new FindFragment();
            fragmentTransaction.add(R.id.ll_fragment, mTabView2, "tab2");
            fragmentTransaction.hide(mTabView2);
        }
        if (mTabView3 == null) {
            mTabView3 = new CategoryFragment();
            fragmentTransaction.add(R.id.ll_fragment, mTabView3, "tab3");
            fragmentTransaction.hide(mTabView3);
        }
        if(mTabView4==null){
            mTabView4=new FragmentVringSettingAll();
            fragmentTransaction.add(R.id.ll_fragment,mTabView4, "tab4");
            fragmentTransaction.hide(mTabView4);
        }
        //Resume 时 重新初始化Tab控件
        if (ibTab1 == null){
            ibTab1 = (TextViewPlus) findViewById(R.id.tabText1);
            ibTab1.setTag(1);
        }
        if (ibTab2 == null){
            ibTab2 = (TextViewPlus) findViewById(R.id.tabText2);
            ibTab2.setTag(2);
        }
        if (ibTab3 == null){
            ibTab3 = (TextViewPlus) findViewById(R.id.tabText3);
            ibTab3.setTag(3);
        }
        if(ibTab4==null){
            ibTab4=(TextViewPlus)findViewById(R.id.tabText4);
            ibTab4.setTag(4);
        }
        // Listeners are set again on every resume, whether or not the views were just looked up.
        ibTab1.setOnClickListener(this);
        ibTab2.setOnClickListener(this);
        ibTab3.setOnClickListener(this);
        ibTab4.setOnClickListener(this);

        // MODE_MULTI_PROCESS reloads the preference file across processes. The settings tab badge
        // shows while "Proximity_newTip" is unset (read as the -1 default) and hides once another
        // value is stored.
        SharedPreferences sp=getSharedPreferences("NewTip", Context.MODE_MULTI_PROCESS);
        ImageView settingTab=(ImageView)findViewById(R.id.tabTag4);
        if(sp.getInt("Proximity_newTip",-1)==-1) {
            settingTab.setVisibility(View.VISIBLE);
        }else {
            settingTab.setVisibility(View.GONE);
        }
        // The state-loss commit lets the transaction run even after the activity's state has been
        // saved.
        fragmentTransaction.commitAllowingStateLoss();;
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
