package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.FanlizhongxinMyTuiguangBean;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;
import com.telsatra.motunhomeyh.bean.PayShowLogBean;
import com.telsatra.motunhomeyh.businessmodel.contract.CashWithdrawalContract;
import com.telsatra.motunhomeyh.businessmodel.contract.DistributionContract;
import com.telsatra.motunhomeyh.businessmodel.contract.FanlizhongxinMyTuiguangContract;
import com.telsatra.motunhomeyh.businessmodel.contract.IncomeWithdrawContract;
import com.telsatra.motunhomeyh.businessmodel.contract.SetAlipayAccountContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The referral centre, the withdrawal account (SMS code checked) and a withdrawal of commission. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    private static final String ME = "13900000001", FRIEND = "13900000002";
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        backend.server.stop();
    }

    /** FRIEND logs in with referrer1 and pays an order (as Step 5 reports it); then ME logs in again. */
    private void friendPays(String referrer1, double amount) throws Exception {
        backend.server.mine.orderPaid(backend.login(FRIEND, referrer1), amount);
        backend.login(ME, "");
    }

    private SetAlipayAccountPresenter alipay() throws Exception {
        SetAlipayAccountPresenter p = new SetAlipayAccountPresenter(ctx);
        p.attachView(Backend.view(SetAlipayAccountContract.setAlipayAccountView.class, calls));
        p.onSendCode(backend.solveCaptcha(0), ME);
        return p;
    }

    @Test
    public void referralCentreCountsAUserWhoCameWithMyCode() throws Exception {
        backend.login(ME, "");
        DistributionPresenter home = new DistributionPresenter(ctx);
        home.attachView(Backend.view(DistributionContract.DistributionView.class, calls));
        home.onDistributionData();
        friendPays(new Gson().toJsonTree(Backend.next(calls, "onSuccess")).getAsJsonObject().get("shareCode").getAsString(), 200);
        FanlizhongxinMyTuiguangPresenter p = new FanlizhongxinMyTuiguangPresenter(ctx);
        p.attachView(Backend.view(FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangView.class, calls));
        p.onMyShareData();
        FanlizhongxinMyTuiguangBean b = Backend.next(calls, "onSuccess");
        FanlizhongxinMyTuiguangBean.ShareUserListBean u = b.getShareUserList().get(0);
        assertEquals("1 1 100% 20.0 1 | 139****0002 1 20.0", b.getAllNumber() + " " + b.getValidNumber() + " " + b.getValidPercent() + " "
                + b.getAmountAll() + " " + b.getRank() + " | " + u.getMobile() + " " + u.getOrderNumber() + " " + u.getReward());
        home.onGetDataRank();
        List<FanlizhongxinRankBean> rank = Backend.next(calls, "onSuccess");
        assertEquals("1 139****0001 20.0", rank.get(0).getRank() + " " + rank.get(0).getMobile() + " " + rank.get(0).getReward());
    }

    @Test
    public void alipayAccountNeedsTheSmsCode() throws Exception {
        backend.login(ME, "");
        SetAlipayAccountPresenter p = alipay();
        String codeId = Backend.next(calls, "onSendCodeSuccess"), code = backend.server.lastCode(ME);
        p.onSetAccount("wang@example.com", null, ME, "王五", 1, code.equals("000000") ? "111111" : "000000", codeId);
        assertEquals(Integer.valueOf(0), Backend.next(calls, "onFail"));
        p.onSetAccount("wang@example.com", null, ME, "王五", 1, code, codeId);
        Backend.next(calls, "onSuccess");
        p.onSelectAccount();
        List<AccountBankBean> accounts = Backend.next(calls, "onGetAccountSuccess");
        assertTrue(new Gson().toJson(accounts).contains("\"account\":\"wang@example.com\""));
    }

    @Test
    public void withdrawalWithinTheCommissionIsLogged() throws Exception {
        JsonObject me = backend.server.users.get(backend.login(ME, ""));
        friendPays(me.get("shareCode").getAsString(), 300);
        SetAlipayAccountPresenter account = alipay();
        String codeId = Backend.next(calls, "onSendCodeSuccess");
        account.onSetAccount("wang@example.com", null, ME, "王五", 1, backend.server.lastCode(ME), codeId);
        Backend.next(calls, "onSuccess");
        IncomeWithdrawPresenter income = new IncomeWithdrawPresenter(ctx);
        income.attachView(Backend.view(IncomeWithdrawContract.incomeWithdrawView.class, calls));
        income.onGetPayWithdraw();
        String figures = new Gson().toJson((Object) Backend.next(calls, "onSuccess"));
        assertTrue(figures, figures.contains("\"amount\":30.0") && figures.contains("wang@example.com"));
        CashWithdrawalPresenter cash = new CashWithdrawalPresenter(ctx);
        cash.attachView(Backend.view(CashWithdrawalContract.cashWithdrawalView.class, calls));
        cash.onWithdrawal(40, "40");
        Backend.next(calls, "onFail");
        cash.onWithdrawal(20, "20");
        Backend.next(calls, "onSuccess");
        income.onGetPayShowLog();
        List<PayShowLogBean> log = Backend.next(calls, "onPayShowLogSuccess");
        assertEquals(2, log.size());
        assertEquals("WITHDRAW 20.0 REGISTER 30.0", log.get(0).getType() + " " + log.get(0).getAmount() + " " + log.get(1).getType() + " " + log.get(1).getAmount());
    }
}
