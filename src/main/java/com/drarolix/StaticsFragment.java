/*
 * Shows a paged, searchable list of player statistics for the league stored in the session, and
 * opens a player's detail screen when a row is tapped. onViewCreated sets up state, listeners and
 * the adapter, then fetches the first page. Every fetch goes through getStasticList, which posts
 * the league, price order, filter key, team, offset and search text to the player-stats endpoint.
 * Refresh, search, the price toggle, the sort choice and the club choice each clear mPlayerList
 * and reset mOffsetInt to zero before fetching, while load-more keeps both so the next page is
 * appended. Sort options come from each stats response, and club options come from a separate
 * team-details request.
 */
package com.drarolix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.Utility.LoadMore;
import com.Utility.SearchHandler;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class StaticsFragment extends BaseFragment implements View.OnClickListener, OnItemClickLitener {
    @Bind(R.id.price_rl)
    protected RelativeLayout mPriceRl;
    @Bind(R.id.cross_iv)
    protected ImageView cross_iv;
    @Bind(R.id.search_et)
    protected EditText search_et;
    @Bind(R.id.selection_rl)
    protected RelativeLayout mSelectionRl;
    @Bind(R.id.statics_rv)
    protected RecyclerView mStaticsRv;
    @Bind(R.id.price_iv)
    protected ImageView mPriceIv;
    @Bind(R.id.sort_rl)
    protected RelativeLayout mSortRl;
    @Bind(R.id.price_tv)
    protected TextView price_tv;
    @Bind(R.id.selection_tv)
    protected TextView selection_tv;
    @Bind(R.id.sort_tv)
    protected TextView sort_tv;
    @Bind(R.id.player_title_tv)
    TextView player_title_tv;
    @Bind(R.id.price_title_tv)
    TextView price_title_tv;
    @Bind(R.id.total_title_tv)
    TextView total_title_tv;
    @Nullable
    @Bind(R.id.selected_title_tv)
    TextView selected_title_tv;
    @Nullable
    @Bind(R.id.club_title_tv)
    TextView club_title_tv;


    /**
     * The defaults are the query used before any user choice: price order DESC, which matches
     * isDescSort being true and the up arrow set in onViewCreated, and filter key mins_played. The
     * empty team id stays in place until the club picker stores a chosen id. league_id is filled
     * from the session in Initilization.
     */
    private String mPriceSortStr = "DESC", mFilterKeyStr = "mins_played", mTeamIdStr = "", league_id = "";
    private Context mContext;
    @Bind(R.id.swipe_rl)
    protected SwipeRefreshLayout mSwipeRL;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows accumulated across pages. After each successful response the whole list is handed to
     * the adapter.
     */
    public ArrayList<PlayerModel> mPlayerList;
    private SessionParam mSessionParam;
    /**
     * Starts empty and is replaced by the FilterKeyList of every stats response. Until the first
     * response arrives, the sort picker has nothing to list.
     */
    private ArrayList<FilterKeyModel> mSortList;
    private StaticsAdapter mAdapter;
    private BaseModel baseModel;
    private StaticsModel mStaticsModel;
    /**
     * Kept in step with mPriceSortStr by setPriceIv. true means DESC is the order being sent.
     */
    private boolean isDescSort = true;
    private ArrayList<TeamDetailModel> mTeamList;
    private ApiInterface apiService;
    BaseRequest baseRequest;
    private LoadMore loadMore;
    /**
     * Offset of the page to request next. Zero marks a fresh query, and the success handler uses
     * it to decide whether to attach the adapter.
     */
    int mOffsetInt = 0;
    SearchHandler searchHandler;
    @Bind(R.id.no_data_tv)
    protected TextView mNoDataTv;


    /**
     * mContext is captured and the views are bound here, before onViewCreated runs Initilization,
     * which depends on both.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statics_fragment, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Records the screen name with the analytics helper from BaseFragment.
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setAnalytics("Statics");
    }

    /**
     * Initilization must run before the first fetch, because it creates the session, the lists and
     * the adapter that the success handler uses. The first page is requested in the foreground
     * with caching enabled.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Initilization();
        mPriceIv.setImageResource(R.drawable.ic_up_arrow);
        getStasticList(false, search_et.getText().toString(), true);
    }

    /**
     * Applies bold fonts, loads the league id and creates the lists, the API service and the
     * adapter. It also wires the click, refresh, load-more and search listeners, each of which
     * ends in getStasticList.
     */
    private void Initilization() {
        FontLoader.setBoldTypeface(mContext, selection_tv);
        FontLoader.setBoldTypeface(mContext, sort_tv);
        FontLoader.setBoldTypeface(mContext, price_tv);
        FontLoader.setBoldTypeface(mContext, player_title_tv);
        FontLoader.setBoldTypeface(mContext, price_title_tv);
        FontLoader.setBoldTypeface(mContext, total_title_tv);
        FontLoader.setBoldTypeface(mContext, selected_title_tv);
        FontLoader.setBoldTypeface(mContext, club_title_tv);

        mSessionParam = new SessionParam(mContext);
        // Every request in this screen uses the last league the user used, as stored in the
        // session.
        league_id = mSessionParam.last_used_league_id;
        mPlayerList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mTeamList = new ArrayList<>();
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mPriceRl.setOnClickListener(this);
        mSelectionRl.setOnClickListener(this);
        mSortRl.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mStaticsRv.setLayoutManager(mLayoutManager);
        // The adapter is created here but attached to the RecyclerView only when a first-page
        // response arrives.
        mAdapter = new StaticsAdapter(false, mContext, this);
        // Pull-to-refresh restarts from offset 0 with an empty list. It runs as a background
        // request with caching on, unlike the other user-triggered fetches.
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPlayerList != null) {
                    mPlayerList.clear();
                }
                mOffsetInt = 0;
                getStasticList(true, search_et.getText().toString(), true);
            }
        });
        // Load-more leaves mOffsetInt and mPlayerList untouched, so the request carries the
        // server's next_offset and its rows are appended.
        loadMore = new LoadMore(mStaticsRv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getStasticList(false, search_et.getText().toString(), false);
            }
        });

        // A search restarts paging at offset 0 with an empty list. The query sent is read from
        // search_et when the fetch starts.
        searchHandler = new SearchHandler(search_et, cross_iv);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                mOffsetInt = 0;

                if (mPlayerList != null) {
                    mPlayerList.clear();
                }
                getStasticList(false, search_et.getText().toString(), false);
            }
        });
    }

    /**
     * Flips the price order and its arrow. Starting from DESC with the up arrow, one tap gives ASC
     * with the down arrow, and a second tap returns to DESC with the up arrow.
     */
    private void setPriceIv() {
        if (isDescSort) {
            isDescSort = false;
            mPriceSortStr = "ASC";
            mPriceIv.setImageResource(R.drawable.ic_down_arrow);
        } else {
            isDescSort = true;
            mPriceSortStr = "DESC";
            mPriceIv.setImageResource(R.drawable.ic_up_arrow);
        }
    }


    /**
     * Dispatches taps from the three header layouts registered in Initilization.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A price tap reorders the results, so paging restarts at offset 0 with an empty list.
            case R.id.price_rl:
                setPriceIv();
                mPlayerList.clear();
                mOffsetInt = 0;
                getStasticList(false, search_et.getText().toString(), false);
                break;
            case R.id.selection_rl:
                callAPI_getTeams();
                break;
            case R.id.sort_rl:
                // The picker shows the Value strings in mSortList order, so the chosen position
                // indexes straight back into mSortList for its Key.
                if (mSortList != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for (FilterKeyModel filterKeyModel : mSortList) {
                        list.add(filterKeyModel.Value);
                    }
                    Functions.getInstance().showListSelection(mContext, R.string.Sort, new OnItemClickLitener() {
                        @Override
                        public void onClick(int id, int position, Object object) {
                            mFilterKeyStr = mSortList.get(position).Key;
                            sort_tv.setText(mSortList.get(position).Value.toString());
                            club_title_tv.setText(mSortList.get(position).Value.toString());
                            mPlayerList.clear();
                            mOffsetInt = 0;
                            getStasticList(false, search_et.getText().toString(), false);
                            setClubTitle();
                        }
                    }, list);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Builds a fresh request and model on every call. isInbg runs the request in the background
     * and isCache allows a cached response. The offset sent is whatever mOffsetInt holds, so
     * callers starting a new query reset it to zero first.
     */
    private void getStasticList(boolean isInbg, String searchtext, boolean isCache) {
        baseRequest = new BaseRequest<>(getActivity(), StaticsFragment.this);
        baseModel = new BaseModel();
        baseRequest.setCacheEnabled(isCache);
        baseRequest.setRunInBackground(isInbg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // The refresh spinner is stopped on every response, including ones whose body
                // fails to parse.
                mSwipeRL.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    baseModel.parseOtherTag();
                    mStaticsModel = new StaticsModel(baseModel.getDataObject(), baseModel);
                    // When the request reports isAlreadyTaken, the accumulated list is replaced
                    // with a new empty one, so this page's rows are not appended to earlier ones.
                    if(baseRequest.isAlreadyTaken()){
                        mPlayerList = new ArrayList<>();
                    }
                    mSortList = mStaticsModel.FilterKeyList;
                    mPlayerList.addAll(mStaticsModel.PlayerList);

                    mAdapter.setList(mPlayerList);
                    // The empty-state text is shown only when the adapter's list holds no rows
                    // after this page is merged.
                    if (mAdapter.getList().size() < 1) {
                        mNoDataTv.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataTv.setVisibility(View.GONE);
                    }
                    setClubTitle();
                    // This checks the offset this request was sent with, before it is overwritten
                    // below, so only a first-page response attaches the adapter. Later pages rely
                    // on setList alone.
                    if (mOffsetInt == 0) {
                        mStaticsRv.setAdapter(mAdapter);
                    }
                    // Example: the first request is sent with offset 0; if the server returns
                    // next_offset 20, the next load-more sends offset 20.
                    mOffsetInt = baseModel.next_offset;
                    // Load-more stays enabled only while the server reports more rows.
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
                // The guard skips the alert once the fragment is no longer attached, because
                // getString and getActivity need an attached fragment.
                if (isAdded())
                    new ErrorLayout(getActivity().findViewById(R.id.error_rl)).showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
            }
        });
        // All values are sent as strings, so the offset and the search text are concatenated onto
        // empty strings.
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", String.valueOf(league_id), "price_sort", mPriceSortStr, "filter_key", mFilterKeyStr, "team_id", mTeamIdStr, "offset", "" + mOffsetInt, "search", "" + searchtext);
        // Request number 1 tags the stats call; the team request below uses 2.
        baseRequest.callAPI(1, inputs, "league_summary/get_player_stats/", mSessionParam.getSession_key());
    }

    private void setClubTitle() {
        for (int position = 0; position < mSortList.size(); position++) {
        }
    }

    /**
     * Fetches the teams of the current league and, when the response parses, shows them in a club
     * picker. Choosing a team refetches the stats filtered by that team.
     */
    public void callAPI_getTeams() {
        baseRequest = new BaseRequest<>(getActivity(), StaticsFragment.this);
        baseModel = new BaseModel();
        baseRequest.setCacheEnabled(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    mTeamList = TeamDetailModel.getTeamList(baseModel.getDataObject(), getActivity());
                    ArrayList<String> list = new ArrayList<String>();
                    for (TeamDetailModel teamModel : mTeamList) {
                        list.add(teamModel.team_name);
                    }

                    Functions.getInstance().showListSelection(mContext, R.string.Club, new OnItemClickLitener() {
                        @Override
                        public void onClick(int id, int position, Object object) {
                            // The picker lists team names in mTeamList order, so the position
                            // picks the matching team id. Paging then restarts at offset 0.
                            mTeamIdStr = mTeamList.get(position).team_id;
                            selection_tv.setText(mTeamList.get(position).team_name.toString());
                            mPlayerList.clear();
                            mOffsetInt = 0;
                            getStasticList(false, search_et.getText().toString(), false);
                        }
                    }, list);
                }

            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.callAPI(2, inputs, "common/get_team_details/", mSessionParam.getSession_key());
    }

    /**
     * Row taps arrive here because the fragment was passed to StaticsAdapter as its listener. The
     * tapped object is cast to PlayerModel and sent with the league id to PlayerDetailActivity.
     */
    @Override
    public void onClick(int id, int position, Object object) {
        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
        intent.putExtra("playerModel", (PlayerModel) object);
        intent.putExtra("leagueId", league_id);
        startActivity(intent);
    }

}
