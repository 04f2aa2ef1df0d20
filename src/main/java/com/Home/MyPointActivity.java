/*
 * Shows a team lineup's scores for one round. Starters are laid out in four rows by position and
 * substitutes in a bench row, together with weekly points, total points, salary and transfers.
 * When the activity starts with a leaderboard entry in the "model" extra, onCreate requests
 * scoring details for that user and week. The response callback parses a ScoringModel, rebuilds
 * the player views and stores the round shown along with the list of rounds and the index into it.
 * The previous/next arrows and pull-to-refresh read that state to request another round. Without
 * the extra, no request is made and refresh only stops its spinner.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.LeaderBoardModel;
import com.Models.LineUpModel;
import com.Models.LinupSettingModel;
import com.Models.PlayerModel;
import com.Models.ScoringModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class MyPointActivity extends BaseActivity {

    /**
     * The activity itself, used for resources, view inflation and every SessionParam lookup.
     */
    private Context mContext;
    @Bind(R.id.bench_layout)
    LinearLayout bench_layout;
    @Bind(R.id.player_container_1_ll)
    LinearLayout player_container_1_ll;
    @Bind(R.id.player_container_2_ll)
    LinearLayout player_container_2_ll;
    @Bind(R.id.player_container_3_ll)
    LinearLayout player_container_3_ll;
    @Bind(R.id.player_container_4_ll)
    LinearLayout player_container_4_ll;
    @Bind(R.id.totalypoint_tv)
    TextView totalypoint_tv;
    @Bind(R.id.weeklypoint_tv)
    TextView weeklypoint_tv;
    @Bind(R.id.sal_tv)
    TextView sal_tv;
    @Bind(R.id.sal_2tv)
    TextView sal_2tv;
    @Bind(R.id.league_detail_rl)
    RelativeLayout league_detail_rl;
    @Bind(R.id.round_tv)
    TextView round_tv;

    /**
     * The last successfully parsed response, replaced on each parse. It stays null until the first
     * one arrives, and until then round navigation does nothing.
     */
    ScoringModel scoringModel;

    @Bind(R.id.game_name_tv)
    TextView game_name_tv;

    @Bind(R.id.previous_iv)
    ImageView previous_iv;
    @Bind(R.id.next_iv)
    ImageView next_iv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;

    @Bind(R.id.round_rl)
    RelativeLayout round_rl;
    @Bind(R.id.transfer_salary_rl)
    RelativeLayout transfer_salary_rl;
    /**
     * Substitutes of the shown lineup. fillBenchPlayer reorders this list in place by position.
     */
    private ArrayList<PlayerModel> benchArrayList = new ArrayList<>();
    /**
     * Starters of the shown lineup, passed to fillFormationPlayer.
     */
    private ArrayList<PlayerModel> formationArrayList = new ArrayList<>();
    private BaseRequest baseRequest;
    private BaseModel baseModel;
    private ApiInterface apiService;
    private String selectedFormation;
    boolean isEditable = false;
    LeaderBoardModel leaderBoardModel;
    LineUpModel lineupModel;
    private ErrorLayout mErrorLayout;
    @Bind(R.id.player_rl)
    RelativeLayout player_rl;

    /**
     * Index into weekList of the round on screen. geCurrentWeekPosition sets it and
     * performNextPrevious moves it.
     */
    int current_week_position = 0;
    /**
     * The round whose lineup is shown, or empty before the first lineup. Refresh reloads it,
     * player details receive it, and failed requests realign the index to it.
     */
    private String round_text = "";
    /**
     * The rounds the arrows step through. It stays null until a response with a lineup has been
     * handled.
     */
    ArrayList<String> weekList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mypoints);
        // Binding has to happen before initView, because initView immediately uses the bound
        // views.
        ButterKnife.bind(this);

        setAppBar("");
        initView();
        Functions.managePlayerUi(this, player_rl);
        // The first request asks for the leaderboard entry's current week. An entry without a user
        // id leaves the screen empty.
        if (leaderBoardModel != null && leaderBoardModel.getGame_user_id() != null) {
            getScoringApiFromLeaderboard(false, leaderBoardModel.getGame_user_id(), leaderBoardModel.getCurrent_week());
        }
    }

    void initView() {
        try {
            // Starting without extras, or with an extra of another type, throws here. The
            // exception is swallowed, leaderBoardModel stays null and the screen takes the branch
            // for the user's own team.
            leaderBoardModel = (LeaderBoardModel) getIntent().getExtras().get("model");
        } catch (Exception ex) {

        }
        // When another user's lineup is shown, the user's name appears and the transfer/salary row
        // is removed. The bench becomes INVISIBLE rather than GONE, so it still keeps its space in
        // the layout.
        if (leaderBoardModel != null) {
            game_name_tv.setText(leaderBoardModel.getUser_name());
            game_name_tv.setVisibility(View.VISIBLE);
            transfer_salary_rl.setVisibility(View.GONE);
            bench_layout.setVisibility(View.INVISIBLE);
        } else {
            game_name_tv.setVisibility(View.GONE);
            transfer_salary_rl.setVisibility(View.VISIBLE);
            bench_layout.setVisibility(View.VISIBLE);

        }
        SessionParam sessionParam = new SessionParam(mContext);
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        // The round bar's color and the header background are both chosen from the last used
        // league stored in the session.
        round_rl.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(new SessionParam(mContext).last_used_league_id, mContext));
        Functions.getInstance().setBackgroundTolayout(mContext, sessionParam.last_used_league_image, league_detail_rl);

        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a leaderboard lineup can be reloaded, on the round shown. Otherwise the
                // spinner is stopped at once so it does not keep spinning.
                if (leaderBoardModel != null) {
                    // Refresh reloads the round already on screen. Before any round has been
                    // shown, it falls back to the leaderboard entry's current week.
                    getScoringApiFromLeaderboard(false, leaderBoardModel.getGame_user_id(), round_text.length() > 0 ? round_text : leaderBoardModel.getCurrent_week());
                } else {
                    swipe_rl.setRefreshing(false);
                }
            }
        });
        FontLoader.setBoldTypeface(mContext,weeklypoint_tv);
        FontLoader.setBoldTypeface(mContext,totalypoint_tv);
        FontLoader.setBoldTypeface(mContext,sal_2tv);
        FontLoader.setBoldTypeface(mContext,sal_tv);
    }

    /**
     * Rebuilds the bench row. The caller's list is cleared and refilled from the goalkeeper,
     * defender, midfielder and forward groups in that order, so after this call benchArrayList
     * holds the bench in display order.
     */
    private void fillBenchPlayer(ArrayList<PlayerModel> arrayList) {
        bench_layout.removeAllViews();

        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(arrayList, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(arrayList, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(arrayList, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(arrayList, Configs.POSITION_FW);

        arrayList.clear();
        arrayList.addAll(GK_LIst);
        arrayList.addAll(DF_LIst);
        arrayList.addAll(MF_LIst);
        arrayList.addAll(FW_LIst);

        // Setting weight 1 and width 0 on each child splits the row equally, so four substitutes
        // each take a quarter of it. Child i is the view added in the same pass, because the row
        // was emptied first.
        for (int i = 0; i < arrayList.size(); i++) {
            bench_layout.addView(getPlayerView(arrayList.get(i), true));
            ((LinearLayout.LayoutParams) bench_layout.getChildAt(i).getLayoutParams()).weight = 1;
            ((LinearLayout.LayoutParams) bench_layout.getChildAt(i).getLayoutParams()).width = 0;
        }
    }

    /**
     * Steps one round forward or back and reloads it. Nothing happens until a first lineup has
     * been shown. The arrows are updated before the request, so they reflect the new index
     * straight away; a refused, empty or failed round moves them back to the round shown.
     */
    void performNextPrevious(boolean isNext) {
        // Both values are set only by a response that carried a lineup, so taps before then are
        // ignored.
        if (scoringModel != null && weekList != null) {
            if (isNext) {
                // The index is not range-checked here. It stays inside weekList only because
                // checkNextPreviousButtonStatus disables the arrow at each end, and a disabled
                // view ignores taps.
                current_week_position = current_week_position + 1;
            } else {
                current_week_position = current_week_position - 1;
            }

            checkNextPreviousButtonStatus();

            if (leaderBoardModel != null) {
                // Requests the round at the new index. For example, with weekList ["1","2","3"]
                // and the index going from 2 to 1, the request is for week "2".
                getScoringApiFromLeaderboard(false, leaderBoardModel.getGame_user_id(), "" + weekList.get(current_week_position));
            }
        }
    }

    /**
     * Keeps, in their original order, the rounds that are numerically at or before current_week.
     * For example, ["1","2","3","4"] with "2" gives ["1","2"]. Any entry that is not a number
     * throws NumberFormatException.
     */
    ArrayList<String> getWeekFilterList(ArrayList<String> list, String current_week) {
        ArrayList<String> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) <= Integer.parseInt(current_week)) {
                newlist.add(list.get(i));
            }
        }
        return newlist;
    }

    /**
     * Sets the index to the first entry that is numerically equal to current_week, so "03" matches
     * "3". If nothing matches, the index keeps its previous value.
     */
    public void geCurrentWeekPosition(ArrayList<String> list, String current_week) {
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) == Integer.parseInt(current_week)) {
                current_week_position = i;
                break;
            }
        }
    }

    /**
     * Enables previous only past the first entry and next only before the last entry. Disabled
     * arrows are tinted text_secondary. Does nothing before the first lineup is shown.
     */
    void checkNextPreviousButtonStatus() {
        if (scoringModel != null && weekList != null) {
            // For example, with three rounds, index 0 disables previous, index 2 disables next and
            // index 1 enables both. With a single round, both arrows are disabled.
            if (current_week_position > 0) {
                previous_iv.setEnabled(true);
                previous_iv.setColorFilter(mContext.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                previous_iv.setEnabled(false);
                previous_iv.setColorFilter(mContext.getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            }
            if (current_week_position < weekList.size() - 1) {
                next_iv.setEnabled(true);
                next_iv.setColorFilter(mContext.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                next_iv.setEnabled(false);
                next_iv.setColorFilter(mContext.getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * The binder attaches the click listeners for these two ids, and this method routes each tap
     * to a step back or forward.
     */
    @OnClick({R.id.previous_iv, R.id.next_iv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_iv: {
                performNextPrevious(false);
                break;
            }
            case R.id.next_iv: {
                performNextPrevious(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds one player card. The model is stored as the view's tag. isbench decides whether the
     * card shows the position label or the captain/vice mark.
     */
    public View getPlayerView(final PlayerModel playerModel, boolean isbench) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The card is inflated without a parent, so it gets its layout params from the container
        // it is later added to.
        View playerView = inflater.inflate(R.layout.item_player_ui, null);
        playerView.setTag(playerModel);
        final LinearLayout main_ll = (LinearLayout) playerView
                .findViewById(R.id.main_ll);
        ImageView jercy_iv = (ImageView) playerView
                .findViewById(R.id.jercy_iv);
        TextView designation_tv = (TextView) playerView
                .findViewById(R.id.designation_tv);
        TextView position_tv = (TextView) playerView
                .findViewById(R.id.position_tv);
        TextView name_tv = (TextView) playerView.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) playerView.findViewById(R.id.rate_tv);
        ImageView injry_iv = (ImageView) playerView.findViewById(R.id.injury_iv);

        Functions.getInstance().setInjryImage(injry_iv, playerModel);
        // An enabled player gets a pink jersey tint. Both branches clear the card background.
        if (playerModel.isEnable) {
            jercy_iv.setColorFilter(getResources().getColor(R.color.pink), PorterDuff.Mode.SRC_ATOP);
            main_ll.setBackground(null);
        } else {
            main_ll.setBackground(null);
        }

        // A player without a unique id gets a placeholder jersey, red for a goalkeeper and blue
        // for anyone else.
        if (TextUtils.isEmpty(playerModel.player_unique_id)) {
            if (playerModel.position.equals(Configs.POSITION_GK)) {
                jercy_iv.setImageResource(R.drawable.ic_red_jersy);
            } else {
                jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
            }

        } else {
            // The jersey drawable is looked up by the name the model returns for the current
            // league. A result of 0 means no drawable has that name, and the placeholder is used
            // instead.
            int player_img_resource = getResources().getIdentifier(playerModel.getJerseyResource(new SessionParam(mContext).last_used_league_id), "drawable", mContext.getPackageName());
            if (player_img_resource == 0) {
                if (playerModel.position.equals(Configs.POSITION_GK)) {
                    jercy_iv.setImageResource(R.drawable.ic_red_jersy);
                } else {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                }
            } else {
                jercy_iv.setImageResource(player_img_resource);
            }
        }

        if (isbench) {
            designation_tv.setVisibility(View.GONE);
            position_tv.setVisibility(View.VISIBLE);
            position_tv.setText(Functions.getInstance().getPositionValues(mContext, playerModel.position));
        } else {
            position_tv.setVisibility(View.GONE);
            // Role "1" shows C and role "2" shows V. Otherwise, an injured player's mark is made
            // INVISIBLE so the card keeps its space, and any other player's mark is made GONE.
            if (playerModel.player_role != null) {
                if (playerModel.player_role.equalsIgnoreCase("1")) {
                    designation_tv.setText("C");
                    designation_tv.setVisibility(View.VISIBLE);
                } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                    designation_tv.setText("V");
                    designation_tv.setVisibility(View.VISIBLE);
                } else if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {
                    designation_tv.setVisibility(View.INVISIBLE);
                } else {
                    designation_tv.setVisibility(View.GONE);
                }
            } else {
                if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {
                    designation_tv.setVisibility(View.INVISIBLE);
                } else {
                    designation_tv.setVisibility(View.GONE);
                }

            }
        }

        name_tv.setText(playerModel.last_name);
        rate_tv.setText("" + playerModel.score);
        // Padding is given in raw pixels, so the gap between cards varies with screen density.
        playerView.setPadding(15, 0, 15, 0);

        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // round_text is read when the tap happens, so the detail screen gets the round
                // shown at that moment, not the round shown when the card was built.
                Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                intent.putExtra("playerModel", playerModel);
                intent.putExtra("week", round_text);
                intent.putExtra("leagueId", new SessionParam(mContext).last_used_league_id);
                startActivity(intent);
            }
        });
        FontLoader.setBoldTypeface(mContext, playerView);
        return playerView;
    }

    /**
     * Fills the four starter rows, from goalkeepers to forwards. Each row is emptied first, so
     * loading another round replaces its cards instead of adding to them.
     */
    public void fillFormationPlayer(ArrayList<PlayerModel> players) {

        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_FW);

        player_container_1_ll.removeAllViews();
        for (int i = 0; i < GK_LIst.size(); i++) {
            player_container_1_ll.addView(getPlayerView(GK_LIst.get(i), false));
        }
        player_container_2_ll.removeAllViews();
        for (int i = 0; i < DF_LIst.size(); i++) {

            player_container_2_ll.addView(getPlayerView(DF_LIst.get(i), false));
        }

        player_container_3_ll.removeAllViews();
        for (int i = 0; i < MF_LIst.size(); i++) {
            player_container_3_ll.addView(getPlayerView(MF_LIst.get(i), false));
        }

        player_container_4_ll.removeAllViews();
        for (int i = 0; i < FW_LIst.size(); i++) {
            player_container_4_ll.addView(getPlayerView(FW_LIst.get(i), false));
        }
    }

    private void setPlayerAcordingToformationData(String formation, ScoringModel scoringModel) {
        // The response's lineup goes through updateFormation twice. The copy filtered with true
        // becomes the bench and the copy filtered with false becomes the starters.
        benchArrayList = Functions.filterPLayerList(Functions.updateFormation(scoringModel.getLineUpList(), formation), true);
        fillBenchPlayer(benchArrayList);

        formationArrayList = Functions.filterPLayerList(Functions.updateFormation(scoringModel.getLineUpList(), formation), false);
        fillFormationPlayer(formationArrayList);

        // Points, salary and transfers come from the same response as the players.
        setData(scoringModel.getLinupSettingModel());
    }

    /**
     * Posts the league id from the session, the user id and the week to
     * Scoring/get_scoring_details as request 1, with isBg passed to setRunInBackground. Each call
     * creates a new request and a new BaseModel, and the outcome arrives in the listener below.
     */
    public void getScoringApiFromLeaderboard(boolean isBg, String userId, final String week) {
        baseRequest = new BaseRequest(mContext);
        baseModel = new BaseModel();
        baseRequest.setRunInBackground(isBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

                // The refresh spinner is stopped first on a successful response, whatever it
                // contains.
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    // The data object is turned back into text so that Gson can parse it into a
                    // ScoringModel.
                    scoringModel = gson.fromJson(baseModel.getDataObject() + "", ScoringModel.class);
                    if (scoringModel != null) {
                        if (scoringModel.getLineUpList() != null && scoringModel.getLineUpList().size() > 0) {
                            // The formation is taken from the first lineup entry only.
                            selectedFormation = scoringModel.getLineUpList().get(0).lineup_formation;
                            setPlayerAcordingToformationData(selectedFormation, scoringModel);

                            // A requested week keeps the full round list, and the label shows that
                            // week. An empty week instead centers on the server's current week and
                            // trims the list to it. For example, rounds 1 to 5 with current week 3
                            // give weekList ["1","2","3"] at index 2, so next cannot pass round 3.
                            if (week.length() > 0) {
                                if (leaderBoardModel != null) {
                                    // Only a leaderboard view replaces the list here. Otherwise
                                    // the earlier weekList stays in place.
                                    weekList = scoringModel.getLeagues_all_weeks();
                                }
                                round_tv.setText(getString(R.string.round) + " " + week);
                                round_text = week;

                                geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), week);
                                checkNextPreviousButtonStatus();
                            } else {
                                geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), scoringModel.getCurrent_week());
                                weekList = getWeekFilterList(scoringModel.getLeagues_all_weeks(), scoringModel.getCurrent_week());
                                round_tv.setText(getString(R.string.round) + " " + scoringModel.getCurrent_week());
                                round_text = scoringModel.getCurrent_week();
                            }
                            checkNextPreviousButtonStatus();
                        } else if (weekList != null) {
                            geCurrentWeekPosition(weekList, round_text);
                            checkNextPreviousButtonStatus();
                        }
                    }
                } else {
                    // On an error response, the week list of the last good response is kept. The
                    // index is realigned with the round still shown so the arrows match the
                    // screen.
                    if (scoringModel != null && scoringModel.getLeagues_all_weeks() != null && weekList != null) {

                        if (week.length() > 0) {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), round_text);
                        } else {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), scoringModel.getCurrent_week());
                        }
                        checkNextPreviousButtonStatus();
                    } else {
                        // With no earlier round to fall back on, both arrows are disabled.
                        next_iv.setEnabled(false);
                        next_iv.setColorFilter(mContext.getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);

                        previous_iv.setEnabled(false);
                        previous_iv.setColorFilter(mContext.getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
                    }
                    // The error text taken from the response is shown in the error layout.
                    mErrorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                // On a failed request, the index is moved back to the round still on screen, so
                // the arrows match what is shown.
                swipe_rl.setRefreshing(false);
                if (weekList != null) geCurrentWeekPosition(weekList, round_text);
                checkNextPreviousButtonStatus();
            }
        });
        SessionParam sessionParam = new SessionParam(mContext);
        // The arguments are key/value pairs. An empty week is sent as is, and the success path
        // then treats it as "use the server's current week".
        JsonObject hashmapObject = Functions.getInstance()
                .getJsonObject("league_id", sessionParam.last_used_league_id,
                        "user_id", userId,
                        "league_week", week);
        baseRequest.callAPI(1, hashmapObject, "Scoring/get_scoring_details", sessionParam.getSession_key());
    }


    /**
     * Points of zero or less are shown as "-". A null setting model leaves all four values as they
     * were.
     */
    void setData(LinupSettingModel linupSettingModel) {
        if (linupSettingModel != null) {
            if (linupSettingModel.getWeekly_points() >0) {
                weeklypoint_tv.setText("" + linupSettingModel.getWeekly_points());
            } else {
                weeklypoint_tv.setText("-");
            }

            if (linupSettingModel.getTotal_points() >0) {
                totalypoint_tv.setText("" + linupSettingModel.getTotal_points());
            } else {
                totalypoint_tv.setText("-");
            }


            sal_tv.setText(linupSettingModel.getSalary_cap()+linupSettingModel.getSalary_cap_unit());
            sal_2tv.setText(linupSettingModel.getTransfer() + "");

        }

    }

}
