/*
 * Shows the user's profile screen: avatar and nickname, counts of downloaded, liked and DIY items,
 * and the currently set ring, plus a settings list. Counts come from the local ring database and
 * SharedManager, except the like count, which comes from an asynchronous network request made only
 * when a user is logged in. Clicks on the counters open list or login screens, often with
 * startActivityForResult. onActivityResult and onResume then re-run the matching init method so
 * each label is refreshed after returning.
 */
package com.pelvavio.vring.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.DIYListActivity;
import com.pelvavio.vring.activity.HaveDownLoadActivity;
import com.pelvavio.vring.activity.LikeActivity;
import com.pelvavio.vring.activity.LoginActivity;
import com.pelvavio.vring.activity.PreviewActivity;
import com.pelvavio.vring.adatper.UserSettingAdapter;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.base.BaseFragment;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.ClassifyEntity;
import com.pelvavio.vring.entity.LikeEntity;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.ring.SubjectEntity;
import com.pelvavio.vring.entity.UserEntity;
import com.pelvavio.vring.entity.textEntity;
import com.pelvavio.vring.utils.GlideCircleTransform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult when opening the download, like and DIY
     * lists; the login screen is opened with the literal 4 instead.
     */
    private static final int DIYVIDEO = 2;
    private static final int LIKECODE = 0;

    private static final int LOADVIDEO = 1;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_isbinding)
    TextView mTvIsbinding;
    @BindView(R.id.tv_load)
    TextView mTvLoad;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_diy)
    TextView mTvDiy;
    @BindView(R.id.rv_set_list)
    RecyclerView mRvSetList;
    @BindView(R.id.tv_present_ring)
    TextView mTvPresentRing;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_portrait)
    ImageView mIvPortrait;
    private MultimediaVO mMultimediaVO;
    private List<RingDBManager> mAllRingInfo;
    /**
     * Reused list, cleared and refilled by initHaveDownLoad; the tv_load click handler reads it to
     * decide whether there is anything to open.
     */
    private List<RingDBManager> downLoadList=new ArrayList<>();
    private List<textEntity.ResultBean> VideoList;
    /**
     * Stays null until the first successful like request, and is passed on to LikeActivity.
     */
    private List<LikeEntity.ResultBean> likeList;
    private SubjectEntity mSubjectEntity;
    /**
     * Only its size is used, for the DIY label and the DIY click guard.
     */
    private List mDiyList;
    private UserEntity mUser;
    private List<ClassifyEntity.ResultBean> mClassifyEntityList;
    private List<MultimediaVO>mVideoList;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the inflated view so the other methods
        // can use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        // initUserData runs last and re-reads the user itself, because initLike needs mUser to be
        // set.
        initHaveDownLoad();
        initDIY();
        initRingName();
        mRvSetList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        UserSettingAdapter adapter = new UserSettingAdapter(this);
        mRvSetList.setAdapter(adapter);
        if (UserDBManager.getInstance().isLoginUser()) {
            mUser = UserDBManager.getInstance().getUser();
        }
        initUserData();
    }

    private void initRingName() {
        //取出当前铃声id
        int ringMultimediaId = SharedManager.getInstance().getRingMultimediaId();
        MultimediaVO currentRingInfo = RingDBManager.getCurrentRingInfo(ringMultimediaId);
        // A missing ring record for the stored id gives the fallback label instead of a title.
        mTvPresentRing.setText(currentRingInfo == null ? "未设置微铃":"当前微铃："+currentRingInfo.getMultimediaTitle());
    }


    private void initHaveDownLoad() {
        mAllRingInfo = RingDBManager.getAllRingInfo();
        downLoadList.clear();
        // If the database returns null, the download label keeps its previous text.
        if (mAllRingInfo != null) {
            for (int i = 0; i < mAllRingInfo.size(); i++) {
                // Only entries with an id below 1000000 are counted; for example 999999 is counted
                // and 1000000 is not.
                if (mAllRingInfo.get(i).getMultimediaId()<1000000){
                    downLoadList.add(mAllRingInfo.get(i));
                }
            }
            mTvLoad.setText("已下载\n" + String.valueOf(downLoadList.size()));
        }
    }

    private void initUserData() {
        if (UserDBManager.getInstance().isLoginUser()) {
            mUser = UserDBManager.getInstance().getUser();
            // The avatar is loaded only for a non-empty URL and is cropped to a circle; otherwise
            // the portrait keeps whatever image it already shows.
            if (mUser.getAvatarUrl() != null && !mUser.getAvatarUrl().equals("")) {
                Glide.with(getContext()).load(mUser.getAvatarUrl()).transform(new GlideCircleTransform(MyApplication.getAppContext())).into(mIvPortrait);
            }
            if (mUser.getNickName() != null && !mUser.getNickName().equals("")) {
                mTvName.setText(mUser.getNickName());
            }
            // The like request needs the logged-in user's id, so it runs only on this branch.
            initLike();
        }else {
            // Logged-out state resets the name, the like count and the portrait to defaults.
            mTvName.setText("未登录");
            mTvLike.setText("喜欢\n0");
            mIvPortrait.setImageResource(R.drawable.user_init_icon);
        }
    }

    private void initLike() {
        // Asks for page 1 with up to 100 entries, so the count shown is the size of that one
        // response.
        RingRequestManager.getInstance().likeList(String.valueOf(mUser.getId()), 1, 100, new NetworkCallback<List<LikeEntity.ResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeEntity.ResultBean>> response, String message) {
                likeList = response.result;
                // The response can arrive after the view is destroyed, and unbind sets mTvLike to
                // null, so the check avoids writing to a released view.
                if (mTvLike != null) {
                    mTvLike.setText("喜欢\n" + (likeList == null ? "0" : "" + likeList.size()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ring_user_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_preview)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), PreviewActivity.class);
        int ringMultimediaId = SharedManager.getInstance().getRingMultimediaId();
        MultimediaVO currentRingInfo = RingDBManager.getCurrentRingInfo(ringMultimediaId);
        // A null record or an id of 0 or below means no ring is set, so a toast is shown and the
        // preview is not opened.
        if (currentRingInfo==null || currentRingInfo.getMultimediaId()<=0){
            Toast.makeText(getContext(),"还没有设置微铃呢",Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("particulars", currentRingInfo);
        getActivity().startActivity(intent);
    }


    @OnClick(R.id.iv_portrait)
    public void onPortraitClicked() {
        if (!UserDBManager.getInstance().isLoginUser()) {
            //没有登录
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // Opens login only for a logged-out user; a logged-in user's portrait click does
            // nothing.
            startActivityForResult(intent,4);
        }
    }


    @OnClick({R.id.tv_load, R.id.tv_like, R.id.tv_diy, R.id.tv_name})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Each branch checks login and an empty list before starting the next screen; failing
        // checks show a toast or open login.
        switch (view.getId()) {
            case R.id.tv_load:
                if (downLoadList == null || downLoadList.size() <= 0) {
                    Toast.makeText(getContext(), "还没有下载的视频呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(getContext(), HaveDownLoadActivity.class);
                startActivityForResult(intent,LOADVIDEO);
                break;
            case R.id.tv_like:
                // Likes need a login first, then a non-empty likeList, which is passed to
                // LikeActivity as a Serializable extra.
                if (!UserDBManager.getInstance().isLoginUser()) {
                    intent.setClass(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (likeList == null || likeList.size() == 0) {
                    Toast.makeText(getContext(), "还没有喜欢的视频呢", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(getContext(), LikeActivity.class);
                intent.putExtra("likeList", (Serializable) likeList);
                startActivityForResult(intent,LIKECODE);
                break;
            case R.id.tv_diy:
                // With no login, the DIY click opens login without a request code, so no result
                // refreshes this screen.
                if (UserDBManager.getInstance().isLoginUser()) {//有用户登录信息
                    if (mDiyList == null || mDiyList.size() <= 0) {
                        Toast.makeText(getContext(), "还没有DIY的视频呢", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.setClass(getContext(), DIYListActivity.class);
                    startActivityForResult(intent,DIYVIDEO);
                } else {
                    intent.setClass(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                // The name label opens login only when logged out; otherwise the click does
                // nothing.
                if (!UserDBManager.getInstance().isLoginUser()){
                    intent.setClass(getContext(), LoginActivity.class);
                    startActivityForResult(intent,4);
                }
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // DIY count and current ring are re-read on every resume; download and like counts are
        // refreshed only through onActivityResult.
        initDIY();
        initRingName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code set by the returning activity, not on the request code, so
        // that activity chooses which section reloads; 3 and 5 both reload user data.
        switch (resultCode){
            case 1:
                initLike();
                break;
            case 2:
                initHaveDownLoad();
                break;
            case 3:
                initUserData();
                break;
            case 4:
                initDIY();
                break;
            case 5:
                initUserData();
                break;
            default:
                break;
        }
    }

    private void initDIY() {
        mDiyList = SharedManager.getInstance().getDIYList();
        // For example, a stored list of 3 items shows "DIY\n3", and a null or empty list shows 0.
        if (mDiyList==null || mDiyList.size()<=0){
            mTvDiy.setText("DIY\n0");
        }else {
            mTvDiy.setText("DIY\n" + String.valueOf(mDiyList.size()));
        }
    }
}
