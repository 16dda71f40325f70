package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.PayBillBean;
import com.telsatra.motunhomeyh.bean.RechargeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.BalanceBillRecordContract;
import com.telsatra.motunhomeyh.businessmodel.contract.MyBalanceContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My balance: bills by type, and a recharge through the payment app (answered unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        backend.server.stop();
    }

    @Test
    public void billsByType() throws Exception {
        String uid = backend.login("13900000001", "");
        backend.server.mine.credit(uid, 100);
        backend.server.mine.addBill(uid, 0, "足底反射理疗", 168);
        BalanceBillRecordPresenter p = new BalanceBillRecordPresenter(ctx);
        p.attachView(Backend.view(BalanceBillRecordContract.balanceBillRecordView.class, calls));
        p.onPayBill(List.of(0, 1), 10, 0);
        List<PayBillBean> spent = Backend.next(calls, "onSuccess");
        assertEquals(1, spent.size());
        assertEquals("足底反射理疗 168.0", spent.get(0).getBizName() + " " + spent.get(0).getAmount());
    }

    @Test
    public void rechargeIsAnsweredUnpaid() throws Exception {
        backend.login("13900000001", "");
        MyBalancePresenter p = new MyBalancePresenter(ctx);
        p.attachView(Backend.view(MyBalanceContract.myBalanceView.class, calls));
        p.onGetData();
        List<RechargeBean> offers = Backend.next(calls, "onDataSuccess");
        p.onRecharge(offers.get(0).getAmount(), "recharge", 1);
        String order = Backend.next(calls, "onRechargeSuccess");
        assertTrue(order, order.contains("\"paid\":false") && order.contains("\"presentAmount\":" + offers.get(0).getPresentAmount()));
        p.onGetBalance();
        assertEquals("0.00", Backend.next(calls, "onBalancceSuccess"));
    }
}
