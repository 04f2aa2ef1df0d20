/*
 * Drives the team-creation and signup screens under Robolectric against the test server, checking
 * what the screens show and the JSON bodies the app sends. Each test reaches the create-team
 * screen from the league grid or the league switcher, or starts a pick screen directly. It then
 * moves picks between screens by tapping rows and handing each result back to the create-team
 * screen. Static helpers read the slot names and the budget line. Instance helpers chain screens
 * in the order the app needs: pool, team name, country and club, then email login. Several tests
 * first change a served response with serveVariant so that limits, paging or failures come into
 * play.
 */
package com.ixrador;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.Cyvilio.CountryTeamSelectionActivity;
import com.Home.HomeScreenActivity;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Utility.LoadMore;
import com.VelleRen.CreateTeamActivity;
import com.cymetia.ChoosePlayerActivity;
import com.drarolix.StaticsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new team from the league grid or the league switcher, up to auth/login_signup/. */
public class SignUpJobsTest extends AccountTestBase {

    /**
     * Returns the card at position index inside one of the four slot rows, so a test can tap a
     * specific empty slot.
     */
    static View slot(Activity createTeam, int container, int index) {
        return ((ViewGroup) createTeam.findViewById(container)).getChildAt(index);
    }

    /**
     * Flattens the four slot rows into one string: names within a row are joined by commas and
     * each row ends with a pipe, so the empty 2-5-5-3 squad reads ",|,,,,|,,,,|,,|" and one picked
     * goalkeeper gives "Leo,|,,,,|,,,,|,,|".
     */
    static String slots(Activity createTeam) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.player_container_1_ll, R.id.player_container_2_ll, R.id.player_container_3_ll, R.id.player_container_4_ll}) {
            ViewGroup line = (ViewGroup) createTeam.findViewById(id);
            for (int i = 0; i < line.getChildCount(); i++)
                out.append(((TextView) line.getChildAt(i).findViewById(R.id.name_tv)).getText()).append(i + 1 < line.getChildCount() ? "," : "|");
        }
        return out.toString();
    }

    /**
     * The budget sentence is read from team_name_tv, which is where the create-team screen shows
     * it.
     */
    static String budget(Activity createTeam) {
        return ((TextView) createTeam.findViewById(R.id.team_name_tv)).getText().toString();
    }

    /** Taps the pool row of the named player. */
    static void tapPlayer(Activity pool, String fullName) {
        // Rows start after the header views; getView with a null convertView builds a fresh row
        // for each position, so the match works even for rows not yet laid out on screen.
        ListView list = (ListView) pool.findViewById(R.id.statics_lv);
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.player_tv)).getText().toString().equals(fullName)) {
                tap(row.findViewById(R.id.table_header_ll));
                return;
            }
        }
        // Failing here names the missing player, rather than leaving a later assertion to fail for
        // an unclear reason.
        throw new AssertionError(fullName + " not in the pool");
    }

    /**
     * Tapping an empty slot opens the pool for that slot's position; waiting for answers lets its
     * first player list arrive before the caller searches the rows.
     */
    Activity openPool(Activity createTeam, int container, int index) throws Exception {
        tap(slot(createTeam, container, index));
        Activity pool = next(createTeam);
        waitForAnswers();
        return pool;
    }

    /**
     * Item position league is the grid index, so index 0 is the league later sent as league_id
     * "1"; performItemClick needs no real view for the listener to fire.
     */
    Activity createTeamFromGrid(int league) throws Exception {
        Activity grid = leagueSelection();
        waitForAnswers();
        GridView leagues = (GridView) grid.findViewById(R.id.genric_gv);
        leagues.performItemClick(null, league, 0);
        return next(grid);
    }

    /** From an accepted team name: country and club, then email login; returns the login screen after its request. */
    Activity countryClubAndLogin(Activity createTeam) throws Exception {
        // The country-and-club screen is started by createTeam only after the team name has been
        // accepted, so callers must run the name check first.
        Activity countryClub = nextStarted(createTeam);
        assertEquals(CountryTeamSelectionActivity.class, countryClub.getClass());
        waitForAnswers();
        // Submitting before any choice must be refused with the select-country banner, which
        // proves that the later submit goes through only because both choices were made.
        tap(countryClub, R.id.submit_btn);
        assertEquals(countryClub.getString(R.string.select_country), banner(countryClub));
        tap(countryClub, R.id.country_tv);
        // The signup body is later expected to carry Egypt as country "2" and Colts FC as
        // favourite_club "13".
        pickInDialog("Egypt");
        tap(countryClub, R.id.team_tv);
        pickInDialog("Colts FC");
        tap(countryClub, R.id.submit_btn);
        Activity login = next(countryClub);
        type(login, R.id.email_et, "new@example.com");
        type(login, R.id.password_et, "secret1");
        tap(login, R.id.done_tv);
        // The login screen is returned only after the login_signup request has been answered, so
        // callers can read its body at once.
        waitForAnswers();
        return login;
    }

    @Test
    public void signUpWithNewTeam() throws Exception {
        Activity createTeam = createTeamFromGrid(0);
        // The empty squad has 2+5+5+3 = 15 slots, matching the 15-entry lineup sent at signup.
        assertEquals(",|,,,,|,,,,|,,|", slots(createTeam));
        assertEquals("You have $100M", budget(createTeam));

        Activity pool = openPool(createTeam, R.id.player_container_1_ll, 0);
        // The pool's first request must ask for the tapped slot's position (GK for row 1) in the
        // league picked from the grid.
        JSONObject asked = new JSONObject(server.lastBody("league_summary/get_player_stats/"));
        assertEquals("GK", asked.getString("position"));
        assertEquals("1", asked.getString("league_id"));
        tapPlayer(pool, "Leo Brandt");
        // Leo Brandt costs 4.5, so $100M drops to $95.5M once the pick comes back.
        returnResult(createTeam, pool);
        assertEquals("Leo,|,,,,|,,,,|,,|", slots(createTeam));
        assertEquals("You have $95.5M", budget(createTeam));

        tap(createTeam, R.id.autopick_btn);
        waitForAnswers();
        // The leading and trailing spaces are expected to be trimmed before the uniqueness check,
        // as the asserted body shows.
        type(createTeam, R.id.team_name_et, " Harbour Lions ");
        tap(createTeam, R.id.nxt_btn);
        waitForAnswers();
        assertEquals("{\"team_name\":\"Harbour Lions\",\"league_id\":\"1\"}", server.lastBody("common/unique_team"));

        // The signup body bundles the whole team: country, club, league, game id, name and all 15
        // picks, the first being the goalkeeper with salary 5.0.
        Activity login = countryClubAndLogin(createTeam);
        JSONObject sent = new JSONObject(server.lastBody("auth/login_signup/"));
        assertEquals("new@example.com", sent.getString("email"));
        assertEquals("2", sent.getString("country"));
        assertEquals("13", sent.getString("favourite_club"));
        assertEquals("1", sent.getString("league_id"));
        assertEquals("PL2025", sent.getString("game_unique_id"));
        assertEquals("Harbour Lions", sent.getString("team_name"));
        JSONArray lineup = sent.getJSONArray("lineup");
        assertEquals(15, lineup.length());
        assertEquals("{\"player_unique_id\":\"1001\",\"position\":\"GK\",\"master_game_roster_id\":\"r1001\",\"salary\":\"5.0\",\"player_team_id\":\"11\"}",
                lineup.getJSONObject(0).toString());

        // Signup must store the returned session key, open the home screen from the login screen
        // and finish the create-team screen.
        assertEquals("stub-session-key-12", new SessionParam(RuntimeEnvironment.getApplication()).session_key);
        assertEquals(HomeScreenActivity.class, nextStarted(login).getClass());
        assertTrue(createTeam.isFinishing());
    }

    @Test
    public void autoPickFillsTheSquadAndTheNameIsChecked() throws Exception {
        Activity createTeam = createTeamFromGrid(0);
        // With no picks, Next is refused before any request is made.
        tap(createTeam, R.id.nxt_btn);
        assertEquals(createTeam.getString(R.string.please_select_all_players), banner(createTeam));

        tap(createTeam, R.id.autopick_btn);
        waitForAnswers();
        // Autopick sends an empty league_week for a new team and fills every slot, leaving $2M of
        // the $100M.
        assertEquals("{\"league_id\":\"1\",\"league_week\":\"\"}", server.lastBody("common/player_roster_autopick"));
        assertEquals("Omar,Leo|Yusuf,Jonas,Karim,Ivo,Sami|Rami,Niko,Hadi,Luca,Faris|Kai,Ziad,Alex|", slots(createTeam));
        assertEquals("You have $2M", budget(createTeam));

        // A name of only spaces counts as empty: the banner appears and lastBody stays null,
        // showing that no uniqueness request went out.
        type(createTeam, R.id.team_name_et, "  ");
        tap(createTeam, R.id.nxt_btn);
        assertEquals(createTeam.getString(R.string.please_provide_a_team_name), banner(createTeam));
        assertEquals(null, server.lastBody("common/unique_team"));

        // Serving a 500 with a field error makes the uniqueness check fail; the field message
        // becomes the banner and no next screen is started.
        serveVariant("common_unique_team.json",
                "{\"ResponseCode\":\"500\",\"Message\":\"\",\"GlobalError\":\"\",\"Error\":{\"team_name\":\"Team name already taken\"}}");
        type(createTeam, R.id.team_name_et, "Taken XI");
        tap(createTeam, R.id.nxt_btn);
        waitForAnswers();
        assertEquals("Team name already taken", banner(createTeam));
        assertEquals(null, shadowOf(createTeam).peekNextStartedActivity());
    }

    @Test
    public void poolFiltersKeepTheSlotAndRefusePicksOverTeamLimitOrBudget() throws Exception {
        // The league data is edited to a $12M cap and a limit of 1 player per club, so that one
        // earlier pick is enough to trigger both refusals.
        serveVariant("common_get_master_league.json",
                new String(Files.readAllBytes(Paths.get("stubs/server/data/common_get_master_league.json")), StandardCharsets.UTF_8)
                        .replace("\"salary_cap\":\"100\"", "\"salary_cap\":\"12\"").replace("\"max_player_per_team\":\"3\"", "\"max_player_per_team\":\"1\""));
        Activity createTeam = createTeamFromGrid(0);
        Activity pool = openPool(createTeam, R.id.player_container_1_ll, 0);
        tapPlayer(pool, "Omar Haddad");
        returnResult(createTeam, pool);
        // Omar Haddad costs 5.0, so the $12M cap leaves $7M.
        assertEquals("You have $7M", budget(createTeam));

        // Row 3's first slot asks the pool for position MD, as the final request body shows.
        pool = openPool(createTeam, R.id.player_container_3_ll, 0);
        ListView list = (ListView) pool.findViewById(R.id.statics_lv);
        View header = list.getAdapter().getView(0, null, list);
        // Each header control sends a new request; waiting for its marker in the latest body keeps
        // the next tap from racing the previous load.
        tap(header.findViewById(R.id.price_rl));
        waitFor(() -> server.lastBody("league_summary/get_player_stats/").contains("ASC"));
        tap(header.findViewById(R.id.sort_rl));
        pickInDialog("Goals");
        waitFor(() -> server.lastBody("league_summary/get_player_stats/").contains("goals"));
        tap(header.findViewById(R.id.selection_rl));
        // The club dialog is filled only after its data has loaded, so the wait is for an open
        // dialog with six items before picking.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 6);
        pickInDialog("Bay United");
        // Choosing Bay United sends team_id "12", and the header then shows its short name BAY.
        waitFor(() -> server.lastBody("league_summary/get_player_stats/").contains("\"12\""));
        ((TextView) header.findViewById(R.id.search_et)).setText("Ni");
        waitFor(() -> server.lastBody("league_summary/get_player_stats/").contains("Ni"));
        waitForAnswers();
        // The last body carries every filter at once: sorting, club and search each keep the
        // earlier choices, and the offset returns to 0.
        assertEquals("{\"league_id\":\"1\",\"price_sort\":\"ASC\",\"filter_key\":\"goals\",\"team_id\":\"12\",\"offset\":\"0\",\"search\":\"Ni\",\"position\":\"MD\"}",
                server.lastBody("league_summary/get_player_stats/"));
        assertEquals("BAY", ((TextView) header.findViewById(R.id.selection_tv)).getText().toString());

        // With a limit of 1 and only Omar picked, this refusal shows that Rami Khalil plays for
        // Omar's club.
        tapPlayer(pool, "Rami Khalil");
        assertEquals("You can select at most 1 players from one team", banner(pool));
        // Niko Varga is refused on salary because he costs more than the $7M left.
        tapPlayer(pool, "Niko Varga");
        assertEquals(pool.getString(R.string.maxsalary_validation), banner(pool));
        tapPlayer(pool, "Tariq Aziz");
        // Tariq Aziz, at 4.5, fits the budget: $7M - 4.5 = $2.5M, and he fills the slot that
        // opened the pool.
        returnResult(createTeam, pool);
        assertEquals("Omar,|,,,,|Tariq,,,,|,,|", slots(createTeam));
        assertEquals("You have $2.5M", budget(createTeam));
    }

    @Test
    public void addTeamInAnotherLeagueWhenLoggedIn() throws Exception {
        // Signed in, the league switcher lists the user's leagues, and each row can offer to add a
        // team in that league.
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        tap(home, R.id.leaguename_tv);
        waitForRequest("League_summary/my_leagues/");
        RecyclerView leagues = (RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.container_rl).getView().findViewById(R.id.recycle_view);
        View gulf = null;
        for (int i = 0; i < leagues.getAdapter().getItemCount(); i++)
            if (texts(row(leagues, i)).contains("Gulf League")) gulf = row(leagues, i);
        tap(gulf.findViewById(R.id.addLeagueButton));
        Activity createTeam = next(home);
        assertEquals(CreateTeamActivity.class, createTeam.getClass());
        // The extra defaults to true here, so reading false shows that the switcher set it
        // explicitly.
        assertFalse(createTeam.getIntent().getBooleanExtra("isNewUser", true));

        tap(createTeam, R.id.autopick_btn);
        waitForAnswers();
        // Autopick and signup now carry league "2" and its game id GL2025 instead of the first
        // league's values.
        assertEquals("{\"league_id\":\"2\",\"league_week\":\"\"}", server.lastBody("common/player_roster_autopick"));
        type(createTeam, R.id.team_name_et, "Gulf Hawks");
        tap(createTeam, R.id.nxt_btn);
        waitForAnswers();
        Activity login = countryClubAndLogin(createTeam);
        assertEquals("{\"league_id\":\"2\"}", server.lastBody("common/get_team_details/"));
        JSONObject sent = new JSONObject(server.lastBody("auth/login_signup/"));
        assertEquals("2", sent.getString("league_id"));
        assertEquals("GL2025", sent.getString("game_unique_id"));
        assertEquals("Gulf Hawks", sent.getString("team_name"));
        assertEquals(15, sent.getJSONArray("lineup").length());
        assertEquals(HomeScreenActivity.class, nextStarted(login).getClass());
    }

    /** In the pool a search stays on the next page and on a refresh, a refresh starts from the top, a failed request is shown. */
    @Test
    public void poolSearchStaysAcrossPagesAndRefreshes() throws Exception {
        // The first-goalkeeper response is edited to report another page at offset 4, which turns
        // on load-more in the pool.
        String path = "league_summary/get_player_stats/", gk = "league_summary_get_player_stats.GK.json";
        serveVariant(gk, new String(Files.readAllBytes(Paths.get("stubs/server/data/" + gk)), StandardCharsets.UTF_8)
                .replace("\"next_offset\":0", "\"next_offset\":4").replace("\"is_load_more\":false", "\"is_load_more\":true"));
        Activity pool = openPool(createTeamFromGrid(0), R.id.player_container_1_ll, 0);
        ListView list = (ListView) pool.findViewById(R.id.statics_lv);
        ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.search_et)).setText("Om");
        waitFor(() -> server.lastBody(path).contains("Om"));
        waitForAnswers();
        // The load-more listener is private in the pool's LoadMore object, so it is fetched by
        // reflection and called as scrolling would call it.
        ReflectionHelpers.<LoadMore.OnLoadMoreListener>getField(ReflectionHelpers.getField(pool, "loadMore"), "onLoadMoreListener").onLoadMore();
        waitForRequest(path);
        String body = "{\"league_id\":\"1\",\"price_sort\":\"DESC\",\"filter_key\":\"mins_played\",\"team_id\":\"\",\"offset\":\"%s\",\"search\":\"Om\",\"position\":\"GK\"}";
        // The next page keeps the search "Om" and the default sort and filter, and only the offset
        // moves from 0 to 4.
        assertEquals(String.format(body, "4"), server.lastBody(path));
        // Nine rows after paging against five after the refresh shows that paging appends while a
        // refresh replaces the list.
        assertEquals(9, list.getAdapter().getCount());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) pool.findViewById(R.id.swipe_rl);
        // Calling the swipe listener directly runs the app's refresh path without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitForRequest(path);
        assertEquals(String.format(body, "0"), server.lastBody(path));
        assertEquals(5, list.getAdapter().getCount());

        server.stop();
        // Refreshing is turned on by hand so the later false shows that the failed request
        // switched the spinner off.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> !banner(pool).isEmpty());
        assertEquals(pool.getString(R.string.please_try_after_some_time), banner(pool));
        assertFalse(swipe.isRefreshing());
    }

    /** The stats screen opened for a team slot lists that slot's position and puts the pick in that slot. */
    @Test
    public void statsScreenPickFillsItsSlot() throws Exception {
        signIn();
        ArrayList<PlayerModel> slots = new ArrayList<>();
        // Fifteen blank picks stand for an empty squad; the position extra 0 names the slot to
        // fill.
        for (int i = 0; i < 15; i++) slots.add(new PlayerModel());
        Activity stats = start(StaticsActivity.class, new Intent().putExtra("from", StaticsActivity.FROM_CREATE_TEAM).putExtra("playerlist", slots)
                .putExtra("playerposition", "GK").putExtra("position", 0).putExtra("max_player_per_team", "3").putExtra("salary_cap", "100"));
        waitForRequest("league_summary/get_player_stats/");
        assertEquals("GK", new JSONObject(server.lastBody("league_summary/get_player_stats/")).getString("position"));
        // The row at adapter position 2 is Leo Brandt in the served goalkeeper list.
        tap(row((RecyclerView) stats.findViewById(R.id.statics_rv), 2).findViewById(R.id.table_header_ll));
        ArrayList<PlayerModel> picked = (ArrayList<PlayerModel>) shadowOf(stats).getResultIntent().getSerializableExtra("playerlist");
        assertEquals("Leo Brandt", picked.get(0).full_name);
        // Slot 2 stays blank, showing that the pick went only into the slot named by the position
        // extra.
        assertEquals(null, picked.get(2).full_name);
    }

    /** The bodies of all requests to the path. */
    private String sent(String path) {
        // Bodies are joined one per line in request order, so a test can look for a page that is
        // not the latest request.
        StringBuilder out = new StringBuilder();
        // The list is read while holding its monitor, so writers that lock the same list cannot
        // change it during the loop.
        synchronized (server.requests) {
            for (String[] request : server.requests)
                if (request[0].equals(path)) out.append(request[3]).append('\n');
        }
        return out.toString();
    }

    /** In the player chooser a search stays on the next pages, closing the search reloads from the top, a failed page is shown. */
    @Test
    public void chooserSearchStaysOnTheNextPageAndClosingItReloads() throws Exception {
        // %<s reuses the previous argument, so format(player, "1") gives id "1" and full name
        // "P1".
        String player = "{\"player_unique_id\":\"%s\",\"full_name\":\"P%<s\",\"position\":\"GK\",\"salary\":4.0,\"team_id\":\"11\"}";
        // Every answer reports next_offset 2 with more to load, so each scroll can ask for another
        // page.
        serveVariant("common_get_players.json", "{\"ResponseCode\":\"200\",\"Data\":{\"players\":[" + String.format(player, "1") + ","
                + String.format(player, "2") + "],\"next_offset\":2,\"is_load_more\":true}}");
        ArrayList<PlayerModel> slots = new ArrayList<>();
        slots.add(new PlayerModel());
        ChoosePlayerActivity chooser = start(ChoosePlayerActivity.class, new Intent().putExtra("playerlist", slots).putExtra("playerposition", "GK")
                .putExtra("position", 0).putExtra("max_player_per_team", "3").putExtra("salary_cap", "100").putExtra("leagueid", "1"));
        waitForAnswers();
        tap(chooser, R.id.search_iv);
        type(chooser, R.id.search_et, "P1");
        // The search must carry over to the next page: a request with offset 2 and search P1 is
        // awaited among all bodies, not just the last.
        waitFor(() -> sent("common/get_players/").contains("\"offset\":\"2\",\"search\":\"P1\""));
        waitForAnswers();
        // Counting requests before closing the search lets the test check the very first request
        // that closing it sends.
        int asked = server.requests.size();
        chooser.onBackPressed();
        waitFor(() -> server.requests.size() > asked);
        // Closing the search clears it and reloads from offset 0.
        assertTrue(server.requests.get(asked)[3].contains("\"offset\":\"0\",\"search\":\"\""));
        waitForAnswers();

        server.stop();
        // With the server stopped, the load-more page fails; the failure banner must appear and
        // the bottom loader must be hidden again.
        ReflectionHelpers.<LoadMore.OnLoadMoreListener>getField(ReflectionHelpers.getField(chooser, "loadMore"), "onLoadMoreListener").onLoadMore();
        waitFor(() -> !banner(chooser).isEmpty());
        assertEquals(chooser.getString(R.string.please_try_after_some_time), banner(chooser));
        assertEquals(View.GONE, chooser.findViewById(R.id.bottom_loader_rl).getVisibility());
    }
}
