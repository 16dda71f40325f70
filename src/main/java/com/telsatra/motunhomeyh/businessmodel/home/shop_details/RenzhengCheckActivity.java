/*
 * Gates the view of a shop's licence image behind a code check. When the screen starts, and each
 * time the code image is tapped, it asks the presenter for a new challenge, shows that challenge's
 * image and keeps the returned bean. A submit then sends that bean's id together with the typed
 * answer. A true result opens RenzhengSelectActivity, passing on the zizhiPath extra this screen
 * received, and closes this screen. A false result leaves the user here to try again.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.RenzhengSelectCheckBean;
import com.telsatra.motunhomeyh.businessmodel.contract.RenzhengContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.RenzhengPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;

public class RenzhengCheckActivity extends BaseActivity<RenzhengPresenter> implements RenzhengContract.zizhirenzhengView{

    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    String zizhiPath;
    /**
     * Holds the last challenge delivered by onVerificationSuccess. It stays null until the first
     * challenge arrives, and each refresh replaces it, so a submit always sends the latest id.
     */
    RenzhengSelectCheckBean ziZhiCheckBean;

    @Override
    protected void initViews() {
        // This screen never reads the path itself; it only hands it on after a correct answer.
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        initTitle(true,true,"资质查看");
        mPresenter.onVerfication();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_renzhengselect_check;
    }

    @Override
    protected RenzhengPresenter onCreatePresenter() {
        return new RenzhengPresenter(mContext);
    }

    @Override
    public void onFail() {

    }


    /**
     * Both views share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.code_img, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_img:
                mPresenter.onVerfication();
                break;
            case R.id.sure_tv:
                String code = codeEt.getText().toString();
                // An empty field is caught here, so no request is sent without an answer.
                if(CheckUtils.checkStringNoNull(code)){
                    // Sends the id of the most recently loaded code image, so the answer is
                    // checked against the image now on screen. Before an image has loaded (or
                    // when its request failed) there is none to check against.
                    if(ziZhiCheckBean != null){
                        mPresenter.onResult(ziZhiCheckBean.getId(),code);
                    }else {
                        MyToast.s("验证码输入有误");
                    }
                }else {
                    MyToast.s("请输入校验码");
                }
                break;
        }
    }

    @Override
    public void onVerificationSuccess(RenzhengSelectCheckBean bean) {
        ziZhiCheckBean = bean;
        // The challenge image path is appended to UrlAddress.URL, not to the IMAGE_URL prefix that
        // the shop images use.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+bean.getUrl(),codeImg);
    }

    @Override
    public void onVerificationResultSuccess(Boolean bean) {
            if(bean){
                Intent intent = new Intent(mContext,RenzhengSelectActivity.class);
                intent.putExtra("zizhiPath",zizhiPath);
                startActivity(intent);
                // Finishing here removes the code screen from the back stack, so going back from
                // the licence view skips it.
                finish();
            }else {
                MyToast.s("验证码输入有误");
            }
    }


}
