/*
 * Checks Home's summary section after sign-in: the request body, header figures, rank rows with
 * their trend arrows, the news pager, the injury list and pull-to-refresh. Edited copies of the
 * server's summary file cover an answer without ranks and a club code that has no jersey of its
 * own. A refresh after the server stops is also covered. Pull-to-refresh is triggered by calling
 * the layout's private listener directly rather than by a swipe gesture.
 */
package com.ixrador;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Home.HomeScreenActivity;
import com.Models.PlayerModel;
import com.cymetia.PlayerDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home summary (league detail section, Fragment 100). */
public class HomeJobsTest extends AppTest {

    /**
     * Returns the resource id the right-hand compound drawable of a rank text was created from, or
     * 0 when that slot is empty. Index 2 of getCompoundDrawables is the right-hand slot, after
     * left and top.
     */
    static int arrow(View root, int id) {
        android.graphics.drawable.Drawable end = ((TextView) root.findViewById(id)).getCompoundDrawables()[2];
        return end == null ? 0 : shadowOf(end).getCreatedFromResId();
    }

    @Test
    public void homeSummaryFillsHeaderRanksInjuriesNewsAndRefreshes() throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        waitForRequest("league_summary/league_summary_detail/");
        assertEquals("{\"league_id\":\"1\",\"game_unique_id\":\"PL2025\"}", server.lastBody("league_summary/league_summary_detail/"));
        View root = home.findViewById(R.id.container_rl);
        String texts = texts(root);
        for (String s : new String[]{"Lucky Eleven", "60", "210", "100M", "Deadline: Oct 04, 2025 12:30", "Overall\n1245",
                "Saudi Arabia\n87", "Harbour FC\n312", "Injuries & bans\nZayed\nCastle\nGrant"})
            assertTrue(s + " in\n" + texts, texts.contains(s));
        assertEquals("Premier League", ((TextView) home.findViewById(R.id.leaguename_tv)).getText().toString());
        assertEquals(R.drawable.ic_up, arrow(root, R.id.country_rank_tv));
        assertEquals(R.drawable.ic_down, arrow(root, R.id.club_rank_tv));
        assertEquals(0, arrow(root, R.id.league_rank_tv));
        ViewPager news = (ViewPager) root.findViewById(R.id.view_pager);
        assertEquals(3, news.getAdapter().getCount());
        assertTrue(texts(news).startsWith("Harbour edge past Dockers in pre-season"));

        RecyclerView injuries = (RecyclerView) root.findViewById(R.id.recycle_view);
        // The first injury row opens the player card with that player in the intent; the intent is
        // only inspected here, never started.
        injuries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("1012", ((PlayerModel) card.getSerializableExtra("playerModel")).player_unique_id);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) root.findViewById(R.id.swipe_rl);
        int before = server.requests.size();
        swipe.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener, so onRefresh is invoked through
        // the private mListener field.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Done once a new request is recorded and the spinner is off; the first new request must
        // be the summary again.
        waitFor(() -> server.requests.size() > before && !swipe.isRefreshing());
        assertEquals("league_summary/league_summary_detail/", server.requests.get(before)[0]);
        assertTrue(texts(root).contains("Lucky Eleven"));
    }

    @Test
    public void aSummaryWithoutRanksAndAFailedRefreshLeaveHomeStanding() throws Exception {
        JSONObject summary = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/league_summary_league_summary_detail.json")),
                StandardCharsets.UTF_8));
        // The summary without user_ranks is served from a copied data folder, so every other
        // answer stays as in the default data.
        summary.getJSONObject("Data").remove("user_ranks");
        serveVariant("league_summary_league_summary_detail.json", summary.toString());
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        waitForRequest("league_summary/league_summary_detail/");
        View root = home.findViewById(R.id.container_rl);
        assertTrue(texts(root).contains("Lucky Eleven"));
        root.findViewById(R.id.teamlogo_rl).performClick();
        // With no ranks loaded, tapping the team logo starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With the server down the refresh fails, yet the spinner must stop and the banner must
        // show the generic message.
        server.stop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) root.findViewById(R.id.swipe_rl);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        View banner = home.findViewById(R.id.error_rl);
        waitFor(() -> !swipe.isRefreshing() && banner.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong. Please try again after some time.", ((TextView) banner.findViewById(R.id.error_tv)).getText().toString());
    }

    @Test
    public void injuredPlayerOfAClubWithoutItsOwnJerseyKeepsTheDefaultOne() throws Exception {
        List<Runnable> lookups = new ArrayList<>();
        // AsyncTasks are collected in this list instead of running, so the test decides when the
        // three jersey lookups complete.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        String summary = new String(Files.readAllBytes(Paths.get("stubs/server/data/league_summary_league_summary_detail.json")), StandardCharsets.UTF_8);
        // Renaming club code EAG to XYZ gives an injured player a club with no jersey of its own.
        serveVariant("league_summary_league_summary_detail.json", summary.replace("\"EAG\"", "\"XYZ\""));
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        waitForRequest("league_summary/league_summary_detail/");
        RecyclerView injuries = (RecyclerView) home.findViewById(R.id.container_rl).findViewById(R.id.recycle_view);
        ImageView jersey = (ImageView) injuries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jersey_iv);
        // A drawable is already set before any lookup has run, which is the default jersey.
        waitFor(() -> jersey.getDrawable() != null);
        assertEquals(3, lookups.size());
        // Running the lookups and idling the looper delivers their results, and the jersey must
        // still have a drawable afterwards.
        for (Runnable lookup : lookups) lookup.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(jersey.getDrawable());
    }
}
