/*
 * Shows the points of one fantasy lineup for one round of the last used league. That is the
 * signed-in user's lineup, or, when a LeaderBoardModel arrives as the "model" argument, another
 * user's lineup with the bench hidden. onCreateView binds the views, initView picks the mode and
 * wires pull-to-refresh, and a request to Scoring/get_scoring_details returns a ScoringModel. Its
 * lineup is split into bench and on-field players and drawn as tappable tiles. The previous and
 * next arrows move current_week_position through weekList and request that week. scoringModel,
 * weekList, current_week_position and round_text are shared by the request callbacks, the arrows
 * and the tiles' click handler.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.Utility.BaseFragment;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class MyPointsFragment extends BaseFragment {

    /**
     * Replaced on every request; the request listeners read this field and baseModel when a
     * response arrives.
     */
    private BaseRequest baseRequest;
    private BaseModel baseModel;
    private ErrorLayout mErrorLayout;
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
    @Bind(R.id.game_name_tv)
    TextView game_name_tv;
    @Bind(R.id.previous_iv)
    ImageView previous_iv;
    @Bind(R.id.next_iv)
    ImageView next_iv;
    /**
     * Non-null only in leaderboard mode, which hides the bench and the salary row and requests
     * scores for its game user.
     */
    LeaderBoardModel leaderBoardModel;
    LineUpModel lineupModel;

    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;
    @Bind(R.id.round_rl)
    RelativeLayout round_rl;
    @Bind(R.id.transfer_salary_rl)
    RelativeLayout transfer_salary_rl;
    @Bind(R.id.player_rl)
    RelativeLayout player_rl;
    /**
     * Last successfully parsed scoring response. Arrow handling does nothing while it is null.
     */
    ScoringModel scoringModel;
    private ArrayList<PlayerModel> benchArrayList = new ArrayList<>();
    private ArrayList<PlayerModel> formationArrayList = new ArrayList<>();
    private String selectedFormation;
    boolean isEditable = false;
    private ApiInterface apiService;
    /**
     * Weeks the arrows step through. In own mode these are the league weeks up to the current
     * week; in leaderboard mode they are all league weeks.
     */
    ArrayList<String> weekList;
    /**
     * Index into weekList of the round on screen. It starts at 0 and is only changed by the arrows
     * and by geCurrentWeekPosition.
     */
    int current_week_position = 0;
    /**
     * Round number on screen as text. It stays null until the first lineup is drawn.
     */
    private String round_text;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mypoints, container, false);
        // Binding must come before initView, which reads and styles the bound views.
        ButterKnife.bind(this, rootView);

        initView();


        // Leaderboard mode needs both the model and its game user id; otherwise the empty week
        // asks for the signed-in user's current round.
        if (leaderBoardModel != null && leaderBoardModel.getGame_user_id() != null)
            getScoringApiFromLeaderboard(false, leaderBoardModel.getGame_user_id(), leaderBoardModel.getCurrent_week());
        else
            getScoringApi(false, "");

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the screen is reported under this name once per fragment
        // creation.
        setAnalytics("My Points");
    }

    void initView() {
        // Any failure here, including missing arguments, leaves leaderBoardModel null and so falls
        // back to own-lineup mode.
        try {
            leaderBoardModel = (LeaderBoardModel) getArguments().getSerializable("model");
        } catch (Exception e) {

        }
        if (leaderBoardModel != null) {
            game_name_tv.setText(leaderBoardModel.getUser_name());
            game_name_tv.setVisibility(View.VISIBLE);
            transfer_salary_rl.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bench row's space, so the formation rows stay
            // where they are.
            bench_layout.setVisibility(View.INVISIBLE);

        } else {
            game_name_tv.setVisibility(View.GONE);
            transfer_salary_rl.setVisibility(View.VISIBLE);
            bench_layout.setVisibility(View.VISIBLE);
        }

        Functions.managePlayerUi(getActivity(), player_rl);

        // The error banner is the host activity's error_rl view, not a view inside this fragment.
        mErrorLayout = new ErrorLayout(getActivity().findViewById(R.id.error_rl));
        SessionParam sessionParam = new SessionParam(getActivity());
        ((HomeScreenActivity) getActivity()).setMenuTitle(sessionParam.last_used_league_name);
        round_rl.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(new SessionParam(getActivity()).last_used_league_id, getActivity()));

        Functions.getInstance().setBackgroundTolayout(getActivity(), sessionParam.last_used_league_image, league_detail_rl);
        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the leaderboard user's shown week in leaderboard mode,
                // and the signed-in user's current week (an empty week) otherwise.
                if (leaderBoardModel != null && leaderBoardModel.getGame_user_id() != null)
                    getScoringApiFromLeaderboard(true, leaderBoardModel.getGame_user_id(), round_text != null ? round_text : leaderBoardModel.getCurrent_week());
                else
                    getScoringApi(true, "");
            }
        });

        FontLoader.setBoldTypeface(getActivity(), weeklypoint_tv);
        FontLoader.setBoldTypeface(getActivity(), totalypoint_tv);
        FontLoader.setBoldTypeface(getActivity(), sal_2tv);
        FontLoader.setBoldTypeface(getActivity(), sal_tv);


    }

    /**
     * Reorders playerModelArrayList in place. The list is cleared and refilled from the lists the
     * helper returns for GK, DF, MF and FW, in that order, so the caller's benchArrayList ends up
     * in that order too.
     */
    private void fillBenchPlayer(ArrayList<PlayerModel> playerModelArrayList) {
        bench_layout.removeAllViews();

        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(playerModelArrayList, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(playerModelArrayList, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(playerModelArrayList, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(playerModelArrayList, Configs.POSITION_FW);

        playerModelArrayList.clear();

        playerModelArrayList.addAll(GK_LIst);
        playerModelArrayList.addAll(DF_LIst);
        playerModelArrayList.addAll(MF_LIst);
        playerModelArrayList.addAll(FW_LIst);

        for (int i = 0; i < playerModelArrayList.size(); i++) {
            bench_layout.addView(getPlayerView(playerModelArrayList.get(i), true));
            // After addView, child i is the tile just added. A width of 0 with weight 1 makes
            // every bench tile take an equal share of the row; for example, 4 tiles get a quarter
            // each.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bench_layout.getChildAt(i).getLayoutParams();
            lp.weight = 1;
            lp.width = 0;


        }
    }


    /**
     * The index moves before any check. It stays inside weekList only because
     * checkNextPreviousButtonStatus disables the arrow at either end. The request then asks for
     * the week at the new index, for the leaderboard user when one is shown; a refused or empty
     * week moves the index back to the shown round. Nothing happens until a lineup was shown.
     */
    void performNextPrevious(boolean isNext) {
        if (scoringModel != null && weekList != null) {
            if (isNext)
                current_week_position++;
            else
                current_week_position--;

            checkNextPreviousButtonStatus();

            if (leaderBoardModel != null)
                getScoringApiFromLeaderboard(false, leaderBoardModel.getGame_user_id(), weekList.get(current_week_position) + "");
            else
                getScoringApi(false, weekList.get(current_week_position) + "");

        }
    }

    /**
     * Keeps the weeks whose numeric value is at most last_scored_week, in their original order.
     * For example, weeks 1, 2, 3, 4 with current week 2 give 1, 2. This stops the next arrow at
     * the current round. A non-numeric entry makes parseInt throw NumberFormatException.
     */
    ArrayList<String> getWeekFilterList(ArrayList<String> league_all_weeks, String last_scored_week) {
        ArrayList<String> newlist = new ArrayList<>();
        for (int i = 0; i < league_all_weeks.size(); i++) {
            if (Integer.parseInt(league_all_weeks.get(i)) <= Integer.parseInt(last_scored_week)) {
                newlist.add(league_all_weeks.get(i));
            }
        }
        return newlist;
    }

    /**
     * Compares weeks as numbers, so "02" matches "2". When nothing matches, current_week_position
     * keeps its old value.
     */
    public void geCurrentWeekPosition(ArrayList<String> list, String last_week_number) {
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) == Integer.parseInt(last_week_number)) {
                current_week_position = i;
                return;
            }
        }
    }

    void checkNextPreviousButtonStatus() {
        if (scoringModel != null && weekList != null) {
            // Arrows are greyed with text_secondary when disabled and tinted white when enabled,
            // so their colour always follows the enabled state.
            if (current_week_position > 0) {
                previous_iv.setEnabled(true);
                previous_iv.setColorFilter(getActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                previous_iv.setEnabled(false);
                previous_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);

            }
            // With three weeks, index 2 is the last, so next is disabled there; previous is
            // disabled at 0. weekList is set once a lineup was shown.
            if (current_week_position < weekList.size() - 1) {
                next_iv.setEnabled(true);
                next_iv.setColorFilter(getActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                next_iv.setEnabled(false);
                next_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @OnClick({R.id.previous_iv, R.id.next_iv})
    void onClick(View view) {
        // Any other view id is ignored.
        switch (view.getId()) {
            case R.id.previous_iv:
                performNextPrevious(false);
                break;
            case R.id.next_iv:
                performNextPrevious(true);
                break;
        }

    }

    /**
     * Builds one player tile. It is inflated without a parent, so the caller must add it to a
     * layout. Bench tiles show the position label; formation tiles show a role badge instead.
     */
    public View getPlayerView(final PlayerModel playerModel, boolean isbench) {
        LayoutInflater layoutInflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflator.inflate(R.layout.item_player_ui, null);
        // The tag lets other code get the PlayerModel back from the tile.
        view.setTag(playerModel);
        final LinearLayout main_ll = (LinearLayout) view.findViewById(R.id.main_ll);
        ImageView jercyiv = (ImageView) view.findViewById(R.id.jercy_iv);
        TextView designation_tv = (TextView) view.findViewById(R.id.designation_tv);
        TextView position_tv = (TextView) view.findViewById(R.id.position_tv);
        TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) view.findViewById(R.id.rate_tv);
        final ImageView injry_iv = (ImageView) view.findViewById(R.id.injury_iv);
        Functions.getInstance().setInjryImage(injry_iv, playerModel);

        // Both branches clear the background; only enabled players also get the pink jersey tint.
        if (playerModel.isEnable) {
            jercyiv.setColorFilter(getResources().getColor(R.color.pink), PorterDuff.Mode.SRC_ATOP);

            main_ll.setBackground(null);

        } else {
            main_ll.setBackground(null);
        }

        // Players without a unique id get a placeholder jersey: red for goalkeepers, blue for
        // everyone else.
        if (TextUtils.isEmpty(playerModel.player_unique_id)) {
            if (playerModel.position.equals(Configs.POSITION_GK)) {
                jercyiv.setImageResource(R.drawable.ic_red_jersy);
            } else {
                jercyiv.setImageResource(R.drawable.ic_blue_jersy);
            }
        } else {

            // Looks up a drawable whose name comes from the player for the last used league.
            // getIdentifier returns 0 when no drawable has that name, which falls back to the
            // placeholder jerseys.
            int resId = getResources().getIdentifier(playerModel.getJerseyResource(new SessionParam(getActivity()).last_used_league_id), "drawable", getActivity().getPackageName());
            if (resId == 0) {
                if (playerModel.position.equals(Configs.POSITION_GK)) {
                    jercyiv.setImageResource(R.drawable.ic_red_jersy);
                } else {
                    jercyiv.setImageResource(R.drawable.ic_blue_jersy);
                }
            } else {
                jercyiv.setImageResource(resId);
            }

        }

        if (isbench) {
            designation_tv.setVisibility(View.GONE);
            position_tv.setVisibility(View.VISIBLE);
            position_tv.setText(Functions.getInstance().getPositionValues(getActivity(), playerModel.position));

        } else {
            position_tv.setVisibility(View.GONE);
            if (playerModel.player_role != null) {

                // Role "1" shows "C" and role "2" shows "V". Any other or null role hides the
                // badge. For an injured player (injury_status "1") it is hidden as INVISIBLE so
                // the slot keeps its space; otherwise it is GONE.
                if (playerModel.player_role.equalsIgnoreCase("1")) {
                    designation_tv.setText("C");
                    designation_tv.setVisibility(View.VISIBLE);
                } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                    designation_tv.setText("V");
                    designation_tv.setVisibility(View.VISIBLE);
                } else {
                    if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {
                        designation_tv.setVisibility(View.INVISIBLE);
                    } else {
                        designation_tv.setVisibility(View.GONE);
                    }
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
        // score is shown exactly as it converts to text, with no formatting.
        rate_tv.setText(playerModel.score + "");

        // These padding values are raw pixels, not density-scaled units.
        view.setPadding(15, 0, 15, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                // The tile's own PlayerModel, the round and the last used league id go to the
                // detail screen as extras.
                intent.putExtra("playerModel", playerModel);
                // round_text is the round on screen, in either mode.
                intent.putExtra("week", round_text);
                intent.putExtra("leagueId", new SessionParam(getActivity()).last_used_league_id);
                startActivity(intent);

            }
        });
        FontLoader.setBoldTypeface(getActivity(), view);

        return view;
    }

    /**
     * Rows 1 to 4 hold goalkeepers, defenders, midfielders and forwards. Each row is emptied
     * first, so a reload replaces the tiles instead of adding more.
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

    /**
     * updateFormation runs twice on the same lineup list. The first result, filtered with true,
     * becomes the bench; the second, filtered with false, becomes the on-field players. The point
     * and salary labels are set after both are drawn.
     */
    private void setPlayerAcordingToformationData(String formationVal, ScoringModel scoringModel) {

        ArrayList<PlayerModel> benchList = Functions.updateFormation(scoringModel.getLineUpList(), formationVal);
        benchArrayList = Functions.filterPLayerList(benchList, true);
        fillBenchPlayer(benchArrayList);
        formationArrayList = Functions.updateFormation(scoringModel.getLineUpList(), formationVal);
        formationArrayList = Functions.filterPLayerList(formationArrayList, false);
        fillFormationPlayer(formationArrayList);
        setData(scoringModel.getLinupSettingModel());

    }


    /**
     * An empty week asks for the current round, and the callback then rebuilds weekList up to that
     * round. A non-empty week asks for that round and keeps the own-mode weekList as it was.
     * isBgRunning is true for pull-to-refresh.
     */
    public void getScoringApi(boolean isBgRunning, final String week) {
        baseRequest = new BaseRequest<BaseModel>(getActivity(), this);
        baseModel = new BaseModel<>();

        baseRequest.setRunInBackground(isBgRunning);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean isCached, int requestCode, String response) {
                // The spinner stops on every outcome, here and in onFailureAPI.
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(response)) {
                    Gson gson = new Gson();
                    // The data object is turned into text and parsed again by Gson into a
                    // ScoringModel, replacing the previous one.
                    scoringModel = gson.fromJson(baseModel.getDataObject() + "", ScoringModel.class);
                    if (scoringModel != null) {

                        if (scoringModel.getLineUpList() != null && scoringModel.getLineUpList().size() > 0) {
                            // The formation is read from the first lineup entry. The whole success
                            // path is skipped when the lineup list is null or empty, leaving the
                            // previous screen in place and the arrows on its round.
                            selectedFormation = scoringModel.getLineUpList().get(0).lineup_formation;
                            setPlayerAcordingToformationData(selectedFormation, scoringModel);
                            if (week.length() > 0) {
                                if (leaderBoardModel != null) {
                                    weekList = scoringModel.getLeagues_all_weeks();
                                }
                                round_tv.setText(getString(R.string.round) + " " + week);
                                round_text = week;
                                geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), week);
                                checkNextPreviousButtonStatus();
                            } else {
                                // Empty week: the index, weekList and the label all come from the
                                // server's current week.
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
                    // A refused response restores the index to the round still on screen, or to
                    // the current week if none was asked for. Without any earlier data, both
                    // arrows are disabled.
                    if (scoringModel != null && scoringModel.getLeagues_all_weeks() != null && weekList != null) {
                        if (week.length() > 0) {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), round_text);
                        } else {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), scoringModel.getCurrent_week());
                        }
                        checkNextPreviousButtonStatus();
                    } else {
                        next_iv.setEnabled(false);
                        next_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
                        previous_iv.setEnabled(false);
                        previous_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
                    }

                    // The alert shows baseModel.GlobalError, which parse is expected to fill on
                    // refusal.
                    mErrorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
                }
            }

            // A transport failure only stops the spinner; the index moved by an arrow stays where
            // it is.
            @Override
            public void onFailureAPI(int requestCode, String response, String message) {
                swipe_rl.setRefreshing(false);
            }
        });
        SessionParam sessionParam = new SessionParam(getActivity());
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id, "league_week", week);
        baseRequest.callAPI(1, hashmapObject, "Scoring/get_scoring_details", sessionParam.getSession_key());

    }

    /**
     * Same request and callback handling as getScoringApi, except that the body also carries
     * user_id and the request turns on its cache settings. A non-empty week makes weekList the
     * full league week list, so the arrows can reach any round.
     */
    public void getScoringApiFromLeaderboard(boolean isBgRunning, String user_id, final String week) {
        baseRequest = new BaseRequest<BaseModel>(getActivity(), this);
        baseModel = new BaseModel<>();

        baseRequest.setRunInBackground(isBgRunning);
        baseRequest.setCacheEnabled(true);
        baseRequest.setDuringCacheLoader(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean isCached, int requestCode, String response) {
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(response)) {
                    Gson gson = new Gson();
                    scoringModel = gson.fromJson(baseModel.getDataObject() + "", ScoringModel.class);
                    if (scoringModel != null) {

                        if (scoringModel.getLineUpList() != null && scoringModel.getLineUpList().size() > 0) {
                            selectedFormation = scoringModel.getLineUpList().get(0).lineup_formation;
                            setPlayerAcordingToformationData(selectedFormation, scoringModel);
                            if (week.length() > 0) {
                                if (leaderBoardModel != null) {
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
                    if (scoringModel != null && scoringModel.getLeagues_all_weeks() != null && weekList != null) {
                        if (week.length() > 0) {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), round_text);
                        } else {
                            geCurrentWeekPosition(scoringModel.getLeagues_all_weeks(), scoringModel.getCurrent_week());
                        }
                        checkNextPreviousButtonStatus();
                    } else {
                        next_iv.setEnabled(false);
                        next_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
                        previous_iv.setEnabled(false);
                        previous_iv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
                    }
                    mErrorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
                }
            }

            @Override
            public void onFailureAPI(int requestCode, String response, String message) {
                swipe_rl.setRefreshing(false);
            }
        });
        SessionParam sessionParam = new SessionParam(getActivity());
        // Compared with getScoringApi, the body also names the user whose lineup is wanted.
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id, "user_id", user_id, "league_week", week);
        baseRequest.callAPI(1, hashmapObject, "Scoring/get_scoring_details", sessionParam.getSession_key());

    }

    /**
     * Underlines the whole of str, from 0 to its length, and shows it in textView.
     */
    private void setUnderLine(String str, TextView textView) {

        SpannableString content = new SpannableString(str);
        content.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        textView.setText(content);
    }


    /**
     * Does nothing for a null model, so the labels keep their old values.
     */
    void setData(LinupSettingModel linupSettingModel) {
        if (linupSettingModel != null) {
            // Zero or negative points show "-"; for example 0 shows "-" and 12 shows "12". The
            // same rule applies to the total.
            if (linupSettingModel.getWeekly_points() > 0)
                weeklypoint_tv.setText(linupSettingModel.getWeekly_points() + "");
            else
                weeklypoint_tv.setText("-");


            if (linupSettingModel.getTotal_points() > 0)
                totalypoint_tv.setText(linupSettingModel.getTotal_points() + "");
            else
                totalypoint_tv.setText("-");

            // The salary cap and its unit are joined with no separator.
            sal_tv.setText(linupSettingModel.getSalary_cap() + linupSettingModel.getSalary_cap_unit());
            sal_2tv.setText(linupSettingModel.getTransfer() + "");
        }
    }

}
