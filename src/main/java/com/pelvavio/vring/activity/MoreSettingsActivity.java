/*
 * Shows three on/off switches and a logout button whose state is stored in SharedManager and
 * UserDBManager. onCreate reads each stored value into its switch. Each tap changes the stored
 * value first and then redraws the switch from the new value. The wallpaper switch counts as on
 * when the stored wallpaper multimedia id is anything other than -1. The logout button is visible
 * only for a logged-in user, and a logout ends the screen with RESULT_LOGOUT.
 */
package com.pelvavio.vring.activity;

import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.SettingAdapter;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.UserDBManager;

import java.io.IOException;

/**
 * "More settings" of the Me page: switches for the incoming-call video and the call reminder,
 * turning the video wallpaper off, logging out, and the version row.
 */
public class MoreSettingsActivity extends BaseActivity {

    /** Result that makes UserFragment re-read the user after a logout. */
    private static final int RESULT_LOGOUT = 5;

    @BindView(R.id.rv_set_list)
    RecyclerView mRvSetList;
    @BindView(R.id.iv_come_button)
    ImageView mIvComeButton;
    @BindView(R.id.iv_go_button)
    ImageView mIvGoButton;
    @BindView(R.id.iv_wallpaper_button)
    ImageView mIvWallpaperButton;
    @BindView(R.id.iv_exit_login)
    ImageView mIvExitLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_settings);
        ButterKnife.bind(this);
        mRvSetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // SettingAdapter gets the version name for the version row.
        mRvSetList.setAdapter(new SettingAdapter(versionName()));
        showSwitch(mIvComeButton, SharedManager.getInstance().getRingState());
        showSwitch(mIvGoButton, SharedManager.getInstance().getCallState());
        showSwitch(mIvWallpaperButton, SharedManager.getInstance().getWallpaperMultimediaId() != -1);
        // GONE rather than INVISIBLE, so the row takes no space when nobody is logged in.
        mIvExitLogin.setVisibility(UserDBManager.getInstance().isLoginUser() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_come_button, R.id.iv_go_button, R.id.iv_wallpaper_button, R.id.iv_exit_login, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_come_button:
                // Reads the stored state, negates it, saves it and then shows it, so the image
                // follows what was stored. For example, a stored true becomes false and shows the
                // off image.
                boolean ring = !SharedManager.getInstance().getRingState();
                SharedManager.getInstance().saveRingState(ring);
                showSwitch(mIvComeButton, ring);
                break;
            case R.id.iv_go_button:
                boolean call = !SharedManager.getInstance().getCallState();
                SharedManager.getInstance().saveCallState(call);
                showSwitch(mIvGoButton, call);
                break;
            case R.id.iv_wallpaper_button:
                // Only switching off is done here; a video becomes wallpaper from its preview.
                if (SharedManager.getInstance().getWallpaperMultimediaId() == -1) {
                    Toast.makeText(this, "在视频预览里设置视频壁纸", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failure to clear the system wallpaper is only printed. The stored id is still
                // reset to -1 below, so the switch shows off either way.
                try {
                    WallpaperManager.getInstance(this).clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SharedManager.getInstance().saveWallpaperMultimediaId(-1);
                showSwitch(mIvWallpaperButton, false);
                break;
            case R.id.iv_exit_login:
                // UserDBManager clears the login first, so the caller that reads the user after
                // RESULT_LOGOUT already sees it gone.
                UserDBManager.getInstance().exitLogin();
                setResult(RESULT_LOGOUT);
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Both the selected state and the picture carry the switch value: kai for on, guan for off.
     */
    private static void showSwitch(ImageView view, boolean on) {
        view.setSelected(on);
        view.setImageResource(on ? R.drawable.kai : R.drawable.guan);
    }

    /**
     * Returns null when the package lookup throws, and the version row then gets null.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
