package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.HomeBean.MechanicListBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ProjectTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ServiceCategoryContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The service items of a category, and the technicians offering an item. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    private final Backend backend = new Backend();
    private Object data;
    private Integer failed;

    private final ProjectTechnicianContract.technicianView itemTechniciansView = new ProjectTechnicianContract.technicianView() {
        public void onListTechnicianSuccess(List<MechanicListBean> d) { data = d; }
        public void onFail(int code) { failed = code; }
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

    @Test
    public void categoryItemsMostChosenFirst() throws Exception {
        ServiceCategoryPresenter p = new ServiceCategoryPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new ServiceCategoryContract.ServiceCategoryView() {
            public void onProjectSuccess(List<ProjectBean> d) { data = d; }
            public void onFail(int code) { failed = code; }
            public void onCategorySuccess(List<ServiceCategory> d) { data = d; }
            public void onCategoryFail() { failed = 0; }
            public void onGetShopSuccess(List<ShopDetailsBean> d) { data = d; }
        });
        p.onGetListData("广州市", "21", "", 10, 0, 0);
        List<ProjectBean> items = answer();
        assertEquals(List.of("经典足浴", "足底反射理疗", "中药泡脚按摩"), items.stream().map(ProjectBean::getName).toList());
        assertEquals(410, items.get(0).getOrderNumber());
        assertEquals("舒心足道", items.get(0).getCompanyName());
    }

    @Test
    public void itemTechniciansNearestFirst() throws Exception {
        ProjectTechnicianPresenter p = new ProjectTechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(itemTechniciansView);
        p.onGetListData("5005", "113.354750,23.135040", "广州市");
        List<MechanicListBean> list = answer();
        assertEquals(List.of("张伟", "孙磊", "周婷"), list.stream().map(MechanicListBean::getNickname).toList());
        assertEquals("0.00", list.get(0).getDistanceKm());
    }

    @Test
    public void unknownItemReachesOnFail() throws Exception {
        ProjectTechnicianPresenter p = new ProjectTechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(itemTechniciansView);
        p.onGetListData("5999", "113.354750,23.135040", "广州市");
        answer();
        assertEquals(Integer.valueOf(0), failed);
    }
}
