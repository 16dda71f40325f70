/*
 * Static helpers shared across screens: dialogs, screen metrics, off-screen rendering, time-based
 * file names, clipboard reading and login bookkeeping. Login state lives in
 * BaseApplication.mSharedPrefConfigUtil; setUserData writes the token and uid that RetrofitClient
 * attaches to every request, and startLogin opens LoginActivity with a flag extra.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /** Shows a loading dialog with the given hint and returns it for a later dismiss(). */
    public static ZLoadingDialog getDialog(Context context, String text) {
        // setHintText returns the dialog, so it can be chained before show().
        ZLoadingDialog dialog = new ZLoadingDialog(context).setHintText(text);
        dialog.show();
        return dialog;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp, Context context) {
        // Adds 0.5 before truncating to round to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28px.
        return (int) (AppUtils.dp2px(context, dp) + 0.5f);
    }

    /** Lays out a view that is not attached to a window at width x height px and draws it. */
    public static Bitmap createBitmap3(View view, int width, int height) {
        // EXACTLY specs force the given size regardless of layout params, and layout must run
        // before draw or the view keeps zero size and draws nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A file base name from the current time, e.g. "IMG_20240501_093015"; no extension. */
    public static String getPhotoFileName() {
        // The quoted 'IMG' is literal text, and Locale.US keeps the digits ASCII whatever the
        // device locale.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** The clipboard's text, or null when it holds none. */
    public static String paste() {
        ClipboardManager manager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Checks the clip, its first item and that item's text in turn; only the first item is
        // read, and a clip with no text in it counts as empty.
        if (clip == null || clip.getItemCount() == 0 || TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** Opens the login screen; flag is handed on as the "flag" extra. */
    public static void startLogin(Context context, String flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /** Saves the logged-in user. The token is kept only when the bean carries one. */
    public static void setUserData(UserBean bean) {
        SharedPrefConfigUtil prefs = BaseApplication.mSharedPrefConfigUtil;
        prefs.putBoolean(SharedConstants.LOGINFLAG, true);
        // An empty token leaves the stored one in place, so saving a bean without a token keeps
        // the current session token.
        if (!TextUtils.isEmpty(bean.getToken())) {
            prefs.putString(SharedConstants.TOKEN, bean.getToken());
        }
        // The id must be numeric: a non-numeric value throws NumberFormatException before commit
        // is reached.
        prefs.putInt(SharedConstants.UID, Integer.parseInt(bean.getId()));
        // The same id is stored as an int under UID for request parameters and as a string under
        // id.
        prefs.putString(SharedConstants.id, bean.getId());
        prefs.putString(SharedConstants.mobile, bean.getMobile());
        prefs.putString(SharedConstants.photo, bean.getAvatar());
        prefs.commit();
    }
}
