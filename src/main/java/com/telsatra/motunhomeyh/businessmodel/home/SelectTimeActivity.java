/*
 * Lets the user pick a time slot on one of three days (today and the next two) and hands it back
 * to the screen that opened this one. Each day is a tab whose tag holds the full date string.
 * loadData and every tab change pass that date to the presenter, and onSuccess refills the shared
 * list that the grid adapter draws. A click on a free slot posts the date and slot time on the
 * default EventBus and closes the page, so the receiver must be registered before this page opens.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.SelectTimeItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.SelectTimeBean;
import com.telsatra.motunhomeyh.bean.TimesBean;
import com.telsatra.motunhomeyh.bean.eventbus.SelexrTimeSelectSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.SelectTimeContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.SelectTimePresenter;
import com.telsatra.motunhomeyh.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择时间: the slots of today and the next two days; a free slot is posted back as
 * "yyyy-MM-dd HH:mm".
 */
public class SelectTimeActivity extends BaseActivity<SelectTimePresenter> implements SelectTimeContract.selectTimeView {
    /**
     * The adapter draws this same list object, so onSuccess must change it in place and must not
     * replace it.
     */
    List<SelectTimeBean> list = new ArrayList<>();
    SelectTimeItemAdapter adapter;
    /**
     * Holds the date of the selected tab. It is set in initViews before loadData runs, and it is
     * the prefix of the posted time.
     */
    String date;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_time;
    }

    @Override
    protected SelectTimePresenter onCreatePresenter() {
        return new SelectTimePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.po_time_title));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SelectTimeItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only slots whose stateFlag is 2 can be picked; clicks on any other state are
            // ignored.
            if (list.get(position).getStateFlag() != 2) {
                return;
            }
            list.get(position).setSelectFlag(true);
            adapter.notifyDataSetChanged();
            SelexrTimeSelectSuccessEventBus bus = new SelexrTimeSelectSuccessEventBus();
            bus.setSucess(true);
            // This joins the tab's date and the slot time with one space, giving "yyyy-MM-dd" plus
            // " " plus "HH:mm".
            bus.setTime(date + " " + list.get(position).getTime());
            EventBus.getDefault().post(bus);
            finish();
        });
        TabLayout tabLayout = findViewById(R.id.tablayout);
        for (int i = 0; i < 3; i++) {
            // Adds i whole days in milliseconds to now, so the tabs are for today, tomorrow and
            // the day after.
            String day = DateUtils.getTime(new Date(System.currentTimeMillis() + i * 86400000L));
            // The tab shows the date without its first five characters (the "yyyy-" part), so only
            // "MM-dd" is visible, while the tag keeps the full date for the request.
            tabLayout.addTab(tabLayout.newTab().setText(day.substring(5)).setTag(day));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                date = (String) tab.getTag();
                mPresenter.onGetData(date);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after the tabs, so it does not run for the first tab, which is
        // selected when it is added. Setting date here lets loadData fetch today's slots.
        date = (String) tabLayout.getTabAt(0).getTag();
    }

    @Override
    protected void loadData() {
        mPresenter.onGetData(date);
    }

    @Override
    public void onSuccess(List<TimesBean> data) {
        // Each response replaces the whole list, and a null response leaves the grid empty.
        list.clear();
        if (data != null) {
            for (TimesBean t : data) {
                list.add(new SelectTimeBean(t.getTime(), t.getStateFlag()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
    }
}
