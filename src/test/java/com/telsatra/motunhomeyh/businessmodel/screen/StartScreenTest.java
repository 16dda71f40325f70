/*
 * Robolectric tests cover the launch flow and the main screen's tabs against a local Backend. The
 * first test is a sequence whose steps depend on each other. A first launch shows the agreement
 * dialog. Its link starts the agreement page, and agreeing stores XIEYIFLAG and starts main. A
 * later launch sees the flag, shows no dialog, and starts main only after 1500 ms of looper time.
 * Finally the agreement page is opened from the intent recorded earlier. The second test switches
 * tabs without a login and checks which fragments are hidden and how the popup behaves.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.WelcomeActivity;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.TechnicianFragment;
import com.telsatra.motunhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** First and later launch, the agreement page, the tabs and the logged-out popup. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        close(backend);
    }

    @Test
    public void firstLaunchAgreesThenLaterLaunchWaits() {
        WelcomeActivity first = open(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreement_tv).performClick();
        // The intent is kept and used at the end of the test to open the agreement page.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), page.getComponent().getClassName());
        dialog.findViewById(R.id.agree_tv).performClick();
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        WelcomeActivity later = open(WelcomeActivity.class);
        // The latest dialog is still the first one, so the later launch opened no dialog once
        // XIEYIFLAG was set.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Nothing has started yet, so the move to main is delayed and not immediate.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advancing the looper by 1500 ms runs the delayed tasks that fall within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());

        ServiceAgreementActivity agreement = open(ServiceAgreementActivity.class, page);
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(UrlAddress.FUWUXIEYI, shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void loggedOutOrdersTabShowsPopupAndClosingReturnsHome() {
        MainActivity main = open(MainActivity.class);
        HomeFragment home = fragment(main, HomeFragment.class);
        tap(main.findViewById(R.id.tab02_lv));
        // Tab switches hide and show fragments rather than replacing them, so the same home
        // instance is checked again at the end.
        assertFalse(fragment(main, TechnicianFragment.class).isHidden());
        assertTrue(home.isHidden());
        // No login happens in this test, and opening the orders tab here brings up the popup.
        tap(main.findViewById(R.id.tab04_lv));
        OrderFragment orders = fragment(main, OrderFragment.class);
        assertFalse(orders.isHidden());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.close_tv));
        assertFalse(popup.isShowing());
        // Closing the popup hides the orders tab and shows home again.
        assertTrue(orders.isHidden());
        assertFalse(home.isHidden());
    }
}
