/*
 * Static helpers shared by the screen tests. open brings an activity to the resumed state with
 * setup and records its controller. close idles the looper, closes every recorded controller,
 * clears the list and stops the backend server, so each test's @After must call it. rows binds
 * every adapter item into a fresh view holder, so texts reads what the adapter would draw for all
 * items, not just the ones on screen. awaitTexts polls texts through Backend.await until they
 * match.
 */
package com.telsatra.motunhomeyh.businessmodel.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.Backend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: its fragments, the rows of its lists, clicks. */
class Screens {
    /**
     * The list is static, so it spans every test in the JVM. close empties it after closing its
     * activities.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <A extends Activity> A open(Class<A> type) {
        // With a null intent, Robolectric builds a default intent for the activity class.
        return open(type, null);
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup runs create, start, postCreate, resume and makes the activity visible before the
        // test touches its views.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Closes the screens a test opened (so they leave EventBus) and stops the backend. */
    static void close(Backend backend) {
        // The looper is idled first so pending posted work runs before the activities are torn
        // down.
        shadowOf(Looper.getMainLooper()).idle();
        opened.forEach(ActivityController::close);
        opened.clear();
        backend.server.stop();
    }

    static <F> F fragment(FragmentActivity a, Class<F> type) {
        // Only the activity's top-level fragments are searched, not child fragments, and the first
        // match wins. orElseThrow throws NoSuchElementException if there is none.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /** Each row of list as its adapter draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A new holder is made for every position, so off-screen items are included. These
            // views are not attached to the list.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** The text of view id in each row of list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until the rows of list show texts in view id. */
    static void awaitTexts(RecyclerView list, int id, String... texts) throws InterruptedException {
        try {
            Backend.await(() -> texts(list, id).equals(List.of(texts)));
        } catch (AssertionError e) {
            assertEquals(List.of(texts), texts(list, id));
        }
    }
}
