/*
 * Robolectric tests drive LoginActivity against a local Backend. Field initializers run in
 * declaration order, so the backend exists before LoginActivity is opened when each test instance
 * is built. The local tap clicks a view and then idles the main looper, so work the click posted
 * runs before the test asserts. The first test goes through the whole login: phone, check box,
 * code button, puzzle, the SMS code read from the server, then login. The second test taps the
 * code button with no phone number entered.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.MainActivity;
import com.telsatra.motunhomeyh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomeyh.view.yanzhengma.BlockPuzzleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Login with the puzzle and the SMS code; an empty phone number. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private final LoginActivity login = open(LoginActivity.class);

    @After
    public void stop() {
        close(backend);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        // Idling runs tasks queued on the main thread, such as dialogs or toasts the click posted,
        // so assertions right after see them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void puzzleCodeAndLoginStoreTheUserAndOpenMain() throws Exception {
        ((EditText) login.findViewById(R.id.mobile_et)).setText("13700001111");
        // Both tests click the check box before the code button, so the phone check is the only
        // thing that changes between them.
        login.findViewById(R.id.check_box).performClick();
        tap(R.id.code_btn_tv);
        BlockPuzzleDialog puzzle = backend.slideShownPuzzle();
        TextView codeBtn = login.findViewById(R.id.code_btn_tv);
        // The code button stops being clickable once the code request has gone through, so that is
        // what the test waits for.
        Backend.await(() -> !codeBtn.isClickable());
        assertFalse(puzzle.isShowing());
        ((EditText) login.findViewById(R.id.code_tv)).setText(backend.server.lastCode("13700001111"));
        tap(R.id.login_tv);
        Backend.await(login::isFinishing);
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false));
        assertEquals("13700001111", BaseApplication.mSharedPrefConfigUtil.getString("mobile", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneIsRefusedWithAToast() {
        login.findViewById(R.id.check_box).performClick();
        tap(R.id.code_btn_tv);
        // The empty phone is refused before any dialog opens, which is why no latest dialog exists
        // at all.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
