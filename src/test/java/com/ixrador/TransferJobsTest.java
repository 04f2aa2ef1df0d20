/*
 * Exercises the transfer screen reached from the home menu: marking a squad card out, picking a
 * replacement in a player pool, and confirming either through a review screen or through a direct
 * lineup update. The home activity is kept in a field, and screens it starts for a result are
 * built by hand from the recorded intent. Pool and review results are fed back through
 * receiveResult, so the home screen handles them as a real return. After each step the tests read
 * the bank, transfer-count and cost texts and check the JSON sent to the transfer and lineup
 * paths. Reloads are detected by counting transfer-detail requests.
 */
package com.ixrador;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.TransferInOutBaseAdapter;
import com.Home.HomeScreenActivity;
import com.Home.TransferSubmissionActivity;
import com.Models.PlayerModel;
import com.drarolix.StaticsNewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfers: from the menu's transfer row, on the game server stand-in's data. */
public class TransferJobsTest extends AppTest {

    /**
     * Set by openTransfers; every view, text, card and result helper reads it, so openTransfers
     * must run first in each test.
     */
    private HomeScreenActivity home;

    @Test
    public void transferScreenShowsSquadByPositionAndFigures() throws Exception {
        openTransfers();
        assertEquals("{\"league_id\":\"1\"}", server.lastBody("transfer/get_transfer_details"));
        assertEquals("Transfers", text(R.id.menu_tv));
        // Goalkeeper cards show last name then price; texts joins every text in the row, each
        // followed by a newline.
        assertEquals("Haddad\n5.0\nBrandt\n4.5\n", texts(view(R.id.player_container_1_ll)));
        assertTrue(texts(view(R.id.player_container_2_ll)).startsWith("Amari\n6.0\nFell\n5.5\nSaleh\n5.0\nMarek\n4.5\nFares\n4.5\n"));
        assertTrue(texts(view(R.id.player_container_3_ll)).contains("V\nKhalil\n9.5\n"));
        assertTrue(texts(view(R.id.player_container_4_ll)).startsWith("C\nNorden\n10.5\nBarakat\n8.5\nMoro\n7.5\n"));
        // The opening figures are a $2.0M bank and one free transfer; the button row stays hidden
        // until a change is made.
        assertEquals("$2.0M", text(R.id.bank_tv));
        assertEquals("1", text(R.id.transfer_tv));
        assertEquals("Free", text(R.id.cost_tv));
        assertEquals("Available", text(R.id.wild_card_tv));
        assertEquals("Deadline: Oct 04, 2025 12:30", text(R.id.deadline_tv));
        assertEquals(View.GONE, view(R.id.button_ll).getVisibility());
    }

    @Test
    public void markingOutEmptiesTheCardAndDisablesConfirm() throws Exception {
        openTransfers();
        markOut("Marek");
        View card = card("Marek");
        // A marked-out card swaps to the disabled jersey and shows the plus sign, and Confirm
        // stays disabled while a slot is empty.
        assertEquals(R.drawable.ic_blue_jersy_disable, shadowOf(((ImageView) card.findViewById(R.id.jercy_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.findViewById(R.id.plus_iv).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.button_ll).getVisibility());
        assertFalse(view(R.id.confirm_btn).isEnabled());
        // Marek's 4.5 returns to the bank: $2.0M + 4.5 = $6.5M.
        assertEquals("$6.5M", text(R.id.bank_tv));
        assertEquals("Select a player to transfer in", text(R.id.out_in_tv));
    }

    @Test
    public void pickingReplacementsMovesBankFreeTransfersAndCost() throws Exception {
        openTransfers();
        markOut("Marek");
        StaticsNewActivity pool = openPool("Marek");
        JSONObject sent = new JSONObject(server.lastBody("league_summary/get_player_stats/"));
        // The pool is asked for the outgoing player's position, and its header repeats the bank
        // and the player being replaced.
        assertEquals("DF", sent.getString("position"));
        String header = texts(pool.getWindow().getDecorView());
        assertTrue(header, header.contains("Bank\n$6.5M\n") && header.contains("Marek\nDEF\nEagles SC\n$4.5M\n"));
        choose(pool, "Adel Nouri");
        // Nouri costs 4.0, so $6.5M - 4.0 = $2.5M, and the one free transfer is used up.
        assertEquals("$2.5M", text(R.id.bank_tv));
        assertEquals("0", text(R.id.transfer_tv));
        assertEquals("Free", text(R.id.cost_tv));
        assertEquals("4.0", ((TextView) card("Nouri").findViewById(R.id.rate_tv)).getText().toString());
        assertTrue(view(R.id.confirm_btn).isEnabled());

        markOut("Mansour");
        assertFalse(view(R.id.confirm_btn).isEnabled());
        choose(openPool("Mansour"), "Marc Olsen");
        // A second transfer with no free transfers left costs 4 points, and the bank is unchanged
        // because Olsen and Mansour cost the same.
        assertEquals("-4", text(R.id.cost_tv));
        assertEquals("$2.5M", text(R.id.bank_tv));
        assertTrue(view(R.id.confirm_btn).isEnabled());
    }

    @Test
    public void confirmListsThePairsPostsThemAndReloads() throws Exception {
        openTransfers();
        markOut("Marek");
        choose(openPool("Marek"), "Adel Nouri");
        tap(view(R.id.confirm_btn));
        Activity review = submission();
        String shown = texts(review.getWindow().getDecorView());
        // The review pairs each outgoing player and club with the incoming one.
        assertTrue(shown, shown.contains("Marek\nEagles SC\nNouri\nDockers FC\n"));
        assertEquals("$2.5M", text(review, R.id.left_in_tv));
        assertEquals("Free", text(review, R.id.cost_tv));
        assertEquals("Available", text(review, R.id.wild_card_tv));
        assertTrue(review.findViewById(R.id.use_card_cb).isEnabled());

        tap(review.findViewById(R.id.confirm_btn));
        waitForRequest("transfer/process_player_transfer");
        // One transfer sends both ids, positions and salaries, Nouri's club id, and the outgoing
        // player's lineup_global_id.
        assertEquals("{\"league_id\":\"1\",\"is_wild_card\":false,\"transfer\":[{\"out_player_id\":\"1006\",\"in_player_id\":\"1018\","
                + "\"out_player_pos\":\"DF\",\"in_player_pos\":\"DF\",\"in_player_sal\":4.0,\"lineup_global_id\":\"lg1006\","
                + "\"out_player_sal\":4.5,\"in_player_team_id\":\"14\"}]}", server.lastBody("transfer/process_player_transfer"));
        // The review finishes itself after posting; feeding its result back makes the home screen
        // load the details a second time.
        assertTrue(review.isFinishing());
        returnResult(review);
        waitFor(() -> loads() == 2);
        assertEquals("$2.0M", text(R.id.bank_tv));
        // card throws if Marek is missing, so this checks that the reload restored the original
        // squad.
        card("Marek");
        assertEquals(View.GONE, view(R.id.button_ll).getVisibility());
    }

    @Test
    public void teamBuildingConfirmUpdatesTheLineup() throws Exception {
        // With show_transfer false, Confirm updates the lineup directly and no review is started.
        serveTransferDetails("\"show_transfer\":true", "\"show_transfer\":false");
        openTransfers();
        markOut("Marek");
        choose(openPool("Marek"), "Adel Nouri");
        tap(view(R.id.confirm_btn));
        waitForRequest("lineup/update_user_lineup");
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        JSONObject sent = new JSONObject(server.lastBody("lineup/update_user_lineup"));
        assertEquals("4-4-2", sent.getString("lineup_formation"));
        JSONArray lineup = sent.getJSONArray("lineup");
        assertEquals(15, lineup.length());
        // Index 5 is Marek's place: two goalkeepers plus Amari, Fell and Saleh come before him.
        // The entry takes Nouri's id, salary and club while keeping r1006 and lg1006 from Marek.
        assertEquals("{\"player_unique_id\":\"1018\",\"position\":\"DF\",\"master_game_roster_id\":\"r1006\",\"salary\":\"4.0\","
                + "\"player_team_id\":\"14\",\"lineup_global_id\":\"lg1006\",\"is_bench\":\"0\",\"player_role\":\"0\",\"team_id\":\"14\","
                + "\"first_name\":\"Adel\",\"last_name\":\"Nouri\",\"full_name\":\"Adel Nouri\"}", lineup.getJSONObject(5).toString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your lineup has been updated successfully"));
        waitFor(() -> loads() == 2);
        card("Marek");
    }

    @Test
    public void cancelReloadsTheSquad() throws Exception {
        openTransfers();
        markOut("Marek");
        // Cancel discards the change by reloading, so the plus sign, bank and hidden buttons
        // return to their opening state.
        tap(view(R.id.cancel_btn));
        waitFor(() -> loads() == 2);
        assertEquals(View.GONE, card("Marek").findViewById(R.id.plus_iv).getVisibility());
        assertEquals("$2.0M", text(R.id.bank_tv));
        assertEquals(View.GONE, view(R.id.button_ll).getVisibility());
    }

    /** A low bank and few points: the pool refuses over the balance and the team limit, the review over points and a negative balance. */
    @Test
    public void refusals() throws Exception {
        // A bank of 0.0 and only 3 points make each later refusal reachable.
        serveTransferDetails("\"bank\":\"2.0\"", "\"bank\":\"0.0\"", "\"total_points\":\"210\"", "\"total_points\":\"3\"");
        openTransfers();
        markOut("Marek");
        StaticsNewActivity pool = openPool("Marek");
        // Marek frees only 4.5, so Castle is refused, the pool stays open and choose passes
        // nothing back.
        choose(pool, "Ben Castle");
        assertFalse(pool.isFinishing());
        assertEquals("You do not have enough salary left for this player", text(pool, R.id.error_tv));
        choose(pool, "Adel Nouri");
        markOut("Fares");
        choose(openPool("Fares"), "Ben Castle");
        markOut("Zayed");
        pool = openPool("Zayed");
        choose(pool, "Tariq Aziz");
        // Aziz would be a fourth player from one club, over the limit of 3.
        assertEquals("You can select at most 3 players from one team", text(pool, R.id.error_tv));
        choose(pool, "Marc Olsen");
        // Three transfers with none free cost 2 extra beyond the first... shown as -8, more than
        // the 3 points available.
        assertEquals("-8", text(R.id.cost_tv));

        tap(view(R.id.confirm_btn));
        Activity review = submission();
        tap(review.findViewById(R.id.confirm_btn));
        assertEquals("You do not have enough points for these transfers", text(review, R.id.error_tv));
        // The wild card lifts the points cost, which leaves the salary check: the bank shown is
        // $-0.5M.
        tap(review.findViewById(R.id.use_card_cb));
        assertEquals("$-0.5M", text(review, R.id.left_in_tv));
        tap(review.findViewById(R.id.confirm_btn));
        assertEquals("You do not have enough salary left for this player", text(review, R.id.error_tv));
        // Neither refusal may post anything.
        assertNull(server.lastBody("transfer/process_player_transfer"));
    }

    @Test
    public void confirmWithoutTotalPointsOpensTheReview() throws Exception {
        // An empty total_points must not block Confirm; the review still opens.
        serveTransferDetails("\"total_points\":\"210\"", "\"total_points\":\"\"");
        openTransfers();
        markOut("Marek");
        choose(openPool("Marek"), "Adel Nouri");
        tap(view(R.id.confirm_btn));
        assertEquals("Free", text(submission(), R.id.cost_tv));
    }

    private void openTransfers() throws Exception {
        // Menu row 1 is the transfer entry; the screen is usable only after its details request
        // has been answered.
        home = openFromMenu(1);
        waitForRequest("transfer/get_transfer_details");
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return text(home, id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps, then runs the looper (ButterKnife ignores a second tap until it has run). */
    private void tap(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * One load happens on opening, so a count of 2 means exactly one reload since.
     */
    private int loads() {
        int n = 0;
        // The list is read while holding its monitor, so writers that lock the same list cannot
        // change it during the loop.
        synchronized (server.requests) {
            for (String[] request : server.requests)
                if (request[0].equals("transfer/get_transfer_details")) n++;
        }
        return n;
    }

    /** Serves the stand-in's data with the transfer details edited. */
    private void serveTransferDetails(String... edits) throws Exception {
        // Edits are replace pairs, old then new, each replacing every match; an odd count throws
        // on the missing partner, and an absent old text leaves the data unchanged.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/transfer_get_transfer_details.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < edits.length; i += 2)
            json = json.replace(edits[i], edits[i + 1]);
        serveVariant("transfer_get_transfer_details.json", json);
    }

    private ShadowActivity.IntentForResult reviewRequest;

    /**
     * Robolectric only records activities started for a result, so the review is built by hand
     * from the recorded intent, which is kept for returnResult.
     */
    private Activity submission() {
        reviewRequest = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TransferSubmissionActivity.class.getName(), reviewRequest.intent.getComponent().getClassName());
        return Robolectric.buildActivity(TransferSubmissionActivity.class, reviewRequest.intent).setup().get();
    }

    private void returnResult(Activity review) {
        // Hands the review's result code and data to the home screen under the intent kept by
        // submission, which must have run first.
        shadowOf(home).receiveResult(reviewRequest.intent, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
    }

    /**
     * Transfer cards show last names in name_tv; the four rows are searched in order and a missing
     * name fails the test.
     */
    private View card(String lastName) {
        for (int id : new int[]{R.id.player_container_1_ll, R.id.player_container_2_ll, R.id.player_container_3_ll, R.id.player_container_4_ll}) {
            ViewGroup row = (ViewGroup) view(id);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (lastName.equals(((TextView) row.getChildAt(i).findViewById(R.id.name_tv)).getText().toString()))
                    return row.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + lastName);
    }

    private ShadowActivity.IntentForResult poolRequest;

    /**
     * The pool is built from the recorded intent, and the wait for more than one item lets at
     * least one player row arrive after the header.
     */
    private StaticsNewActivity openPool(String lastName) throws Exception {
        tap(card(lastName));
        poolRequest = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(StaticsNewActivity.class.getName(), poolRequest.intent.getComponent().getClassName());
        StaticsNewActivity pool = Robolectric.buildActivity(StaticsNewActivity.class, poolRequest.intent).setup().get();
        ListView list = (ListView) pool.findViewById(R.id.statics_lv);
        waitFor(() -> list.getAdapter().getCount() > 1);
        return pool;
    }

    /** Taps the pool's row of the player; when the pool closes, hands its result to the transfer screen. */
    private void choose(StaticsNewActivity pool, String fullName) throws Exception {
        // Rows start after the header views; getView with a null convertView builds each row
        // fresh, so off-screen players can be matched.
        ListView list = (ListView) pool.findViewById(R.id.statics_lv);
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (((TextView) row.findViewById(R.id.player_tv)).getText().toString().equals(fullName)) {
                tap(row.findViewById(R.id.table_header_ll));
                // A refused pick leaves the pool open, so a result is passed on only when the pool
                // has finished.
                if (pool.isFinishing()) {
                    shadowOf(home).receiveResult(poolRequest.intent, shadowOf(pool).getResultCode(), shadowOf(pool).getResultIntent());
                }
                return;
            }
        }
        throw new AssertionError("no row " + fullName);
    }

    /**
     * Tapping a card opens its dialog, and the transfer-out button there marks the player out.
     */
    private void markOut(String lastName) throws Exception {
        tap(card(lastName));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.transferout_bt));
    }

    @Test
    public void clearingTheInOutPairsEmptiesTheirList() {
        // A bare activity only supplies a context; the adapter is tested without the transfer
        // screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerModel in = new PlayerModel(), out = new PlayerModel();
        in.full_name = "Kai Norden";
        out.full_name = "Sam Grant";
        in.setTransfer_out_model(out);
        TransferInOutBaseAdapter adapter = new TransferInOutBaseAdapter(screen, null);
        ListView list = new ListView(screen);
        list.setAdapter(adapter);
        adapter.setList(new ArrayList<>(Arrays.asList(in)));
        // Measuring and laying out the list makes it build its child views; without this the child
        // count stays 0 whatever the adapter holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        // After clearlist and a new layout the list shows no row, so clearing reached the
        // adapter's data.
        adapter.clearlist();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(0, list.getChildCount());
    }
}
