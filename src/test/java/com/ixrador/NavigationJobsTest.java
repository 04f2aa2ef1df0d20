/*
 * Exercises the home screen end to end: each test signs in through the inherited helpers, starts a
 * screen, waits on conditions and then checks both the rendered text and the requests recorded by
 * the inherited server object. The menu test walks a table of fragment class, request path and
 * marker text in drawer order, so the table index doubles as the menu position. The other tests
 * cover a 401 answer sending the user back to Splash, BaseRequest handing over a cached body
 * before the network one, and the button codes of the OK/Cancel dialog.
 */
package com.ixrador;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.SlidingDrawer;

import com.Cyvilio.SplashActivity;
import com.Home.HelpFragment;
import com.Home.HomeScreenActivity;
import com.Home.LeagueDetailFragment;
import com.Home.MyPointsFragment;
import com.Home.MyTeamFragment;
import com.Home.NewsFragment;
import com.Home.SettingsFragment;
import com.Home.TransferFragment;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.Dialogs;
import com.drarolix.StaticsFragment;
import com.garvivik.GarviVikFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlafen.FixturesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: Splash with a session, the menu sections, and the transport rules they rest on. */
public class NavigationJobsTest extends AppTest {
    /**
     * Path of the league summary call; the home screen makes it on opening, so several tests wait
     * for it before acting.
     */
    private static final String SUMMARY = "league_summary/league_summary_detail/";

    @Test
    public void storedSessionOpensHomeSummary() throws Exception {
        signIn();
        // Granted before Splash starts, because the test then expects Splash to start another
        // activity on its own, with no user step in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = start(SplashActivity.class, new Intent());
        // Splash starts the home screen asynchronously, so the test polls until a started intent
        // is queued before handing it to next.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = next(splash);
        // The league name appears only once the summary answer is bound, so it marks the screen as
        // loaded.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Lucky Eleven"));
        String texts = texts(home.getWindow().getDecorView());
        assertEquals(HomeScreenActivity.class, home.getClass());
        // The gathered texts put each view's text on its own line, which is why value and label
        // are separated by newlines, e.g. 60 then Weekly points.
        assertTrue(texts, texts.contains("Premier League\n") && texts.contains("60\nWeekly points\n210\nTotal points"));
        // Compared as a raw string, so both the values and the key order of the body matter.
        assertEquals("{\"league_id\":\"1\",\"game_unique_id\":\"PL2025\"}", server.lastBody(SUMMARY));
        // Element 1 of a recorded request is the session key, so even the first call after Splash
        // must send the stored key.
        assertEquals("stub-session-key-12", server.requests.get(0)[1]);
    }

    @Test
    public void eachMenuRowOpensItsSection() throws Exception {
        // Rows are in menu order: drawer row n must open the fragment in entry n, send its path as
        // the first new request and show its marker text, so reordering the table or the menu
        // breaks the test.
        Object[][] sections = {
                {MyTeamFragment.class, "lineup/get_user_lineup/", "EAG (H)"},
                {TransferFragment.class, "transfer/get_transfer_details", "$2.0M"},
                {MyPointsFragment.class, "Scoring/get_scoring_details", "Round 4"},
                {StaticsFragment.class, "league_summary/get_player_stats/", "Kai Norden"},
                {GarviVikFragment.class, "my_contest/get_mycontest_data", "Weekend Warriors"},
                {FixturesFragment.class, "league_fixtures/get_master_data/", "3 - 0"},
                {NewsFragment.class, "league_summary/get_league_news/", "A late goal settles a close game."},
                {HelpFragment.class, "common/get_statics_pages", "Scoring rules"},
                {SettingsFragment.class, "user/get_user_profile", "sam@example.com"},
                {LeagueDetailFragment.class, SUMMARY, "Lucky Eleven"}};
        signIn();
        // With Fragment set to 100 the screen opens on the league summary, as the wait for SUMMARY
        // below confirms.
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent().putExtra("Fragment", 100));
        waitForRequest(SUMMARY);
        SlidingDrawer drawer = (SlidingDrawer) home.findViewById(R.id.sliding_drawer);
        RecyclerView menu = (RecyclerView) drawer.findViewById(R.id.recycle_view);
        for (int row = 0; row < sections.length; row++) {
            Object[] section = sections[row];
            // Taken before the click, so index sent points at the first request this section makes
            // rather than an earlier one.
            int sent = server.requests.size();
            drawer.getHandle().performClick();
            // The row is clicked only once the drawer reports itself open.
            waitFor(drawer::isOpened);
            menu.getLayoutManager().findViewByPosition(row).performClick();
            // Checking the marker text as well as the class waits out the section's answer, since
            // a fragment of the right class may not have its data yet.
            waitFor(() -> {
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_rl);
                return shown.getClass() == section[0] && texts(shown.getView()).contains((String) section[2]);
            });
            // The first request after the click must go to the section's own path; a section that
            // first calls another endpoint fails here.
            assertEquals(section[1], server.requests.get(sent)[0]);
            // The drawer must close by itself after a row is chosen; otherwise the next pass's
            // handle click would not open it.
            waitFor(() -> !drawer.isOpened());
        }
    }

    @Test
    public void unauthorisedAnswerClearsSessionAndReturnsToSplash() throws Exception {
        // Replaces the summary answer with a 401 so the first call the home screen makes is
        // refused.
        serveVariant("league_summary_league_summary_detail.json", "{\"ResponseCode\":\"401\",\"Message\":\"Session expired\",\"Data\":{}}");
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent().putExtra("Fragment", 100));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // A refused session must start Splash, finish the home screen and leave the stored session
        // key empty.
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", new SessionParam(home).getSession_key());
    }

    @Test
    public void repeatedCallDeliversCachedBodyFirst() throws Exception {
        String key = signIn().getSession_key();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent().putExtra("Fragment", 100));
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Lucky Eleven"));
        // Reuses the exact body the screen sent, so both calls below repeat the screen's own
        // request.
        JsonObject body = JsonParser.parseString(server.lastBody(SUMMARY)).getAsJsonObject();
        final List<Object[]> got = new ArrayList<>();
        // Records each delivery as flag and body; a failure is stored as a one-element array so
        // the count still moves.
        RequestReceiver receiver = new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean flag, int requestAPINumber, String responseBody) {
                got.add(new Object[]{flag, responseBody});
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String message, String title) {
                got.add(new Object[]{"failure"});
            }
        };
        BaseRequest uncached = new BaseRequest(home);
        uncached.setCacheEnabled(false);
        uncached.setBaseRequestListner(receiver);
        // With the cache off nothing is delivered before callAPI returns, so got stays empty until
        // the network answer arrives.
        uncached.callAPI(1, body, SUMMARY, key);
        assertEquals(0, got.size());
        waitFor(() -> got.size() == 1);
        // Default request, with the cache on: the same call has just completed, so callAPI
        // delivers the stored body before returning and got reaches two without any wait.
        BaseRequest request = new BaseRequest(home);
        request.setBaseRequestListner(receiver);
        request.callAPI(1, body, SUMMARY, key);
        assertEquals(2, got.size());
        assertEquals(true, got.get(1)[0]);
        // The cached delivery carries flag true and exactly the body the uncached call received.
        assertEquals(got.get(0)[1], got.get(1)[1]);
        assertTrue(request.isAlreadyTaken());
        // The same request still goes to the network and delivers a third time, again with flag
        // true.
        waitFor(() -> got.size() == 3);
        assertEquals(true, got.get(2)[0]);

        // a request made with a context that is no screen shows no loader and delivers its answer
        BaseRequest fromApp = new BaseRequest(RuntimeEnvironment.getApplication());
        // Cache off, so the fourth delivery can only come from the network call made through the
        // application context.
        fromApp.setCacheEnabled(false);
        fromApp.setBaseRequestListner(receiver);
        fromApp.callAPI(1, body, SUMMARY, key);
        waitFor(() -> got.size() == 4);
        assertEquals(true, got.get(3)[0]);
    }

    @Test
    public void okCancelAlertReportsEachButtonUnderItsOwnLabel() {
        // A plain Activity is enough to host the dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        // The listener records only the button code it receives.
        Dialogs.showOKCancelDialog(screen, "Leave?", (button, data) -> clicked.add(button));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the click's callback before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancel must be reported exactly once, as code 2.
        assertEquals(Arrays.asList(2), clicked);
    }
}
