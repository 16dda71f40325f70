/*
 * Shows the user's coupons filtered by state. Three tabs, unused_tv, used_tv and expired_tv, map
 * to the type codes "0", "1" and "2" by their index in stateTvs. type and skip are shared by the
 * tab handler and both refresh listeners. selectState records the type, recolours the tabs and
 * calls autoRefresh, whose listener resets skip and fetches the first page. Load-more adds
 * Constants.SIZE and fetches the next page of the same type. Both values go to the presenter as
 * strings.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopYhjItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.MyYouhuijuanPresenter;
import com.telsatra.motunhomeyh.config.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: my coupons in one state at a time (0 unused, 1 used, 2 expired), paged by skip.
 */
public class MyYouhuijuanActivity extends BaseActivity<MyYouhuijuanPresenter> implements MyYouhuijuanContract.myYouhuijuanView {

    SmartRefreshLayout refreshLayout;
    /**
     * The array order fixes the state code: index 0, 1 and 2 become type "0", "1" and "2".
     */
    TextView[] stateTvs;
    List<YouhuijuanListBean> list = new ArrayList<>();
    ShopYhjItemAdapter adapter;
    /**
     * The current state code, which every page request sends.
     */
    String type = "0";
    int skip = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_youhuijuan;
    }

    @Override
    protected MyYouhuijuanPresenter onCreatePresenter() {
        return new MyYouhuijuanPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.yhj_title));
        stateTvs = new TextView[]{findViewById(R.id.unused_tv), findViewById(R.id.used_tv), findViewById(R.id.expired_tv)};
        for (int i = 0; i < stateTvs.length; i++) {
            // The index is copied into a per-iteration String so that each lambda captures its own
            // value. The loop variable i cannot be captured because it changes.
            String state = i + "";
            stateTvs[i].setOnClickListener(v -> selectState(state));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopYhjItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // This is assigned here, before loadData calls selectState, which uses it.
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(r -> {
            skip = 0;
            mPresenter.onGetData(type, skip + "");
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            // Load-more keeps the current type and moves the offset on by one page.
            skip += Constants.SIZE;
            mPresenter.onGetData(type, skip + "");
        });
    }

    @Override
    protected void loadData() {
        // Starts on the unused tab, which also triggers the first load.
        selectState("0");
    }

    private void selectState(String state) {
        type = state;
        for (int i = 0; i < stateTvs.length; i++) {
            // Only the tab whose index matches the state is highlighted. For example, selecting
            // "2" colours expired_tv with text_color4 and the other two tabs with text_color2.
            stateTvs[i].setTextColor(ContextCompat.getColor(mContext, state.equals(i + "") ? R.color.text_color4 : R.color.text_color2));
        }
        // Going through the refresh listener means a tab switch resets skip to 0 and replaces the
        // list instead of appending to it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(List<YouhuijuanListBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Results at skip 0 replace the list, and later pages append to it.
        if (skip == 0) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // Only the spinners are stopped. The list, type and skip stay as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
