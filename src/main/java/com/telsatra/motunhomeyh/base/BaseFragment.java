/*
 * Base class for fragments. The presenter is built in the constructor, the host context replaces
 * the application context in onAttach, and views are inflated and bound in onCreateView. Bindings
 * are released together with the view, while the presenter is detached only when the fragment
 * itself is destroyed.
 */
package com.telsatra.motunhomeyh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The presenter exists as soon as the fragment is created, since a host may call it before the
 * fragment is attached; until then mContext is the application. The view is inflated from
 * attachLayoutRes, bound, then initViews and updateViews run.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    public BaseFragment() {
        mContext = BaseApplication.getInstance();
        // This runs before subclass field initializers, so onCreatePresenter must not read
        // subclass fields. The cast below also requires the fragment to implement
        // BaseContract.BaseView.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView((BaseContract.BaseView) this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        updateViews();
        return view;
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void updateViews();

    @Override
    public void onDestroyView() {
        // The view can be destroyed and recreated while the fragment lives on, so bindings are
        // released here but the presenter stays attached until onDestroy.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
