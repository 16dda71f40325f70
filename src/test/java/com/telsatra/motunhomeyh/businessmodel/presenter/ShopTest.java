package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.AddEvaluateBean;
import com.telsatra.motunhomeyh.bean.CommentContentBean;
import com.telsatra.motunhomeyh.bean.CommentNumsDataBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.HomeBean.MechanicListBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.RenzhengSelectCheckBean;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DoorServiceContract;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.RenzhengContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsProjectContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The merchants list and a shop's page: details, technicians, items, coupons, reviews, licence code. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private final Backend backend = new Backend();
    private Object data;
    private Integer failed;

    private final ShopContract.shopView shopView = new ShopContract.shopView() {
        public void onFail() { failed = 0; }
        public void onGetShopDetailsSuccess(ShopContentBean d) { data = d; }
    };
    private final HomeYhjContract.homeYhjView couponView = new HomeYhjContract.homeYhjView() {
        public void onGetListSuccess(List<YouhuijuanListBean> d) { data = d; }
        public void onFail() { failed = 0; }
        public void onLingquSuccess() { data = true; }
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
    public void shopsOfACity() throws Exception {
        DoorServicePresenter p = new DoorServicePresenter(RuntimeEnvironment.getApplication());
        p.attachView(new DoorServiceContract.doorServiceView() {
            public void onFail(int code) { failed = code; }
            public void onProjectSuccess(List<ProjectBean> d) { data = d; }
            public void onGetShopSuccess(List<ShopDetailsBean> d) { data = d; }
            public void onMassageCategorySuccess(List<DictListByTypeBean> d) { data = d; }
        });
        p.onGetShopData("广州市");
        List<ShopDetailsBean> shops = answer();
        assertEquals(List.of("悦康养生馆", "舒心足道", "岭南推拿坊"), shops.stream().map(ShopDetailsBean::getName).toList());
        assertEquals("shop/3001-a.png", shops.get(0).getLogo().split(",")[0]);
    }

    @Test
    public void shopDetailsWithItsTechniciansAndItems() throws Exception {
        ShopPresenter p = new ShopPresenter(RuntimeEnvironment.getApplication());
        p.attachView(shopView);
        p.onGetShopDetails("3001");
        ShopContentBean shop = answer();
        assertEquals("悦康养生馆", shop.getName());
        assertEquals("广州悦康健康管理有限公司", shop.getCompanyName());
        assertEquals("09:00-22:00", shop.getStartTime() + "-" + shop.getEndTime());
        assertEquals("shop/3001-licence.png", shop.getLicence());
        assertEquals(List.of("李娜", "王芳", "陈静", "刘洋", "赵敏"), shop.getMechanicList().stream().map(MechanicListBean::getNickname).toList());
        assertEquals(List.of("足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿"), shop.getMassageItemList().stream().map(ProjectBean::getName).toList());
    }

    @Test
    public void unknownShopReachesOnFail() throws Exception {
        ShopPresenter p = new ShopPresenter(RuntimeEnvironment.getApplication());
        p.attachView(shopView);
        p.onGetShopDetails("3999");
        answer();
        assertEquals(Integer.valueOf(0), failed);
    }

    @Test
    public void shopTechniciansTab() throws Exception {
        ShopDetailsTechnicianPresenter p = new ShopDetailsTechnicianPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new ShopDetailsTechnicianContract.technicianView() {
            public void onFail(int viewType) { failed = viewType; }
            public void onListTechnicianSuccess(List<MechanicListBean> d) { data = d; }
        });
        p.onGetListData("广州市", List.of("3002"), 0, "113.354750,23.135040");
        List<MechanicListBean> list = answer();
        // bookable first, best rated first; 张伟 takes no bookings
        assertEquals(List.of("周婷", "孙磊", "张伟"), list.stream().map(MechanicListBean::getNickname).toList());
        assertEquals("0.00", list.get(2).getDistanceKm());
        assertFalse(list.get(2).isResv());
    }

    @Test
    public void shopItemsTab() throws Exception {
        ShopDetailsProjectPresenter p = new ShopDetailsProjectPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new ShopDetailsProjectContract.shopDetailsView() {
            public void onFail(int viewType) { failed = viewType; }
            public void onDataSuccess(List<ProjectBean> d) { data = d; }
        });
        p.onGetData("广州市", "3003", 0);
        List<ProjectBean> items = answer();
        assertEquals(List.of("岭南正骨推拿", "走罐刮痧"), items.stream().map(ProjectBean::getName).toList());
        assertEquals(218, items.get(0).getPrice(), 0);
        assertEquals(60, items.get(0).getLength());
    }

    @Test
    public void aCouponIsTakenOnce() throws Exception {
        backend.login("13912345678", "");
        HomeYhjPresenter p = new HomeYhjPresenter(RuntimeEnvironment.getApplication());
        p.attachView(couponView);
        p.onGetList("3001");
        List<YouhuijuanListBean> before = answer();
        // 8003 has expired
        assertEquals(List.of("满100减20", "满300减50"), before.stream().map(c -> "满" + c.getOrderAmount() + "减" + c.getAmount()).toList());
        assertFalse(before.get(0).isGot());
        p.onLingqu("8001");
        answer();
        assertNull(failed);
        p.onGetList("3001");
        List<YouhuijuanListBean> after = answer();
        assertTrue(after.get(0).isGot());
        assertFalse(after.get(1).isGot());
        p.onLingqu("8001");
        answer();
        assertNotNull(failed);
    }

    @Test
    public void reviewsByLabelAndSummary() throws Exception {
        TechnicianDetailsEvalutePresenter p = new TechnicianDetailsEvalutePresenter(RuntimeEnvironment.getApplication());
        p.attachView(new TechnicianDetailsEvaluteContract.evaluteListView() {
            public void onFail() { failed = 0; }
            public void onSuccess(List<CommentContentBean> d) { data = d; }
            public void onCommentSuccess(CommentNumsDataBean nums, List<AddEvaluateBean> d) { data = new Gson().toJson(nums) + new Gson().toJson(d); }
        });
        p.onGetComment("3001");
        assertEquals("{\"total\":5,\"score\":4.4,\"goodRate\":80}[{\"name\":\"力度足\",\"nums\":\"1\"},{\"name\":\"手法专业\",\"nums\":\"3\"},"
                + "{\"name\":\"准时\",\"nums\":\"2\"},{\"name\":\"温柔细心\",\"nums\":\"1\"}]", answer());
        p.onGetData("", "准时", "3001", 10, 0);
        JsonArray reviews = new Gson().toJsonTree(answer()).getAsJsonArray();
        assertEquals(2, reviews.size());
        assertEquals("林女士", reviews.get(0).getAsJsonObject().get("nickname").getAsString());
        assertEquals("手法很专业，肩颈放松了很多。", reviews.get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void licenceCodeRightAndWrong() throws Exception {
        RenzhengPresenter p = new RenzhengPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new RenzhengContract.zizhirenzhengView() {
            public void onVerificationSuccess(RenzhengSelectCheckBean d) { data = d; }
            public void onVerificationResultSuccess(Boolean success) { data = success; }
            public void onFail() { failed = 0; }
        });
        p.onVerfication();
        RenzhengSelectCheckBean image = answer();
        p.onResult(image.getId(), "abcd");
        assertEquals(Boolean.FALSE, answer());
        p.onVerfication();
        image = answer();
        // the code as read off the picture
        p.onResult(image.getId(), backend.server.catalog.imgCodes.get(image.getId()));
        assertEquals(Boolean.TRUE, answer());
        assertNull(failed);
    }
}
