/*
 * Checks that the account presenter's send-code request yields a code only after the captcha check
 * has passed. The anonymous view records the code id or the failure code; its other callbacks do
 * nothing except satisfy the interface. Each test waits until one of the two fields is set, then
 * asks the server whether it stored a code for the phone.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SetAlipayAccountContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The verification-code job: a code is issued only after a passed captcha. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeTest {
    private final Backend backend = new Backend();
    private String codeId;
    private Integer failed;

    private final SetAlipayAccountContract.setAlipayAccountView view = new SetAlipayAccountContract.setAlipayAccountView() {
        public void onSendCodeSuccess(String data) { codeId = data; }
        public void onFail(int code) { failed = code; }
        public void onSuccess() { }
        public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data) { }
        public void onGetAccountSuccess(List<AccountBankBean> data) { }
        public void onSetBankSuccess() { }
    };

    /**
     * Builds a new presenter for each request, all bound to the same view.
     */
    private SetAlipayAccountPresenter presenter() {
        SetAlipayAccountPresenter presenter = new SetAlipayAccountPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view);
        return presenter;
    }

    @After
    public void stop() {
        backend.server.stop();
    }

    @Test
    public void passedCaptchaGetsACode() throws Exception {
        // The token returned by solveCaptcha(2) is sent with the phone. The request must not fail,
        // and the server must then hold a code for that number.
        presenter().onSendCode(backend.solveCaptcha(2), "13912345678");
        Backend.await(() -> codeId != null || failed != null);
        assertNull(failed);
        assertNotNull(backend.server.lastCode("13912345678"));
    }

    @Test
    public void missedOrForgedCaptchaGetsNoCode() throws Exception {
        // solveCaptcha(20) must give no token. A made-up token then fails with code 1, and the
        // server keeps no code.
        assertNull(backend.solveCaptcha(20));
        presenter().onSendCode("forged", "13912345678");
        Backend.await(() -> codeId != null || failed != null);
        assertEquals(Integer.valueOf(1), failed);
        assertNull(backend.server.lastCode("13912345678"));
    }
}
