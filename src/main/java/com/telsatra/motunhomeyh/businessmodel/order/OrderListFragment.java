/*
 * One tab of the caller's order list, made by newInstance with a status and paged by a skip offset
 * that moves in steps of Constants.SIZE. Refresh resets skip to 0, load more advances it, and
 * onGetOrderListSuccess uses skip to choose between replacing and appending. Row taps open
 * OrderDetailsActivity; the row buttons pay, rebook, finish, review, delete or cancel by status,
 * and delete or cancel first go through a confirmation that reads selectBean and delFlag. A
 * successful action posts an OrderSucessEventBus and does not edit this list itself.
 */
package com.telsatra.motunhomeyh.businessmodel.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.OrderListItemAdapter;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.OrderListBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.OrderPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：one status of the caller's service orders (-1 all), paged by refresh and load more.
 * The two row buttons act by the row's status as their labels say.
 */
public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView noDataTv;

    /**
     * Set from the arguments in initViews and sent with every list request.
     */
    private int status;
    /**
     * Offset of the page last requested; responses are interpreted with it, so it must not change
     * while a request is in flight.
     */
    private int skip = 0;
    private List<OrderListBean> list = new ArrayList<>();
    private OrderListItemAdapter adapter;
    // The order whose button was tapped last, and whether its dialog deletes (else cancels).
    private OrderListBean selectBean;
    private boolean delFlag;
    private DialogPopwindow dialogPopwindow;

    /**
     * Passing status through the arguments Bundle lets it survive the fragment being re-created.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // Read here, so the fragment must be made through newInstance; without arguments,
        // getArguments() is null.
        status = getArguments().getInt("status");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                skip = 0;
                mPresenter.onOrderListData(status, skip + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // skip advances before the request, so after two load mores it equals 2 × SIZE.
                skip += Constants.SIZE;
                mPresenter.onOrderListData(status, skip + "");
            }
        });
        //详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                // position indexes the same list the adapter shows.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectBean = list.get(position);
                // Compared as a double, as in the details screen.
                double s = selectBean.getStatus();
                if (view.getId() == R.id.order_one_tv) {
                    if (s == 0) {
                        // 立即支付
                        Intent intent = new Intent(mContext, OrderPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", selectBean.getId());
                        bundle.putString("money", selectBean.getAmount() + "");
                        bundle.putString("flag", "order");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (s == 4 || s == -2) {
                        // 再来一单: the technicians tab, to book again
                        ((MainActivity) getActivity()).setSelect(1);
                    } else {
                        // Every other status finishes the order at once, with no dialog.
                        mPresenter.onFinishOrder(selectBean.getId());
                    }
                } else if (s == 4 && !selectBean.isComment()) {
                    // 去评价
                    Intent intent = new Intent(mContext, AddEvaluateActivity.class);
                    intent.putExtra("id", selectBean.getId());
                    startActivity(intent);
                } else if (s == 4 || s == -2) {
                    // delFlag is set before the dialog opens, because its confirm reads the flag
                    // to choose delete.
                    delFlag = true;
                    showDialog(getString(R.string.orders_delete_sure));
                } else {
                    // The cancel fee is shown before the order is cancelled.
                    mPresenter.onCancelFee(selectBean.getId());
                }
            }
        });
        // The first page loads here, through the refresh listener with skip 0.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void updateViews() {
    }

    // 刷新
    public void onRefreshData() {
        // A page whose view is not created yet loads when it is.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void showDialog(String content) {
        dialogPopwindow = new DialogPopwindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopwindow.dismiss();
                if (v.getId() == R.id.sure_tv) {
                    if (delFlag) {
                        // Uses selectBean, the row tapped last, so its id is what gets deleted or
                        // cancelled.
                        mPresenter.onDelOrder(selectBean.getId());
                    } else {
                        mPresenter.onCancelOrder(selectBean.getId());
                    }
                }
            }
        }, content, getString(R.string.cancel), getString(R.string.orders_sure));
        dialogPopwindow.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Every tab refreshes, since the changed order moves between them.
     */
    private void postOrderChange() {
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
    }

    @Override
    public void onGetOrderListSuccess(List<OrderListBean> order) {
        // skip == 0 answers a refresh: the list is replaced and the empty text shown if nothing came.
        if (skip == 0) {
            list.clear();
            refreshLayout.finishRefresh();
            // order is read before it is appended, so the empty text reflects only this response.
            noDataTv.setVisibility(order.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            refreshLayout.finishLoadMore();
        }
        // In both cases the page is added; an empty load-more page adds nothing, and the next load
        // more still advances skip.
        list.addAll(order);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
        // 0 is the list request; the others are the row actions, whose message FailMsg shows.
        if (code == 0 && refreshLayout != null) {
            if (skip == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onCancelFeeSuccess(int data) {
        delFlag = false;
        // A fee above 0 is formatted into the orders_cancel_fee text, e.g. 5 gives that string
        // with 5; 0 or less shows the plain cancel confirmation.
        showDialog(data > 0 ? getString(R.string.orders_cancel_fee, data) : getString(R.string.orders_cancel_sure));
    }

    @Override
    public void onCancelSuccess() {
        // The list is not changed locally; it refreshes only when a refresh is triggered.
        postOrderChange();
    }

    @Override
    public void onDelSuccess() {
        postOrderChange();
    }

    @Override
    public void onFinishSuccess() {
        postOrderChange();
    }
}
