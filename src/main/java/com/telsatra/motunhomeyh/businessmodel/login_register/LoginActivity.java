/*
 * Logs a user in with a phone number and an SMS code. Tapping the code button, once the phone and
 * agreement checks pass, opens a block-puzzle dialog; its result and the phone go to the
 * presenter's onSendCode, and onSendCodeSuccess stores the returned codeId and starts a 60-second
 * countdown on the button. Login needs the phone, the code, the ticked checkbox and that stored
 * codeId before onLogin is called. Presenter callbacks dismiss the loading dialog held in the
 * dialog field, and on success a LoginSuccessEventBus is posted and the screen finishes. The two
 * text links open ServiceAgreementActivity with a title and a URL.
 */
package com.telsatra.motunhomeyh.businessmodel.login_register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.bean.eventbus.LoginSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.contract.LoginContract;
import com.telsatra.motunhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.LoginPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView {

    /**
     * Optional extra from the launching intent; when CheckUtils rejects it, login success also
     * opens MainActivity.
     */
    String flag;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_tv)
    EditText codeTv;
    @BindView(R.id.code_btn_tv)
    TextView codeBtnTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * Created on each successful code send and cancelled in onDestroy so ticks stop once the
     * screen is gone.
     */
    CountDownTimer countDownTimer;
    /**
     * Loading dialog shown before each presenter request and dismissed by its callbacks; null
     * until the first request.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Id returned with a sent code; it starts empty, so login is refused until onSendCodeSuccess
     * has set it.
     */
    String codeId = "";
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        ONLINE_SHOPING = true;
        // Null when the launcher passed no flag extra.
        flag = getIntent().getStringExtra("flag");
        blockPuzzleDialog = new BlockPuzzleDialog(LoginActivity.this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String result) {
                String phone = mobileEt.getText().toString();
                //发送验证码
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(result, phone);
            }
        });
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check_box.setChecked(isChecked);
            }
        });
    }

    @OnClick({R.id.code_btn_tv, R.id.login_tv,R.id.tv_privacy, R.id.tv_agreement})
    public void onClick(View view) {
        String phone = mobileEt.getText().toString();
        Intent intent;
        switch (view.getId()) {
            case R.id.code_btn_tv:
                //获取验证码
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                if (!check_box.isChecked()){
                    MyToast.s(mContext.getResources().getString(R.string.str_agreement_tips_login));
                    return;
                }
                // The code request itself is made by the puzzle dialog's listener set up in
                // initViews.
                blockPuzzleDialog.show();
                break;
            case R.id.login_tv:
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                String code = codeTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                if (!check_box.isChecked()){
                    MyToast.s(mContext.getResources().getString(R.string.str_agreement_tips_login));
                    return;
                }
                // Stops a login attempt made before any code was sent successfully.
                if(!CheckUtils.checkStringNoNull(codeId)){
                    MyToast.s(mContext.getResources().getString(R.string.about_me_text03));
                    return;
                }
                // Kept in the dialog field so onLoginSuccess or onFail can dismiss it.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text07));
                mPresenter.onLogin(phone, code, codeId,"");
                break;
            case R.id.tv_privacy:
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                // The title and url extras tell ServiceAgreementActivity which document page to
                // load.
                intent.putExtra("title","隐私保护政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title","用户服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(UserBean user) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // With no flag the user lands on MainActivity; with one, finish alone returns to whichever
        // screen launched login.
        if (!CheckUtils.checkStringNoNull(flag)){
            startActivity(new Intent(mContext, MainActivity.class));
        }
        LoginSuccessEventBus loginSuccessEventBus = new LoginSuccessEventBus();
        loginSuccessEventBus.setSucess(true);
        // Posted in both cases so subscribers elsewhere in the app can react to the login.
        EventBus.getDefault().post(loginSuccessEventBus);
        finish();
    }

    @Override
    public void onFail(int status) {
        // Only the loading dialog is dismissed; the status is ignored and the form stays as the
        // user filled it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSendCodeSuccess(String codeId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.codeId = codeId;
        // 60000 ms in total, ticking every 1000 ms; at l = 59987 the button shows 59 followed by
        // the login_text04 text, because l / 1000 drops the fraction.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The null check covers a tick that arrives after the views were unbound.
                if (codeBtnTv != null) {
                    codeBtnTv.setText((l / 1000) + getString(R.string.login_text04));
                    // Not clickable during the countdown, so no new code can be requested until
                    // onFinish makes it clickable again.
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText(getString(R.string.login_text02));
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        };
        countDownTimer.start();
    }
}
