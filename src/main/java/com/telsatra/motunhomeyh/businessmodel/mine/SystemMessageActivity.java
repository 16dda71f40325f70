/*
 * Fetches a single MessageBean through the presenter and writes its title, creation date and
 * content into three text views. loadData starts the request, and onSuccess fills the views only
 * when a bean arrives. A null bean or a call to onFail leaves whatever text the layout already
 * shows.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.widget.TextView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.MessageBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SystemMessageContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.SystemMessagePresenter;

/**
 * 系统消息: the latest notice; with none, the empty text stays.
 */
public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.systemMessageView {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_system_message;
    }

    @Override
    protected SystemMessagePresenter onCreatePresenter() {
        return new SystemMessagePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.message_title));
    }

    @Override
    protected void loadData() {
        mPresenter.onGetData();
    }

    @Override
    public void onSuccess(MessageBean bean) {
        // A null bean means there is no message, so the layout's own text stays in place.
        if (bean != null) {
            ((TextView) findViewById(R.id.message_title_tv)).setText(bean.getTitle());
            ((TextView) findViewById(R.id.message_time_tv)).setText(bean.getCreateDate());
            ((TextView) findViewById(R.id.message_content_tv)).setText(bean.getContent());
        }
    }

    /**
     * Failure changes nothing on screen.
     */
    @Override
    public void onFail() {

    }
}
