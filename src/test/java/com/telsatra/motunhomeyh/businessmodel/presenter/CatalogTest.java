/*
 * Drives the technician-list presenter against the test Backend with an item id the server does
 * not know, and checks that the failure callback carries code 0. The inline view stores whichever
 * callback arrives in data or failed. answer() waits for either one, and the server is stopped
 * after each test.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.HomeBean.MechanicListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ProjectTechnicianContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The technicians of an unknown item. */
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
    public void unknownItemReachesOnFail() throws Exception {
        ProjectTechnicianPresenter p = new ProjectTechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(itemTechniciansView);
        p.onGetListData("5999", "113.354750,23.135040", "广州市");
        answer();
        assertEquals(Integer.valueOf(0), failed);
    }
}
