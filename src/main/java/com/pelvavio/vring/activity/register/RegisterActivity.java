/*
 * Collects a user's profile (portrait, nickname, gender, birthday, province and city) and submits
 * it through RegisterContract.Presenter, for new registrations and for edits of a stored user.
 * onCreate wires the presenter and asks it for the city list. When UserDBManager already holds a
 * user, it also requests that user's saved data, which returns through setRegisterInfo. A portrait
 * is picked from the gallery, cropped in PortraitEditorActivity and received in onActivityResult.
 * The save button starts disabled, canSave enables it on the first user edit, and flags keep
 * loaded data from counting as an edit. onSend copies the form into RegisterInfo, and the
 * presenter answers with registerSucceed or registerFailure.
 */
package com.pelvavio.vring.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.contract.register.RegisterContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.pelvavio.vring.presenter.register.RegisterPresenter;
import com.elnefen.uicomponents.timepicker.listener.CustomLayoutListener;
import com.elnefen.uicomponents.timepicker.OptionsPickerView;
import com.elnefen.uicomponents.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,RegisterContract.View {
    @BindView(R.id.register_portrait)
    ImageView portrait;
    @BindView(R.id.register_nickname)
    EditText nickname;
    @BindView(R.id.register_gender_man)
    RadioButton register_man;
    @BindView(R.id.register_gender_woman)
    RadioButton register_woman;
    @BindView(R.id.register_birthday)
    TextView birthday;
    @BindView(R.id.register_city)
    TextView city;
    @BindView(R.id.register_bar)
    LinearLayout action_bar;
    @BindView(R.id.head_bar_save)
    TextView save;

    private RegisterContract.Presenter presenter;
    private MaterialDialog loading;
    /**
     * Reused for every submission; onSend overwrites all of its fields before each call.
     */
    private RegisterInfo info;

    /**
     * Request codes that let onActivityResult tell a gallery pick apart from a finished crop.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 0x00;
    private static final int REQUEST_PORTRAIT_EDITOR = 0x01;
    /**
     * Name and path of the cropped file from PortraitEditorActivity. Both stay null until a crop
     * returns and are sent as they are by onSend.
     */
    private String portraitFileName;
    private String portraitFilePath;
    /**
     * Portrait reference loaded by setRegisterInfo; onSend sends it back alongside any newly
     * cropped file.
     */
    private String headPortrait;

    /**
     * -1 when the starting intent carries no userId.
     */
    private int userId;
    private String number;
    /**
     * Index-aligned with the next list: options2Items.get(i) holds the cities of province
     * options1Items.get(i). setCityList replaces both.
     */
    private List<String> options1Items = new ArrayList<>();     //省项列表
    private List<List<String>> options2Items = new ArrayList<>();     //市项列表
    private TimePickerView pvCustomTime;
    /**
     * 1 for male and 2 for female, the same codes setRegisterInfo reads. Stays 1 until a radio
     * button fires.
     */
    private int sexValue = 1;
    /**
     * Empty until a city is chosen or loaded, so onSend sends empty strings rather than null.
     */
    private String provinceName = "";
    private String cityName = "";

    /**
     * When isFinish is true, context must be an Activity, because it is cast and finished right
     * after the launch.
     */
    static public void startRegisterActivity(Context context, int userId, String number, boolean isFinish){
        Intent intent = new Intent(context,RegisterActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("number",number);
        context.startActivity(intent);
        if (isFinish){
            Activity activity = (Activity)context;
            activity.finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // On Lollipop and later, the layout extends under a transparent status bar, and
        // status_padding is sized to the bar's height so content sits below it. Older versions
        // keep the system bar and colour the action bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            View view = findViewById(R.id.status_padding);
            view.getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
        } else {
            action_bar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        userId = getIntent().getIntExtra("userId",-1);
        number = getIntent().getStringExtra("number");
        // The presenter needs its view before loading or getCityList, since both report back
        // through this activity.
        presenter = new RegisterPresenter();
        presenter.setView(this);
        info = new RegisterInfo();

        RadioGroup group = (RadioGroup)findViewById(R.id.register_gender);
        group.setOnCheckedChangeListener(this);

        // Stays disabled until canSave runs on the first edit.
        save.setClickable(false);
        // Limits the nickname to 20 width units; see filter.
        nickname.setFilters(new InputFilter[]{filter});

        initCustomTimePicker();
        // A stored local user means the profile is being edited. The success toast is suppressed,
        // and the saved data is requested to fill the form.
        LocalUser localUser = UserDBManager.getInstance().getUser();
        if (localUser != null){
            isRegister = false;
            presenter.loading(localUser.getUserId());
        }
        presenter.getCityList();

        // Shown only by onSend; dismissed on failure and in onDestroy.
        loading = new MaterialDialog.Builder(this)
                .content("保存中……")
                .cancelable(false)
                .progress(true, 0)
                .build();
    }

    @OnClick(R.id.register_portrait)
    public void onClickPortrait(){
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        intentFromGallery.setType("image/*");
        startActivityForResult(intentFromGallery, REQUEST_CAPTURE_IMAGE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id leaves sexValue unchanged.
        switch (checkedId){
            case R.id.register_gender_man:
                sexValue = 1;
                break;
            case R.id.register_gender_woman:
                sexValue = 2;
                break;
        }
        // isLoadSex is true only while setRegisterInfo checks the woman button. That programmatic
        // change is consumed here without enabling save.
        if (!isLoadSex) {
            canSave();
        }else {
            isLoadSex = false;
        }
    }

    @OnClick(R.id.register_birthday_layout)
    public void onClickBirthday(){
        pvCustomTime.show();
    }

    @OnClick(R.id.register_city_layout)
    public void onClickCity(){
        // A new picker is built on each tap from the current lists, so a city list that arrives
        // later is picked up.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against lists that are still empty or differ in length. For example,
                // options1 0 with no provinces loaded returns without changing anything.
                if (options1 >= options1Items.size() || options1 >= options2Items.size()
                        || options2 >= options2Items.get(options1).size()) {
                    return;
                }
                // For options1 2 and options2 0, this takes the third province and its first city
                // and shows them joined by a space.
                provinceName = options1Items.get(options1);
                cityName = options2Items.get(options1).get(options2);

                city.setText(provinceName + " " + cityName);
                canSave();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the form as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE_IMAGE) {
                String picturePath = null;
                Cursor cursor = null;
                try {
                    // Asks the content resolver for MediaStore's file-path column of the picked
                    // Uri.
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(data.getData(), pojo, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(pojo[0]);
                        picturePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(picturePath)) {
                            PortraitEditorActivity.startPortraitForResult(this, REQUEST_PORTRAIT_EDITOR, picturePath);
                        }
                    }else {
                        // When the resolver returns no row, this falls back to the path component
                        // of the Uri itself.
                        picturePath = data.getData().getPath();

                        if (!TextUtils.isEmpty(picturePath)) {
                            PortraitEditorActivity.startPortraitForResult(this, REQUEST_PORTRAIT_EDITOR, picturePath);
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                    // Failures are logged and reported by a toast, and the finally block still
                    // closes the cursor.
                    Log.e("==TAG==", "failed to resolve picked image", e);
                    Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (requestCode == REQUEST_PORTRAIT_EDITOR) {
                // These are the extras set by PortraitEditorActivity.saveCompressToFile. The file
                // is shown at once and saving is enabled.
                portraitFileName = data.getStringExtra("pictureName");
                portraitFilePath = data.getStringExtra("picturePath");
                Log.i("==TAG==","name : " + portraitFileName + "  portraitFilePath : " + portraitFilePath);
                ImageLoader.loadImage(this,portrait,portraitFilePath);
                canSave();
            }
        }
    }

    @OnClick(R.id.head_bar_save)
    public void onSend(){
        Log.i("==TAG==", "-- onSend --");
        // Only the nickname is required; the birthday may be empty and is sent as shown.
        String realname = nickname.getText().toString().trim();
        String realbirthday = birthday.getText().toString().trim();

        if (TextUtils.isEmpty(realname)) {
            Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
        } else {
            // info is filled right before each submission, so it carries the form as it stands
            // when save is tapped.
            info.setUserId(userId);
            info.setPhoneNumber(number);
            info.setPortraitName(portraitFileName);
            info.setPortraitFilePath(portraitFilePath);
            info.setHeadPortrait(headPortrait);
            info.setNickname(realname);
            info.setSex(sexValue);
            info.setBirthday(realbirthday);
            info.setProvinceName(provinceName);
            info.setCityName(cityName);
            // The dialog cannot be cancelled. registerFailure dismisses it; on success the
            // activity finishes and onDestroy dismisses it.
            loading.show();
            presenter.onRegister(info);
        }
    }

    @Override
    public void setCityList(List<String> options1Items, List<List<String>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /** 加载个人信息 */
    boolean isLoadName = false;
    /**
     * Each flag marks one programmatic change so loaded data does not count as a user edit. The
     * input filter clears isLoadName, and onCheckedChanged clears isLoadSex.
     */
    boolean isLoadSex = false;
    /**
     * Fills the form from the presenter's saved data. Setting the nickname runs the input filter
     * once, which consumes isLoadName. Province and city are taken only when a province name is
     * present. The stored portrait is drawn with the default image as placeholder and on error.
     */
    @Override
    public void setRegisterInfo(RegisterInfo info) {
        isLoadName = true;
        String nickname = info.getNickname();
        this.nickname.setText(nickname);
        String birthday = info.getBirthday();
        this.birthday.setText(birthday);
        int sex = info.getSex();
        if (sex == 1){
            register_man.setChecked(true);
            sexValue = 1;
        }else if (sex == 2){
            isLoadSex = true;
            register_woman.setChecked(true);
            sexValue = 2;
        }
        String provinceName = info.getProvinceName();
        String cityName = info.getCityName();
        if (!TextUtils.isEmpty(provinceName)) {
            city.setText(provinceName + " " + cityName);
            this.provinceName = provinceName;
            this.cityName = cityName;
        }
        // Kept so onSend sends the existing portrait reference back.
        headPortrait = info.getHeadPortrait();
        Glide.with(this)
                .load(headPortrait)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .crossFade()
                .into(portrait);

    }

    @Override
    public void registerSucceed() {
        // isRegister is false when onCreate found a stored user, so an edit finishes without the
        // toast.
        if (isRegister) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        }
        MainActivity.startMainActivity(this);
        finish();
    }

    @Override
    public void registerFailure(String error) {
        // Leaves the form filled in so the user can retry.
        loading.dismiss();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化自定义选项选择时间
     */
    private void initCustomTimePicker() {
        // The picker opens on today's date. The type flags below show only year, month and day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The range is 1949-11-01 to 2049-11-01.
        startDate.set(1949, Calendar.NOVEMBER, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, Calendar.NOVEMBER, 1);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangeDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit makes the picker return its current selection, then
                                // closes it and enables saving; cancel only closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                canSave();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // text onSend sends as the birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog from outliving the activity after a successful save.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Limit in width units: ASCII characters count 1 and any other character 2, so 20 allows 20
     * Latin letters or 10 Chinese characters.
     */
    final int maxLen = 20;
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Every nickname edit passes through here, so the first real edit enables save. The
            // single edit caused by setRegisterInfo is skipped, which clears isLoadName.
            if (!isLoadName){
                canSave();
            }else {
                isLoadName = false;
            }
            int len = 0;
            int idx_d = 0;
            // dest is measured without the range being replaced. For example,
            // "ab中" counts 4.
            for (idx_d = 0; len <= maxLen && idx_d < dest.length(); idx_d++) {
                if (idx_d >= dstart && idx_d < dend) {
                    continue;
                } else if (dest.charAt(idx_d) < 128) {
                    len = len + 1;
                } else {
                    len = len + 2;
                }
            }

            // The loop stops one index past the character that pushed len over the limit, which is
            // why the cut uses idx_d - 1.
            if (len > maxLen) {
                CharSequence ret_d = dest.subSequence(0, idx_d - 1);
                return ret_d;
            } else {
                int idx_s = 0;
                // Adds the incoming text on top of the kept text. Example: with 18 ASCII
                // characters kept and "中中" typed, len is 20 after the first character and 22 after
                // the second, so only "中" is accepted.
                for (idx_s = 0; len <= maxLen && idx_s < source.length(); idx_s++) {
                    if (source.charAt(idx_s) < 128) {
                        len = len + 1;
                    } else {
                        len = len + 2;
                    }
                }
                if (len > maxLen) {
                    CharSequence ret_s = source.subSequence(0, idx_s - 1);
                    return ret_s;
                } else {
                    // Everything fits, so the whole source range is kept.
                    return source.subSequence(0, idx_s);
                }
            }
        }
    };

    /**
     * Latches once set. Nothing in this class clears it, so save stays enabled after the first
     * edit.
     */
    boolean isSaveState = false;
    private void canSave(){
        if (!isSaveState) {
            save.setClickable(true);
            save.setTextColor(getResources().getColor(R.color.orange));
            isSaveState = true;
        }
    }
    /**
     * Cleared in onCreate when a stored user exists; read only by registerSucceed.
     */
    private boolean isRegister = true;
}
