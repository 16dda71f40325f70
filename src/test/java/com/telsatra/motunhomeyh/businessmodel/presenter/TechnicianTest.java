/*
 * Tests the technician presenters against the test Backend: the city list filtered by shop ids, a
 * city with no shops, following without logging in, and an id the server does not know. Three
 * inline views feed one data/failed pair, and all list requests share the position in POS.
 * answer() waits for either field but clears only data, so a test that expects a second failure
 * must reset failed by hand.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.HomeBean.MechanicListBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianProjectContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Technician tab and a technician's page: the city's list, details, follow, the technician's items. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {
    private static final String POS = "113.370500,23.150900";
    private final Backend backend = new Backend();
    private Object data;
    private Integer failed;

    private final TechnicianContract.technicianView listView = new TechnicianContract.technicianView() {
        public void onCategorySuccess(List<ServiceCategory> d) { data = d; }
        // -1 sets a category failure apart from the viewType codes that onFail passes, which these
        // tests see as 0 or 1.
        public void onCategoryFail() { failed = -1; }
        public void onFail(int viewType) { failed = viewType; }
        public void onListTechnicianSuccess(List<MechanicListBean> d) { data = d; }
        public void onGetShopSuccess(List<ShopDetailsBean> d) { data = d; }
    };
    private final TechnicianDetailsContract.technicianDetailsView detailsView = new TechnicianDetailsContract.technicianDetailsView() {
        public void onFail(int viewType) { failed = viewType; }
        public void onDataSuccess(MechanicListBean d) { data = d; }
        public void onFollowSuccess() { data = true; }
    };
    private final TechnicianProjectContract.shopDetailsView itemsView = new TechnicianProjectContract.shopDetailsView() {
        public void onFail(int viewType) { failed = viewType; }
        public void onDataSuccess(List<ProjectBean> d) { data = d; }
    };

    @After
    public void stop() {
        backend.server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T answer() throws InterruptedException {
        Backend.await(() -> data != null || failed != null);
        T d = (T) data;
        data = null;
        return d;
    }

    private TechnicianDetailsPresenter details() {
        TechnicianDetailsPresenter p = new TechnicianDetailsPresenter(RuntimeEnvironment.getApplication());
        p.attachView(detailsView);
        return p;
    }

    @Test
    public void cityListFiltersByShop() throws Exception {
        TechnicianPresenter p = new TechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(listView);
        // The list is limited to shop 3002. The three technicians must come back in this exact
        // order, so the server's sort decides the result.
        p.onGetListData("广州市", "", List.of("3002"), 10, 0, 1, POS);
        assertEquals(List.of("周婷", "张伟", "孙磊"), this.<List<MechanicListBean>>answer().stream().map(MechanicListBean::getNickname).toList());
    }

    @Test
    public void cityWithoutShopsGivesEmptyLists() throws Exception {
        TechnicianPresenter p = new TechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(listView);
        p.onGetData("北京市");
        // A city without shops must give empty lists from both calls, not a failure. An empty list
        // is non-null, so each wait ends on it.
        assertTrue(this.<List<?>>answer().isEmpty());
        p.onGetListData("北京市", "", new ArrayList<>(), 10, 0, 0, POS);
        assertTrue(this.<List<?>>answer().isEmpty());
        assertNull(failed);
    }

    @Test
    public void followWithoutLoginReachesOnFail() throws Exception {
        // No login was made in this test, so following must fail with viewType 0.
        details().onFollowData(true, "2008");
        answer();
        assertEquals(Integer.valueOf(0), failed);
    }

    @Test
    public void unknownTechnicianReachesOnFail() throws Exception {
        details().onGetData("9999", POS);
        answer();
        assertEquals(Integer.valueOf(1), failed);
        // answer() leaves failed set, so without this reset the next wait would return at once on
        // the old value.
        failed = null;
        TechnicianProjectPresenter p = new TechnicianProjectPresenter(RuntimeEnvironment.getApplication());
        p.attachView(itemsView);
        p.onGetData("9999");
        answer();
        // The same unknown id fails with 1 on the details presenter and with 0 on the items
        // presenter.
        assertEquals(Integer.valueOf(0), failed);
    }
}
