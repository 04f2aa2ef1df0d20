/*
 * Exercises the My Team screen against the stub lineup. It checks how the server's fifteen players
 * land on the pitch rows and bench, and how swaps, captain picks, formation changes and boosters
 * rearrange them. It also checks what saving or cancelling sends. Each UI test calls openTeam
 * first, because it sets the home and team fields the helpers read. The helpers reduce the screen
 * to short strings: pitch gives last names row by row, badge gives a card's C or V, and boosters
 * encodes the state of each booster button. The last test skips the screen and runs the Functions
 * formation split on the stub data directly.
 */
package com.ixrador;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Home.HomeScreenActivity;
import com.Models.FormationModel;
import com.Models.LineUpModel;
import com.Models.PlayerModel;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My team (view, edit, save) and the formation rules it rests on. */
public class MyTeamJobsTest extends AppTest {
    /**
     * Order is goalkeeper, defence, midfield and forward rows, then the bench; pitch prints in
     * this order, and the card-layout test drops the last entry to skip the bench.
     */
    private static final int[] ROWS = {R.id.player_container_1_ll, R.id.player_container_2_ll, R.id.player_container_3_ll,
            R.id.player_container_4_ll, R.id.bench_layout};

    /**
     * Set by openTeam; the helpers below read these, so they need openTeam to have run.
     */
    private HomeScreenActivity home;
    private View team;

    private void openTeam() throws Exception {
        home = openFromMenu(0);
        // After the lineup request, four cards in the bench row are taken as the sign that the
        // lineup has been drawn.
        waitForRequest("lineup/get_user_lineup/");
        team = home.findViewById(R.id.container_rl);
        waitFor(() -> ((ViewGroup) team.findViewById(R.id.bench_layout)).getChildCount() == 4);
    }

    /** The pitch rows (GK, DF, MD, FW) and the bench, as last names. */
    private String pitch() {
        // Rows are joined by " | " with commas inside a row and the bench last without a
        // separator, e.g. "Haddad | Amari,Fell,Saleh,Marek | ... | Brandt,Fares,Denti,Moro" for
        // 4-4-2.
        StringBuilder out = new StringBuilder();
        for (int id : ROWS) {
            ViewGroup row = (ViewGroup) team.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++)
                out.append(i == 0 ? "" : ",").append(((TextView) row.getChildAt(i).findViewById(R.id.name_tv)).getText());
            out.append(id == R.id.bench_layout ? "" : " | ");
        }
        return out.toString();
    }

    private View card(String name) {
        for (int id : ROWS) {
            ViewGroup row = (ViewGroup) team.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++)
                if (name.contentEquals(((TextView) row.getChildAt(i).findViewById(R.id.name_tv)).getText()))
                    return row.getChildAt(i);
        }
        // A missing name fails with the whole pitch in the message, which shows where the player
        // went.
        throw new AssertionError(name + " not on " + pitch());
    }

    private String badge(String name) {
        TextView designation = (TextView) card(name).findViewById(R.id.designation_tv);
        // A hidden designation reads as "", so joining two players' badges shows which one holds C
        // or V.
        return designation.getVisibility() == View.VISIBLE ? designation.getText().toString() : "";
    }

    private int image(View view, int id) {
        // Uses the Robolectric shadow to get the resource id the drawable was created from, so
        // jerseys and formation pictures compare by resource.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String boosters() {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.triplcaptain_tv, R.id.allAttack_tv, R.id.goldencard_tv}) {
            Button button = (Button) team.findViewById(id);
            // Encodes each button as 3 when disabled, 2 when enabled with white text, else 1, in
            // the order triple captain, all attack, golden card. So "113" means two plain enabled
            // buttons and a disabled golden card.
            out.append(!button.isEnabled() ? 3 : button.getCurrentTextColor() == home.getResources().getColor(R.color.white) ? 2 : 1);
        }
        return out.toString();
    }

    private boolean editing() {
        return team.findViewById(R.id.saveedit_tv).getVisibility() == View.VISIBLE
                && team.findViewById(R.id.cancel_tv).getVisibility() == View.VISIBLE;
    }

    /** Taps a starter and, in its popup, the given button; returns the popup. */
    private Dialog popup(String name, int button) throws Exception {
        card(name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Zero opens the popup without pressing a button, as the swap test does to reach the
        // popup's bench list.
        if (button != 0)
            dialog.findViewById(button).performClick();
        waitFor(() -> true);
        return dialog;
    }

    private void tap(int id) throws Exception {
        team.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void myTeamShowsTheServerLineupOnThePitch() throws Exception {
        openTeam();
        // The lineup request carries only the league id.
        assertEquals("{\"league_id\":\"1\"}", server.lastBody("lineup/get_user_lineup/"));
        assertEquals("Haddad | Amari,Fell,Saleh,Marek | Khalil,Varga,Mansour,Zayed | Norden,Barakat | Brandt,Fares,Denti,Moro", pitch());
        assertEquals("GK\nBrandt\nCOL (H)\nDEF\nFares\nDOC (H)\nMID\nDenti\nFAL (A)\nFWD\nMoro\nBAY (A)\n", texts(team.findViewById(R.id.bench_layout)));
        assertEquals("C", badge("Norden"));
        assertEquals("V", badge("Khalil"));
        assertEquals("", badge("Barakat"));
        assertEquals(View.VISIBLE, card("Zayed").findViewById(R.id.injury_iv).getVisibility());
        assertEquals(View.GONE, card("Varga").findViewById(R.id.injury_iv).getVisibility());
        assertEquals(R.drawable.ic_1_har, image(card("Haddad"), R.id.jercy_iv));
        assertEquals(R.drawable.ic_1_bay, image(card("Norden"), R.id.jercy_iv));
        assertEquals(R.drawable.formation_4_4_2, image(team, R.id.selected_formation_iv));
        assertTrue(texts(team).contains("Deadline: Oct 04, 2025 12:30"));
        // Tapping triple captain twice goes "113", "213", "113", so the button toggles its
        // highlight without entering edit mode.
        assertEquals("113", boosters());
        assertTrue(!editing());
        tap(R.id.triplcaptain_tv);
        assertEquals("213", boosters());
        tap(R.id.triplcaptain_tv);
        assertEquals("113", boosters());

        // Fares sits on the bench; tapping a bench card opens PlayerDetailActivity with the
        // PlayerModel as an extra, not a popup.
        card("Fares").performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1007", ((PlayerModel) profile.getSerializableExtra("playerModel")).player_unique_id);
    }

    @Test
    public void everyStarterCardStandsBesideTheOthersInItsRow() throws Exception {
        openTeam();
        // Waits until no layout is pending so widths and positions are real.
        waitFor(() -> !team.isLayoutRequested());
        int cards = 0;
        // Skips the bench row; the 11 counted cards are 1+4+4+2 for 4-4-2.
        for (int r = 0; r < ROWS.length - 1; r++) {
            ViewGroup row = (ViewGroup) team.findViewById(ROWS[r]);
            for (int i = 0; i < row.getChildCount(); i++, cards++) {
                View card = row.getChildAt(i);
                String name = ((TextView) card.findViewById(R.id.name_tv)).getText().toString();
                assertTrue(name + " has no width", card.getWidth() > 0);
                // Each card must begin at or after the right edge of the card before it.
                assertTrue(name + " overlaps", i == 0 || card.getLeft() >= row.getChildAt(i - 1).getRight());
            }
        }
        assertEquals(11, cards);
    }

    @Test
    public void swapCaptainsFormationAndBoosterEditTheTeam() throws Exception {
        openTeam();
        Dialog swap = popup("Zayed", 0);
        assertTrue(texts(swap.getWindow().getDecorView()).startsWith("Zayed\nEagles SC\n14\nPoints\n11\nMID\n5.5\n%3.2\n"));
        ListView bench = (ListView) swap.findViewById(R.id.genric_rv);
        // The popup for midfielder Zayed offers one entry, Denti, the only bench midfielder.
        assertEquals(1, bench.getAdapter().getCount());
        assertEquals("Luca Denti\nDOC\n", texts(bench.getAdapter().getView(0, null, bench)));
        bench.performItemClick(bench.getAdapter().getView(0, null, bench), 0, 0);
        waitFor(() -> true);
        // Picking him swaps the two: Denti takes Zayed's midfield slot, Zayed takes Denti's bench
        // slot, and edit mode starts.
        assertEquals("Haddad | Amari,Fell,Saleh,Marek | Khalil,Varga,Mansour,Denti | Norden,Barakat | Brandt,Fares,Zayed,Moro", pitch());
        assertTrue(editing());

        popup("Barakat", R.id.captain_bt);
        popup("Varga", R.id.vicecaptain_bt);
        // Captain moves from Norden to Barakat and vice from Khalil to Varga, each badge held by
        // exactly one of the pair.
        assertEquals("C", badge("Barakat") + badge("Norden"));
        assertEquals("V", badge("Varga") + badge("Khalil"));

        tap(R.id.selected_formation_iv);
        ViewGroup formations = (ViewGroup) team.findViewById(R.id.formation_ll);
        assertEquals(4, formations.getChildCount());
        // Formations are matched through the FormationModel tag on each picker child, not by
        // position.
        for (int i = 0; i < formations.getChildCount(); i++)
            if (((FormationModel) formations.getChildAt(i).getTag()).getFormation().equals("3-5-2"))
                formations.getChildAt(i).findViewById(R.id.formation_iv).performClick();
        waitFor(() -> pitch().startsWith("Haddad | Amari,Fell,Saleh |"));
        // Going from 4-4-2 to 3-5-2, Marek leaves defence for the bench and Zayed rejoins midfield
        // at its end.
        assertEquals("Haddad | Amari,Fell,Saleh | Khalil,Varga,Mansour,Denti,Zayed | Norden,Barakat | Brandt,Marek,Fares,Moro", pitch());
        assertEquals(R.drawable.formation_3_5_2, image(team, R.id.selected_formation_iv));

        tap(R.id.allAttack_tv);
        waitFor(() -> pitch().startsWith("Haddad | Amari,Fell |"));
        // All attack reshapes to 2-5-3: Saleh goes to the bench and Moro comes up. All attack is
        // highlighted ("123"), and the formation picker is covered and no longer opens.
        assertEquals("Haddad | Amari,Fell | Khalil,Varga,Mansour,Denti,Zayed | Norden,Barakat,Moro | Brandt,Saleh,Marek,Fares", pitch());
        assertEquals("123", boosters());
        assertEquals(View.VISIBLE, team.findViewById(R.id.formation_disable_v).getVisibility());
        tap(R.id.selected_formation_iv);
        assertEquals(View.GONE, team.findViewById(R.id.formation_ll).getVisibility());
    }

    @Test
    public void saveSendsTheLineupAsShownOnlyWithCaptainAndVice() throws Exception {
        openTeam();
        popup("Khalil", R.id.captain_bt);
        tap(R.id.triplcaptain_tv);
        // Clicked directly instead of through tap so the banner is read at once; with a captain
        // but no vice the save stops before any request.
        team.findViewById(R.id.saveedit_tv).performClick();
        assertEquals("Please select a vice captain", texts(home.findViewById(R.id.error_rl)).trim());
        waitFor(() -> true);
        assertNull(server.lastBody("lineup/update_user_lineup"));

        popup("Norden", R.id.vicecaptain_bt);
        tap(R.id.saveedit_tv);
        waitForRequest("lineup/update_user_lineup");
        JsonObject sent = new JsonParser().parse(server.lastBody("lineup/update_user_lineup")).getAsJsonObject();
        assertEquals("1", sent.get("league_id").getAsString());
        assertEquals("PL2025", sent.get("game_unique_id").getAsString());
        assertEquals("4-4-2", sent.get("lineup_formation").getAsString());
        assertEquals("TRIPLE_CAPTAIN", sent.get("booster_type").getAsString());
        assertTrue(sent.get("is_booster").getAsBoolean());
        JsonArray lineup = sent.getAsJsonArray("lineup");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lineup.size(); i++) {
            JsonObject p = lineup.get(i).getAsJsonObject();
            shown.append(p.get("last_name").getAsString()).append(':').append(p.get("is_bench").getAsString())
                    .append(p.get("player_role").getAsString()).append(' ');
        }
        // Entries read "name:is_bench player_role"; the bench comes first in bench order, then
        // starters in row order, with role 1 for captain Khalil, 2 for vice Norden, else 0.
        assertEquals("Brandt:10 Fares:10 Denti:10 Moro:10 Haddad:00 Amari:00 Fell:00 Saleh:00 Marek:00 Khalil:01 Varga:00 "
                + "Mansour:00 Zayed:00 Norden:02 Barakat:00 ", shown.toString());
        JsonObject first = lineup.get(0).getAsJsonObject();
        // The first bench entry also carries its unique, roster, team and lineup ids and its
        // salary.
        assertEquals("1002 r1002 4.5 12 lg1002", first.get("player_unique_id").getAsString() + " " + first.get("master_game_roster_id").getAsString()
                + " " + first.get("salary").getAsString() + " " + first.get("player_team_id").getAsString() + " " + first.get("lineup_global_id").getAsString());

        ShadowAlertDialog done = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Your team has been updated successfully", done.getMessage().toString());
        // The request count before the OK tap lets the test check that the next request is a
        // lineup reload and that edit mode ends.
        int before = server.requests.size();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.requests.size() > before && !editing());
        assertEquals("lineup/get_user_lineup/", server.requests.get(before)[0]);
    }

    @Test
    public void aFormationPickedJustBeforeLeavingTheTeamIsDroppedQuietly() throws Exception {
        openTeam();
        tap(R.id.selected_formation_iv);
        ViewGroup formations = (ViewGroup) team.findViewById(R.id.formation_ll);
        formations.getChildAt(0).findViewById(R.id.formation_iv).performClick();
        // Leaves the team right after picking a formation; the test passes once the new screen
        // shows its text, so the pending pick must not block the switch.
        home.setFragment(100);
        home.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> texts(home.findViewById(R.id.container_rl)).contains("Lucky Eleven"));
    }

    @Test
    public void cancelReloadsTheServerLineup() throws Exception {
        openTeam();
        popup("Barakat", R.id.captain_bt);
        tap(R.id.allAttack_tv);
        assertTrue(editing());
        int before = server.requests.size();
        tap(R.id.cancel_tv);
        // Cancel must both issue a new request and restore the 4-4-2 defence line before the
        // checks run.
        waitFor(() -> server.requests.size() > before && pitch().startsWith("Haddad | Amari,Fell,Saleh,Marek |"));
        assertEquals("lineup/get_user_lineup/", server.requests.get(before)[0]);
        // The captain is back on Norden and the boosters back to "113".
        assertEquals("C", badge("Norden") + badge("Barakat"));
        assertEquals("113", boosters());
        assertTrue(!editing());
    }

    @Test
    public void formationSplitKeepsTheSquadAndTheFormationCounts() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/lineup_get_user_lineup.json")), StandardCharsets.UTF_8);
        // Parses the stub file's Data object as a LineUpModel to get the same fifteen players the
        // screen shows.
        ArrayList<PlayerModel> squad = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("Data"), LineUpModel.class).getLineUpList();
        // Each split runs twice and must give the same result, and the starter counts must match
        // the digits, e.g. "3-5-2" gives "GK1 DF3 MD5 FW2".
        for (String formation : new String[]{"3-5-2", "5-3-2", "2-5-3", "4-4-2"}) {
            String first = split(squad, formation);
            assertEquals(formation, first, split(squad, formation));
            String[] counts = formation.split("-");
            assertEquals(formation, "GK1 DF" + counts[0] + " MD" + counts[1] + " FW" + counts[2], first);
        }
    }

    /** Splits as MyTeamFragment's BgTask does; checks the split covers the squad; gives the starters' counts per position. */
    private static String split(ArrayList<PlayerModel> squad, String formation) {
        // changeFormation runs separately for the bench and for the starters. Together the two
        // lists must hold 15 players with 15 distinct ids, so no one is lost or duplicated.
        ArrayList<PlayerModel> bench = Functions.filterPLayerList(Functions.changeFormation(squad, formation), true);
        ArrayList<PlayerModel> starters = Functions.filterPLayerList(Functions.changeFormation(squad, formation), false);
        Set<String> ids = new HashSet<>();
        for (PlayerModel p : bench) ids.add(p.player_unique_id);
        for (PlayerModel p : starters) ids.add(p.player_unique_id);
        assertEquals(15, bench.size() + starters.size());
        assertEquals(15, ids.size());
        StringBuilder out = new StringBuilder();
        for (String position : new String[]{"GK", "DF", "MD", "FW"})
            out.append(out.length() == 0 ? "" : " ").append(position).append(Functions.getInstance().getPositionBaseList(starters, position).size());
        return out.toString();
    }
}
