package com.ixrador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Cyvilio.LeagueSelectionActivityNew;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the account tests: taps, banners, results and dialogs. */
abstract class AccountTestBase extends AppTest {
    Activity leagueSelection() throws Exception {
        Activity grid = start(LeagueSelectionActivityNew.class, new Intent());
        waitForRequest("common/get_master_league/");
        return grid;
    }

    /** Waits until no request's loader dialog shows, i.e. each answer has reached its screen. */
    void waitForAnswers() throws Exception {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && !(dialog instanceof AlertDialog)) return false;
            return true;
        });
    }

    /** The screen `from` started, once the answer that starts it has arrived. */
    Activity nextStarted(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    String language(String path) {
        synchronized (server.requests) {
            for (int i = server.requests.size() - 1; i >= 0; i--)
                if (server.requests.get(i)[0].equals(path)) return server.requests.get(i)[2];
        }
        return null;
    }

    static String banner(Activity a) {
        View banner = a.findViewById(R.id.error_rl);
        return banner.getVisibility() == View.VISIBLE ? ((TextView) banner.findViewById(R.id.error_tv)).getText().toString() : "";
    }

    /** A tap, then the frame the app's click debouncing waits for. */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Gives the screen that started `child` for a result the result `child` set, as the system does when it finishes. */
    static void returnResult(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The row view the RecyclerView's adapter builds for a position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void pickInDialog(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++)
            if (items[i].toString().equals(item)) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        throw new AssertionError(item + " not in the dialog");
    }
}
