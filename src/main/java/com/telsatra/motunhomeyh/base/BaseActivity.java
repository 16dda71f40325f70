/*
 * Base class that pairs each screen with an optional presenter. onCreate builds and attaches the
 * presenter before subclass setup runs. onDestroy unregisters from EventBus, detaches the
 * presenter and releases the ButterKnife bindings. initTitle fills a title bar that the screens'
 * layouts share.
 */
package com.telsatra.motunhomeyh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telsatra.motunhomeyh.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Runs attachLayoutRes → bind views → onCreatePresenter (null allowed) → initViews → loadData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    public static boolean ONLINE_SHOPING;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the content just set.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            // The cast requires any screen that returns a presenter to implement
            // BaseContract.BaseView, or it throws ClassCastException here.
            mPresenter.attachView((BaseContract.BaseView) this);
        }
        // The presenter is attached before initViews and loadData run, so both of them can call
        // it.
        initViews();
        loadData();
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Fills the title bar of the screen's layout: a back button that closes the screen and the
     * title text.
     */
    protected void initTitle(boolean showBack, boolean showTitle, String title) {
        // back_img and title_tv must exist in the screen's layout; otherwise findViewById returns
        // null.
        View back = findViewById(R.id.back_img);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleTv.setText(title);
    }

    /**
     * As above, with a text button on the right; the screen handles its clicks itself.
     */
    protected void initTitle(boolean showBack, boolean showTitle, String title, boolean showRight, String rightText) {
        initTitle(showBack, showTitle, title);
        TextView right = findViewById(R.id.right_text);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        right.setText(rightText);
    }

    @Override
    protected void onDestroy() {
        // Screens register in initViews and never unregister; a finished screen must not receive
        // later events on unbound views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            // Detaching here stops presenter results from reaching the view after the screen is
            // destroyed.
            mPresenter.detachView();
        }
        // unbind clears the bound view fields, so they must not be used after this point.
        unbinder.unbind();
        super.onDestroy();
    }
}
