/*
 * Shows one item description as plain text. newInstance stores the text under "itemDesc" in the
 * fragment arguments, and initViews reads it back into the bound text view. It uses the
 * activity_technician_details_desc layout and has no presenter.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;

/**
 * 详情-》项目描述
 */
public class ProjectDetailsContentFragment extends BaseFragment {
    @BindView(R.id.text_desc)
    TextView text_desc;

    /**
     * Keeping the text in the arguments rather than in a field lets it survive the system
     * recreating the fragment; a null desc ends up as empty text in the view.
     */
    public static ProjectDetailsContentFragment newInstance(String desc) {
        ProjectDetailsContentFragment fragment = new ProjectDetailsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemDesc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_desc;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        String itemDesc = getArguments().getString("itemDesc");
        text_desc.setText(itemDesc);
    }

    @Override
    protected void updateViews() {

    }
}
