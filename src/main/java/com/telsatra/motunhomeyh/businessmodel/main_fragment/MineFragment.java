/*
 * Runs the account screen as a BaseFragment driven by a MyInfoPresenter. Each resume asks the
 * presenter for the stored user's data and for control data, and the view callbacks below then
 * update the screen. onSuccess keeps the returned UserBean, which a later tap on the photo passes
 * to the profile screen, and loads its avatar. onVersionSuccess and onControlSuccess both set the
 * visibility of the same two entry rows from server JSON, so whichever runs last decides. Taps on
 * the listed views open other activities, or store a number in phoneNum and show a confirm popup
 * whose confirm button opens the dialer with that number.
 */
package com.telsatra.motunhomeyh.businessmodel.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoContract;
import com.telsatra.motunhomeyh.businessmodel.home.WebViewActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.FeedBackActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.HuoDongActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyAddressActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyBalanceActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyFollowActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyInfoActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyYouhuijuanActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.RenwuActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.SettingActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.SystemMessageActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin.DistributionActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.MyInfoPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.view.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MyInfoPresenter> implements MyInfoContract.myInfoView {

    @BindView(R.id.photo_img)
    CircleImageView circleImageView;
    @BindView(R.id.fenxiao_tv)
    TextView fenxiao_tv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.yqyh_img)
    ImageView yqyhImg;
    @BindView(R.id.jishi_ruzhu_tv)
    TextView jishi_ruzhu_tv;
    @BindView(R.id.sh_ruzhu_tv)
    TextView sh_ruzhu_tv;
    /**
     * Null until onSuccess runs, so a photo tap before then passes null as the userBean extra.
     */
    UserBean userInfoBean;
    /**
     * Holds the most recently shown confirm popup, which is the one the dialog listener dismisses.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Holds the number for the pending call. It must be set before NormalcallPhone runs, because
     * both the popup text and callPhone read it from here.
     */
    String phoneNum = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams layoutParams = yqyhImg.getLayoutParams();
        // The height follows the screen width at a fixed ratio. For a width of 1080, (1080 - 100)
        // / 5.16 ≈ 189.9, which the cast truncates to 189.
        layoutParams.height = (int) ((CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 100) / 5.16);
        yqyhImg.setLayoutParams(layoutParams);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored id (empty-string default), the user request is skipped, but the control
        // request is still sent on every resume, so those rows refresh after returning from
        // another screen.
        String userId = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        if (CheckUtils.checkStringNoNull(userId)) {
            mPresenter.onGetData(userId);
        }
        mPresenter.onControlData();
    }

    @Override
    protected MyInfoPresenter onCreatePresenter() {
        return new MyInfoPresenter(mContext);
    }

    @OnClick({R.id.photo_img, R.id.news_img, R.id.follow_tv, R.id.balance_tv, R.id.address_tv, R.id.youhuijuan_tv,
            R.id.feedback_tv, R.id.about_me_tv, R.id.renwu_tv, R.id.hodong_tv, R.id.fenxiao_tv, R.id.message_tv, R.id.sh_ruzhu_tv,
            R.id.jishi_ruzhu_tv, R.id.tszx_tv, R.id.yqyh_img})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here, and the switch picks the action by view id. An
        // id without a case does nothing.
        switch (view.getId()) {
            case R.id.news_img:
                startActivity(new Intent(mContext, SystemMessageActivity.class));
                break;
            case R.id.follow_tv:
                startActivity(new Intent(mContext, MyFollowActivity.class));
                break;
            case R.id.balance_tv:
                startActivity(new Intent(mContext, MyBalanceActivity.class));
                break;
            case R.id.address_tv:
                startActivity(new Intent(mContext, MyAddressActivity.class));
                break;
            case R.id.youhuijuan_tv:
                startActivity(new Intent(mContext, MyYouhuijuanActivity.class));
                break;
            case R.id.feedback_tv:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.about_me_tv:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.renwu_tv:
                startActivity(new Intent(mContext, RenwuActivity.class));
                break;
            case R.id.message_tv:
                // Order matters: the number is stored first, because the popup and the later dial
                // read it only from the field.
                phoneNum = "13000000001";
                NormalcallPhone();
                break;
            case R.id.tszx_tv:
                phoneNum = "13000000002";
                NormalcallPhone();
                break;
            case R.id.hodong_tv:
                startActivity(new Intent(mContext, HuoDongActivity.class));
                break;
            case R.id.photo_img:
                // The bean travels as a Parcelable extra under the key userBean, so the profile
                // screen gets whatever onSuccess delivered last.
                Intent intent = new Intent(mContext, MyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userBean", userInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.fenxiao_tv:
                startActivity(new Intent(mContext, DistributionActivity.class));
                break;
            case R.id.sh_ruzhu_tv:
                //招商
                Intent intent3 = new Intent(mContext, ServiceAgreementActivity.class);
                intent3.putExtra("title", "招商咨询");
                // The page address is the shared base URL plus a path constant, and a title is
                // passed alongside it. The technician case below builds its intent the same way.
                intent3.putExtra("url", UrlAddress.URL + UrlAddress.SHANGHURUZHU);
                startActivity(intent3);
                break;
            case R.id.jishi_ruzhu_tv:
                //服务招聘
                Intent intent2 = new Intent(mContext, WebViewActivity.class);
                intent2.putExtra("title", "技师招募");
                intent2.putExtra("url", UrlAddress.URL + UrlAddress.NONGBUWEB);
                startActivity(intent2);
                break;
        }
    }

    private void NormalcallPhone() {
        try {
            // The message text is the fixed prefix followed by phoneNum, and both button labels
            // come from string resources. Any exception while building or showing the popup is
            // caught and ignored, so the tap then shows nothing.
            dialogPopwindow = new DialogPopwindow(mContext, dialogClickListener, "呼叫  " + phoneNum, mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
            // rootLv only serves as the anchor whose window hosts the centred popup.
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Both popup buttons share this listener, which routes by view id. The popup's buttons must
     * carry cancel_tv and sure_tv for these branches to match, otherwise the default branch does
     * nothing.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    // The popup is dismissed before dialing, so it is not left open behind the
                    // dialer.
                    callPhone();
                    break;
                default:
                    break;
            }
        }
    };

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A number such as 123 becomes the URI tel:123.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }

    @Override
    public void onSuccess(UserBean userInfoBean) {
        // The bean is passed to CommonUtils before it is kept here. The avatar is requested only
        // when its path is non-empty, otherwise the image stays as it is.
        CommonUtils.setUserData(userInfoBean);
        this.userInfoBean = userInfoBean;
        if (CheckUtils.checkStringNoNull(userInfoBean.getAvatar())) {
            // The avatar path is joined to IMAGE_URL, and the same default photo is passed for
            // both fallback images.
            ImageManager.getInstance().loadImage(mContext,
                    UrlAddress.IMAGE_URL + userInfoBean.getAvatar(), circleImageView
                    , R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
        }
    }

    @Override
    public void onVersionSuccess(String userInfoBean) {
        if (CheckUtils.checkStringNoNull(userInfoBean)) {
            try {
                // The input is expected to be an array of per-device entries. Only the first entry
                // whose device is android is used, and the loop stops after it. Malformed JSON
                // leaves all visibility unchanged.
                JSONArray jsonArray = new JSONArray(userInfoBean);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tJSONObject = jsonArray.optJSONObject(i);
                        if (tJSONObject != null) {
                            if ("android".equals(tJSONObject.optString("device"))) {
                                boolean read = tJSONObject.optBoolean("read");
                                // When the entry's tagNum matches this app's version name, the
                                // distribution row is hidden and the two entry rows follow read:
                                // true makes them INVISIBLE, which keeps their space, and false
                                // shows them. A mismatch shows both rows and leaves the
                                // distribution row as it was.
                                if (tJSONObject.optString("tagNum").equals(AppUtils.getVersionName(mContext))) {
                                    fenxiao_tv.setVisibility(View.GONE);
                                    jishi_ruzhu_tv.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
                                    sh_ruzhu_tv.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
                                } else {
                                    jishi_ruzhu_tv.setVisibility(View.VISIBLE);
                                    sh_ruzhu_tv.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onControlSuccess(String json) {
        if (CheckUtils.checkStringNoNull(json)) {
            try {
                JSONObject controlJsonObect = new JSONObject(json);
                // A missing status defaults to 2, so only an explicit 1 shows the two rows. Any
                // other value, for example 0 or an absent field, removes them with GONE. Empty or
                // unparsable json leaves them unchanged.
                int status = controlJsonObect.optInt("status", 2);
                if (status == 1) {
                    jishi_ruzhu_tv.setVisibility(View.VISIBLE);
                    sh_ruzhu_tv.setVisibility(View.VISIBLE);
                } else {
                    jishi_ruzhu_tv.setVisibility(View.GONE);
                    sh_ruzhu_tv.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFail() {

    }

}
