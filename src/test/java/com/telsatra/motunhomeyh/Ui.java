/*
 * Static helpers that act on views and then, for taps, idle the main looper so that click handlers
 * and anything they post have run before the test reads the screen. login only sets the LOGINFLAG
 * preference and contacts no server. row measures a list to a fixed size so adapter positions have
 * view holders.
 */
package com.telsatra.motunhomeyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.base.BaseApplication;

import org.robolectric.RuntimeEnvironment;

/** Drives screens as a person would: taps, list rows, texts. */
public class Ui {
    public static void login() {
        // Only the flag is written. Screens that need a server token need Backend.login instead.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true).commit();
    }

    public static void tap(View v) {
        v.performClick();
        // Idling after the click runs work the handler posted, such as starting requests or
        // showing dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Drags a finger over v from fromY to toY: down pulls to refresh, up loads more. */
    public static void drag(View v, float fromY, float toY) {
        // All three events share down time t, with the move 50 ms and the release 60 ms later, at
        // x = 100. Unlike tap, no looper idle follows.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Lays the list out tall enough for every row and returns row i. */
    public static View row(RecyclerView rv, int i) {
        // An exact 1080 × 20000 size makes the RecyclerView bind every row that fits, and a row
        // beyond that height has no view holder, so .itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps sure_tv of the confirm popup now shown. */
    public static String confirm() {
        // Takes the latest popup window the application shows.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The message is read before the tap, which may dismiss the popup.
        String shown = text(popup, R.id.content_tv);
        tap(popup.findViewById(R.id.sure_tv));
        return shown;
    }
}
