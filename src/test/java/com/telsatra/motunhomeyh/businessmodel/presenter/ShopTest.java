/*
 * Covers three presenters against the test Backend: shop details for an id the server does not
 * know, taking the same coupon twice, and the licence image-code check. Each inline view writes
 * successes to data and failures to failed. failed is set to a fixed 0 because those onFail
 * callbacks carry no code. answer() waits for either field and clears only data.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.RenzhengSelectCheckBean;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.businessmodel.contract.RenzhengContract;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An unknown shop, a coupon taken twice, the licence code. */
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
        // Stores true so that a success without a payload still ends the wait in answer().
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
    public void unknownShopReachesOnFail() throws Exception {
        ShopPresenter p = new ShopPresenter(RuntimeEnvironment.getApplication());
        p.attachView(shopView);
        p.onGetShopDetails("3999");
        answer();
        assertEquals(Integer.valueOf(0), failed);
    }

    @Test
    public void aCouponIsTakenOnlyOnce() throws Exception {
        backend.login("13912345678", "");
        HomeYhjPresenter p = new HomeYhjPresenter(RuntimeEnvironment.getApplication());
        p.attachView(couponView);
        p.onLingqu("8001");
        // The first take must succeed. answer() never clears failed, so a non-null failed after
        // the second take can only come from that second call.
        answer();
        assertNull(failed);
        p.onLingqu("8001");
        answer();
        assertNotNull(failed);
    }

    @Test
    public void licenceCodeRightAndWrong() throws Exception {
        RenzhengPresenter p = new RenzhengPresenter(RuntimeEnvironment.getApplication());
        p.attachView(new RenzhengContract.zizhirenzhengView() {
            public void onVerificationSuccess(RenzhengSelectCheckBean d) { data = d; }
            // Storing Boolean.FALSE still counts as an answer, because the wait checks for
            // non-null, not for truth.
            public void onVerificationResultSuccess(Boolean success) { data = success; }
            public void onFail() { failed = 0; }
        });
        p.onVerfication();
        RenzhengSelectCheckBean image = answer();
        // A guessed code must be refused.
        p.onResult(image.getId(), "abcd");
        assertEquals(Boolean.FALSE, answer());
        // A new image is requested before the right answer is sent, and that image's own code is
        // taken from the server's map.
        p.onVerfication();
        image = answer();
        // the code as read off the picture
        p.onResult(image.getId(), backend.server.catalog.imgCodes.get(image.getId()));
        assertEquals(Boolean.TRUE, answer());
        assertNull(failed);
    }
}
