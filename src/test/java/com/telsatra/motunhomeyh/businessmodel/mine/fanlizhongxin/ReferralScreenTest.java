/*
 * Checks the referral screens: the centre's totals and ranking, my promotions and the ranking
 * page, the Alipay account set with puzzle and SMS code, withdrawals and their log, and poster
 * sharing. Commission comes from friendPays, which signs in a second number with ME's share code,
 * records a paid order for it and then signs ME in again. Screens reached by a tap are started
 * from the intent that tap produced, through next. text and row read several views at once so one
 * assertion covers a whole line.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import static com.telsatra.motunhomeyh.businessmodel.mine.MineScreenTest.ME;
import static com.telsatra.motunhomeyh.Ui.tap;
import com.telsatra.motunhomeyh.Ui;
import static com.telsatra.motunhomeyh.businessmodel.mine.MineScreenTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.businessmodel.mine.MineScreenTest;
import com.telsatra.motunhomeyh.view.yanzhengma.BlockPuzzleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The referral centre, its ranking and my promotions; the Alipay account (puzzle, SMS code) and a withdrawal with its log; sharing a poster. */
@RunWith(RobolectricTestRunner.class)
public class ReferralScreenTest {
    private final Backend backend = new Backend();

    @After
    public void stop() {
        MineScreenTest.idle();
        backend.server.stop();
    }

    /** ME's friend logs in with ME's share code and pays amount; ME logs in again. */
    private void friendPays(double amount) throws Exception {
        // login returns ME's id, whose server record holds the share code the friend signs in
        // with.
        String code = backend.server.users.get(MineScreenTest.login(backend)).get("shareCode").getAsString();
        // Signing the friend in with that code ties the friend to ME before the paid amount is
        // recorded.
        backend.server.mine.orderPaid(backend.login("13900000002", code), amount);
        // Logs ME in again after the friend's login, so the screens load ME's data.
        MineScreenTest.login(backend);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rv, int position, int... ids) {
        View v = Ui.row(rv, position);
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // Each text is followed by a space and trim drops the last one, so three views read as
            // "a b c".
            b.append(((TextView) v.findViewById(id)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    private Activity next(Class<? extends Activity> type) {
        return start(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void centreRankingAndMyPromotionsCountMyFriend() throws Exception {
        // A 200 order by the friend is worth ¥20.0, shown both as the total and as the commission.
        friendPays(200);
        DistributionActivity centre = start(DistributionActivity.class);
        Backend.await(() -> text(centre, R.id.all_number_tv).equals("1") && centre.rankList.size() == 1);
        assertEquals("¥20.0 ¥20.0", text(centre, R.id.amount_all_tv) + " " + text(centre, R.id.commission_tv));
        // Rank 1 is ME, with the middle digits of the mobile masked.
        assertEquals("1 139****0001 20.0", row(centre.findViewById(R.id.recyclerview), 0, R.id.paiming_tv, R.id.user_tv, R.id.amount_tv));
        tap(centre.findViewById(R.id.my_tuiguang_tv));
        MyTuiGuangActivity mine = (MyTuiGuangActivity) next(MyTuiGuangActivity.class);
        // myTuiguangBean is set once the promotions reply arrives.
        Backend.await(() -> mine.myTuiguangBean != null);
        assertEquals("推广总次数：1 有效推广次数：1 ¥20.0元 1", mine.totalNumsTv.getText() + " " + mine.yxNumsTv.getText() + " " + mine.tgzsyTv.getText() + " " + mine.paimingTv.getText());
        // The friend's row: one purchase, 20.0 of commission.
        assertEquals("139****0002 1次 20.0元", row(mine.recyclerview, 0, R.id.tg_user_tv, R.id.xiaofei_nums_tv, R.id.amount_tv));
        tap(mine.findViewById(R.id.paiming_click_tv));
        TuiGuangPaiMingActivity rank = (TuiGuangPaiMingActivity) next(TuiGuangPaiMingActivity.class);
        Backend.await(() -> rank.list.size() == 1);
        // The ranking screen shows fx_my_rank followed by 1.
        assertEquals(rank.getString(R.string.fx_my_rank) + "1", text(rank, R.id.my_rank_tv));
    }

    @Test
    public void alipayAccountByPuzzleAndCodeThenAWithdrawalIsLogged() throws Exception {
        // The friend's 300 yields the ¥30.0 withdrawable checked below.
        friendPays(300);
        SetAlipayAccountActivity set = start(SetAlipayAccountActivity.class);
        set.nameEt.setText("王五");
        set.accountEt.setText("wang@example.com");
        tap(set.findViewById(R.id.code_btn_tv));
        // Solves the puzzle the code tap showed; codeId fills once the server has sent the SMS
        // code.
        BlockPuzzleDialog puzzle = backend.slideShownPuzzle();
        Backend.await(() -> !set.codeId.isEmpty());
        assertFalse(puzzle.isShowing());
        String code = backend.server.lastCode(ME);
        // Takes whichever of two six-digit strings differs from the real code, so the first save
        // always uses a wrong one.
        set.codeEt.setText(code.equals("000000") ? "111111" : "000000");
        tap(set.findViewById(R.id.save_tv));
        // Waits for either outcome, so a wrong save that finishes fails the assertion below rather
        // than stalling the wait.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) || set.isFinishing());
        assertFalse(set.isFinishing());
        set.codeEt.setText(code);
        tap(set.findViewById(R.id.save_tv));
        Backend.await(set::isFinishing);
        SetAlipayAccountActivity again = start(SetAlipayAccountActivity.class);
        // A fresh screen loads the saved account; a non-null accountId means it came back from the
        // server.
        Backend.await(() -> again.accountId != null);
        assertEquals("wang@example.com 王五", again.accountEt.getText() + " " + again.nameEt.getText());

        IncomeWithdrawActivity w = start(IncomeWithdrawActivity.class);
        // Withdrawable starts at ¥30.0 with one log row, the commission.
        Backend.await(() -> text(w, R.id.withdrawable_tv).equals("¥30.0") && w.list.size() == 1);
        assertEquals(w.getString(R.string.account_alipay) + "  wang@example.com", text(w, R.id.account_tv));
        w.moneyEt.setText("40");
        tap(w.findViewById(R.id.withdraw_tv));
        // 40 is over the 30 available and is refused with the server's message.
        Backend.await(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        w.moneyEt.setText("20");
        tap(w.findViewById(R.id.withdraw_tv));
        // Withdrawing 20 leaves 30 − 20 = 10 and adds a second log row.
        Backend.await(() -> text(w, R.id.withdrawable_tv).equals("¥10.0") && w.list.size() == 2);
        // Newest first: the withdrawal of 20.0 above the commission of 30.0.
        assertEquals("提现 20.0 | 佣金 30.0", row(w.findViewById(R.id.recyclerview), 0, R.id.pay_type_tv, R.id.amount_tv) + " | "
                + row(w.findViewById(R.id.recyclerview), 1, R.id.pay_type_tv, R.id.amount_tv));
    }

    @Test
    public void sharingAPosterHandsThatPictureToTheShareSheet() throws Exception {
        MineScreenTest.login(backend);
        tap(start(DistributionActivity.class).findViewById(R.id.invite_poster_tv));
        InvitePosterActivity posters = (InvitePosterActivity) next(InvitePosterActivity.class);
        ((ViewPager) posters.findViewById(R.id.viewPager)).setCurrentItem(1);
        tap(posters.findViewById(R.id.rl_share_haibao));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/*", send.getAction() + " " + send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI, which is read back through the activity's
        // resolver.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        try (InputStream shared = posters.getContentResolver().openInputStream(stream);
             InputStream poster = posters.getResources().openRawResource(R.mipmap.invite_poster_2)) {
            // Must equal the raw poster resource byte for byte.
            assertArrayEquals(poster.readAllBytes(), shared.readAllBytes());
        }
    }
}
