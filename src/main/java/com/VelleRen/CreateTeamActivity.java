/*
 * Screen where a user fills a 15-slot player squad for the league passed in the intent, names it,
 * and moves on to country team selection. onCreate fills mSelectedPlayerList with 15 empty slots.
 * formationPlayerFULL then redraws the four position rows from that list each time the list
 * changes, whether from the auto-pick request or from the player picker's result. Each slot's pos
 * is kept equal to its list index, and the picker screen receives it to identify the slot;
 * fillPosition restores this after each replacement. Remaining salary is recomputed from the list
 * after every change. Next only sends the name for a server uniqueness check once every slot holds
 * a player.
 */
package com.VelleRen;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Cyvilio.CountryTeamSelectionActivity;
import com.Models.BaseModel;
import com.Models.LeagueModel;
import com.Models.PlayerModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.drarolix.StaticsNewActivity;

import java.util.ArrayList;

public class CreateTeamActivity extends BaseActivity {
    @Bind(R.id.autopick_btn)
    Button autopick_btn;
    @Bind(R.id.nxt_btn)
    Button nxt_btn;
    @Bind(R.id.team_name_et)
    EditText team_name_et;
    @Bind(R.id.team_name_tv)
    TextView team_name_tv;
    @Bind(R.id.lin)
    LinearLayout lin;
    @Bind(R.id.top_rl)
    RelativeLayout top_rl;
    /**
     * Replaced by each API call, so this field holds only the most recent request's object.
     */
    BaseRequest baseRequest;
    /**
     * Parser for the latest response. The listeners read this field when a response arrives, not
     * when they were created.
     */
    BaseModel baseModel;
    /**
     * Squad in slot order. It starts empty and holds 15 slots after addEmptyList, and it is
     * replaced wholesale by auto-pick and picker results.
     */
    ArrayList<PlayerModel> mSelectedPlayerList = new ArrayList<PlayerModel>();
    LeagueModel leagueModel;
    ErrorLayout mErrorLayout;
    /**
     * Defaults to true when the intent lacks the extra, and is forwarded unchanged to the next
     * screen.
     */
    boolean isNewUser = true;

    // characters blocked in the team name edit text
    private String blockCharacterSet = "@~#^|$%&*!";
    /**
     * Drops each inserted character that occurs in blockCharacterSet, e.g. typing "#" inserts
     * nothing and pasting "Lions#1" inserts "Lions1". Returning null keeps the insert as typed.
     */
    private InputFilter filter = new InputFilter() {

        // Only the inserted range source[start, end) is checked; dest and its range are not
        // consulted, so characters already in the field are left alone.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++)
                    if (blockCharacterSet.indexOf(source.charAt(i)) < 0) kept.append(source.charAt(i));
                // Returning null when nothing was dropped keeps the original insertion with its
                // spans; a returned StringBuilder carries no spans.
                if (kept.length() < end - start)
                    return kept;
            }
            return null;
        }
    };


    //region : Lifecycle methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        // Order matters here. The fields must be bound before initViews and addEmptyList touch
        // team_name_et and team_name_tv, and getIntentData must set leagueModel before
        // addEmptyList reads its salary cap.
        ButterKnife.bind(this);
        getIntentData();
        initViews();
        addEmptyList();
        // Draws the 15 empty slots, so each position row starts with placeholder jerseys.
        formationPlayerFULL(mSelectedPlayerList);
        setAppBar("");
    }

    //endregion

    //region : View binding methods

    public void initViews() {
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        // setFilters replaces any filters already on the field with this single one.
        team_name_et.setFilters(new InputFilter[]{filter});
    }

    public void getIntentData() {
        leagueModel = (LeagueModel) getIntent().getSerializableExtra("leaguemodel");
        isNewUser = getIntent().getBooleanExtra("isNewUser", true);
        // An empty game id ends the screen with a toast, since the requests and extras below all
        // use it.
        if (TextUtils.isEmpty(leagueModel.getGame_id())) {
            Functions.getInstance().showToast(this, "Please pass  LeagueID in CreateTeamActivity", true);
            finish();
        }
    }

    /**
     * Builds 15 placeholder slots: i 0-1 are GK, 2-6 DF, 7-11 MF and 12-14 FW, giving 2, 5, 5 and
     * 3 slots. The FW bound of 16 is never reached because i stops at 14.
     */
    public void addEmptyList() {
        for (int i = 0; i < 15; i++) {
            PlayerModel detailModel = new PlayerModel();
            if (i >= 0 && i < 2) {
                detailModel.position = Configs.POSITION_GK;
            } else if (i >= 2 && i < 7) {
                detailModel.position = Configs.POSITION_DF;
            } else if (i >= 7 && i < 12) {
                detailModel.position = Configs.POSITION_MF;
            } else if (i >= 12 && i < 16) {
                detailModel.position = Configs.POSITION_FW;
            }
            // pos starts equal to the list index, which is the invariant fillPosition later
            // restores.
            detailModel.pos = i;
            mSelectedPlayerList.add(detailModel);

            // The header shows the full cap before any player is picked. For example, cap 100 with
            // unit M gives a bold "$100M" after the you_have string.
            String bold = "$" + leagueModel.getSalary_cap() + leagueModel.getSalary_cap_unit();
            String unbold = getString(R.string.you_have);
            String sourceString = unbold + " <b>" + bold + "</b>";
            team_name_tv.setText(Html.fromHtml(sourceString));
        }
    }

    //endregion

    //region : click Listeners

    @OnClick({R.id.autopick_btn, R.id.nxt_btn, R.id.lin, R.id.top_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin:
            // Taps on either background area hide the keyboard that the team name field opened.
            case R.id.top_rl:
                InputMethodManager imm_top = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_top.hideSoftInputFromWindow(team_name_et.getWindowToken(), 0);
                break;
            case R.id.autopick_btn:
                // Auto-pick is requested with an empty league week.
                callAPI_AutoPick(leagueModel.getGame_id(), "");
                break;
            case R.id.nxt_btn:
                // The checks run in order, so a full squad is required before the name is
                // examined. The validity check sees the untrimmed text, while the server receives
                // the trimmed name.
                if (!isAllPlayerSelected()) {
                    mErrorLayout.showAlert(getAppString(R.string.please_select_all_players), ErrorLayout.MsgType.Error);
                } else if (team_name_et.getText().toString().trim().equals("")) {
                    mErrorLayout.showAlert(getAppString(R.string.please_provide_a_team_name), ErrorLayout.MsgType.Error);
                } else if (!Functions.getInstance().isValidTitle(team_name_et.getText().toString())) {
                    mErrorLayout.showAlert("invalid  ", ErrorLayout.MsgType.Error);
                } else {
                    callAPI_checkTeameName(team_name_et.getText().toString().trim(), leagueModel.getGame_id());
                }
                break;

        }
    }

    //endregion

    //region : Data API Callings

    public void callAPI_checkTeameName(String team_name, String league_id) {
        // Each call builds a fresh request with caching turned off, so the name check is not
        // answered from a cache.
        baseRequest = new BaseRequest<>(this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("team_name", team_name, "league_id", league_id);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // On a true result, the squad, the checked name and the league ids are handed to
                // the country team screen.
                if (result) {
                    Intent intent = new Intent(CreateTeamActivity.this, CountryTeamSelectionActivity.class);
                    intent.putExtra("PlayerList", mSelectedPlayerList);
                    // The name passed on is the one the server checked, even if the field changed
                    // while the check was running.
                    intent.putExtra("TeamName", team_name);
                    intent.putExtra("LeagueID", leagueModel.getGame_id());
                    intent.putExtra("GameUniqueID", leagueModel.getGame_unique_id());
                    intent.putExtra("isNewUser", isNewUser);
                    startActivity(intent);
                } else {
                    // Otherwise the response body is parsed only to extract its error message for
                    // the alert.
                    baseModel.parse(JsonResponse);
                    mErrorLayout.showAlert(baseModel.getErrorMessage(), ErrorLayout.MsgType.Error);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });
        // Request number 1 with this endpoint path performs the uniqueness check; the body carries
        // team_name and league_id.
        baseRequest.callAPI(1, hashmapObject, "common/unique_team", "");
    }

    public void callAPI_AutoPick(String league_id, String league_week) {
        baseRequest = new BaseRequest<>(this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // A null body is ignored, with no alert shown.
                if (JsonResponse != null) {
                    if (baseModel.parse(JsonResponse.toString()) == true) {
                        // The parsed player_roster list replaces the slots. It is then drawn,
                        // renumbered and priced the same way a picker result is.
                        mSelectedPlayerList.clear();
                        mSelectedPlayerList = baseModel.getList(PlayerModel.class, "player_roster");
                        formationPlayerFULL(mSelectedPlayerList);
                        fillPosition(); // renumber the list positions
                        calculatRemainingSalaary(leagueModel.getSalary_cap());
                    } else if (baseModel.GlobalError != null && !baseModel.GlobalError.equals("null") && baseModel.GlobalError.length() > 0) {
                        mErrorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
                    } else if (baseModel.Message != null && !baseModel.Message.equals("null") && baseModel.Message.length() > 0) {
                        mErrorLayout.showAlert(baseModel.Message, ErrorLayout.MsgType.Error);
                    } else {
                        String error = baseModel.getErrorMessage();
                        if (error != null && error.length() > 0) {
                            mErrorLayout.showAlert(error, ErrorLayout.MsgType.Error);
                        }
                    }
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });
        // The listener reads baseModel when the response arrives, so it parses with this instance
        // rather than the one created above.
        baseModel = new BaseModel();
        JsonObject map = Functions.getInstance().getJsonObject("league_id", league_id, "league_week", league_week);
        baseRequest.callAPI(1, map, "common/player_roster_autopick", "");
    }

    //endregion

    //region : Utility methods

    public boolean isAllPlayerSelected() {
        // A slot counts once it has a non-null player_unique_id. With 15 slots, every slot must be
        // filled to reach the threshold.
        int selectedPlayerCount = 0;
        for (PlayerModel model : mSelectedPlayerList) {
            if (model.player_unique_id != null) {
                selectedPlayerCount = selectedPlayerCount + 1;
            }
        }
        return (selectedPlayerCount >= 15);
    }

    /**
     * Rebuilds all four rows from scratch on each call. The list is split by position (containers
     * 1-4 hold GK, DF, MF, FW), each container is emptied, and one inflated view is added per
     * player in the order getPositionBaseList returns.
     */
    public void formationPlayerFULL(ArrayList<PlayerModel> playerList) {
        LinearLayout player_container_1_ll;
        LinearLayout player_container_2_ll;
        LinearLayout player_container_3_ll;
        LinearLayout player_container_4_ll;
        player_container_1_ll = (LinearLayout) findViewById(R.id.player_container_1_ll);
        player_container_2_ll = (LinearLayout) findViewById(R.id.player_container_2_ll);
        player_container_3_ll = (LinearLayout) findViewById(R.id.player_container_3_ll);
        player_container_4_ll = (LinearLayout) findViewById(R.id.player_container_4_ll);

        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_FW);

        player_container_1_ll.removeAllViews();
        for (int i = 0; i < GK_LIst.size(); i++) {
            player_container_1_ll.addView(getPlayerView(this, GK_LIst.get(i)));
        }
        player_container_2_ll.removeAllViews();
        for (int i = 0; i < DF_LIst.size(); i++) {
            player_container_2_ll.addView(getPlayerView(this, DF_LIst.get(i)));
        }
        player_container_3_ll.removeAllViews();
        for (int i = 0; i < MF_LIst.size(); i++) {
            player_container_3_ll.addView(getPlayerView(this, MF_LIst.get(i)));
        }

        player_container_4_ll.removeAllViews();
        for (int i = 0; i < FW_LIst.size(); i++) {
            player_container_4_ll.addView(getPlayerView(this, FW_LIst.get(i)));
        }
    }

    public View getPlayerView(Context ctx, final PlayerModel playerModel) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout attributes in the item XML are not
        // applied; addView supplies default params.
        final View playerView = inflater.inflate(R.layout.item_player_ui_create_team, null);
        // The tag carries the model, so the click handler reads the slot this view was built for.
        playerView.setTag(playerModel);
        LinearLayout main_ll = (LinearLayout) playerView.findViewById(R.id.main_ll);
        ImageView jercy_iv = (ImageView) playerView.findViewById(R.id.jercy_iv);
        TextView designation_tv = (TextView) playerView.findViewById(R.id.designation_tv);
        TextView name_tv = (TextView) playerView.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) playerView.findViewById(R.id.rate_tv);
        ImageView plus_iv = (ImageView) playerView.findViewById(R.id.plus_iv);

        ImageView injry_iv = (ImageView) playerView.findViewById(R.id.injury_iv);
        Functions.getInstance().setInjryImage(injry_iv, playerModel);

        // Enabled players get a pink jersey tint; the background is cleared in both branches.
        if (playerModel.isEnable) {
            jercy_iv.setColorFilter(getResources().getColor(R.color.pink), android.graphics.PorterDuff.Mode.SRC_ATOP);
            main_ll.setBackground(null);

        } else {
            main_ll.setBackground(null);

        }
        // A slot with no player id is a placeholder: it shows the plus icon, a red jersey for
        // keepers and a blue one for every other position.
        if (TextUtils.isEmpty(playerModel.player_unique_id)) {
            plus_iv.setVisibility(View.VISIBLE);
            if (playerModel.position.equals(Configs.POSITION_GK)) {
                jercy_iv.setImageResource(R.drawable.ic_red_jersy);
            } else {
                jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
            }
        } else {
            plus_iv.setVisibility(View.GONE);

            // Team Jersey or Image
            int id = getResources().getIdentifier(playerModel.getJerseyResource(), "drawable", this.getPackageName());
            if (id == 0) {
                jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
            } else {
                jercy_iv.setImageResource(id);
            }
        }

        // Captain takes precedence over vice-captain when both flags are set.
        if (playerModel.isCaptain) {
            designation_tv.setText("C");
            designation_tv.setVisibility(View.VISIBLE);
        } else if (playerModel.isViceCaptain) {
            designation_tv.setText("V");
            designation_tv.setVisibility(View.VISIBLE);
        } else {
            designation_tv.setVisibility(View.GONE);
        }
        name_tv.setText(playerModel.first_name);
        // An empty first name falls back to full_name.
        if (TextUtils.isEmpty(playerModel.first_name)) {
            name_tv.setText(playerModel.full_name);
        }

        // A zero or negative salary leaves the rate text as the layout defines it.
        if (playerModel.salary > 0) {
            rate_tv.setText(playerModel.salary + "");
        }

        // setPadding takes raw pixels, not dp.
        playerView.setPadding(4, 0, 4, 0);
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker for this slot with request code 100, which onActivityResult
                // matches. The picker receives the whole squad, the slot's position and pos, and
                // the league's cap, unit, per-team limit and id.
                PlayerModel slot = (PlayerModel) playerView.getTag();
                Intent intent = new Intent(CreateTeamActivity.this, StaticsNewActivity.class);
                intent.putExtra("playerlist", mSelectedPlayerList);
                intent.putExtra("playerposition", slot.position);
                intent.putExtra("position", slot.pos);
                intent.putExtra("max_player_per_team", leagueModel.getMax_player_per_team());
                intent.putExtra("salary_cap", leagueModel.getSalary_cap());
                intent.putExtra("salary_cap_unit", leagueModel.getSalary_cap_unit());
                intent.putExtra("leagueid", leagueModel.getGame_id());
                intent.putExtra("from", StaticsNewActivity.FROM_CREATE_TEAM);
                startActivityForResult(intent, 100);
            }
        });
        // Applies the bold typeface across the inflated view.
        FontLoader.setBoldTypeface(this, playerView);
        return playerView;
    }

    void fillPosition() {
        // Resets pos to each slot's index; for example, a returned list of 15 gets pos 0 through
        // 14. This keeps the picker's "position" extra matching the slot's place in the list.
        for (int i = 0; i < mSelectedPlayerList.size(); i++) {
            mSelectedPlayerList.get(i).pos = i;
        }
    }

    //endregion

    //region : Result Receiver methods

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the current squad stays as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The picker's list replaces the squad wholesale before it is drawn,
                    // renumbered and priced.
                    mSelectedPlayerList = (ArrayList<PlayerModel>) data.getSerializableExtra("playerlist");
                    formationPlayerFULL(mSelectedPlayerList);
                    fillPosition(); // renumber the list positions
                    calculatRemainingSalaary(leagueModel.getSalary_cap());
                    break;
            }
        }
    }

    //endregion

    //region : Helper methods

    private void calculatRemainingSalaary(String tsalary) {
        // Sums the salaries of every slot and subtracts the total from the cap. For example, cap
        // "100" with salaries totalling 92.5 shows "$" + formatDecimal(7.5) + the unit.
        // Double.parseDouble throws on a cap string that is not a number.
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);
        for (int i = 0; i < mSelectedPlayerList.size(); i++) {
            consume_salary += mSelectedPlayerList.get(i).salary;
        }
        double remaining_salary = totalsalary - consume_salary;
        String unbold = getString(R.string.you_have);
        String bold = "$" + Functions.formatDecimal(remaining_salary) + leagueModel.getSalary_cap_unit();
        String sourceString = unbold + " <b>" + bold + "</b>";
        team_name_tv.setText(Html.fromHtml(sourceString));
    }
    //endregion
}
