/*
 * Lets the user edit their profile: avatar, nickname, gender, birthday and address, with the
 * mobile number shown but not sent on save. The fields are filled from a UserBean passed in the
 * intent, or, when none is passed, from the presenter's onSuccess callback after a fetch by the
 * stored user id. Gender options come from a dictionary request and birthday comes from a
 * date-only picker. The address picker's province and city lists are parsed from an asset file on
 * a worker thread, and the result is handed back to the main thread through mHandler. Saving
 * either uploads a newly chosen local image first and then updates the profile with the returned
 * URL, or updates at once with an empty avatar; the presenter's callbacks dismiss the loading
 * dialog, and a successful update closes the screen.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.JsonBean;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoEditContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.MyInfoEditPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.dialog.TakePhotoDialog;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.DateUtils;
import com.telsatra.motunhomeyh.utils.GetJsonDataUtil;
import com.telsatra.motunhomeyh.utils.GlideEngine;
import com.telsatra.motunhomeyh.utils.ImageIntentUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.utils.SettingIntentUtils;
import com.telsatra.motunhomeyh.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the view callbacks the presenter uses to report fetched user data, gender values,
 * upload results, update success and failure.
 */
public class MyInfoEditActivity extends BaseActivity<MyInfoEditPresenter> implements MyInfoEditContract.myInfoEditView {
    @BindView(R.id.arr_right_img)
    ImageView arrRightImg;
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.nike_et)
    EditText nikeEt;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    /**
     * Holds only the camera-permission prompt; chooseImg shows its storage prompt through a local
     * variable instead.
     */
    private PermissionDialog permissionDialog;
    /**
     * Request code passed to the image chooser and matched in onActivityResult before the camera
     * code is checked.
     */
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * Gender values in dictionary order; empty until onGetDictListByTypeSuccess runs, which
     * appends to it.
     */
    List<String> sexList = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Local path of a newly picked or captured avatar; the empty string means no new avatar, so
     * saving skips the upload.
     */
    String photoUrls = "";
    /**
     * Path returned when the camera was launched, read back in onActivityResult.
     */
    private String takeImg;
    /**
     * Loading dialog created on each save and dismissed by onFail or onSetSuccess; null before the
     * first save.
     */
    ZLoadingDialog dialog;
    UserBean userBean;
    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_info_text16) );
        initTimePicker();
        // The gender list response puts its first value in sexTv only while sexTv is empty, so a
        // user's own gender stays.
        mPresenter.onGetGender("gender");
        // Optional profile passed in by the caller; when it is present, no fetch is made.
        userBean = getIntent().getParcelableExtra("userBean");
        if(userBean!=null){
            if (CheckUtils.checkStringNoNull(userBean.getAvatar())) {
                // The avatar is held as a relative path and prefixed with UrlAddress.IMAGE_URL to
                // get a loadable URL.
                String avaterImgUrl = UrlAddress.IMAGE_URL + userBean.getAvatar();
                ImageManager.getInstance().loadImage(mContext, avaterImgUrl, photoImg);
            }
            mobileTv.setText(userBean.getMobile());
            nikeEt.setText(userBean.getNickname());
            sexTv.setText(userBean.getGender());
            birthdayTv.setText(userBean.getBirthday());
            addressTv.setText(userBean.getRemarks());
        }else{
            // With no profile passed in, the stored id (empty string if unset) goes to the
            // presenter, whose onSuccess fills the fields.
            String userId  = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.id,"");
            mPresenter.onGetData(userId);
        }
    }

    @Override
    protected MyInfoEditPresenter onCreatePresenter() {
        return new MyInfoEditPresenter(mContext);
    }

    /**
     * Nothing to load here; every request starts from initViews.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info_edit;
    }

    /**
     * One handler for the four editable rows and the save button, chosen by view id.
     */
    @OnClick({R.id.photo_rl, R.id.sex_rl, R.id.birthday_rl, R.id.address_rl,R.id.add_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                // These values are sent only on the no-upload branch; after an upload,
                // onUploadImageSuccess reads the fields again.
                String nikeName = nikeEt.getText().toString();
                String sex = sexTv.getText().toString();
                String birthday = birthdayTv.getText().toString();
                String address = addressTv.getText().toString();
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                // A non-empty photoUrls means a new local image, which must be uploaded first so
                // that the update can carry the server's URL.
                if (CheckUtils.checkStringNoNull(photoUrls)){
                    mPresenter.onUploadImage(photoUrls);
                }else {
                    mPresenter.onUpdateInfo(nikeName,sex,birthday,address,"");
                }
                break;
            case R.id.photo_rl:
                getUserAvator();
                break;
            case R.id.sex_rl:
                selectSex();
                break;
            case R.id.birthday_rl:
                // The picker is built once in initTimePicker and reused on every click.
                pvTime.show(v);
                break;
            case R.id.address_rl:
                // The address data is parsed lazily on first use. Before isLoaded is set, a click
                // posts MSG_LOAD_DATA, and the picker opens from the MSG_LOAD_SUCCESS branch once
                // parsing ends. Clicks made while parsing runs post more load messages, which do
                // nothing because the thread already exists.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;

        }
    }
    /*
     时间选择器
     */
    private void initTimePicker(){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The chosen date becomes text through DateUtils.getTime, and that text is sent unchanged
        // on save.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthdayTv.setText(DateUtils.getTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setRangDate(selectedDate)//起始终止年月日设定
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The styling below runs only when the picker has a Dialog to style.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container is full width, anchored to the bottom and has no side margins, so the
            // picker spans the screen like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker by a factor of 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /*
    * 选择性别
    * */
    private void selectSex() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A new picker is built on each click. If no gender values have arrived yet, a
                // selection sets sexTv to an empty string instead of indexing an empty list.
                String tx = "";
                if (sexList.size() > 0) {
                    tx = sexList.get(options1);
                }
                sexTv.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(sexList);

        pvOptions.show();
    }
    /*
     * 获取头图信息
     * */
    private void getUserAvator() {
        // Offers gallery or camera; cancel leaves the avatar as it is.
        TakePhotoDialog dialog = new TakePhotoDialog();
        dialog.show(getFragmentManager(), "takePhotoDialog");
        dialog.setOnClickChooseListener(new TakePhotoDialog.OnClickChooseListener() {
            @Override
            public void onChooseImg() {
                chooseImg();
            }

            @Override
            public void onTakePhoto() {
                takePhoto();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void chooseImg() {
        // An empty result is treated as both storage permissions being held, and the gallery opens
        // at once.
        List<String> perList = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (perList.isEmpty()) {
            pickImage();
        } else {
            // The explanation dialog stays up while the system prompt is shown and is dismissed
            // when the result arrives.
            final PermissionDialog permissionDialog = new PermissionDialog(MyInfoEditActivity.this);
            permissionDialog.setPermissionTips("申请获取存储权限");
            permissionDialog.setPermissionContent("摩豚需要获取存储权限，以便您使用上传图片或视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Boolean for the whole request, true only when both
            // permissions are granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (aBoolean) {
                                pickImage();
                            } else {
                                MyToast.s("请打开存储权限");
                                // On denial the user is asked to enable storage, and
                                // SettingIntentUtils is called with this activity.
                                SettingIntentUtils.getAppSettingIntent(MyInfoEditActivity.this);
                            }
                        }

                    });
        }
    }

    private void takePhoto() {
        // Same flow as chooseImg, but for the camera permission.
        List<String> perList = AppUtils.judgeHasPermissions(MyInfoEditActivity.this, new String[]{Manifest.permission.CAMERA});
        if (perList.isEmpty()) {
            // IMG_TAKE_PHOTO is the request code checked in onActivityResult. The returned path is
            // kept in takeImg and read back there.
            takeImg = ImageIntentUtils.takePicture(MyInfoEditActivity.this, Constants.RequestCode.IMG_TAKE_PHOTO);
        } else {
            permissionDialog = new PermissionDialog(MyInfoEditActivity.this);
            permissionDialog.setPermissionTips("申请获取相机权限");
            permissionDialog.setPermissionContent("摩豚需要获取相机权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(MyInfoEditActivity.this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (aBoolean) {
                                // Permission granted: launches the camera and keeps the returned
                                // path for onActivityResult.
                                takeImg = ImageIntentUtils.takePicture(MyInfoEditActivity.this, Constants.RequestCode.IMG_TAKE_PHOTO);
                            } else {
                                MyToast.s("请打开相机权限");
                                SettingIntentUtils.getAppSettingIntent(MyInfoEditActivity.this);
                            }
                        }

                    });
        }
    }

    void pickImage() {
        // A single image is picked with no capture from inside the chooser, and the result comes
        // back under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(false)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(MyInfoEditActivity.this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private String getFileProviderName(Context context) {
        // The package name with ".fileprovider" appended; for example, package a.b gives
        // a.b.fileprovider.
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first path is used; maxSelectable(1) in pickImage allows one selection.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> selectList = Matisse.obtainPathResult(data);
            String imgUrl = selectList.get(0);
            ImageManager.getInstance().loadImage(mContext, imgUrl, photoImg);
            // Storing the path marks the avatar as changed, so the next save uploads it.
            photoUrls = selectList.get(0);
        } else if (requestCode == Constants.RequestCode.IMG_TAKE_PHOTO && resultCode == RESULT_OK) { // 如果是其他的则是拍照
            // Returns without touching photoUrls when no capture path was recorded, so any image
            // chosen earlier is kept.
            if (TextUtils.isEmpty(takeImg)) {
                return;
            }
            ImageManager.getInstance().loadImage(mContext, takeImg, photoImg);
            photoUrls = takeImg;
        }
    }

    //地址选择相关
    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * Posted by initJsonData after the options are built; the handler then opens the picker and
     * sets isLoaded.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Posted by parseData on a parse error; the handler takes no action for it.
     */
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Provinces in file order; the first wheel's index also selects the row in options2Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names grouped per province, one list per options1Items entry at the same index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Set on the main thread after the first load notice; while it is false, address clicks start
     * loading instead.
     */
    private boolean isLoaded = false;
    /**
     * Worker that parses the asset. Once created it is never replaced, so the file is parsed at
     * most once for each activity instance.
     */
    private Thread thread;

    private void showPickerView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The address is the province text followed by the city name with no separator.
                // For example, options1 = 2 and options2 = 0 give the text of options1Items[2]
                // followed by options2Items.get(2).get(0). The third index is ignored, and a
                // province with no cities yields the province text alone.
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "");
                addressTv.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);
        //二级联级选择器
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started by mHandler: it fills options1Items and options2Items,
     * then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Holds the entries parsed before any error; an empty list gives an empty picker.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Builds one city-name list per province so that options2Items stays index-aligned with
        // options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
        }

        // Posted after the loop whatever parseData reported; the handler shows the picker and sets
        // isLoaded on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Turns each element of the JSON array back into a string with toString and maps it onto
     * JsonBean through Gson. Any exception ends the loop, posts MSG_LOAD_FAILED and returns the
     * entries added so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Created while the activity is constructed on the main thread, so it delivers messages on the
     * main looper; the worker's result reaches the UI through it.
     */
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();

                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:

                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:

                    // A failure leaves isLoaded false and thread set, so later address clicks post
                    // MSG_LOAD_DATA again without starting a new parse.
                    break;

            }
        }
    };

    @Override
    public void onFail(int code) {
        // dialog is null if no save was started; the screen stays open so the user can try again.
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onSetSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Closes the screen once the profile update succeeds.
        finish();
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list) {
        // Each value is appended, so a repeated response adds the entries again.
        for (DictListByTypeBean dictListByTypeBean:list) {
            sexList.add(dictListByTypeBean.getValue());
        }
        if (!sexList.isEmpty() && !CheckUtils.checkStringNoNull(sexTv.getText().toString())) {
            sexTv.setText(sexList.get(0));
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        String nikeName = nikeEt.getText().toString();
        String sex = sexTv.getText().toString();
        String birthday = birthdayTv.getText().toString();
        String address = addressTv.getText().toString();
        // Sends the first URL from the upload result; the fields are read again here, so edits
        // made during the upload are included.
        mPresenter.onUpdateInfo(nikeName,sex,birthday,address,list.get(0));
    }

    @Override
    public void onSuccess(UserBean userBean) {
        // Fills the same fields as the intent path in initViews, and overwrites sexTv even when
        // the dictionary response has already put a default there.
        String avaterImgUrl = userBean.getAvatar();
        if (CheckUtils.checkStringNoNull(avaterImgUrl)) {
            String avaterUrl = UrlAddress.IMAGE_URL + avaterImgUrl;
            ImageManager.getInstance().loadImage(mContext, avaterUrl, photoImg);
        }
        mobileTv.setText(userBean.getMobile());
        nikeEt.setText(userBean.getNickname());
        sexTv.setText(userBean.getGender());
        birthdayTv.setText(userBean.getBirthday());
        addressTv.setText(userBean.getRemarks());
    }
}
