/*
 * Checks that the system-message presenter reports onFail when the server cannot be reached. The
 * server is stopped before the request instead of in an @After step. The wait ends on either
 * callback, so a success would fail the assertion instead of hanging.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.MessageBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SystemMessageContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer's error path (the notice itself: MineScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    private final Backend backend = new Backend();
    private MessageBean notice;
    private boolean failed;

    private SystemMessagePresenter presenter() {
        SystemMessagePresenter presenter = new SystemMessagePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new SystemMessageContract.systemMessageView() {
            public void onFail() { failed = true; }
            public void onSuccess(MessageBean bean) { notice = bean; }
        });
        return presenter;
    }

    @Test
    public void unreachableServerReachesOnFail() throws Exception {
        backend.server.stop();
        presenter().onGetData();
        // failed is a plain boolean, so the wait ends on true or on any notice.
        Backend.await(() -> notice != null || failed);
        assertTrue(failed);
    }
}
