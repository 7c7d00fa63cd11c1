/*
 * Lets the signed-in user view and edit a profile: portrait, nickname, sex, birthday and
 * province/city. onCreate binds the views, creates a PersonalPresenter and asks it for the user
 * info and the city lists. The presenter answers through setUserInfo and fillCityList, which store
 * the data and post the view updates through handler. A portrait goes from the gallery to
 * PortraitEditorActivity and back through onActivityResult, which keeps the edited file's name and
 * path. Picker, radio-group and spinner choices are kept in fields, and onClickConfirm copies them
 * into the loaded RegisterInfo and passes it to presenter.updateUserInfo.
 */
package com.pelvavio.vring.activity.personal;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.register.PortraitEditorActivity;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.contract.personal.PersonalContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.pelvavio.vring.presenter.personal.PersonalPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 用户中心。
 */
public class PersonalCenterActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, PersonalContract.View {

    //请求打开相册
    private static final int REQUEST_CAPTURE_IMAGE = 0;
    //启动图片编辑
    private static final int REQUEST_PORTRAIT_EDITOR = 1;

    //头像
    @BindView(R.id.personal_portrait_img)
    ImageView portrait_img;
    //用户昵称
    @BindView(R.id.personal_nickname_content)
    EditText nickname_et;
    //性别 - 男
    @BindView(R.id.personal_sex_man)
    RadioButton man_bt;
    //性别 - 女
    @BindView(R.id.personal_sex_woman)
    RadioButton woman_bt;
    //用户生日布局
    @BindView(R.id.personal_birthday_layout)
    RelativeLayout birthday_layout;
    //用户生日
    @BindView(R.id.personal_birthday_content)
    TextView birthday_tv;
    //选择区域布局
    @BindView(R.id.personal_area_layout)
    RelativeLayout area_layout;
    //区域文本
    @BindView(R.id.personal_area_content)
    TextView area_tv;
    //下拉选择器布局
    @BindView(R.id.personal_spinner_layout)
    LinearLayout spinner_layout;
    //省份选择
    @BindView(R.id.personal_province)
    Spinner province_sn;
    //城市选择
    @BindView(R.id.personal_city)
    Spinner city_sn;
    //确认
    @BindView(R.id.personal_confirm)
    Button confirm_bt;

    //日历
    private Calendar dateCalendar = Calendar.getInstance(Locale.CHINA);

    //格式化日期
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    //省份数据
    private List<String> provinceList = new ArrayList<>();
    //城市列表
    private List<String> cityList = new ArrayList<>();
    //城市数据
    private Map<String, List<String>> cityMap = new HashMap<>();

    //P层
    PersonalContract.Presenter presenter;

    //头像名称
    private String portraitFileName;
    //头像文件路径
    private String portraitFilePath;
    //性别
    private int sexValue = 1;
    //用户信息
    private RegisterInfo info;

    //省名称
    private String provinceName;
    //市名称
    private String cityName;

    public static void startPersonalCenterActivity(Context context){
        // Starts this screen with an explicit intent and no extras, and onCreate fetches all of
        // its data.
        context.startActivity(new Intent(context, PersonalCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout, and it also attaches the @OnClick handlers.
        ButterKnife.bind(this);
        presenter = new PersonalPresenter();
        // The view is attached before any request so the presenter has somewhere to deliver its
        // results.
        presenter.setView(this);
        ((RadioGroup) findViewById(R.id.personal_sex_group)).setOnCheckedChangeListener(this);
        // Results come back through setUserInfo and fillCityList respectively.
        presenter.getUserInfo();
        presenter.getCityList();
    }

    /**
     * 点击打开相册，选取图片
     */
    @OnClick(R.id.personal_portrait_img)
    public void onClickPortraitLayout(){
        // ACTION_GET_CONTENT with an openable image type lets the user pick an image, and the
        // result returns to onActivityResult under REQUEST_CAPTURE_IMAGE.
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * 显示日历选择器
     */
    @OnClick(R.id.personal_birthday_layout)
    public void onClickBirthday(){
        // The picker opens at the date in dateCalendar, which is the current date at first and
        // afterwards the last date chosen.
        new DatePickerDialog(this, this, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 日历选择器监听。
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        dateCalendar.set(Calendar.YEAR, year);
        // month is zero-based, as Calendar.MONTH expects, so it is stored unchanged; for example,
        // picking 5 March 1990 gives month 2 and shows 1990-03-05.
        dateCalendar.set(Calendar.MONTH, month);
        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text view, not dateCalendar, holds the birthday that onClickConfirm saves;
        // dateCalendar only remembers where the picker starts.
        birthday_tv.setText(dateFormat.format(dateCalendar.getTime()));
    }

    /**
     * 显示地区下拉选择器。
     */
    @OnClick(R.id.personal_area_layout)
    public void onClickAreaLayout(){
        // This only reveals the spinners, and nothing in this class hides them again.
        spinner_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 保存用户信息。
     */
    @OnClick(R.id.personal_confirm)
    public void onClickConfirm(){
        String nickname = nickname_et.getText().toString().trim();
        // Both values are trimmed, but only the nickname is checked, so an empty birthday is saved
        // as it is.
        String birthday = birthday_tv.getText().toString().trim();
        if(TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // info comes from setUserInfo, and without it there is no record to update, so the save is
        // refused.
        if(info == null) {
            Toast.makeText(this, "用户信息尚未加载", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user id comes from the local user record, not from the loaded info.
        info.setUserId(UserDBManager.getInstance().getUser().getUserId());
        // Name and path stay null unless a portrait has been edited during this visit.
        info.setPortraitName(portraitFileName);
        info.setPortraitFilePath(portraitFilePath);
        info.setHeadPortrait(info.getHeadPortrait());
        info.setNickname(nickname);
        // sexValue is 1 for man and 2 for woman, and setUserInfo and onCheckedChanged keep it in
        // step.
        info.setSex(sexValue);
        info.setBirthday(birthday);
        // Province and city hold whichever was set last: the loaded info or the latest spinner
        // selection.
        info.setProvinceName(provinceName);
        info.setCityName(cityName);
        presenter.updateUserInfo(info);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 填充用户信息。
     */
    @Override
    public void setUserInfo(final RegisterInfo info) {
        // Stored at once so onClickConfirm can use it even before the posted view update has run.
        this.info = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Glide loads whatever getHeadPortrait returns into the portrait image.
                Glide.with(PersonalCenterActivity.this).load(info.getHeadPortrait()).into(portrait_img);
                nickname_et.setText(info.getNickname());
                birthday_tv.setText(info.getBirthday());
                // Shows the province and city joined by one space, for example "A B".
                area_tv.setText(info.getProvinceName() + " " + info.getCityName());
                // Any sex value other than 1 is shown as woman and normalised to 2. setChecked
                // also fires onCheckedChanged, which stores the same value.
                if(info.getSex() == 1) {
                    man_bt.setChecked(true);
                    sexValue = 1;
                }else{
                    woman_bt.setChecked(true);
                    sexValue = 2;
                }

                // Kept so that saving without touching the spinners writes the loaded area back.
                provinceName = info.getProvinceName();
                cityName = info.getCityName();
            }
        });
    }

    /**
     * 填充城市列表。
     */
    @Override
    public void fillCityList(List<String> provinceList, Map<String, List<String>> cityMap) {
        this.provinceList.clear();
        // The province list is copied into this activity's own list, while the city map field is
        // replaced by the given map object itself.
        this.provinceList.addAll(provinceList);
        this.cityMap.clear();
        this.cityMap = cityMap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The adapter wraps the field list, so spinner positions match the provinceList
                // indexes that the listener uses.
                ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(PersonalCenterActivity.this, android.R.layout.simple_spinner_item, PersonalCenterActivity.this.provinceList);
                provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                province_sn.setAdapter(provinceAdapter);
                // Each province choice refills cityList with that province's cities and gives the
                // city spinner a fresh adapter over it.
                province_sn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // provinceName changes before any city is chosen, so the area text pairs
                        // the new province with whichever city is selected next.
                        provinceName = PersonalCenterActivity.this.provinceList.get(i);
                        cityList.clear();
                        cityList.addAll(PersonalCenterActivity.this.cityMap.get(provinceName));

                        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(PersonalCenterActivity.this, android.R.layout.simple_spinner_item, cityList);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        city_sn.setAdapter(cityAdapter);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                city_sn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // cityList holds only the current province's cities, so i indexes into it;
                        // for example, index 0 after a province switch gives that province's first
                        // city.
                        cityName = cityList.get(i);
                        area_tv.setText(provinceName + " " + cityName);
                        Log.i("==TAG==", "provinceName ： " + provinceName + " cityName : " + cityName);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both requests.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CAPTURE_IMAGE){
                Cursor query = null;
                try {
                    String path = null;
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column. Nothing happens if the cursor is null, has no row or yields an empty
                    // path.
                    query = this.getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if(query != null && query.moveToFirst()){
                        int index = query.getColumnIndex(MediaStore.Images.Media.DATA);
                        path = query.getString(index);
                        if(!TextUtils.isEmpty(path)){
                            // The editor's result comes back to this method under
                            // REQUEST_PORTRAIT_EDITOR.
                            PortraitEditorActivity.startPortraitForResult(this, REQUEST_PORTRAIT_EDITOR, path);
                        }
                    }
                }catch (Exception e){
                    // A failure while querying is logged and reported to the user instead of being
                    // thrown.
                    Log.e("==TAG==", "load picked image failed", e);
                    Toast.makeText(this, "无法读取所选图片", Toast.LENGTH_SHORT).show();
                }finally {
                    // The cursor is closed on every path, including after an exception.
                    if(query != null) {
                        query.close();
                    }
                }
            }else if(requestCode == REQUEST_PORTRAIT_EDITOR){
                // The editor returns the saved file's name and path in the extras "pictureName"
                // and "picturePath", and these are what onClickConfirm sends.
                portraitFileName = data.getStringExtra("pictureName");
                portraitFilePath = data.getStringExtra("picturePath");
                Log.i("==TAG==", "name : " + portraitFileName + "  portraitFilePath" + portraitFilePath);
                // The preview loads from the local path, while info keeps its old head portrait
                // value until the update is sent.
                Glide.with(this).load(portraitFilePath).into(portrait_img);
            }
        }
    }

    /**
     * 选择用户性别。
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Any other id leaves sexValue unchanged.
        switch (i){
            case R.id.personal_sex_man:
                sexValue = 1;
                break;
            case R.id.personal_sex_woman:
                sexValue = 2;
                break;
        }
    }
}
