/*
 * Shows the user's saved addresses and lets each row be made default, deleted, edited or, when
 * typeFlag is "1", picked and returned to the caller. The presenter's results land in the list
 * field, which the adapter also holds. No change is patched locally: a successful set-default, a
 * successful delete and every successful AddAddressSuccessEventBus all call onGetData again, so
 * the whole list is reloaded from the server. initViews registers with EventBus so those events
 * reach onEvent, and loadData makes the first fetch.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.AddressListItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.eventbus.AddAddressSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.AddressListContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.AddressListPresenter;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址. With typeFlag "1" a tapped address is handed back to the caller as "address".
 */
public class MyAddressActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.addressListView {
    AddressListItemAdapter adapter;
    /**
     * The adapter gets this same instance, so it is always cleared and refilled in place, never
     * reassigned.
     */
    List<AddressBean> list = new ArrayList<>();
    String typeFlag;
    /**
     * Kept in a field so that the click callback built with the dialog can dismiss that same
     * instance.
     */
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_address;
    }

    @Override
    protected AddressListPresenter onCreatePresenter() {
        return new AddressListPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.mn_my_address));
        typeFlag = getIntent().getStringExtra("typeFlag");
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressListItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // position indexes list directly, which matches the rows because the adapter renders this
        // very list object.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AddressBean bean = list.get(position);
            switch (view.getId()) {
                case R.id.default_tv:
                    // No request is sent for an address that is already default, so tapping its
                    // default label again does nothing.
                    if (!bean.isDefaultX()) {
                        mPresenter.onSetDefault(bean.getId());
                    }
                    break;
                case R.id.delete_tv:
                    dialogPopwindow = new DialogPopwindow(mContext, v -> {
                        // The dialog closes on either button, and only sure_tv goes on to delete
                        // the address.
                        dialogPopwindow.dismiss();
                        if (v.getId() == R.id.sure_tv) {
                            mPresenter.onDelAddress(bean.getId());
                        }
                    }, getString(R.string.mn_del_address), getString(R.string.cancel), getString(R.string.home_text06));
                    // The dialog is shown centred over root_lv with no offset.
                    dialogPopwindow.showAtLocation((View) findViewById(R.id.root_lv), Gravity.CENTER, 0, 0);
                    break;
                case R.id.edit_tv:
                    startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("address", bean));
                    break;
                case R.id.address_lv:
                    // Outside picker mode, tapping a row does nothing. In picker mode the tapped
                    // bean goes back under the same "address" key that the edit screen receives.
                    if ("1".equals(typeFlag)) {
                        setResult(RESULT_OK, new Intent().putExtra("address", bean));
                        finish();
                    }
                    break;
            }
        });
        findViewById(R.id.add_tv).setOnClickListener(v -> startActivity(new Intent(mContext, AddAddressActivity.class)));
    }

    @Override
    protected void loadData() {
        mPresenter.onGetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAddressSuccessEventBus bus) {
        // Only an event that reports success triggers a reload. A null event is ignored.
        if (bus != null && bus.isSucess()) {
            mPresenter.onGetData();
        }
    }

    @Override
    public void onSuccess(List<AddressBean> data) {
        list.clear();
        // A null result leaves the list empty rather than keeping the old rows.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
    }

    @Override
    public void onDelSuccess() {
        // The list is reloaded rather than the row being removed here, so the rows always match
        // the server.
        mPresenter.onGetData();
    }

    @Override
    public void onSetDefaultSuccess() {
        // The list is reloaded in full because setting one default changes the default flag on two
        // rows, the new one and the old one.
        mPresenter.onGetData();
    }
}
