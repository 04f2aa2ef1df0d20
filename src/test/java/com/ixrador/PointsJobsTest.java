/*
 * Checks the points screens: the signed-in user's points week by week inside the home screen,
 * another user's points reached from the standings, the player card and the result details. The
 * helpers read the pitch rows and bench into one string so a whole lineup compares at once, and
 * round() packs the round label with whether each arrow is enabled. Week navigation is tested by
 * clicking the arrows and comparing the league_week sent in each scoring request with the round
 * the screen then shows. Some tests rewrite the scoring answer in the served directory to produce
 * a refused or an empty week and check that the screen keeps what it showed.
 */
package com.ixrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Home.HomeScreenActivity;
import com.Home.MyPointActivity;
import com.Home.ResultDetailsActivity;
import com.Models.LeaderBoardModel;
import com.Models.PlayerDatailTeamResultModel;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My points per week, another user's points, the player card. */
public class PointsJobsTest extends AppTest {

    /** Pitch rows and bench as "name score" per player. */
    private static String scores(View screen) {
        // Rows are joined by " | " and players within a row by commas; the bench comes last and
        // gets no trailing separator.
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.player_container_1_ll, R.id.player_container_2_ll, R.id.player_container_3_ll,
                R.id.player_container_4_ll, R.id.bench_layout}) {
            ViewGroup row = (ViewGroup) screen.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++)
                out.append(i == 0 ? "" : ",").append(((TextView) row.getChildAt(i).findViewById(R.id.name_tv)).getText())
                        .append(' ').append(((TextView) row.getChildAt(i).findViewById(R.id.rate_tv)).getText());
            out.append(id == R.id.bench_layout ? "" : " | ");
        }
        return out.toString();
    }

    /**
     * Yields e.g. "Round 4 prev=true next=false" on the latest week, where only going back is
     * allowed.
     */
    private static String round(View screen) {
        return ((TextView) screen.findViewById(R.id.round_tv)).getText() + " prev=" + screen.findViewById(R.id.previous_iv).isEnabled()
                + " next=" + screen.findViewById(R.id.next_iv).isEnabled();
    }

    /**
     * Searches only the four pitch rows, not the bench, and fails the test with the missing name
     * if no player matches; contentEquals compares against the CharSequence without converting it
     * first.
     */
    private static View named(View screen, String name) {
        for (int id : new int[]{R.id.player_container_1_ll, R.id.player_container_2_ll, R.id.player_container_3_ll, R.id.player_container_4_ll}) {
            ViewGroup row = (ViewGroup) screen.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++)
                if (name.contentEquals(((TextView) row.getChildAt(i).findViewById(R.id.name_tv)).getText()))
                    return row.getChildAt(i);
        }
        throw new AssertionError(name);
    }

    @Test
    public void myPointsShowScoresAndStepThroughWeeksUpToTheCurrent() throws Exception {
        // Menu row 2 opens the points section; its first request leaves league_week empty and the
        // answer decides the round shown, here Round 4.
        HomeScreenActivity home = openFromMenu(2);
        waitForRequest("Scoring/get_scoring_details");
        assertEquals("{\"league_id\":\"1\",\"league_week\":\"\"}", server.lastBody("Scoring/get_scoring_details"));
        View points = home.findViewById(R.id.container_rl);
        // The four pitch rows and the bench, in screen order, for the current week.
        assertEquals("Haddad 2 | Amari 1,Fell 6,Saleh 1,Marek 2 | Khalil 5,Varga 3,Mansour 9,Denti 1 | Norden 13,Barakat 4"
                + " | Brandt 6,Fares 2,Zayed 0,Moro 8", scores(points));
        assertTrue(texts(points).startsWith("60\nWeekly points\n210\nTotal points\n100M\nSalary cap\n1\nTransfers\n"));
        // On the current round next is disabled and previous enabled.
        assertEquals("Round 4 prev=true next=false", round(points));

        // Going back sends week 3 explicitly, and Round 3 enables both arrows.
        points.findViewById(R.id.previous_iv).performClick();
        waitFor(() -> round(points).startsWith("Round 3"));
        assertEquals("{\"league_id\":\"1\",\"league_week\":\"3\"}", server.lastBody("Scoring/get_scoring_details"));
        assertEquals("Round 3 prev=true next=true", round(points));
        // Going forward sends week 4 explicitly rather than an empty week, and next is disabled
        // again.
        points.findViewById(R.id.next_iv).performClick();
        waitFor(() -> round(points).startsWith("Round 4"));
        assertEquals("{\"league_id\":\"1\",\"league_week\":\"4\"}", server.lastBody("Scoring/get_scoring_details"));
        assertEquals("Round 4 prev=true next=false", round(points));
    }

    @Test
    public void aStandingsRowOpensThatUsersPointsForTheWeek() throws Exception {
        signIn();
        // Started with no Fragment extra, the home screen still loads the league summary, whose
        // country_rl element leads to the standings.
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        waitForRequest("league_summary/league_summary_detail/");
        home.findViewById(R.id.country_rl).performClick();
        Activity standings = next(home);
        waitForRequest("my_contest/get_league_stats");
        RecyclerView rows = (RecyclerView) standings.findViewById(R.id.genric_rv);
        // Waits until adapter position 1 is laid out, then expects the Red Harbour entry there.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(rows.findViewHolderForAdapterPosition(1).itemView).startsWith("Red Harbour\n"));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_ll).performClick();

        Activity user = next(standings);
        assertEquals(MyPointActivity.class, user.getClass());
        waitForRequest("Scoring/get_scoring_details");
        // Opening another user's points adds user_id 7 and pins league_week to 4 instead of
        // leaving it empty.
        assertEquals("{\"league_id\":\"1\",\"user_id\":\"7\",\"league_week\":\"4\"}", server.lastBody("Scoring/get_scoring_details"));
        View screen = user.getWindow().getDecorView();
        assertEquals("Red Harbour", ((TextView) screen.findViewById(R.id.game_name_tv)).getText().toString());
        // For another user the salary and transfer strip is removed, and the bench is hidden yet
        // still takes space (INVISIBLE, not GONE), while the pitch shows the same players.
        assertEquals(View.GONE, screen.findViewById(R.id.transfer_salary_rl).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.bench_layout).getVisibility());
        assertTrue(scores(screen).startsWith("Haddad 2 | Amari 1,Fell 6,Saleh 1,Marek 2 | Khalil 5,Varga 3,Mansour 9,Denti 1 | Norden 13,Barakat 4"));
        assertTrue(round(screen).startsWith("Round 4"));
    }

    @Test
    public void playerCardShowsHeaderResultsWithBreakdownAndFixtures() throws Exception {
        HomeScreenActivity home = openFromMenu(2);
        waitForRequest("Scoring/get_scoring_details");
        // Tapping Norden on the pitch opens the player card, which asks for player 1013 in league
        // 1.
        named(home.findViewById(R.id.container_rl), "Norden").performClick();
        Activity card = next(home);
        assertEquals(PlayerDetailActivity.class, card.getClass());
        waitForRequest("common/player_card/");
        assertEquals("{\"league_id\":\"1\",\"player_unique_id\":\"1013\"}", server.lastBody("common/player_card/"));
        ListView list = (ListView) card.findViewById(R.id.recycle_view);
        // Child 0 of the list is the header carrying name, club, position and figures.
        View header = list.getChildAt(0);
        String head = texts(header);
        for (String s : new String[]{"Kai Norden", "Bay United", "Forward", "4", "10.5M", "41.7%", "29"})
            assertTrue(s + " in\n" + head, head.contains(s));

        // week 4 (the round the points screen showed) starts expanded with its breakdown
        assertEquals(4, list.getAdapter().getCount() - 1);
        // Position 0 is the header, which is why the count above subtracts one; positions 1 to 4
        // are weeks 1 to 4.
        View week4 = list.getAdapter().getView(4, null, list);
        // Expanded rows list each breakdown entry as key, value and points, e.g. Goals scored, 2,
        // 8.
        assertTrue(texts(week4), texts(week4).contains("Goals scored\n2\n8"));
        // Week 1 starts collapsed: round, home abbreviation, score, away abbreviation and points,
        // nothing more.
        View week1 = list.getAdapter().getView(1, null, list);
        assertEquals("1\nBAY\n2 - 0\nDOC\n8\n", texts(week1));
        week1.findViewById(R.id.parent_rl).performClick();
        waitFor(() -> true);
        // After the click week 1 is expanded, e.g. Goals scored with value 1 worth 4 points, and
        // Minutes played 90 worth 2.
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("Minutes played\n90\n2\nGoals scored\n1\n4\nBonus\n2\n2\n"));
        // week 4's row, recycled for week 1, shows week 1's breakdown
        assertTrue(texts(list.getAdapter().getView(1, week4, list)).contains("Minutes played\n90\n2\nGoals scored\n1\n4\nBonus\n2\n2\n"));

        // The fixtures button swaps the list to upcoming matches: two rows after the header, the
        // first being round 5 against COL on 04 Oct, and the header's column titles become
        // Fixtures and Date.
        header.findViewById(R.id.fixtures_btn).performClick();
        waitFor(() -> true);
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertEquals("5\nBAY\nvs\nCOL\n04 Oct\n", texts(list.getAdapter().getView(1, null, list)));
        assertTrue(texts(header).contains("Fixtures\nDate"));
    }

    /**
     * File name of the scoring answer, shared by emptyLineup and the tests that overwrite it in
     * the served directory.
     */
    private static final String SCORING = "Scoring_get_scoring_details.json";

    /** The stand-in's scoring answer with no lineup. */
    private static String emptyLineup() throws Exception {
        // Reads the answer kept under stubs/server/data and keeps everything except the lineup,
        // which becomes an empty array.
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + SCORING)), StandardCharsets.UTF_8));
        answer.getJSONObject("Data").put("lineup", new JSONArray());
        return answer.toString();
    }

    /**
     * Standings entry for user 7 at week 4, passed as the model extra to open that user's points
     * without going through the standings list.
     */
    private static LeaderBoardModel redHarbour() {
        LeaderBoardModel user = new LeaderBoardModel();
        user.setGame_user_id("7");
        user.setUser_name("Red Harbour");
        user.setCurrent_week("4");
        return user;
    }

    private void tapAndWait(View screen, int arrow) throws Exception {
        // Counting requests before the tap ties the wait to a request made after it, not to the
        // scoring request already on record.
        int before = server.requests.size();
        screen.findViewById(arrow).performClick();
        waitFor(() -> server.requests.size() > before);
        waitForRequest("Scoring/get_scoring_details");
    }

    @Test
    public void aRefusedOrEmptyWeekLeavesTheArrowsOnTheRoundShown() throws Exception {
        // Called with no arguments it returns the served directory; writing a file there changes
        // the next answer to that path.
        Path dir = serveVariant();
        HomeScreenActivity home = openFromMenu(2);
        waitForRequest("Scoring/get_scoring_details");
        View points = home.findViewById(R.id.container_rl);
        // A 500 answer for the previous week must leave Round 4 and both arrows as they were.
        Files.write(dir.resolve(SCORING), "{\"ResponseCode\":\"500\",\"Message\":\"\",\"GlobalError\":\"No scores for this round\"}".getBytes(StandardCharsets.UTF_8));
        tapAndWait(points, R.id.previous_iv);
        assertEquals("Round 4 prev=true next=false", round(points));

        Files.write(dir.resolve(SCORING), emptyLineup().getBytes(StandardCharsets.UTF_8));
        // Week 3 is still requested, but its empty lineup is ignored: round, arrows and the Round
        // 4 players all stay.
        tapAndWait(points, R.id.previous_iv);
        assertEquals("{\"league_id\":\"1\",\"league_week\":\"3\"}", server.lastBody("Scoring/get_scoring_details"));
        assertEquals("Round 4 prev=true next=false", round(points));
        assertTrue(scores(points).startsWith("Haddad 2 |"));
    }

    @Test
    public void leaderboardPointsRefreshThatUserAndCardsCarryTheRoundShown() throws Exception {
        signIn();
        // Fragment 2 together with a model opens the points section for that user rather than the
        // signed-in one, so the body carries user_id 7 and week 4.
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent().putExtra("Fragment", 2).putExtra("model", redHarbour()));
        waitForRequest("Scoring/get_scoring_details");
        String body = "{\"league_id\":\"1\",\"user_id\":\"7\",\"league_week\":\"4\"}";
        assertEquals(body, server.lastBody("Scoring/get_scoring_details"));
        View points = home.findViewById(R.id.container_rl);
        named(points, "Norden").performClick();
        // The player card is told the week on screen, 4, through its week extra.
        assertEquals("4", shadowOf(home).getNextStartedActivity().getStringExtra("week"));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) points.findViewById(R.id.swipe_rl);
        int before = server.requests.size();
        // Setting the spinner alone does not notify the listener, so the test reads the private
        // mListener and calls onRefresh as a swipe would.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Done once a new request is recorded and the spinner has been turned off again.
        waitFor(() -> server.requests.size() > before && !swipe.isRefreshing());
        // Element 3 of a recorded request is its body; the refresh must repeat user 7's week 4
        // request and keep that user's name on screen.
        assertEquals(body, server.requests.get(before)[3]);
        assertEquals("Red Harbour", ((TextView) points.findViewById(R.id.game_name_tv)).getText().toString());
    }

    @Test
    public void anEmptyFirstLineupLeavesTheArrowsHarmless() throws Exception {
        serveVariant(SCORING, emptyLineup());
        signIn();
        // The first answer already has an empty lineup, so there is no round to step from.
        Activity user = start(MyPointActivity.class, new Intent().putExtra("model", redHarbour()));
        waitForRequest("Scoring/get_scoring_details");
        int before = server.requests.size();
        user.findViewById(R.id.previous_iv).performClick();
        user.findViewById(R.id.next_iv).performClick();
        // Idling the main looper runs any work the clicks queued before the counts are compared;
        // neither arrow may send a request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests.size());
    }

    @Test
    public void resultDetailsShowEachBreakdownValueUnderItsOwnHeader() throws Exception {
        // Two breakdown entries parsed by Gson into the model the details screen takes.
        PlayerDatailTeamResultModel result = new Gson().fromJson("{\"home_abbr\":\"BAY\",\"away_abbr\":\"DOC\",\"home_total_score\":\"2\","
                + "\"away_total_score\":\"0\",\"break_down\":[{\"key\":\"Goals scored\",\"value\":\"2\"},{\"key\":\"Bonus\",\"value\":\"3\"}]}",
                PlayerDatailTeamResultModel.class);
        Activity details = start(ResultDetailsActivity.class, ResultDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), result));
        // Each key must be followed by its own value, in order: Goals scored then 2, Bonus then 3.
        assertEquals("Goals scored\n2\nBonus\n3\n", texts(details.findViewById(R.id.inflate_ll)));
    }
}
