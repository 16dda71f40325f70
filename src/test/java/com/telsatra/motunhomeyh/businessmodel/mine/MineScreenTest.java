/*
 * Drives the Mine screens under Robolectric against an in-process Backend whose server maps
 * (users, files, feedbacks) each test edits and reads back. Each test logs ME in through login,
 * which signs in on the server and also writes the preferences the app reads. Screens are started
 * with start, driven with taps, and their asynchronous replies are awaited with Backend.await.
 * Picture picks go through pickPictures, which answers the gallery request with files made by
 * picture. The static helpers are reused by the wallet and referral tests, and stop idles the main
 * looper before stopping the server so queued callbacks still reach a live server.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import static com.telsatra.motunhomeyh.Ui.row;
import static com.telsatra.motunhomeyh.Ui.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomeyh.businessmodel.main_fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab, the profile (view, edit, log out), feedback, settings and the latest notice. */
@RunWith(RobolectricTestRunner.class)
public class MineScreenTest {
    /**
     * The number every test logs in as; it is also typed as the feedback contact and expected as
     * the mobile shown on the Mine tab.
     */
    public static final String ME = "13900000001";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Backend and
     * server; stop shuts that server down.
     */
    private final Backend backend = new Backend();

    @After
    public void stop() {
        // Runs whatever is still queued on the main looper before the server goes away, so late
        // callbacks don't reach a stopped server.
        idle();
        backend.server.stop();
    }

    public static void idle() {
        // Robolectric's main looper is paused, so posted UI work only runs when a test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs ME in as the login screen leaves it (token, id, mobile, flag); returns the id. */
    public static String login(Backend backend) throws Exception {
        // The empty second argument is the share code; the referral test passes a real one when a
        // friend signs in.
        String id = backend.login(ME, "");
        // Writes the keys the log-out test later expects emptied, including "id " exactly as
        // spelled here.
        BaseApplication.mSharedPrefConfigUtil.putString("id ", id).putString("mobile", ME).putBoolean("LOGINFLAG", true).commit();
        return id;
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are ready for taps.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <A extends Activity> A start(Class<A> type) {
        // Builds an explicit intent for the class when no earlier screen produced one.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static String picture(int colour) throws Exception {
        File f = File.createTempFile("pic", ".png");
        // Five bytes whose last is colour, so pictures made with different colours have different
        // content and an upload can be matched byte for byte.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) colour});
        return f.getPath();
    }

    /** Taps add, chooses the gallery in the photo dialog and picks the files there. */
    public static void pickPictures(Activity a, View add, String... paths) {
        // Both storage permissions are granted up front so choosing the gallery isn't held back by
        // a permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add);
        // The latest dialog is the photo dialog that tapping add just opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_tv));
        // The request the activity started for a result; the reply below is sent against it so it
        // reaches the same request code.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // paths must hold at least one file: the first seeds the ClipData and the rest are added
        // as extra items, so several files come back as one multi-pick.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip as if the gallery had returned, then idles so the
        // screen's handling of the result runs.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndTheEntries() throws Exception {
        String id = login(backend);
        // The avatar is set on the server before the tab loads, so a non-empty "photo" preference
        // shows the tab fetched the user.
        backend.server.users.get(id).addProperty("avatar", "upload/me.png");
        // A bare AppCompatActivity hosts the fragment, so only MineFragment's own loading runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment tab = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View ruzhu = tab.getView().findViewById(R.id.jishi_ruzhu_tv);
        // Waits for both the entry becoming visible and the photo preference filling, since both
        // follow the asynchronous user request.
        Backend.await(() -> ruzhu.getVisibility() == View.VISIBLE && !BaseApplication.mSharedPrefConfigUtil.getString("photo", "").isEmpty());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.sh_ruzhu_tv).getVisibility());
        assertEquals("upload/me.png " + ME, BaseApplication.mSharedPrefConfigUtil.getString("photo", "") + " " + BaseApplication.mSharedPrefConfigUtil.getString("mobile", ""));
        // Tapping the photo opens the profile with the loaded user passed as a parcelable extra,
        // checked through its avatar.
        tap(tab.getView().findViewById(R.id.photo_img));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("upload/me.png", ((UserBean) profile.getParcelableExtra("userBean")).getAvatar());
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        String id = login(backend);
        JsonObject user = backend.server.users.get(id);
        // Gender is set on the server first, so the edit screen's sex field can only come from the
        // loaded user.
        user.addProperty("gender", "女");
        ActivityController<MyInfoActivity> info = Robolectric.buildActivity(MyInfoActivity.class).setup();
        Backend.await(() -> text(info.get(), R.id.mobile_tv).equals(ME));
        tap(info.get().findViewById(R.id.right_text));
        MyInfoEditActivity edit = start(MyInfoEditActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // sexList fills asynchronously; the idle after it lets the view bind the value before its
        // text is read.
        Backend.await(() -> !edit.sexList.isEmpty());
        idle();
        assertEquals("女", text(edit, R.id.sex_tv));
        edit.nikeEt.setText("小王");
        tap(edit.findViewById(R.id.add_tv));
        Backend.await(edit::isFinishing);
        // user is the server's own record, so the saved fields are read straight from it.
        assertEquals("小王 女", user.get("nickname").getAsString() + " " + user.get("gender").getAsString());
        // Pausing and resuming makes the profile load the user again, so the new nickname shows
        // without restarting the screen.
        info.pause().resume();
        Backend.await(() -> text(info.get(), R.id.nike_et).equals("小王"));
        assertEquals("女", text(info.get(), R.id.sex_tv));
        tap(info.get().findViewById(R.id.right_text));
        MyInfoEditActivity again = start(MyInfoEditActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String avatar = picture(1);
        pickPictures(again, again.photoRl, avatar);
        tap(again.findViewById(R.id.add_tv));
        Backend.await(again::isFinishing);
        // The server keeps uploads in files under the path it writes to the user's avatar, and the
        // stored bytes must equal the picked file's.
        assertArrayEquals(Files.readAllBytes(new File(avatar).toPath()), backend.server.files.get(user.get("avatar").getAsString()));
        info.pause().resume();
        // Waits until the profile's reloaded user carries the new avatar path; nickname and sex
        // must survive the second save.
        Backend.await(() -> user.get("avatar").getAsString().equals(info.get().user.getAvatar()));
        assertEquals("小王 女", text(info.get(), R.id.nike_et) + " " + text(info.get(), R.id.sex_tv));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        login(backend);
        MyInfoActivity info = start(MyInfoActivity.class);
        tap(info.findViewById(R.id.quit_tv));
        // Confirms through sure_tv in the latest popup window, the one the quit tap opened.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After log-out the token reads empty while XIEYIFLAG reads true, which rules out its
        // default of false.
        assertEquals("|true", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", "") + "|" + BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("id ", ""));
    }

    /**
     * Also checks the refused submit: it must send nothing, so exactly one feedback is stored in
     * the end.
     */
    @Test
    public void feedbackWithAPictureIsKept() throws Exception {
        login(backend);
        FeedBackActivity a = start(FeedBackActivity.class);
        a.contractEt.setText(ME);
        tap(a.subBtn);
        // With only the contact filled the submit is refused with mine_address_text31.
        assertEquals(a.getString(R.string.mine_address_text31), ShadowToast.getTextOfLatestToast());
        String pic = picture(2);
        // Row 0 of the picture list is the add entry that opens the photo dialog.
        pickPictures(a, row(a.recyclerView, 0), pic);
        // One pick leaves two entries in listImg.
        assertEquals(2, a.listImg.size());
        a.contentEt.setText("技师很准时");
        tap(a.subBtn);
        Backend.await(a::isFinishing);
        JsonObject kept = backend.server.mine.feedbacks.get(0);
        // The stored feedback must hold the typed text and an "upload/" path, so the picture was
        // uploaded and referenced by the feedback.
        assertTrue(kept.toString(), kept.toString().contains("技师很准时") && kept.toString().contains("upload/"));
        assertEquals(1, backend.server.mine.feedbacks.size());
    }

    @Test
    public void settingsLeadToAboutWithTheVersion() {
        // Needs no login; the About screen is started from the intent the settings tap produced.
        tap(start(SettingActivity.class).findViewById(R.id.about_tv));
        AboutMeActivity about = start(AboutMeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The version text must be a name, a space, "v" and a digit, with anything after it.
        assertTrue(about.nameVersionTv.getText().toString(), about.nameVersionTv.getText().toString().matches(".+ v\\d.*"));
    }

    @Test
    public void latestNoticeIsShown() throws Exception {
        SystemMessageActivity a = start(SystemMessageActivity.class);
        // The title shows message_empty until the latest notice arrives; the screen fetches it
        // without a login.
        Backend.await(() -> !text(a, R.id.message_title_tv).equals(a.getString(R.string.message_empty)));
        assertTrue(text(a, R.id.message_title_tv), text(a, R.id.message_title_tv).contains("五一服务安排"));
    }
}
