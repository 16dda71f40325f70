/*
 * Shows an about screen with the app name and version, and handles taps on three text entries. Two
 * of them open ServiceAgreementActivity with a "title" and "url" extra. The third hands a fixed
 * web address to whatever app the system picks for ACTION_VIEW. No presenter is created and
 * loadData does nothing, so the screen needs no network data of its own.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.AppUtils;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.name_version_tv)
    TextView nameVersionTv;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;
    @BindView(R.id.tv_beian_code)
    TextView tv_beian_code;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_me;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null means this activity has no presenter, so nothing here may touch
        // mPresenter.
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_aboutme_text01));
        // The label joins the app name, " v" and the version name, so a version of 1.2.0 reads as
        // "<name> v1.2.0".
        nameVersionTv.setText(mContext.getResources().getString(R.string.app_name) + " v" +
                AppUtils.getVersionName(mContext));
    }

    /**
     * The binding class gives each of the three views its own debouncing listener, and all of them
     * forward here. The switch picks the branch by the id of the view that was tapped.
     */
    @OnClick({R.id.xieyi_tv, R.id.yinsi_tv, R.id.tv_beian_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xieyi_tv://服务协议
                // Both agreement entries open the same activity and differ only in the title and
                // url extras they pass.
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
            case R.id.yinsi_tv://隐私政策
                Intent intent1 = new Intent(mContext, ServiceAgreementActivity.class);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent1);
                break;
            case R.id.tv_beian_code:
                // The intent names no target class, so the system chooses the app that opens the
                // address.
                Intent intent2=new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                intent2.setData( Uri.parse("https://beian.miit.gov.cn/#/home"));
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void loadData() {

    }
}
