/*
 * Opens Home's menu rows for player statistics (3), fixtures (5), news (6), help (7) and settings
 * (8) and works each one as a user would. It checks each JSON body the server records and what the
 * screen then shows. serveVariant gives a test its own copy of the server data, which answer()
 * reads and rewrites between steps so later requests get different responses, such as a second
 * page. Most waits need both the recorded body and the loader dialog closed, since the body
 * arrives before the screen has applied the answer. The last test drives StaticsAdapter directly
 * on a bare activity.
 */
package com.ixrador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.StaticsAdapter;
import com.Home.NewsDetailActivity;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.cymetia.PlayerDetailActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home menu's statistics, fixtures, news, help and settings rows, run as a user runs them. */
public class HomeMenuJobsTest extends AppTest {

    /**
     * Reads a response file from the copied data folder; the name is given without ".json".
     */
    private static JSONObject answer(Path dir, String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dir.resolve(name + ".json")), StandardCharsets.UTF_8));
    }

    /**
     * Overwrites that file, and later requests for that path answer with the new JSON, which the
     * paging steps depend on.
     */
    private static void answer(Path dir, String name, JSONObject response) throws Exception {
        Files.write(dir.resolve(name + ".json"), response.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Waits until the server got this body and the screen took its answer (the progress dialog is gone). */
    private void waitForBody(String path, String body) throws Exception {
        // A matching body is not enough on its own; the screen's non-alert progress dialog must
        // also be closed, showing the answer was applied. Alert dialogs are not counted because
        // the sort and team pickers are alerts.
        waitFor(() -> body.equals(server.lastBody(path))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> !(d instanceof AlertDialog) && d.isShowing()));
    }

    /**
     * Works only for positions already laid out; any other position gives a null holder and a
     * NullPointerException.
     */
    private static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the text is shown; fails with the text on screen. */
    private void waitForShown(String expected, Callable<String> shown) throws Exception {
        // On timeout the assert reads the text again, so the failure shows what is on screen
        // rather than only "timed out".
        try {
            waitFor(() -> expected.equals(shown.call()));
        } catch (AssertionError e) {
            assertEquals(expected, shown.call());
        }
    }

    private ShadowAlertDialog dialog() throws Exception {
        // Waits for the newest alert to be showing, because the picker dialogs open after the tap
        // returns.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Counts the recorded requests for one path, catching repeats with identical bodies that
     * waitForBody cannot tell apart.
     */
    private long count(String path) {
        return server.requests.stream().filter(r -> r[0].equals(path)).count();
    }

    @Test
    public void playerStatsSortFilterSearchPageAndOpenCard() throws Exception {
        // No overrides; the folder copy exists only so that answer() can edit it.
        Path dir = serveVariant();
        String stats = "league_summary_get_player_stats";
        JSONObject response = answer(dir, stats);
        JSONArray all = response.getJSONObject("Data").getJSONArray("player_list");
        JSONArray first = new JSONArray(), second = new JSONArray();
        // Splits the player list into a first page of 12 and the rest; the first answer then
        // claims more with next_offset 12.
        for (int i = 0; i < all.length(); i++) (i < 12 ? first : second).put(all.get(i));
        response.getJSONObject("Data").put("player_list", first).put("next_offset", 12).put("is_load_more", true);
        answer(dir, stats, response);

        Activity home = openFromMenu(3);
        String path = "league_summary/get_player_stats/";
        // The first load asks for the defaults: descending price, minutes played, no team, offset
        // 0 and an empty search.
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"mins_played\",\"team_id\":\"\",\"offset\":\"0\",\"search\":\"\"}");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.statics_rv);
        // Row text reads name, club, then the stat columns; an empty list reads as "" so the wait
        // keeps going.
        waitForShown("Kai Norden\nBay United\n350\n10.5 M\n41.7\n29\n", () -> list.getChildCount() == 0 ? "" : texts(row(list, 0)));

        home.findViewById(R.id.sort_rl).performClick();
        // Item 2 of the sort dialog is goals; the choice resends the request with filter_key goals
        // and offset back at 0.
        dialog().clickOnItem(2);
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"goals\",\"team_id\":\"\",\"offset\":\"0\",\"search\":\"\"}");
        assertEquals("Goals", ((TextView) home.findViewById(R.id.sort_tv)).getText().toString());

        // Choosing the same team twice must send the same body, while the team list itself is
        // requested with league_id only.
        for (int tap = 1; tap <= 2; tap++) {
            home.findViewById(R.id.selection_rl).performClick();
            dialog().clickOnItem(1);
            waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"0\",\"search\":\"\"}");
        }
        assertEquals("{\"league_id\":\"1\"}", server.lastBody("common/get_team_details/"));
        assertEquals("Bay United", ((TextView) home.findViewById(R.id.selection_tv)).getText().toString());

        // Each tap on the price toggle flips between ASC and DESC.
        home.findViewById(R.id.price_rl).performClick();
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"ASC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"0\",\"search\":\"\"}");
        home.findViewById(R.id.price_rl).performClick();
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"0\",\"search\":\"\"}");

        // Keys are typed one at a time. The count after the wait proves only one request went out
        // with a search starting with K, so "K", "Ka" and "Kai" were collapsed into the final
        // "Kai".
        for (String key : new String[]{"K", "a", "i"}) ((TextView) home.findViewById(R.id.search_et)).append(key);
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"0\",\"search\":\"Kai\"}");
        waitForRequest(path);
        assertEquals(1, server.requests.stream().filter(r -> r[0].equals(path) && r[3].contains("\"search\":\"K")).count());
        // The search answer is the same 12-item first page, so the list holds 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());

        // The next answer is the rest of the players with nothing more to load; scrolling to the
        // last row asks for offset 12.
        response.getJSONObject("Data").put("player_list", second).put("next_offset", 0).put("is_load_more", false);
        answer(dir, stats, response);
        list.scrollToPosition(11);
        waitForBody(path, "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"12\",\"search\":\"Kai\"}");
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // Three alerts were shown in all: the sort picker once and the team picker twice.
        assertEquals(3, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 after the search and sort is Kai Norden, whose card requests player 1013.
        row(list, 0).performClick();
        Activity card = next(home);
        assertEquals(PlayerDetailActivity.class, card.getClass());
        waitForBody("common/player_card/", "{\"league_id\":\"1\",\"player_unique_id\":\"1013\"}");
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("Kai Norden"));
    }

    @Test
    public void playerStatsRefreshFailureStopsTheSpinnerAndIsShown() throws Exception {
        Activity home = openFromMenu(3);
        waitForRequest("league_summary/get_player_stats/");
        // Stopping the server makes the refresh fail, but the error text must still appear and the
        // spinner must stop.
        server.stop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_rl);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TextView error = (TextView) home.findViewById(R.id.error_tv);
        waitForShown(home.getString(R.string.please_try_after_some_time), () -> error.isShown() ? error.getText().toString() : "");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void fixturesStepThroughRoundsAndOpenMatchStats() throws Exception {
        Activity home = openFromMenu(5);
        waitForBody("league_fixtures/get_master_data/", "{\"league_id\":\"1\"}");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycle_view);
        TextView round = (TextView) home.findViewById(R.id.round_tv);
        // The list opens on round 4, and each row reads home code, score, away code.
        waitForShown("HAR\n1 - 2\nBAY\nCOL\n3 - 0\nDOC\nEAG\n1 - 1\nFAL\n", () -> texts(list));
        assertEquals("Round 4", round.getText().toString());
        // Headers come from the sticky decoration at index 0, where rows 0 and 2 sit under
        // different kickoff times.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        assertEquals("Sep 27 14:00\n", texts(headers.getHeaderView(list, 0)));
        assertEquals("Sep 28 16:30\n", texts(headers.getHeaderView(list, 2)));

        // The first tap's match screen is finished at once, and the count shows its stats were
        // requested anyway; the second tap must then request them again.
        row(list, 0).performClick();
        next(home).finish();
        waitFor(() -> count("league_fixtures/get_match_stat/") == 1);
        row(list, 0).performClick();
        Activity match = next(home);
        waitFor(() -> count("league_fixtures/get_match_stat/") == 2);
        // The match id pair comes from the tapped fixture, with league_id appended.
        assertEquals("{\"feed_match_statistics_id\":\"9401\",\"season_game_unique_id\":\"SG9401\",\"league_id\":\"1\"}",
                server.lastBody("league_fixtures/get_match_stat/"));
        assertTrue(texts(match.getWindow().getDecorView()).contains("Round 4\nSep 27, 2025\nHAR\n1 - 2\nBAY\n"));
        ViewGroup stats = (ViewGroup) match.findViewById(R.id.inflate_ll);
        waitForShown("Goals\nRami Khalil(1)\nKai Norden(2)\nAssists\nNiko Varga(1)\nYellow cards\nYusuf Amari(1)\n", () -> texts(stats));
        // In a stats row the home side's entries go in left_ll and the away side's in right_ll.
        assertEquals("Rami Khalil(1)\n", texts(stats.getChildAt(1).findViewById(R.id.left_ll)));
        assertEquals("Kai Norden(2)\n", texts(stats.getChildAt(1).findViewById(R.id.right_ll)));

        View next = home.findViewById(R.id.next_iv), previous = home.findViewById(R.id.previous_iv);
        // Next steps to weeks 5 and 6; each tap requests that week and relabels the round.
        for (int week = 5; week <= 6; week++) {
            next.performClick();
            waitForBody("league_fixtures/get_fixture_list/", "{\"league_id\":\"1\",\"league_week\":\"" + week + "\"}");
            assertEquals("Round " + week, round.getText().toString());
        }
        waitForShown("BAY\n - \nCOL\nHAR\n - \nEAG\nFAL\n - \nDOC\n", () -> texts(list));
        // Week 6 is the last, so next is disabled; its fixtures have no score, and tapping one
        // opens nothing.
        assertFalse(next.isEnabled());
        row(list, 0).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // Five steps back end at round 1, where previous is disabled and next is enabled again.
        for (int week = 5; week >= 1; week--) {
            previous.performClick();
            waitForBody("league_fixtures/get_fixture_list/", "{\"league_id\":\"1\",\"league_week\":\"" + week + "\"}");
        }
        assertEquals("Round 1", round.getText().toString());
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
        // The match screen's stat view still holds its six children while Home pages through the
        // rounds.
        assertEquals(6, stats.getChildCount());
    }

    @Test
    public void fixturesCurrentWeekBeyondTheListAndNoonHeader() throws Exception {
        Path dir = serveVariant();
        JSONObject master = answer(dir, "league_fixtures_get_master_data");
        // Current week 40 is beyond the fixture list, and the 16:30 kickoff key is renamed to
        // 12:30.
        JSONObject teams = master.getJSONObject("Data").put("current_week", "40").getJSONObject("team_list");
        teams.put("2025-09-28 12:30:00", teams.remove("2025-09-28 16:30:00"));
        answer(dir, "league_fixtures_get_master_data", master);
        Activity home = openFromMenu(5);
        waitForBody("league_fixtures/get_master_data/", "{\"league_id\":\"1\"}");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycle_view);
        // Three fixture rows still load with the current week at 40.
        waitFor(() -> list.getChildCount() == 3);
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        // A kickoff in the noon hour must print as 12:30 in the header.
        assertEquals("Sep 28 12:30\n", texts(headers.getHeaderView(list, 2)));
        home.findViewById(R.id.previous_iv).performClick();
        // Previous then asks for week 5, one before the last week, rather than 39.
        waitForBody("league_fixtures/get_fixture_list/", "{\"league_id\":\"1\",\"league_week\":\"5\"}");
    }

    @Test
    public void fixturesInArabicShowTheAwayScoreFirst() throws Exception {
        SessionParam.saveLanguageLoc(RuntimeEnvironment.getApplication(), "ar");
        Activity home = openFromMenu(5);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycle_view);
        // With the language set to ar before opening, the away score comes first: 1 - 2 shows as 2
        // - 1, while 1 - 1 stays the same.
        waitForShown("HAR\n2 - 1\nBAY\nCOL\n0 - 3\nDOC\nEAG\n1 - 1\nFAL\n", () -> texts(list));
    }

    /**
     * Builds a news answer with ids from "from" to "to" inclusive; a "from" greater than "to"
     * gives an empty list.
     */
    private static JSONObject news(int from, int to) throws Exception {
        JSONArray items = new JSONArray();
        for (int id = from; id <= to; id++)
            items.put(new JSONObject().put("player_news_id", "" + id).put("title", "News " + id).put("short_description", "Short " + id).put("news_image", ""));
        return new JSONObject().put("ResponseCode", "200").put("Data", new JSONObject().put("league_news", items));
    }

    /**
     * Builds a detail answer in which an empty previous or next id means no neighbour that way,
     * and that button is hidden.
     */
    private static JSONObject newsDetail(int id, String previous, String next) throws Exception {
        return new JSONObject().put("ResponseCode", "200").put("Data", new JSONObject()
                .put("league_detail", new JSONObject().put("title", "News " + id).put("description", "<p>Story <b>" + id + "</b></p>").put("news_image", ""))
                .put("league_pagination", new JSONObject().put("previous_id", previous).put("next_id", next)));
    }

    @Test
    public void newsPagesAndDetailStepsToTheEnds() throws Exception {
        Path dir = serveVariant();
        answer(dir, "league_summary_get_league_news", news(1, 10));
        Activity home = openFromMenu(6);
        waitForBody("league_summary/get_league_news/", "{\"league_id\":\"1\",\"offset\":\"0\"}");
        // Tapping the news row again sends the first page request a second time.
        tapMenu(home, 6);
        waitFor(() -> count("league_summary/get_league_news/") == 2);
        // One more looper pass, so the second answer reaches the list.
        waitFor(() -> true);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycle_view);
        // Only the first 15 characters are compared, which covers the title and the short
        // description of row 0.
        waitForShown("News 1\nShort 1\n", () -> list.getChildCount() == 0 ? "" : texts(row(list, 0)).substring(0, 15));

        answer(dir, "league_summary_get_league_news", news(11, 12));
        list.scrollToPosition(9);
        // Scrolling to the last of 10 rows loads more with offset 1, which counts pages rather
        // than rows as in the stats list.
        waitForBody("league_summary/get_league_news/", "{\"league_id\":\"1\",\"offset\":\"1\"}");
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The next page is empty (13 to 12), so scrolling to the end adds no rows; the detail for
        // item 12 has only a previous id.
        answer(dir, "league_summary_get_league_news", news(13, 12));
        answer(dir, "league_summary_get_league_news_detail", newsDetail(12, "11", ""));
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        row(list, 11).performClick();
        Activity detail = next(home);
        waitForBody("league_summary/get_league_news_detail", "{\"player_news_id\":\"12\",\"league_id\":\"1\"}");
        View title = detail.findViewById(R.id.news_title_tv), previous = detail.findViewById(R.id.previous_tv), next = detail.findViewById(R.id.next_tv);
        waitForShown("News 12\n", () -> texts(title));
        // The HTML description is shown as plain text without its tags.
        assertEquals("Story 12", texts(detail.findViewById(R.id.news_detail_tv)).trim());
        assertEquals(View.GONE, next.getVisibility());

        // Previous requests id 11, whose answer has only a next id, so previous hides and next
        // shows.
        answer(dir, "league_summary_get_league_news_detail", newsDetail(11, "", "12"));
        previous.performClick();
        waitForBody("league_summary/get_league_news_detail", "{\"player_news_id\":\"11\",\"league_id\":\"1\"}");
        waitForShown("News 11\n", () -> texts(title));
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void aFailedNewsRequestStopsTheSpinnerAndDetailStepsAgain() throws Exception {
        Activity home = openFromMenu(6);
        waitForBody("league_summary/get_league_news/", "{\"league_id\":\"1\",\"offset\":\"0\"}");
        server.stop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_rl);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Even with the server down, the news refresh must end its spinner.
        waitFor(() -> !swipe.isRefreshing());

        serveVariant();
        // The detail screen is opened directly with news_id 2.
        Activity detail = start(NewsDetailActivity.class, new Intent().putExtra("news_id", "2"));
        waitForBody("league_summary/get_league_news_detail", "{\"player_news_id\":\"2\",\"league_id\":\"1\"}");
        server.stop();
        // A failed step shows the retry toast; after the restart the same button must still work
        // and ask for id 1.
        detail.findViewById(R.id.previous_tv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.please_try_after_some_time), ShadowToast.getTextOfLatestToast());
        serveVariant();
        detail.findViewById(R.id.previous_tv).performClick();
        waitForBody("league_summary/get_league_news_detail", "{\"player_news_id\":\"1\",\"league_id\":\"1\"}");
    }

    @Test
    public void helpListOpensPage() throws Exception {
        Activity home = openFromMenu(7);
        waitForBody("common/get_statics_pages", "{}");
        ListView list = (ListView) home.findViewById(R.id.listview);
        waitForShown("How to play\nScoring rules\nTerms\n", () -> texts(list));
        // Clicking position 1 opens the second page, which sends page_id 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity page = next(home);
        waitForBody("common/get_page_details", "{\"page_id\":\"2\"}");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("Scoring rules\nPick 15 players (2 GK, 5 DF, 5 MD, 3 FW)"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void settingsFillEditAndSendProfile() throws Exception {
        Activity home = openFromMenu(8);
        waitForBody("user/get_user_profile", "{\"user_id\":\"12\"}");
        // The profile of user 12 fills the form, with dates shown as dd/MM/yy.
        waitForShown("Sam Reed sam@example.com 01/05/90 0500000000", () -> text(home, R.id.first_name_et) + " " + text(home, R.id.last_name_et) + " "
                + text(home, R.id.email_et) + " " + text(home, R.id.dob_et) + " " + text(home, R.id.mobile_number_et));
        // Email is read-only on this form but is still sent unchanged.
        assertFalse(home.findViewById(R.id.email_et).isEnabled());

        type(home, R.id.first_name_et, "Samuel");
        type(home, R.id.mobile_number_et, "0511111111");
        type(home, R.id.password_et, "secret7");
        // Tapping each toggle once leaves both at "0" in the body that is sent.
        home.findViewById(R.id.email_alerts_rl).performClick();
        home.findViewById(R.id.push_notif_rl).performClick();
        home.findViewById(R.id.dob_et).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so month 2 is March: 15/03/92 on screen and 1992/03/15
        // in the request.
        picker.updateDate(1992, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        assertEquals("15/03/92", text(home, R.id.dob_et));

        home.findViewById(R.id.update_tv).performClick();
        waitForBody("user/update_user_profile", "{\"email\":\"sam@example.com\",\"phone_no\":\"0511111111\",\"dob\":\"1992/03/15\",\"first_name\":\"Samuel\","
                + "\"last_name\":\"Reed\",\"push_notification\":\"0\",\"email_alert\":\"0\",\"password\":\"secret7\"}");
        ShadowAlertDialog dialog = dialog();
        assertEquals("Success: Profile updated", dialog.getTitle() + ": " + dialog.getMessage());
    }

    @Test
    public void settingsAlertForEachMissingOrMalformedFieldAndServerRefusal() throws Exception {
        Path dir = serveVariant();
        Activity home = openFromMenu(8);
        waitForShown("Sam", () -> text(home, R.id.first_name_et));
        // Each case gives a field, a bad value, the expected error text and the valid value
        // restored afterwards, so the next case reaches its own check. A blank first name fails
        // like an empty one, and a five-character password is too short.
        Object[][] cases = {
                {R.id.first_name_et, " ", R.string.Please_enter_first_name, "Sam"},
                {R.id.last_name_et, "", R.string.Please_enter_last_name, "Reed"},
                {R.id.email_et, "", R.string.Please_enter_email_address, "sam@example.com"},
                {R.id.email_et, "sam@example", R.string.valid_enter_email, "sam@example.com"},
                {R.id.dob_et, "", R.string.Please_select_date_of_birth, "01/05/90"},
                {R.id.mobile_number_et, "", R.string.Please_enter_phone_number, "0500000000"},
                {R.id.password_et, "abc12", R.string.Please_enter_paswordmusbe_in6char, ""}};
        for (Object[] c : cases) {
            type(home, (Integer) c[0], (String) c[1]);
            home.findViewById(R.id.update_tv).performClick();
            // Validation shows its message in error_tv without sending a request.
            assertEquals(home.getString((Integer) c[2]), text(home, R.id.error_tv));
            type(home, (Integer) c[0], (String) c[3]);
        }
        // None of the cases reached the server.
        assertEquals(null, server.lastBody("user/update_user_profile"));

        // With every field valid again, a refusal answer shows its Message in an alert titled with
        // the app name.
        answer(dir, "user_update_user_profile", new JSONObject().put("ResponseCode", "500").put("Message", "Phone number already used"));
        home.findViewById(R.id.update_tv).performClick();
        ShadowAlertDialog dialog = dialog();
        assertEquals(home.getString(R.string.app_name) + ": Phone number already used", dialog.getTitle() + ": " + dialog.getMessage());
    }

    @Test
    public void playerPickerListShowsEveryNewRowWhenItsLengthChanges() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // Without an item animator, rows are laid out at once when the list changes length.
        list.setItemAnimator(null);
        StaticsAdapter adapter = new StaticsAdapter(false, screen, (id, position, player) -> { });
        list.setAdapter(adapter);
        for (String[] names : new String[][]{{"Kai Norden"}, {"Sam Grant", "Ali Zayed"}, {"Lee Castle"}}) {
            ArrayList<PlayerModel> players = new ArrayList<>();
            for (String name : names) {
                PlayerModel player = new PlayerModel();
                player.full_name = name;
                player.stats_value = "";
                players.add(player);
            }
            // Each pass replaces the list with one of a different length (1, then 2, then 1);
            // after a manual measure and layout, every row must show its own player.
            adapter.setList(new ArrayList<>(), players);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            String shown = "";
            for (int i = 0; i < list.getChildCount(); i++)
                shown += ((TextView) list.getChildAt(i).findViewById(R.id.player_tv)).getText() + ",";
            assertEquals(String.join(",", names) + ",", shown);
        }
    }
}
