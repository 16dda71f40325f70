/*
 * A menu screen that routes to account setup screens: alipy_tv opens SetAlipayAccountActivity and
 * bank_tv opens SetBankAccountActivity. It has no presenter and loads no data.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;

public class SetAccountActivity extends BaseActivity {

    @BindView(R.id.alipy_tv)
    TextView alipyTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;

    @Override
    protected void initViews() {
        initTitle(true, true, "设置提现账户");
    }

    @Override
    protected void loadData() {

    }

    /**
     * All three ids arrive here through the binding class's click listeners.
     */
    @OnClick({R.id.alipy_tv, R.id.bank_tv, R.id.weixin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipy_tv:
                startActivity(new Intent(mContext, SetAlipayAccountActivity.class));
                break;
            case R.id.bank_tv:
                startActivity(new Intent(mContext, SetBankAccountActivity.class));

                break;
            case R.id.weixin_tv:
                break;
        }
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_account;
    }
}
