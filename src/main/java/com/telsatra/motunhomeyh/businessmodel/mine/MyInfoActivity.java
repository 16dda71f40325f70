/*
 * Shows a user's profile. initViews fills the fields at once from a UserBean passed in the intent.
 * Each onResume then asks the presenter for data by the id stored in shared preferences, and
 * onSuccess overwrites the same fields with the reply. The user field holds whichever bean arrived
 * last, and that bean is what the avatar viewer and the edit screen receive. The quit text opens a
 * confirmation popup whose listener wipes stored preferences, restores one flag and starts the
 * login screen.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.MyInfoPresenter;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.view.CircleImageView;

import java.util.ArrayList;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.myInfoView {
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.nike_et)
    TextView nikeEt;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.quit_tv)
    TextView quitTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Starts as the intent's bean, which may be null, and is replaced by each onSuccess.
     */
    UserBean user;
    /**
     * A new popup is created on each quit click, and the popup listener dismisses the latest one.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Read from shared preferences in initViews and sent to the presenter on every onResume.
     */
    String userId  ;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info;
    }

    /**
     * Nothing is fetched here; the request is made in onResume instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_info_text11), true, "编辑");
        userId =  BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.id,"");
        UserBean userBean =  getIntent().getParcelableExtra("userBean");
        user = userBean;
        // Without a bean in the intent, the fields stay empty until the presenter replies.
        if (null !=  userBean){
            // Only an avatar path that CheckUtils accepts is loaded; it is appended to
            // UrlAddress.IMAGE_URL, and the default photo is passed twice as fallback images.
            if (CheckUtils.checkStringNoNull(userBean.getAvatar())){
                ImageManager.getInstance().loadImage(this.mContext, UrlAddress.IMAGE_URL + userBean.getAvatar(), this.photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
            }
            mobileTv.setText(userBean.getMobile());
            nikeEt.setText(userBean.getNickname());
            sexTv.setText(userBean.getGender());
            birthdayTv.setText(userBean.getBirthday());
            addressTv.setText(userBean.getRemarks());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen comes back to the front, for example after the edit
        // screen closes, so the fields are reloaded every time.
        mPresenter.onGetData(userId);
    }

    @Override
    protected MyInfoPresenter onCreatePresenter() {
        return new MyInfoPresenter(mContext);
    }


    @Override
    public void onSuccess(UserBean user) {
        // Replacing user means later avatar taps and edits use the presenter's copy rather than
        // the intent's.
        this.user = user;
        // Unlike initViews, this call passes no fallback images.
        if (CheckUtils.checkStringNoNull(user.getAvatar())){
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + user.getAvatar(), photoImg);
        }
        mobileTv.setText(user.getMobile());
        nikeEt.setText(user.getNickname());
        sexTv.setText(user.getGender());
        birthdayTv.setText(user.getBirthday());
        addressTv.setText(user.getRemarks());
    }

    /**
     * These callbacks are required by MyInfoContract.myInfoView and do nothing on this screen.
     */
    @Override
    public void onControlSuccess(String msg) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onVersionSuccess(String version) {

    }

    @OnClick({R.id.photo_img, R.id.quit_tv,R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_img:
                if(user != null){
                    // No viewer opens when the bean has no avatar path.
                    if(TextUtils.isEmpty(user.getAvatar())) return;
                    ArrayList<String> strings = new ArrayList<>();
                    // The list holds a single URL and the index is 0, so the pager opens on that
                    // one image.
                    strings.add(UrlAddress.IMAGE_URL + user.getAvatar());
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", strings);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("flag","1");
                    startActivity(intent);
                }

                break;
            case R.id.quit_tv:
               // The popup's buttons route to onClickListener below, which relies on
               // dialogPopwindow having been assigned here before it can dismiss.
               dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.mine_info_text18),mContext.getResources().getString(R.string.cancel),mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.right_text:
                Intent intent =  new Intent(mContext,MyInfoEditActivity.class);
                Bundle bundle =  new Bundle();
                // user may still be null if neither the intent nor the presenter supplied one, and
                // then the edit screen receives a null bean.
                bundle.putParcelable("userBean",user);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
    View.OnClickListener onClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure_tv:
                    // clear removes every stored value, including the id. XIEYIFLAG is then
                    // written back so that it survives the logout.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    BaseApplication.mSharedPrefConfigUtil.putBoolean(SharedConstants.XIEYIFLAG,true).commit();
                    CommonUtils.startLogin(MyInfoActivity.this,"");
                    // The popup is dismissed after the login screen has been started.
                    dialogPopwindow.dismiss();
                    break;
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };


}
