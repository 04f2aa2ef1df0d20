/*
 * Shows a paged, sortable list of player statistics for a league and lets the user pick one
 * player, in a mode chosen by the "from" extra: filling a slot of a team being created, or
 * replacing a player in a transfer. onCreate binds views, reads the intent, builds the list header
 * and requests the first page. getStasticList posts the shared filter state (price order, sort
 * key, club, offset, search text, position) and appends the reply. Header controls change that
 * state, reset the offset and request again. Row taps either open player details or validate the
 * pick and hand it back through setResult before finishing.
 */
package com.drarolix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.OnItemClickLitener;
import com.Adapter.StaticsBaseAdapter;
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
import com.Utility.FontLoader;
import com.Utility.LoadMore;
import com.Utility.SearchHandler;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class StaticsNewActivity extends BaseActivity {
    /**
     * Value of the "from" extra that selects team-creation mode; any other value, including the 0
     * default when the extra is missing, takes the transfer path.
     */
    public static final int FROM_CREATE_TEAM = 1;
    public static final int FROM_TRANSFER = 2;
    @Bind(R.id.statics_lv)
    protected ListView statics_lv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.swipe_rl)
    protected SwipeRefreshLayout mSwipeRL;
    /**
     * from holds the mode; position is the index in selectedPlayerList of the slot being filled in
     * team-creation mode, and -1 when that extra is absent.
     */
    int from, position;
    public ArrayList<PlayerModel> mPlayerList;
    AddHeader addHeader;
    String wildCardStatus;
    ErrorLayout mErrorLayout;
    /**
     * Sort key sent as filter_key; it starts at mins_played and is replaced by the Key of
     * whichever entry is picked from mSortList.
     */
    private String mFilterKeyStr = "mins_played";
    /**
     * Club filter sent as team_id; it stays empty until a club is picked from the team list.
     */
    private String mTeamIdStr = "";
    private String leagueId;
    /**
     * Paging offset sent with each stats request; it is reset to 0 whenever a filter changes and
     * set to the server's next_offset after each reply.
     */
    int mOffsetInt = 0;
    /**
     * Players already chosen, replaced by the playerlist extra. Used by the team and salary
     * checks, and returned with the new pick in team-creation mode.
     */
    ArrayList<PlayerModel> selectedPlayerList = new ArrayList<>();
    private BaseRequest baseRequest;
    private BaseModel baseModel;
    private ApiInterface apiService;
    private StaticsModel mStaticsModel;
    private ArrayList<FilterKeyModel> mSortList;
    private ArrayList<TeamDetailModel> mTeamList;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;
    private StaticsBaseAdapter mAdapter;
    private SessionParam mSessionParam;
    String clubSTR = "";
    String sortSTR = "";
    /**
     * isDescSort and mPriceSortStr change together in setPriceIv; the string is what requests send
     * as price_sort, and DESC pairs with the up-arrow icon.
     */
    public boolean isDescSort = true;
    public String mPriceSortStr = "DESC";
    private int deducted_point_count = 0;
    private int free_transfer = 0;
    private int used_transfer = 0;
    private double my_balance = 0;
    private LoadMore loadMore;
    private PlayerModel playerModel;
    private TransferModel transferModel;
    private String playerTeamId;
    private String salary_cap;
    private String max_player_per_team;
    private String salary_cap_unit;
    private String playerId;
    private double salary;
    private SessionParam sessionParam;
    View header;
    private String playerposition;
    private int wildCardStatusInt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_statics_new);
        // Binding must come before getIntentData, which writes to title_tv. getIntentData must
        // come before Initilization, which reads from, playerposition, playerModel and
        // transferModel to build the adapter and header.
        ButterKnife.bind(this);
        sessionParam = new SessionParam(this);
        getIntentData();
        Initilization();
        // The first load passes false as the run-in-background flag and enables the cache, while
        // filter changes later request with the cache disabled.
        getStasticList(false, "", true);
        setAppBar("");
    }

    public void getIntentData() {
        from = getIntent().getIntExtra("from", 0);//1 when from creat team screen
        if (from == FROM_CREATE_TEAM) {
            title_tv.setText(getAppString(R.string.player_pool));
            title_tv.setVisibility(View.VISIBLE);
            selectedPlayerList = (ArrayList<PlayerModel>) getIntent().getSerializableExtra("playerlist");
            playerposition = getIntent().getStringExtra("playerposition");
            position = getIntent().getIntExtra("position", -1);
            max_player_per_team = getIntent().getStringExtra("max_player_per_team");
            salary_cap = getIntent().getStringExtra("salary_cap");
            salary_cap_unit = getIntent().getStringExtra("salary_cap_unit");
            leagueId = getIntent().getStringExtra("leagueid");

        } else {
            title_tv.setVisibility(View.GONE);
            selectedPlayerList = (ArrayList<PlayerModel>) getIntent().getSerializableExtra("playerlist");
            // Transfer mode reads the outgoing player, the transfer summary and the balance
            // figures. These are shown in the header and used by the salary and team checks in
            // onClickRow.
            transferModel = (TransferModel) getIntent().getExtras().get("transfermodel");
            playerModel = (PlayerModel) getIntent().getExtras().get("playermodel");
            deducted_point_count = getIntent().getExtras().getInt("deducted_point_count");
            free_transfer = getIntent().getExtras().getInt("free_transfer");
            used_transfer = getIntent().getExtras().getInt("used_transfer");
            my_balance = getIntent().getExtras().getDouble("my_balance");
            wildCardStatus = getIntent().getExtras().getString("wildCardStatus");
            wildCardStatusInt = getIntent().getExtras().getInt("wildCardStatusInt");
            playerId = getIntent().getExtras().getString("playerId");
            salary = getIntent().getExtras().getDouble("salary");
            playerTeamId = getIntent().getExtras().getString("playerTeamId");
            max_player_per_team = getIntent().getStringExtra("max_player_per_team");
        }

    }


    /**
     * Builds the non-view state and wires the list. Refresh restarts from offset 0 and keeps the
     * current search text; load-more asks for the next page at the offset left by the previous
     * reply.
     */
    private void Initilization() {
        header = LayoutInflater.from(this).inflate(
                R.layout.header_statics, null);
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        mSessionParam = new SessionParam(mContext);
        // Only team-creation mode carries leagueid in the intent; transfer mode takes the league
        // from the session instead.
        if (from != FROM_CREATE_TEAM) {
            leagueId = mSessionParam.last_used_league_id;
        }
        mPlayerList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mTeamList = new ArrayList<>();
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mAdapter = new StaticsBaseAdapter(true, mContext, onItemClickLitener);
        // The refresh callback reads addHeader.search_et. addHeaderINList creates it a few lines
        // further on, before the user can trigger a refresh.
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mOffsetInt = 0;
                getStasticList(true, addHeader.search_et.getText().toString(), true);
            }
        });
        mAdapter.setHeaderOn(from, playerposition);
        // The header is added before setAdapter, since on older platform versions ListView rejects
        // addHeaderView once an adapter is set.
        addHeaderINList(playerModel, transferModel);
        statics_lv.setAdapter(mAdapter);
        loadMore = new LoadMore(statics_lv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getStasticList(false, addHeader.search_et.getText().toString(), false);
            }
        });
    }


    /**
     * Inflates the header holder and configures it for the mode. Team creation shows the filter
     * options, the slot's position label and the remaining salary; transfer mode also shows the
     * status bar, the outgoing player and the transfer summary. It then routes every filter
     * control through onClikFromHeaderItems and adds the header to the list.
     */
    public void addHeaderINList(PlayerModel playerModel, TransferModel transferModel) {
        addHeader = new AddHeader(getLayoutInflater().inflate(R.layout.statics_header_layout, null));
        // These default labels stay in clubSTR and sortSTR so setClubText and setSortText can fall
        // back to them.
        clubSTR = mContext.getResources().getString(R.string.Club);
        sortSTR = mContext.getResources().getString(R.string.Sort);

        FontLoader.setBoldTypeface(this, addHeader.selection_tv);
        FontLoader.setBoldTypeface(this, addHeader.sort_tv);
        FontLoader.setBoldTypeface(this, addHeader.price_tv);

        if (from == FROM_CREATE_TEAM) {
            addHeader.status_rl.setVisibility(View.GONE);
            addHeader.options_ll.setVisibility(View.VISIBLE);
            addHeader.player_info_rl.setVisibility(View.GONE);
            addHeader.yellow_border.setVisibility(View.GONE);
            addHeader.deadline_tv.setVisibility(View.GONE);
            addHeader.position_tv.setText(Functions.getInstance().getPlayerPosition(mContext, playerposition));
            addHeader.position_rl.setBackgroundColor(getResources().getColor(R.color.yellow_header));
            addHeader.position_tv.setTextColor(getResources().getColor(R.color.text_primary));

            // The params object is edited in place; the header is only added to the list
            // afterwards, so its first layout uses the zero top margin.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addHeader.position_tv.getLayoutParams();
            params.topMargin = 0;

            // Needs salary_cap and a valid position from the intent, because the remaining amount
            // is computed from the cap and the slot's current player.
            calculatRemainingSalary(salary_cap, addHeader.rem_tv);
            if (isDescSort)
                addHeader.price_iv.setImageResource(R.drawable.ic_up_arrow);
            else
                addHeader.price_iv.setImageResource(R.drawable.ic_down_arrow);

        } else {
            addHeader.position_rl.setBackgroundColor(getResources().getColor(R.color.blue_dark));
            addHeader.rem_tv.setVisibility(View.GONE);
            addHeader.status_rl.setVisibility(View.VISIBLE);
            addHeader.options_ll.setVisibility(View.VISIBLE);
            addHeader.player_info_rl.setVisibility(View.VISIBLE);
            addHeader.yellow_border.setVisibility(View.VISIBLE);
            addHeader.deadline_tv.setVisibility(View.VISIBLE);
            // Both setters do nothing when their model is null, so the header then keeps the
            // layout's default text.
            setTransferData(transferModel, addHeader);
            setPlayerData(playerModel, addHeader);

            addHeader.selection_tv.setText(clubSTR);
            addHeader.sort_tv.setText(sortSTR);
            if (isDescSort)
                addHeader.price_iv.setImageResource(R.drawable.ic_up_arrow);
            else
                addHeader.price_iv.setImageResource(R.drawable.ic_down_arrow);
        }
        Functions.getInstance().setBackgroundTolayout(mContext, sessionParam.last_used_league_image, addHeader.status_rl);
        // The toggle flips the order and icon before the request, so the request made next already
        // carries the new price_sort.
        addHeader.price_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPriceIv(addHeader.price_iv);
                onClikFromHeaderItems(R.id.price_rl, "");
            }
        });
        addHeader.selection_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClikFromHeaderItems(R.id.selection_rl, "");
            }
        });

        addHeader.sort_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClikFromHeaderItems(R.id.sort_rl, "");
            }
        });
        SearchHandler searchHandler = new SearchHandler(addHeader.search_et,addHeader.cross_iv);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                // The search text stays in the header's field, so load-more, refresh and the other
                // filters send it too, as they do sort, club and price.
                onClikFromHeaderItems(R.id.search_et, text.toString());
            }
        });

        statics_lv.addHeaderView(addHeader.getView());
    }


    /**
     * Empty or null text restores the default Sort label; otherwise the given text is kept in
     * sortSTR and shown.
     */
    public void setSortText(String txt) {
        if (TextUtils.isEmpty(txt)) {
            sortSTR = mContext.getResources().getString(R.string.Sort);
        } else sortSTR = txt;
        addHeader.sort_tv.setText(sortSTR);
    }

    /**
     * Toggles the price order: DESC becomes ASC with the down arrow, and ASC becomes DESC with the
     * up arrow. A null image view only skips the icon change; the order still flips.
     */
    public void setPriceIv(ImageView mPriceIv) {
        if (isDescSort) {
            isDescSort = false;
            mPriceSortStr = "ASC";
            if (mPriceIv != null)
                mPriceIv.setImageResource(R.drawable.ic_down_arrow);
        } else {
            isDescSort = true;
            mPriceSortStr = "DESC";
            if (mPriceIv != null)
                mPriceIv.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    /**
     * Same fallback as setSortText, applied to the club label and clubSTR.
     */
    public void setClubText(String txt) {
        if (TextUtils.isEmpty(txt)) {
            clubSTR = mContext.getResources().getString(R.string.Club);
        } else clubSTR = txt;
        addHeader.selection_tv.setText(clubSTR);
    }

    /**
     * Underlines the whole text by spanning from 0 to its length.
     */
    @Override
    public void setUnderLine(String txt, TextView tv) {
        SpannableString content = new SpannableString(txt);
        content.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        tv.setText(content);
    }

    /**
     * Fills the transfer summary only when transferModel is present. The deadline is always shown;
     * cost, wildcard and free transfers come from the transfer detail when it exists and from
     * fixed defaults otherwise. The balance shown adds back the outgoing player's salary when that
     * player is already in the team.
     */
    private void setTransferData(TransferModel transferModel, AddHeader header) {

        if (transferModel != null) {
            if (transferModel != null) {
                setUnderLine(mContext.getResources().getString(R.string.deadline) + " " + Functions.formatDate(transferModel.getDeadline()), header.deadline_tv);
                header.deadline_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));

            }
            if (transferModel != null && transferModel.getTransferDetailModel() != null) {

                // Example: a balance of 5 and an outgoing salary of 7.5 show the formatted 12.5
                // after a dollar sign, followed by the league's cap unit.
                if (playerModel.already_added) {
                    header.sal_tv.setText("$" + Functions.formatDecimal(my_balance + salary) + transferModel.getLineup_setting().getSalary_cap_unit());
                } else header.sal_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
                header.cost_tv.setText(transferModel.getTransferDetailModel().getCost() + "");
                header.wildcard_tv.setText(wildCardStatus + "");
                // Shows one fewer than the free transfers passed in, never below 0: 3 shows 2,
                // while 0 shows 0.
                header.freetransfers_tv.setText(free_transfer > 0 ? free_transfer - 1 + "" : 0 + "");

                // This replaces the cost text set just above. No deductions shows the free label;
                // otherwise the count is multiplied by -4, so 2 deductions show -8.
                if (deducted_point_count <= 0)
                    header.cost_tv.setText(getString(R.string.free));
                else {
                    int points_minus = deducted_point_count * -4;
                    header.cost_tv.setText(points_minus + "");
                }
            } else {
                header.freetransfers_tv.setText("0");
                header.cost_tv.setText(getString(R.string.free));
                header.wildcard_tv.setText(getString(R.string.not_available));
                if (playerModel.already_added) {
                    header.sal_tv.setText("$" + Functions.formatDecimal(my_balance + salary) + transferModel.getLineup_setting().getSalary_cap_unit());

                } else header.sal_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
            }

        }
    }

    /**
     * Shows the outgoing player's name, position, salary, team and jersey in the header; a null
     * model leaves them untouched.
     */
    public void setPlayerData(PlayerModel playerModel, AddHeader header) {
        if (playerModel != null) {

            header.playername_tv.setText(playerModel.last_name);
            header.player_pos_tv.setText(Functions.getInstance().getPlayerPosition2(mContext, playerModel.position));
            header.player_salary_tv.setText("$" + Functions.formatDecimal(playerModel.salary) + playerModel.salary_cap_unit);
            header.player_team_tv.setText(playerModel.team_name);
            header.position_tv.setText(Functions.getInstance().getPlayerPosition(mContext, playerModel.position));
            Functions.getInstance().setJursy(playerModel, header.jersey_iv, new SessionParam(mContext).last_used_league_id);
        }
    }

    /**
     * Central handler for the header filters. Search, price and sort changes clear the list, reset
     * the offset and request page one without the cache. The club filter first fetches the team
     * list and only requests again once a club is picked.
     */
    public void onClikFromHeaderItems(int id, String txt) {

        switch (id) {
            // Uses the text passed by the search listener rather than reading the field.
            case R.id.search_et:
                mPlayerList.clear();
                mOffsetInt = 0;
                getStasticList(false, txt, false);

                break;
            // The click listener has already flipped mPriceSortStr through setPriceIv, so this
            // request sends the new order.
            case R.id.price_rl:
                mPlayerList.clear();
                mOffsetInt = 0;
                getStasticList(false, addHeader.search_et.getText().toString(), false);
                break;

            case R.id.selection_rl:
                callAPI_getTeams();
                break;

            // The choices are the sort entries from the latest stats reply, and before any reply
            // the list is empty. Picking entry i sets mFilterKeyStr to its Key and shows its Value
            // as the sort label.
            case R.id.sort_rl:
                if (mSortList != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (FilterKeyModel filterKeyModel : mSortList) {
                        list.add(filterKeyModel.Value);
                    }
                    Functions.getInstance().showListSelection(mContext, R.string.Sort, new OnItemClickLitener() {
                        @Override
                        public void onClick(int id, int position, Object object) {
                            mFilterKeyStr = mSortList.get(position).Key;
                            setSortText(mSortList.get(position).Value);
                            mOffsetInt = 0;
                            mPlayerList.clear();
                            getStasticList(false, addHeader.search_et.getText().toString(), false);
                        }
                    }, list);
                }
                break;
        }

    }

    /**
     * Builds one stats request from the shared filter state and handles its reply. A first page
     * replaces the player list and reattaches the adapter, while later pages append. next_offset
     * becomes the offset for the following call. isShowLoader is passed as the run-in-background
     * flag and isCahe as the cache flag.
     */
    private void getStasticList(boolean isShowLoader, String searchtext, boolean isCahe) {
        baseRequest = new BaseRequest(StaticsNewActivity.this);
        baseModel = new BaseModel();
        baseRequest.setCacheEnabled(isCahe);
        baseRequest.setRunInBackground(isShowLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

                // Both callbacks stop the refresh spinner, however the request was started.
                mSwipeRL.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    baseModel.parseOtherTag();

                    mStaticsModel = new StaticsModel(baseModel.getDataObject(), baseModel);
                    mSortList = mStaticsModel.FilterKeyList;
                    // A reply while the offset is 0 starts a fresh list. This drops old results
                    // even when mPlayerList was not cleared first, as happens on pull-to-refresh.
                    if (mOffsetInt == 0)
                        mPlayerList = new ArrayList<>();
                    // The list is also restarted whenever baseRequest reports isAlreadyTaken.
                    if (baseRequest.isAlreadyTaken()) {
                        mPlayerList = new ArrayList<>();
                    }
                    mPlayerList.addAll(mStaticsModel.PlayerList);
                    // When a selected list exists, the adapter gets the players already chosen
                    // alongside the results.
                    if (selectedPlayerList == null)
                        mAdapter.setList(mPlayerList);
                    else mAdapter.setList(selectedPlayerList, mPlayerList);
                    if (mPlayerList.size() < 1) {
                    }

                    // Reattaching the adapter on a first page returns the list to the top; later
                    // pages only change the data.
                    if (mOffsetInt == 0) statics_lv.setAdapter(mAdapter);
                    // Example: a reply with next_offset 20 makes the next load-more call send
                    // offset 20.
                    mOffsetInt = baseModel.next_offset;
                    if (baseModel.is_load_more) {
                        loadMore.setLoadingMore(true);
                        mOffsetInt = baseModel.next_offset;
                    } else loadMore.setLoadingMore(false);

                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                // A failure leaves mOffsetInt and the list unchanged, so the next load-more or
                // refresh asks again from the same offset.
                mSwipeRL.setRefreshing(false);
                loadMore.setLoadingMore(true);
                mErrorLayout.showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
            }
        });

        // Every request sends all filters together, so a change to one keeps the others; for
        // example, a picked club stays applied while the sort key changes.
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", String.valueOf(leagueId), "price_sort", mPriceSortStr,
                "filter_key", mFilterKeyStr, "team_id", mTeamIdStr, "offset", mOffsetInt + "", "search", searchtext + "");
        // The position filter comes from the slot in team-creation mode and from the outgoing
        // player in transfer mode, so transfer mode needs a non-null playerModel here.
        if (from == FROM_CREATE_TEAM) {
            inputs.addProperty("position", playerposition + "");
        } else {
            inputs.addProperty("position", playerModel.position + "");
        }
        // Request number 1 is the stats call; the team list uses 2.
        baseRequest.callAPI(1, inputs, "league_summary/get_player_stats/", mSessionParam.getSession_key());
    }

    /**
     * Looks up mFilterKeyStr in mSortList, ignoring case. When the adapter exists, it shows the
     * matching entry's Value in the club label.
     */
    private void setClubTitle() {
        for (int i = 0; i < mSortList.size(); i++) {
            if (mFilterKeyStr.equalsIgnoreCase(mSortList.get(i).Key))
                if (mAdapter != null) {
                    setClubText(mSortList.get(i).Value);
                }
        }
    }

    /**
     * Fetches the league's teams without the cache and offers their names. Picking index i sets
     * mTeamIdStr to that team's id, shows its abbreviation as the club label and reloads from
     * offset 0. A failed call shows nothing.
     */
    public void callAPI_getTeams() {
        baseRequest = new BaseRequest(StaticsNewActivity.this);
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
                        public void onClick(int id, int position, Object object) {
                            mTeamIdStr = mTeamList.get(position).team_id;
                            setClubText(mTeamList.get(position).team_abbr);
                            mOffsetInt = 0;
                            mPlayerList.clear();
                            getStasticList(false, addHeader.search_et.getText().toString(), false);
                        }
                    }, list);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", leagueId);
        baseRequest.callAPI(2, inputs, "common/get_team_details/", mSessionParam.getSession_key());
    }

    /**
     * Adapter row callback: it casts the row object to PlayerModel and passes it to onClickRow
     * together with the adapter's id.
     */
    private OnItemClickLitener onItemClickLitener = new OnItemClickLitener() {
        @Override
        public void onClick(int id, int position, Object object) {
            PlayerModel playerModel = (PlayerModel) object;
            onClickRow(id, position, playerModel);
        }
    };

    public class AddHeader {
        @Bind(R.id.cross_iv)
        ImageView cross_iv;
        @Bind(R.id.total_title_tv)
        TextView total_title_tv;
        @Bind(R.id.player_title_tv)
        TextView player_title_tv;
        @Bind(R.id.price_title_tv)
        TextView price_title_tv;
        @Nullable
        @Bind(R.id.club_title_tv)
        TextView club_title_tv;
        @Nullable
        @Bind(R.id.selected_title_tv)
        TextView selected_title_tv;
        @Nullable
        @Bind(R.id.price_rl)
        RelativeLayout price_rl;
        @Nullable
        @Bind(R.id.selection_rl)
        RelativeLayout selection_rl;
        @Nullable
        @Bind(R.id.price_iv)
        ImageView price_iv;
        @Nullable
        @Bind(R.id.sort_rl)
        RelativeLayout sort_rl;
        @Nullable
        @Bind(R.id.no_data_tv)
        TextView no_data_tv;
        @Nullable
        @Bind(R.id.deadline_tv)
        TextView deadline_tv;
        @Nullable
        @Bind(R.id.sal_tv)
        TextView sal_tv;
        @Nullable
        @Bind(R.id.rem_tv)
        TextView rem_tv;
        @Nullable
        @Bind(R.id.cost_tv)
        TextView cost_tv;
        @Nullable
        @Bind(R.id.wildcard_tv)
        TextView wildcard_tv;
        @Nullable
        @Bind(R.id.freetransfers_tv)
        TextView freetransfers_tv;
        @Nullable
        @Bind(R.id.playername_tv)
        TextView playername_tv;
        @Nullable
        @Bind(R.id.player_pos_tv)
        TextView player_pos_tv;
        @Nullable
        @Bind(R.id.player_salary_tv)
        TextView player_salary_tv;
        @Nullable
        @Bind(R.id.player_team_tv)
        TextView player_team_tv;
        @Nullable
        @Bind(R.id.position_tv)
        TextView position_tv;
        @Nullable
        @Bind(R.id.position_rl)
        RelativeLayout position_rl;
        @Nullable
        @Bind(R.id.jersey_iv)
        ImageView jersey_iv;
        @Nullable
        @Bind(R.id.error_rl)
        RelativeLayout error_rl;
        @Nullable
        @Bind(R.id.status_rl)
        LinearLayout status_rl;
        @Nullable
        @Bind(R.id.options_ll)
        LinearLayout options_ll;
        @Nullable
        @Bind(R.id.player_info_rl)
        RelativeLayout player_info_rl;
        @Nullable
        @Bind(R.id.yellow_border)
        View yellow_border;
        @Nullable
        @Bind(R.id.search_et)
        EditText search_et;
        @Nullable
        @Bind(R.id.price_tv)
        TextView price_tv;
        @Nullable
        @Bind(R.id.selection_tv)
        TextView selection_tv;
        @Nullable
        @Bind(R.id.sort_tv)
        TextView sort_tv;
        @Bind(R.id.freetransfers_rl)
        RelativeLayout freetransfers_rl;
        @Bind(R.id.cost_rl)
        RelativeLayout cost_rl;
        @Bind(R.id.wildcard_rl)
        RelativeLayout wildcard_rl;
        View view;

        /**
         * Binding must happen before the typeface calls, since those use the bound title fields.
         */
        public AddHeader(View itemView) {
            ButterKnife.bind(this, itemView);
            view = itemView;
            FontLoader.setBoldTypeface(StaticsNewActivity.this, player_title_tv);
            FontLoader.setBoldTypeface(StaticsNewActivity.this, price_title_tv);
            FontLoader.setBoldTypeface(StaticsNewActivity.this, total_title_tv);
            FontLoader.setBoldTypeface(StaticsNewActivity.this, selected_title_tv);
            FontLoader.setBoldTypeface(StaticsNewActivity.this, club_title_tv);
        }

        /**
         * @return The root view for this ViewHolder's itemView.
         */
        public View getView() {
            return view;
        }
    }

    /**
     * Id 1 opens player details for the row with the league id. Any other id means a pick, and
     * rows already marked isSelected are ignored. An eligible pick is returned to the caller and
     * finishes this screen; a failed check only shows an alert.
     */
    public void onClickRow(int id, int pos, Object object) {
        if (id == 1) {
            Intent intent = new Intent(mContext, PlayerDetailActivity.class);
            intent.putExtra("playerModel", (PlayerModel) object);
            intent.putExtra("leagueId", leagueId);
            startActivity(intent);
        } else {
            if (from == FROM_CREATE_TEAM) {
                PlayerModel model = (PlayerModel) object;
                if (!model.isSelected) {
                    if (isExceedTeamLimit(model.team_id))
                        mErrorLayout.showAlert(String.format(getString(R.string.maxplayer_perteam_validation), max_player_per_team + ""), ErrorLayout.MsgType.Error);
                    else if (isExceedSalary(salary_cap, model.salary)) {
                        mErrorLayout.showAlert(getString(R.string.maxsalary_validation), ErrorLayout.MsgType.Error);
                    } else {
                        // Replaces the player in slot position and returns the whole list as the
                        // playerlist extra.
                        selectedPlayerList.set(position, model);
                        Intent intent = new Intent();
                        intent.putExtra("playerlist", selectedPlayerList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else {
                PlayerModel model = (PlayerModel) object;
                if (!model.isSelected) {
                    // The salary check runs only when the outgoing player's transfer_type is 1;
                    // the team limit is checked in every case.
                    if (playerModel.transfer_type == 1 && isMatchTransferSalary(playerModel, model.salary)) {
                        mErrorLayout.showAlert(getString(R.string.maxsalary_validation), ErrorLayout.MsgType.Error);
                    } else if (isExceedTeamLimitFromTransfer(model.team_id)) {
                        int max_team_player = 0;
                        try {
                            max_team_player = Integer.parseInt(max_player_per_team);
                        } catch (Exception e) {
                        }

                        // An unparsable or zero max_player_per_team falls back to 3, the same
                        // limit isExceedTeamLimitFromTransfer uses, so the alert names the number
                        // that was enforced.
                        if (max_team_player == 0)
                            max_team_player = 3;

                        mErrorLayout.showAlert(String.format(getString(R.string.maxplayer_perteam_validation), max_team_player + ""), ErrorLayout.MsgType.Error);
                    } else {
                        // Returns the outgoing and incoming players together with the playerId and
                        // salary extras received at start.
                        Intent intent = new Intent();
                        intent.putExtra("oldplayerModel", playerModel);
                        intent.putExtra("newplayerModel", model);
                        intent.putExtra("playerId", playerId);
                        intent.putExtra("salary", salary);

                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }

    }

    /**
     * Counts selected players whose team_id matches, ignoring case; with no valid limit the cap is
     * 3. A pick from the same team as the slot's current player never exceeds the limit, since it
     * replaces one of that team. Example: with a limit of 3, two players from team A and the slot
     * holding team B, the count of 2 is below 3, so a team A pick passes; three from team A would
     * refuse it.
     */
    private boolean isExceedTeamLimit(String teamaid) {

        int max_team_player = 0;
        try {
            max_team_player = Integer.parseInt(max_player_per_team);
        } catch (Exception e) {
        }

        if (max_team_player == 0)
            max_team_player = 3;
        int count = 0;
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            if (selectedPlayerList.get(i).team_id != null && selectedPlayerList.get(i).team_id.equalsIgnoreCase(teamaid))
                count++;
        }
        if (teamaid.equalsIgnoreCase(selectedPlayerList.get(position).team_id))
            return false;
        else return count >= max_team_player;
    }

    /**
     * Same rule as isExceedTeamLimit for transfers, except that selected players with
     * transfer_status 2 are not counted. A pick from playerTeamId passes whenever the outgoing
     * player is already in the team.
     */
    private boolean isExceedTeamLimitFromTransfer(String teamaid) {

        int max_team_player = 0;
        try {
            max_team_player = Integer.parseInt(max_player_per_team);
        } catch (Exception e) {
        }

        if (max_team_player == 0)
            max_team_player = 3;

        int count = 0;
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            if (selectedPlayerList.get(i).transfer_status != 2 && selectedPlayerList.get(i).team_id != null && selectedPlayerList.get(i).team_id.equalsIgnoreCase(teamaid))
                count++;
        }
        if (playerModel.already_added && teamaid.equalsIgnoreCase(playerTeamId))
            return false;
        else return count >= max_team_player;
    }


    /**
     * True when the candidate's salary exceeds the cap minus all selected salaries plus the salary
     * of the slot being replaced. Example: a cap of 100 and a selected total of 90, with 10 in the
     * slot, leave 20, so a salary of 25 is refused and one of 20 is allowed.
     */
    private boolean isExceedSalary(String tsalary, double current_playersalary) {
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            consume_salary = consume_salary + selectedPlayerList.get(i).salary;
        }
        double remaining_salary = (totalsalary - consume_salary) + selectedPlayerList.get(position).salary;
        if (current_playersalary > remaining_salary)
            return true;
        else
            return false;
    }

    /**
     * True when the candidate costs more than the available balance. The add-back uses the salary
     * extra read at start, not the passed model's own salary field; for example, a balance of 5
     * and a salary of 7.5 allow up to 12.5.
     */
    private boolean isMatchTransferSalary(PlayerModel playerModel, double current_playersalary) {
        double remaining_salary = 0;
        // if the player is already in the team, his salary is added back to the remaining balance
        if (playerModel.already_added)
            remaining_salary = (my_balance) + salary;
        else remaining_salary = my_balance;

        if (current_playersalary > remaining_salary)
            return true;
        else
            return false;
    }

    /**
     * Writes the slot's remaining budget, computed as in isExceedSalary, into the given view as
     * the you_have text followed by a bold amount parsed as HTML.
     */
    private void calculatRemainingSalary(String tsalary, TextView textView) {
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            consume_salary = consume_salary + selectedPlayerList.get(i).salary;
        }
        double remaining_salary = (totalsalary - consume_salary) + selectedPlayerList.get(position).salary;
        String bold = "$" + Functions.formatDecimal(remaining_salary) + salary_cap_unit;
        String unbold = getString(R.string.you_have);
        // Example: a remaining 20 yields the you_have text followed by a bold dollar sign, the
        // formatted 20 and salary_cap_unit.
        final String sourceString = unbold + " <b>" + bold + "</b>";
        textView.setText(Html.fromHtml(sourceString));
    }

}
