/*
 * Robolectric tests drive the league screens end to end against a local stub server: the My
 * Leagues tab, creating and joining leagues, standings, inviting friends, and switching the
 * current or default league. Most tests open a screen through AppTest helpers, tap views, wait
 * until named request paths reach `server`, and then check both the JSON body the app sent and
 * what the screen shows. Private helpers cover the shared steps: tapping and draining the main
 * looper, reading the error banner, picking from the latest alert dialog's list, and finding list
 * rows by league name. Responses come from stub JSON files, which some tests replace for one run
 * through serveVariant. The nested provider answers contacts queries with three fixed addresses.
 */
package com.ixrador;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Adapter.LeagueAdapter;
import com.Home.HomeScreenActivity;
import com.Home.LeagueFragment;
import com.Home.MyPointActivity;
import com.Models.LeagueModel;
import com.Models.SessionParam;
import com.garvivik.CreateLeagueActivity;
import com.garvivik.JoinLeagueActivity;
import com.garvivik.ViewMoreLeagueActivity;
import com.jalvono.InviteFriendsActivity;
import com.jalvono.MailSelectionActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My leagues, create, join, standings, invite, switch league. */
public class LeaguesJobsTest extends AppTest {

    /**
     * Opens the My Leagues screen from menu entry 4. It returns only after the contest request has
     * been sent and the private section header holds text, so callers can read the section lists
     * straight away.
     */
    private HomeScreenActivity openMyLeagues() throws Exception {
        HomeScreenActivity home = openFromMenu(4);
        waitForRequest("my_contest/get_mycontest_data");
        waitFor(() -> ((TextView) home.findViewById(R.id.private_tv)).getText().length() > 0);
        return home;
    }

    /**
     * performClick returns true only when a click listener ran, so the assert fails on a view with
     * no listener. Idling the main looper then runs work the click posted, such as showing dialogs
     * or starting activities.
     */
    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the banner text only while the error banner is visible, and "" otherwise. An empty
     * result therefore means no banner is showing, and tests can compare against "".
     */
    private static String alert(Activity screen) {
        View banner = screen.findViewById(R.id.error_rl);
        return banner.getVisibility() == View.VISIBLE ? ((TextView) banner.findViewById(R.id.error_tv)).getText().toString() : "";
    }

    /**
     * Reads the items of the most recently created alert dialog, so a list dialog must already
     * have been shown.
     */
    private static List<CharSequence> items() {
        return Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    /**
     * Scans the recorded requests while holding the list's own lock. Each entry holds the path at
     * index 0 and the body at index 3. Bodies come back in the order they were recorded, so get(0)
     * is the first call to that path and size() counts the calls.
     */
    private List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        synchronized (server.requests) {
            for (String[] request : server.requests) if (request[0].equals(path)) bodies.add(request[3]);
        }
        return bodies;
    }

    /**
     * Reads the private mListener field and calls onRefresh directly, as a finished pull gesture
     * would, without simulating a drag. setRefreshing(true) does not call the listener, so tests
     * that need the spinner on set it themselves first.
     */
    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Waits until the latest dialog, the loading dialog, stops showing, so a dialog must have been
     * created before this is called.
     */
    private void waitForLoader() throws Exception {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns 0 when the image holds no drawable, so asserting 0 means no arrow is drawn.
     * Otherwise it returns the resource id the drawable was inflated from.
     */
    private static int drawableRes(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Waits for a showing alert, checks that the label is offered, and then clicks it by its index
     * in the list, so labels must be unique within one dialog.
     */
    private void pick(String item) throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(items().contains(item));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items().indexOf(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first child whose league_name_tv text matches the name exactly. Children without
     * that view, such as the view-more row, are skipped. If no child matches, it throws
     * AssertionError instead of returning null.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View tv = list.getChildAt(i).findViewById(R.id.league_name_tv);
            if (tv != null && name.equals(((TextView) tv).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void myLeaguesShowsSectionsAndViewMore() throws Exception {
        HomeScreenActivity home = openMyLeagues();
        // The contest list is fetched for the signed-in league, id 1.
        assertEquals("{\"league_id\":\"1\"}", server.lastBody("my_contest/get_mycontest_data"));
        LinearLayout privateLl = (LinearLayout) home.findViewById(R.id.private_ll);
        LinearLayout publicLl = (LinearLayout) home.findViewById(R.id.public_ll);
        LinearLayout globalLl = (LinearLayout) home.findViewById(R.id.global_ll);
        assertEquals("Private leagues", ((TextView) home.findViewById(R.id.private_tv)).getText().toString());
        // The private section starts collapsed, while the global and public sections are filled,
        // with 3 and 6 children.
        assertEquals(View.GONE, privateLl.getVisibility());
        assertEquals(3, globalLl.getChildCount());
        assertEquals(6, publicLl.getChildCount());
        // texts joins the row's texts, each followed by a newline: name, then two numbers. The
        // arrow then shows down for this row, up for Harbour Heroes, and nothing for Desert Cup.
        assertEquals("Weekend Warriors\n40\n38\n", texts(row(publicLl, "Weekend Warriors")));
        assertEquals(R.drawable.ic_down, drawableRes((ImageView) row(publicLl, "Weekend Warriors").findViewById(R.id.up_down_iv)));
        assertEquals(R.drawable.ic_up, drawableRes((ImageView) row(publicLl, "Harbour Heroes").findViewById(R.id.up_down_iv)));
        assertEquals(View.INVISIBLE, row(publicLl, "Desert Cup").findViewById(R.id.up_down_iv).getVisibility());
        // A row without numbers shows "-" in both columns.
        assertEquals("Night Owls\n-\n-\n", texts(row(publicLl, "Night Owls")));
        assertEquals(View.INVISIBLE, row(publicLl, "Weekend Warriors").findViewById(R.id.iv_cup).getVisibility());

        // Each header toggles only its own section. Tapping private opens it, tapping public
        // closes public, and a second tap on public reopens it.
        tap(home.findViewById(R.id.private_tv));
        tap(home.findViewById(R.id.public_tv));
        assertEquals(View.VISIBLE, privateLl.getVisibility());
        assertEquals(View.VISIBLE, row(privateLl, "Office League").findViewById(R.id.iv_cup).getVisibility());
        assertEquals(View.GONE, publicLl.getVisibility());
        tap(home.findViewById(R.id.public_tv));
        assertEquals(View.VISIBLE, publicLl.getVisibility());

        // Index 5 is the sixth public child, which opens the full list screen instead of
        // standings.
        tap(publicLl.getChildAt(5));
        Activity more = next(home);
        assertTrue(more instanceof ViewMoreLeagueActivity);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.genric_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        String shown = texts(more.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Public") && shown.contains("Sunday League"));
    }

    @Test
    public void createLeagueSendsChosenValuesThenInvites() throws Exception {
        HomeScreenActivity home = openMyLeagues();
        tap(home.findViewById(R.id.create_btn));
        // The start intent is captured before next() so that create's result can later be
        // delivered against the same request.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity create = next(home);
        waitForRequest("create_game/get_master_values");
        // The form is used only after the loading dialog for the master values has closed.
        waitForLoader();
        assertEquals("{\"league_id\":\"1\"}", server.lastBody("create_game/get_master_values"));

        tap(create.findViewById(R.id.create_btn));
        // Validation runs in a fixed order (name, game type, start week, end week), and each
        // missing field shows its own banner before later fields are checked.
        assertEquals("Please enter a league name", alert(create));
        ((EditText) create.findViewById(R.id.league_name_et)).setText(" Friends Cup ");
        tap(create.findViewById(R.id.create_btn));
        assertEquals("Please select a game type", alert(create));
        tap(create.findViewById(R.id.league_access_type_tv));
        assertEquals(Arrays.asList("Public", "Private"), items());
        pick("Private");
        tap(create.findViewById(R.id.scoringend_tv));
        // Tapping the end week before any start week is chosen opens no new dialog. The latest
        // alert is still the dismissed game type picker.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(create.findViewById(R.id.create_btn));
        assertEquals("Please select a start week", alert(create));
        tap(create.findViewById(R.id.scoringstart_tv));
        pick("Game week 5");
        tap(create.findViewById(R.id.create_btn));
        assertEquals("Please select an end week", alert(create));
        tap(create.findViewById(R.id.scoringend_tv));
        // With start week 5 chosen, the end week list offers only Game week 6.
        assertEquals(Arrays.asList("Game week 6"), items());
        pick("Game week 6");
        tap(create.findViewById(R.id.maximum_entries_tv));
        pick("20 teams");
        tap(create.findViewById(R.id.create_btn));
        waitForRequest("create_game/game_save");
        // The name is sent trimmed, the user never picks league_type CLASSIC, and "20 teams" is
        // sent as league_size 20.
        assertEquals("{\"league_id\":\"1\",\"league_name\":\"Friends Cup\",\"league_type\":\"CLASSIC\",\"league_access_type\":\"Private\","
                + "\"league_end_week\":\"6\",\"league_start_week\":\"5\",\"league_size\":\"20\"}", server.lastBody("create_game/game_save"));

        Activity invite = next(create);
        assertTrue(invite instanceof InviteFriendsActivity);
        assertEquals("PRV35", ((TextView) invite.findViewById(R.id.code_tv)).getText().toString());
        assertTrue(create.isFinishing());
        // Hands create's result code to home for the captured request. The second contest data
        // request shows that home reloads its lists after a league is created.
        shadowOf(home).receiveResult(request, shadowOf(create).getResultCode(), null);
        waitFor(() -> bodies("my_contest/get_mycontest_data").size() == 2);
    }

    @Test
    public void withoutGlobalLeaguesRowsViewMoreAndTitlePickStillOpen() throws Exception {
        // Starts from the stub file on disk, empties only its GLOBAL list, and serves both
        // variants for this test.
        JSONObject mine = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/my_contest_get_mycontest_data.json")), StandardCharsets.UTF_8));
        mine.getJSONObject("Data").getJSONObject("game_list").put("GLOBAL", new JSONArray());
        serveVariant("my_contest_get_mycontest_data.json", mine.toString(), "my_contest_get_join_geame_list.json", "{\"ResponseCode\":\"200\",\"Data\":"
                + "{\"game_list\":[{\"game_id\":\"31\",\"game_unique_id\":\"PRV31\",\"game_name\":\"Office League\",\"type\":null,\"login_user_id\":\"12\"}]}}");
        HomeScreenActivity home = openMyLeagues();
        LinearLayout publicLl = (LinearLayout) home.findViewById(R.id.public_ll);
        // Even with no global rows, child 5 of the public list still opens the full list.
        tap(publicLl.getChildAt(5));
        assertTrue(next(home) instanceof ViewMoreLeagueActivity);
        tap(row(publicLl, "Weekend Warriors"));
        Activity standings = next(home);
        waitForRequest("my_contest/get_league_stats");
        tap(standings.findViewById(R.id.league_name_tv));
        waitForRequest("my_contest/get_join_geame_list");
        pick("Office League");
        // Picking a league from the title list asks for its stats by that league's unique code.
        waitFor(() -> server.lastBody("my_contest/get_league_stats").contains("PRV31"));
        // With the served entry's type null, the message icon stays hidden after the switch. In
        // the standings test, the default stub leaves it visible.
        assertEquals(View.GONE, standings.findViewById(R.id.msg_iv).getVisibility());
    }

    @Test
    public void failedListRequestsStopTheSpinnerAndSaySo() throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        // The home summary request has been sent before the server is stopped, so only the later
        // list requests fail.
        waitForRequest("league_summary/league_summary_detail/");
        server.stop();
        tapMenu(home, 4);
        String failed = home.getString(R.string.please_try_after_some_time);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The fragment in container_rl has a SwipeRefreshLayout as its root view.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.getSupportFragmentManager().findFragmentById(R.id.container_rl).getView();
        // The toast count is recorded first so that the refresh's own failure toast can be told
        // apart from the earlier one.
        int shown = ShadowToast.shownToastCount();
        swipe.setRefreshing(true);
        refresh(swipe);
        waitFor(() -> !swipe.isRefreshing() && ShadowToast.shownToastCount() > shown);

        Activity join = start(JoinLeagueActivity.class, new Intent());
        // On the join screen a failed lobby load shows in the banner, not as a toast.
        waitFor(() -> alert(join).equals(failed));
        SwipeRefreshLayout joinSwipe = (SwipeRefreshLayout) join.findViewById(R.id.swipe_rl);
        joinSwipe.setRefreshing(true);
        refresh(joinSwipe);
        waitFor(() -> !joinSwipe.isRefreshing());
    }

    @Test
    public void startWeekPickedAfterTheEndWeekClearsIt() throws Exception {
        signIn();
        Activity create = start(CreateLeagueActivity.class, new Intent());
        waitForRequest("create_game/get_master_values");
        waitForLoader();
        ((EditText) create.findViewById(R.id.league_name_et)).setText("Friends Cup");
        tap(create.findViewById(R.id.league_access_type_tv));
        pick("Private");
        tap(create.findViewById(R.id.scoringstart_tv));
        pick("Game week 5");
        tap(create.findViewById(R.id.scoringend_tv));
        pick("Game week 6");
        tap(create.findViewById(R.id.scoringstart_tv));
        // Picking start week 6 after end week 6 was chosen clears the end week, so create stops at
        // the end-week check.
        pick("Game week 6");
        tap(create.findViewById(R.id.create_btn));
        assertEquals("Please select an end week", alert(create));
        // lastBody returns null for a path that was never requested, so no save was sent.
        assertNull(server.lastBody("create_game/game_save"));
    }

    @Test
    public void joinPublicFromLobbyAndPrivateByCode() throws Exception {
        HomeScreenActivity home = openMyLeagues();
        tap(home.findViewById(R.id.join_btn));
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity join = next(home);
        waitForRequest("lobby/lobby_game_list");
        // The first lobby page is asked for with offset 0 and an empty search.
        assertEquals("{\"league_id\":\"1\",\"offset\":\"0\",\"search_text\":\"\"}", server.lastBody("lobby/lobby_game_list"));
        ((EditText) join.findViewById(R.id.searchleague_et)).setText("Open");
        // Typing in the search field alone sends a new lobby request carrying the text, with no
        // button tap.
        waitFor(() -> server.lastBody("lobby/lobby_game_list").contains("\"search_text\":\"Open\""));
        LinearLayout rows = (LinearLayout) join.findViewById(R.id.data_ll);
        waitFor(() -> rows.getChildCount() == 2);
        // The row's Join button text is removed, so only the league name and its number are
        // compared.
        assertEquals("Open League\n57\n", texts(row(rows, "Open League")).replace("Join\n", ""));

        tap(row(rows, "Open League").findViewById(R.id.join_bt));
        waitForRequest("lobby/join_game");
        // Joining a public league sends only its unique code.
        assertEquals("{\"game_unique_id\":\"PUB33\"}", server.lastBody("lobby/join_game"));
        // The joined league's row is removed from the list, and a dialog confirms the join.
        waitFor(() -> rows.getChildCount() == 1);
        assertFalse(texts(rows).contains("Open League"));
        assertEquals("You have joined the league", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tap(join.findViewById(R.id.private_bt));
        ((EditText) join.findViewById(R.id.private_code_et)).setText("PRV31");
        tap(join.findViewById(R.id.join_league_btn));
        // A successful join by code sets RESULT_OK on the join screen.
        waitFor(() -> shadowOf(join).getResultCode() == Activity.RESULT_OK);
        assertEquals("{\"game_unique_id\":\"PRV31\"}", server.lastBody("lobby/join_game"));

        join.onBackPressed();
        // Back first, then the result is handed to home, which reloads its contest lists.
        shadowOf(home).receiveResult(request, shadowOf(join).getResultCode(), null);
        waitFor(() -> bodies("my_contest/get_mycontest_data").size() == 2);
    }

    @Test
    public void joinByCodeAlertsOnEmptyCodeAndShowsRefusal() throws Exception {
        // The served refusal carries its text in GlobalError, and that text is what the banner
        // must show.
        serveVariant("lobby_join_game.json", "{\"ResponseCode\":\"500\",\"Message\":\"\",\"GlobalError\":\"Invalid league code\","
                + "\"Error\":{\"game_unique_id\":\"Invalid league code\"}}");
        signIn();
        Activity join = start(JoinLeagueActivity.class, new Intent());
        tap(join.findViewById(R.id.private_bt));
        tap(join.findViewById(R.id.join_league_btn));
        // An empty code is caught on the device, before any request.
        assertEquals("Please enter a private league code", alert(join));
        ((EditText) join.findViewById(R.id.private_code_et)).setText("NOPE1");
        tap(join.findViewById(R.id.join_league_btn));
        waitFor(() -> alert(join).equals("Invalid league code"));
        // A refused code leaves the result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(join).getResultCode());
    }

    @Test
    public void standingsPinMyRowPageAndFollowTheLeagueShown() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Entry 3 uses user id 12, the same as login_user_id, so that entry is the signed-in
            // user's own row.
            String user = i == 3 ? "12" : "" + (100 + i);
            // last_rank swaps ranks 1 and 2 and matches current_rank for every other entry. So
            // Team 1 moved up (2 to 1), Team 2 moved down (1 to 2), and the rest did not move.
            rows.append(i > 1 ? "," : "").append("{\"join_user_id\":\"").append(user).append("\",\"game_user_id\":\"").append(user)
                    .append("\",\"user_name\":\"Team ").append(i).append("\",\"first_name\":\"Fan\",\"last_name\":\"").append(i)
                    .append("\",\"current_rank\":\"").append(i).append("\",\"last_rank\":\"").append(i == 1 ? 2 : i == 2 ? 1 : i)
                    .append("\",\"total_score\":\"").append(300 - i).append("\",\"current_week\":\"4\",\"login_user_id\":\"12\"}");
        }
        // The same 12-row page is served for every stats request, and is_load_more with
        // next_offset 12 lets scrolling ask for a further page.
        serveVariant("my_contest_get_league_stats.json", "{\"ResponseCode\":\"200\",\"Data\":{\"leaderboard\":[" + rows + "],\"user_rank\":{\"join_user_id\":\"12\","
                + "\"game_user_id\":\"12\",\"user_name\":\"Lucky Eleven\",\"first_name\":\"Sam\",\"last_name\":\"Reed\",\"current_rank\":\"3\",\"last_rank\":\"5\","
                + "\"total_score\":\"210\",\"current_week\":\"4\",\"login_user_id\":\"12\"},\"offset\":12,\"next_offset\":12,\"is_load_more\":true}}");
        HomeScreenActivity home = openMyLeagues();
        tap(row((ViewGroup) home.findViewById(R.id.public_ll), "Weekend Warriors"));
        Activity standings = next(home);
        RecyclerView board = (RecyclerView) standings.findViewById(R.id.genric_rv);
        waitFor(() -> board.getChildCount() > 0);
        // The first stats request carries the league's code, league id 1 and offset 0.
        assertEquals("{\"game_unique_id\":\"PUB32\",\"league_id\":\"1\",\"offset\":\"0\"}", bodies("my_contest/get_league_stats").get(0));
        // Child 0 is the pinned user_rank row (name, full name, rank, score), and it is
        // highlighted.
        assertEquals("Lucky Eleven\nSam Reed\n3\n210\n", texts(board.getChildAt(0)));
        assertEquals(View.VISIBLE, board.getChildAt(0).findViewById(R.id.highlight_view).getVisibility());
        assertEquals("Team 1\nFan 1\n1\n299\n", texts(board.getChildAt(1)));
        assertEquals(R.drawable.ic_up, drawableRes((ImageView) board.getChildAt(1).findViewById(R.id.up_down_iv)));
        assertEquals(R.drawable.ic_down, drawableRes((ImageView) board.getChildAt(2).findViewById(R.id.up_down_iv)));
        // Team 3 is the user's own entry and is left out below the pinned row, so child 3 is Team
        // 4. Its rank is unchanged, so it has no arrow.
        assertEquals(0, drawableRes((ImageView) board.getChildAt(3).findViewById(R.id.up_down_iv)));
        assertTrue(texts(board.getChildAt(3)).startsWith("Team 4\n"));
        // 12 = 1 pinned row + 11 leaderboard rows (12 minus the user's own).
        assertEquals(12, board.getAdapter().getItemCount());
        assertEquals(View.GONE, standings.findViewById(R.id.msg_iv).getVisibility());

        tap(standings.findViewById(R.id.league_name_tv));
        waitForRequest("my_contest/get_join_geame_list");
        // The title list is fetched for the league now shown.
        assertEquals("{\"game_unique_id\":\"PUB32\",\"league_id\":\"1\"}", server.lastBody("my_contest/get_join_geame_list"));
        pick("Office League");
        waitFor(() -> server.lastBody("my_contest/get_league_stats").contains("PRV31"));
        waitForLoader();
        assertEquals("Office League", ((TextView) standings.findViewById(R.id.league_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, standings.findViewById(R.id.msg_iv).getVisibility());
        // The switch sent one new stats request and loaded no further page.
        assertEquals(2, bodies("my_contest/get_league_stats").size());
        board.smoothScrollToPosition(11);
        // Scrolling to the last item asks for the next page at offset 12, for the league picked
        // last, not the one opened first.
        waitFor(() -> bodies("my_contest/get_league_stats").size() == 3);
        assertEquals("{\"game_unique_id\":\"PRV31\",\"league_id\":\"1\",\"offset\":\"12\"}", server.lastBody("my_contest/get_league_stats"));
        // 23 = 12 rows already shown + 11 from the new page, since the user's own entry is left
        // out again.
        waitFor(() -> board.getAdapter().getItemCount() == 23);
        // Pull-to-refresh starts again at offset 0 and keeps the switched league.
        refresh((SwipeRefreshLayout) standings.findViewById(R.id.swipe_rl));
        waitFor(() -> server.lastBody("my_contest/get_league_stats").contains("\"offset\":\"0\""));
        assertTrue(server.lastBody("my_contest/get_league_stats").contains("PRV31"));
        // Copy and the message icon both use the code of the league now shown.
        tap(standings.findViewById(R.id.copy_btn));
        ClipboardManager clipboard = (ClipboardManager) standings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PRV31", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(standings.findViewById(R.id.msg_iv));
        Activity invite = next(standings);
        assertEquals("PRV31", ((TextView) invite.findViewById(R.id.code_tv)).getText().toString());

        board.scrollToPosition(0);
        // Waits until the rows are bound again after scrolling back, before tapping Team 1.
        waitFor(() -> texts(board.getChildAt(1)).startsWith("Team 1\n"));
        tap(board.getChildAt(1));
        Activity points = next(standings);
        assertTrue(points instanceof MyPointActivity);
        waitForRequest("Scoring/get_scoring_details");
        // Team 1's user id is 100 + 1 = 101, and the points screen asks for that user's scoring.
        assertTrue(server.lastBody("Scoring/get_scoring_details").contains("\"user_id\":\"101\""));
    }

    @Test
    public void standingsFromHomeCards() throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        waitForRequest("league_summary/league_summary_detail/");
        int[] cards = {R.id.country_rl, R.id.club_rl, R.id.teamlogo_rl};
        String[] titles = {"Saudi Arabia", "Harbour FC", "Premier League"};
        // The country and club cards send their own ids instead of a game code. The league card
        // sends GLB1.
        String[] bodies = {"{\"league_id\":\"1\",\"country_id\":\"1\",\"offset\":\"0\"}", "{\"league_id\":\"1\",\"club_id\":\"11\",\"offset\":\"0\"}",
                "{\"game_unique_id\":\"GLB1\",\"league_id\":\"1\",\"offset\":\"0\"}"};
        // The local array named bodies does not hide the bodies method, because Java keeps
        // variable and method names apart.
        for (int i = 0; i < cards.length; i++) {
            // n is a final copy for the lambda. Stats requests add up across the loop, so the i-th
            // card makes it n.
            final int n = i + 1;
            tap(home.findViewById(cards[i]));
            Activity standings = next(home);
            waitFor(() -> bodies("my_contest/get_league_stats").size() == n);
            waitFor(() -> texts(standings.findViewById(R.id.genric_rv)).startsWith("Lucky Eleven\n"));
            assertEquals(bodies[i], server.lastBody("my_contest/get_league_stats"));
            assertEquals(titles[i], ((TextView) standings.findViewById(R.id.league_name_tv)).getText().toString());
        }
    }

    /** The phone's contacts, as the contacts provider answers MailSelectionActivity's two queries. */
    public static class PhoneContacts extends ContentProvider {
        private static final String[] EMAILS = {"bob@example.com", "cara@example.com", "dan@example.com"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The contacts list query returns one _ID row per address, with ids "0", "1" and "2".
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                for (int i = 0; i < EMAILS.length; i++) contacts.addRow(new Object[]{"" + i});
                return contacts;
            }
            // Any other URI is taken as the email lookup. args[0] must be one of those ids, and it
            // selects the matching address.
            MatrixCursor emails = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Email.DATA});
            emails.addRow(new Object[]{EMAILS[Integer.parseInt(args[0])]});
            return emails;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so Robolectric.setupContentProvider can
            // hand out its queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String tags(Activity invite) {
        // texts of the tag layout lists each tag's address followed by a newline.
        return texts(invite.findViewById(R.id.mail_tag_ll));
    }

    @Test
    public void inviteFriendsByTypedAndContactAddresses() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        signIn();
        Activity invite = start(InviteFriendsActivity.class, new Intent().putExtra("game_unique_id", "PRV35"));
        EditText email = (EditText) invite.findViewById(R.id.email_et);
        // A trailing comma or semicolon turns the typed text into a tag. setText replaces the
        // whole field each time.
        email.setText("ann@example.com,");
        email.setText("bob@example.com;");
        email.setText("cara@example");
        assertEquals("ann@example.com\nbob@example.com\n", tags(invite));
        // An address with no ending separator stays in the field and does not become a tag.
        assertEquals("cara@example", email.getText().toString());
        // Tapping a tag's title removes that tag, here ann.
        tap(((ViewGroup) invite.findViewById(R.id.mail_tag_ll)).getChildAt(0).findViewById(R.id.title_tv));
        assertEquals("bob@example.com\n", tags(invite));
        email.setText("");

        tap(invite.findViewById(R.id.contanct_ib));
        // The contacts button asks for READ_CONTACTS first. The grant is then fed back by hand
        // through onRequestPermissionsResult.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        invite.onRequestPermissionsResult(545, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent request = shadowOf(invite).peekNextStartedActivityForResult().intent;
        Activity contacts = next(invite);
        assertTrue(contacts instanceof MailSelectionActivity);
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.genric_rv);
        waitFor(() -> list.getChildCount() == 3);
        // Row 0 is bob, who is already tagged, so he is shown checked.
        assertEquals(R.drawable.ic_right_iv, drawableRes((ImageView) list.getChildAt(0).findViewById(R.id.check_ib)));
        assertEquals("cara@example.com\n", texts(list.getChildAt(1)));
        tap(list.getChildAt(1).findViewById(R.id.mail_rl));
        tap(contacts.findViewById(R.id.right_tv));
        // Returns the picker's result intent to the invite screen, which adds cara next to bob.
        shadowOf(invite).receiveResult(request, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("bob@example.com\ncara@example.com\n", tags(invite));

        tap(invite.findViewById(R.id.copy_tv));
        assertEquals("PRV35", ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        tap(invite.findViewById(R.id.invite_friends_rl));
        waitForRequest("create_game/send_game_invite");
        // Invites are sent as one request listing every tagged address in tag order.
        assertEquals("{\"game_unique_id\":\"PRV35\",\"invite_emails\":[\"bob@example.com\",\"cara@example.com\"]}", server.lastBody("create_game/send_game_invite"));
        waitFor(invite::isFinishing);
        assertEquals("Invitations sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteAlertsOnEmptyOrMalformedAddress() throws Exception {
        signIn();
        Activity invite = start(InviteFriendsActivity.class, new Intent().putExtra("game_unique_id", "PRV35"));
        tap(invite.findViewById(R.id.invite_friends_rl));
        // With no tags, the invite button alerts instead of sending.
        assertEquals("Please enter a valid email address", alert(invite));
        ((EditText) invite.findViewById(R.id.email_et)).setText("bob@,");
        // "bob@" is not turned into a tag even though it ends with a comma.
        assertEquals("", tags(invite));
        tap(invite.findViewById(R.id.invite_friends_rl));
        assertEquals("Please enter a valid email address", alert(invite));
        waitFor(() -> true);
        assertEquals(0, bodies("create_game/send_game_invite").size());
    }

    private RecyclerView openLeagueSwitch(HomeScreenActivity home) throws Exception {
        // The home summary must have been requested before the league name is tapped.
        waitForRequest("league_summary/league_summary_detail/");
        tap(home.findViewById(R.id.leaguename_tv));
        waitForRequest("League_summary/my_leagues/");
        LeagueFragment leagues = (LeagueFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_rl);
        RecyclerView list = (RecyclerView) leagues.getView().findViewById(R.id.recycle_view);
        // The stub league list gives exactly two rows.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void leagueRowMakesItCurrentAndHomeReloads() throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        RecyclerView list = openLeagueSwitch(home);
        // The league list request sends an empty JSON object.
        assertEquals("{}", server.lastBody("League_summary/my_leagues/"));
        assertTrue(texts(list.getChildAt(1)).startsWith("Gulf League\n"));
        // Tapping a row stores it in the session as the last used league and restarts home.
        tap(list.getChildAt(1).findViewById(R.id.league_detail_rl));
        SessionParam session = new SessionParam(home);
        assertEquals("2", session.last_used_league_id);
        assertEquals("Gulf League", session.last_used_league_name);
        assertTrue(home.isFinishing());
        Activity reloaded = next(home);
        waitFor(() -> bodies("league_summary/league_summary_detail/").size() == 2);
        assertTrue(reloaded instanceof HomeScreenActivity);
        // The restarted home asks for the summary of league 2.
        assertTrue(server.lastBody("league_summary/league_summary_detail/").startsWith("{\"league_id\":\"2\""));
    }

    @Test
    public void longPressSetsDefaultLeagueWithoutOpeningIt() throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        RecyclerView list = openLeagueSwitch(home);
        View row = list.getChildAt(1).findViewById(R.id.league_detail_rl);
        long down = SystemClock.uptimeMillis();
        // Posts a down event and idles for twice the long-press timeout, so the long-press check
        // runs before the up event arrives.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A long press starts no activity.
        assertNull(shadowOf(home).peekNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Set as default league", dialog.getListView().getAdapter().getItem(0));
        // Confirming the dialog sends the league id to set_default_league.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRequest("user/set_default_league");
        assertEquals("{\"league_id\":\"2\"}", server.lastBody("user/set_default_league"));
        // After the change, the new default league moves to the top row, and the session stores
        // it.
        waitFor(() -> texts(list.getChildAt(0)).startsWith("Gulf League\n"));
        assertEquals("2", new SessionParam(home).default_league);
    }

    @Test
    public void leagueListHandedBackAgainKeepsItsRows() {
        LeagueAdapter adapter = new LeagueAdapter(RuntimeEnvironment.getApplication(), (id, position, league) -> { });
        ArrayList<LeagueModel> leagues = new ArrayList<>(Arrays.asList(new LeagueModel(), new LeagueModel()));
        // Passing the same list object twice must leave two rows and the caller's list still at
        // size 2.
        adapter.setList(leagues);
        adapter.setList(leagues);
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, leagues.size());
    }
}
