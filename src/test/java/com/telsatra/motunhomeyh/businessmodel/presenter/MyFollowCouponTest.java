package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.FollowStoreBean;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowStoreContract;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** My follows and my coupons reflect what was followed and taken. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowCouponTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        backend.server.stop();
    }

    @Test
    public void followListsReflectFollows() throws Exception {
        String uid = backend.login("13900000001", "");
        TechnicianDetailsPresenter details = new TechnicianDetailsPresenter(ctx);
        details.attachView(Backend.view(TechnicianDetailsContract.technicianDetailsView.class, calls));
        details.onFollowData(true, "2001");
        Backend.next(calls, "onFollowSuccess");
        // no screen follows a shop yet: followed on the stand-in
        backend.server.catalog.favorMerchants.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add("3001");
        FollowTechnicianPresenter technicians = new FollowTechnicianPresenter(ctx);
        technicians.attachView(Backend.view(FollowTechnicianContract.followTechnicianView.class, calls));
        technicians.onGetDatList(10, 0);
        List<HomeBean.MechanicListBean> followed = Backend.next(calls, "onSuccess");
        assertEquals("2001", followed.get(0).getId());
        FollowStorePresenter shops = new FollowStorePresenter(ctx);
        shops.attachView(Backend.view(FollowStoreContract.followStoreView.class, calls));
        shops.onGetDatList(10, 0);
        List<FollowStoreBean> stores = Backend.next(calls, "onSuccess");
        assertEquals(1, followed.size() * stores.size());
        assertEquals("悦康养生馆 shop/3001-a.png", stores.get(0).getName() + " " + stores.get(0).getLogo());
    }

    @Test
    public void myCouponsShowATakenCoupon() throws Exception {
        backend.login("13900000001", "");
        HomeYhjPresenter centre = new HomeYhjPresenter(ctx);
        centre.attachView(Backend.view(HomeYhjContract.homeYhjView.class, calls));
        centre.onLingqu("8001");
        Backend.next(calls, "onLingquSuccess");
        MyYouhuijuanPresenter mine = new MyYouhuijuanPresenter(ctx);
        mine.attachView(Backend.view(MyYouhuijuanContract.myYouhuijuanView.class, calls));
        mine.onGetData("0", "0");
        List<YouhuijuanListBean> unused = Backend.next(calls, "onSuccess");
        assertEquals(1, unused.size());
        assertEquals("8001 悦康养生馆 20/100 true", unused.get(0).getId() + " " + unused.get(0).getMerchantName() + " "
                + unused.get(0).getAmount() + "/" + unused.get(0).getOrderAmount() + " " + unused.get(0).isGot());
    }
}
