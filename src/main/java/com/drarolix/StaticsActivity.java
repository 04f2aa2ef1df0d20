/*
 * Lists player statistics for a league in a paged RecyclerView and lets the user pick a player,
 * either to fill a slot while building a team or to replace an outgoing player in a transfer.
 * onCreate reads the launch extras, binds the views, wires up the adapter, swipe-refresh and
 * load-more, then requests the first page. Search, price, club and sort changes reset mOffsetInt
 * to 0, clear mPlayerList and request again, while load-more appends the page at the offset the
 * last response returned. Adapter events arrive through onItemClickLitener, which passes player
 * taps to onClick; onClick checks the per-team and salary limits and returns the chosen player in
 * the result Intent before finishing.
 */
package com.drarolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.OnItemClickLitener;
import com.Adapter.StaticsAdapter;
import com.Models.BaseModel;
import com.Models.FilterKeyModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Models.StaticsModel;
import com.Models.TeamDetailModel;
import com.Models.TransferModel;
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.Utility.LoadMore;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

/**
 * <p>
 * Screen used for all statics.
 */

public class StaticsActivity extends BaseActivity implements OnItemClickLitener {
    /**
     * Holds the activity itself and is set first in onCreate, so the adapter, session and dialogs
     * can use it.
     */
    private Context mContext;

    /**
     * Filled by the generated view binder when ButterKnife.bind runs in onCreate; it is protected
     * so that binder, in the same package, can assign it.
     */
    @Bind(R.id.statics_rv)
    protected RecyclerView mStaticsRv;

    @Bind(R.id.swipe_rl)
    protected SwipeRefreshLayout mSwipeRL;

    /**
     * Holds the most recent successfully parsed statistics page.
     */
    private StaticsModel mStaticsModel;
    private StaticsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private SessionParam mSessionParam;
    /**
     * getStasticList and callAPI_getTeams each assign a new BaseRequest and BaseModel here, and
     * their callbacks parse into whatever BaseModel this field holds when the response arrives.
     */
    private BaseRequest baseRequest;
    private LoadMore loadMore;
    private ApiInterface apiService;
    private BaseModel baseModel;
    private PlayerModel playerModel;
    private TransferModel transferModel;
    /**
     * Replaced by the filter keys of each successful statistics response and used to build the
     * sort chooser.
     */
    private ArrayList<FilterKeyModel> mSortList;
    private ArrayList<TeamDetailModel> mTeamList;
    /**
     * Sent as filter_key and replaced only when the user picks a sort option.
     */
    private String mFilterKeyStr = "mins_played";
    /**
     * league_id is overwritten from the session in Initilization; mTeamIdStr stays empty until a
     * club is chosen; mSearchStr keeps the last search text.
     */
    private String league_id = "", mTeamIdStr = "", mSearchStr = "";
    /**
     * Collects every page loaded since the last reset, because each response is appended rather
     * than replacing it.
     */
    public ArrayList<PlayerModel> mPlayerList;
    View header;

    /**
     * Offset of the next page to request. The value 0 marks the next response as a first page.
     */
    int mOffsetInt = 0;

    /**
     * Replaced in both modes by the "playerlist" extra, so the empty list only lasts until
     * getIntentData runs.
     */
    ArrayList<PlayerModel> selectedPlayerList = new ArrayList<>();
    /**
     * Index in selectedPlayerList of the slot being filled when building a team; it is -1 if the
     * extra is missing.
     */
    int position;
    private String playerposition;
    /**
     * These are set only in create-team mode.
     */
    private String max_player_per_team, salary_cap, salary_cap_unit, leagueId;


    /**
     * Possible values of the "from" extra. A missing extra gives 0, which matches neither
     * constant, so getIntentData and getStasticList treat it like a transfer.
     */
    public static final int FROM_CREATE_TEAM = 0x01;
    public static final int FROM_TRANSFER = 0x02;
    int from;

    ErrorLayout mErrorLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_statics);
        // Must run before Initilization, which passes from, playerposition, playerModel and
        // transferModel to the adapter.
        getIntentData();
        // Binding has to happen before Initilization touches mStaticsRv and mSwipeRL.
        ButterKnife.bind(this);
        Initilization();
        // Loads the first page with an empty search, because mOffsetInt is still 0.
        getStasticList(true, "");
        setAppBar("");
    }

    public void getIntentData() {
        from = getIntent().getIntExtra("from", 0);
        // Only the exact value FROM_CREATE_TEAM reads the slot, limit and salary extras; every
        // other value takes the transfer branch.
        if (from == FROM_CREATE_TEAM) {
            selectedPlayerList = (ArrayList) getIntent().getSerializableExtra("playerlist");
            playerposition = getIntent().getStringExtra("playerposition");
            position = getIntent().getIntExtra("position", -1);
            max_player_per_team = getIntent().getStringExtra("max_player_per_team");
            salary_cap = getIntent().getStringExtra("salary_cap");
            salary_cap_unit = getIntent().getStringExtra("salary_cap_unit");
            leagueId = getIntent().getStringExtra("leagueid");
        } else { //From Transfer
            selectedPlayerList = (ArrayList) getIntent().getSerializableExtra("playerlist");
            // In transfer mode the outgoing player comes from the "playermodel" extra;
            // getStasticList and isExceedTeamLimit read its position and team_id.
            transferModel = (TransferModel) getIntent().getExtras().get("transfermodel");
            playerModel = (PlayerModel) getIntent().getExtras().get("playermodel");
        }
    }

    /**
     * <h>Initilization</h>
     * <p>
     * To Initilize objects and variables
     **/
    private void Initilization() {
        header = LayoutInflater.from(this).inflate(R.layout.header_statics, null);
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        mSessionParam = new SessionParam(mContext);
        // The league comes from the session, not from the "leagueid" extra.
        league_id = mSessionParam.last_used_league_id;
        mPlayerList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mTeamList = new ArrayList<>();
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mStaticsRv.setLayoutManager(mLayoutManager);
        // onItemClickLitener is a field initialised when the activity is constructed, so it is
        // already set when the adapter receives it.
        mAdapter = new StaticsAdapter(true, mContext, onItemClickLitener);
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from offset 0, keeps the current search and passes
                // false for isShowLoader.
                mPlayerList.clear();
                mOffsetInt = 0;
                getStasticList(false, mSearchStr);
            }
        });
        mAdapter.setHeaderOn(from, playerposition);
        mAdapter.setPlayerModel(playerModel);
        mAdapter.setTransferModel(transferModel);
        mStaticsRv.setAdapter(mAdapter);
        // Each load-more event requests the page at the current mOffsetInt with the current search
        // and appends it.
        loadMore = new LoadMore(mStaticsRv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getStasticList(true, mSearchStr);
            }
        });
    }

    /**
     * Call API fetch user's all statics.
     *
     * @param searchtext text to search players by
     */
    private void getStasticList(boolean isShowLoader, String searchtext) {
        // Each call builds a fresh request and model, so callbacks from earlier calls are not
        // reused.
        baseRequest = new BaseRequest(StaticsActivity.this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // Stops the refresh spinner before parsing, so it also stops when the response
                // does not parse.
                mSwipeRL.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    baseModel.parseOtherTag();
                    mStaticsModel = new StaticsModel(baseModel.getDataObject(), baseModel);
                    mSortList = mStaticsModel.FilterKeyList;

                    // Appends instead of replacing, which is why every filter change clears
                    // mPlayerList and zeroes mOffsetInt first.
                    mPlayerList.addAll(mStaticsModel.PlayerList);
                    mAdapter.setList(selectedPlayerList, mPlayerList);

                    if (mPlayerList.size() < 1) {
                    }
                    // The adapter is set again only for a first page; later pages just update the
                    // existing adapter's list.
                    if (mOffsetInt == 0) {
                        mStaticsRv.setAdapter(mAdapter);
                    }
                    // The next page starts at the offset the server returns. For example, a first
                    // request sends "0", and if next_offset is 20 the next load-more sends "20".
                    mOffsetInt = baseModel.next_offset;
                    // While is_load_more is true the load-more listener stays active; a false
                    // value stops further page requests.
                    if (baseModel.is_load_more) {
                        loadMore.setLoadingMore(true);
                        mOffsetInt = baseModel.next_offset;
                    } else {
                        loadMore.setLoadingMore(false);
                    }
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                mSwipeRL.setRefreshing(false);
                // On failure the list and offset stay as they were, so a retry requests the same
                // page.
                mErrorLayout.showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
            }
        });

        // Every value is sent as a string. price_sort is read from the adapter's mPriceSortStr
        // when the request is built.
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", String.valueOf(league_id), "price_sort", mAdapter.mPriceSortStr, "filter_key", mFilterKeyStr, "team_id", mTeamIdStr, "offset", "" + mOffsetInt, "search", "" + searchtext);
        // When building a team the position filter comes from the "playerposition" extra;
        // otherwise it comes from the outgoing player, so playerModel must be set in transfer
        // mode.
        if (from == FROM_CREATE_TEAM) {
            inputs.addProperty("position", "" + playerposition);
        } else {
            inputs.addProperty("position", "" + playerModel.position);
        }
        baseRequest.callAPI(1, inputs, "league_summary/get_player_stats/", mSessionParam.getSession_key());
    }

    /**
     * Set club title at header form selected item
     */
    private void setClubTitle() {
        // Compares keys without regard to case. If several entries match, the last one sets the
        // club text.
        for (int i = 0; i < mSortList.size(); i++) {
            if (mFilterKeyStr.equalsIgnoreCase(mSortList.get(i).Key)) {
                if (mAdapter != null) {
                    mAdapter.setClubText(mSortList.get(i).Value);
                }

            }
        }
    }

    /**
     * Fetches the league's teams and shows their names in a chooser. Picking one filters the
     * statistics by that team and reloads from the first page.
     */
    public void callAPI_getTeams() {
        baseRequest = new BaseRequest(StaticsActivity.this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

                if (baseModel.parse(JsonResponse)) {
                    mTeamList = TeamDetailModel.getTeamList(baseModel.getDataObject(), mContext);
                    ArrayList<String> list = new ArrayList<>();
                    for (TeamDetailModel teamModel : mTeamList) {
                        list.add(teamModel.team_name);
                    }
                    Functions.getInstance().showListSelection(mContext, R.string.Club, new OnItemClickLitener() {
                        @Override
                        public void onClick(int viewId, int position, Object dataModel) {
                            // The chosen position indexes mTeamList directly, because the names
                            // list was built from it in the same order.
                            mTeamIdStr = mTeamList.get(position).team_id;
                            mAdapter.setClubText(mTeamList.get(position).team_abbr);

                            mOffsetInt = 0;
                            mPlayerList.clear();
                            getStasticList(true, mSearchStr);
                        }
                    }, list);
                }
            }

            // A failed team request shows nothing and leaves the club filter unchanged.
            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.callAPI(2, inputs, "common/get_team_details/", mSessionParam.getSession_key());
    }

    @Override
    public void onClick(int viewId, int position, Object dataModel) {
        // viewId 1 opens the player's details. Any other id is treated as choosing the player.
        if (viewId == 1) {
            Intent intent = new Intent(mContext, PlayerDetailActivity.class);
            intent.putExtra("playerModel", (PlayerModel) dataModel);
            intent.putExtra("leagueId", league_id);
            startActivity(intent);
        } else {

            if (from == StaticsActivity.FROM_CREATE_TEAM) {
                playerModel = (PlayerModel) dataModel;
                // Players already marked selected are ignored, so tapping them does nothing.
                if (!playerModel.isSelected) {
                    // The team limit is checked before the salary cap, so when both would fail
                    // only the team message is shown.
                    if (isExceedTeamLimit(playerModel.team_id))
                        mErrorLayout.showAlert(String.format(getString(R.string.maxplayer_perteam_validation), max_player_per_team + ""), ErrorLayout.MsgType.Error);//set Error Message,
                    else if (isExceedSalary(salary_cap, playerModel.salary))
                        mErrorLayout.showAlert(getString(R.string.maxsalary_validation), ErrorLayout.MsgType.Error);//set Error Message,
                    else {
                        // Only the slot being filled is replaced, and the whole list goes back to
                        // the caller as "playerlist".
                        selectedPlayerList.set(this.position, playerModel);
                        Intent intent = new Intent();
                        intent.putExtra("playerlist", selectedPlayerList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            } else {//From Transfer Activity
                PlayerModel model = (PlayerModel) dataModel;

                //Check if only selecting new player is available.
                if (!model.isSelected) {
                    if (isExceedTeamLimit(model.team_id))
                        mErrorLayout.showAlert(String.format(getString(R.string.maxplayer_perteam_validation), max_player_per_team + ""), ErrorLayout.MsgType.Error);//set Error Message,
                    else {
                        Intent intent = new Intent();
                        // The caller receives both the outgoing player and its replacement. No
                        // salary check is made in this mode.
                        intent.putExtra("oldplayerModel", playerModel);
                        intent.putExtra("newplayerModel", model);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Check max player per team
     * by counting selected players of the same team
     *
     * @param teamaid team id
     * @return true on exceeding limit
     */
    private boolean isExceedTeamLimit(String teamaid) {
        // A missing or non-numeric max_player_per_team parses to nothing and falls back to 3. In
        // transfer mode that value is never read from the intent, so the limit there is always 3.
        int max_team_player = 0;
        try {
            max_team_player = Integer.parseInt(max_player_per_team);
        } catch (Exception ex) {
        }
        if (max_team_player == 0) {
            max_team_player = 3;
        }

        int count = 0;
        // Counts selected players whose team id matches without regard to case; slots with a null
        // team id are skipped.
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            if (selectedPlayerList.get(i).team_id != null && selectedPlayerList.get(i).team_id.equalsIgnoreCase(teamaid)) {
                count++;
            }
        }
        // Replacing a player of the same team leaves the team count unchanged, so it is never over
        // the limit. Example: with limit 3 and three team A players selected, a team A candidate
        // is allowed if the replaced player (slot "position" when building a team, the outgoing
        // player in a transfer) is of team A but rejected if of team B. When building a team the
        // "position" field must be a valid index into selectedPlayerList.
        return teamaid.equalsIgnoreCase(from == FROM_CREATE_TEAM ? selectedPlayerList.get(position).team_id : playerModel.team_id) ? false : count >= max_team_player;
    }


    /**
     * To  check total salary cap.
     *
     * @param tsalary                total salary cap.
     * @param current_playersalary   salary of the player to add.
     * @return true on exceeding limit.
     */
    private boolean isExceedSalary(String tsalary, double current_playersalary) {
        // The budget left is the cap minus all selected salaries plus the salary of the slot being
        // replaced. For example, with a cap of 100, selected salaries totalling 90 and the slot
        // holding 10, the budget is 20. A candidate costing 25 is rejected, while one costing
        // exactly 20 passes because the comparison is strict.
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            consume_salary += selectedPlayerList.get(i).salary;
        }
        // The "position" field must be a valid index, since the replaced player's salary is added
        // back.
        double remaining_salary = totalsalary - consume_salary + selectedPlayerList.get(position).salary;
        return current_playersalary > remaining_salary;
    }

    /**
     * Receives every event from the adapter: the search box, the price, club and sort headers, and
     * player rows.
     */
    private OnItemClickLitener onItemClickLitener = new OnItemClickLitener() {
        @Override
        public void onClick(int viewId, int position, Object dataModel) {

            switch (viewId) {
                case R.id.search_et:
                    mPlayerList.clear();
                    mOffsetInt = 0;
                    // For the search field, dataModel carries the search text. It is kept for
                    // the following pages, refreshes and filter changes.
                    mSearchStr = dataModel.toString();
                    getStasticList(true, mSearchStr);
                    break;
                // Reloads from the first page with the current search; the price order itself is
                // read from the adapter when the request is built.
                case R.id.price_rl:
                    mPlayerList.clear();
                    mOffsetInt = 0;
                    getStasticList(true, mSearchStr);
                    break;
                // Club selection needs the team list first, so it starts the team request instead
                // of reloading.
                case R.id.selection_rl:
                    callAPI_getTeams();
                    break;
                case R.id.sort_rl:
                    // Sort options exist only after a statistics response has filled mSortList.
                    if (mSortList != null) {
                        ArrayList<String> list = new ArrayList<>();
                        for (FilterKeyModel filterKeyModel : mSortList) {
                            list.add(filterKeyModel.Value);
                        }

                        Functions.getInstance().showListSelection(mContext, R.string.Sort, new OnItemClickLitener() {
                            @Override
                            public void onClick(int viewId, int position, Object dataModel) {
                                // The picked key becomes filter_key, its label is shown in the
                                // header, and the list reloads from offset 0.
                                mFilterKeyStr = mSortList.get(position).Key;
                                mAdapter.setSortText(mSortList.get(position).Value);
                                mOffsetInt = 0;
                                mPlayerList.clear();
                                getStasticList(true, mSearchStr);
                            }
                        }, list);
                    }
                    break;
                default:
                    // Player rows (1 for the info icon, 2 for the row) go to the screen's handler.
                    StaticsActivity.this.onClick(viewId, position, dataModel);
                    break;
            }
        }
    };
}
