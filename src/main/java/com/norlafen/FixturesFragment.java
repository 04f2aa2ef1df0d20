/*
 * Shows one league week's fixtures as a list grouped under sticky date headers, with previous and
 * next arrows to move between weeks. Once the view is created, it reads the last used league id
 * from the session, wires the adapter and requests the league's master data. The success callback
 * stores the weeks list and current week, sets the arrow states and calls setData, which flattens
 * the date groups into one row list plus a row-to-group map for the adapter. An arrow click shifts
 * current_week_position, re-clamps the arrows and requests only that week's fixtures. Their date
 * groups replace the stored ones before setData runs again.
 */
package com.norlafen;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.BaseModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.norlafen.fixturedetails.FixtureDetailsActivity;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fragment showing the league fixtures grouped by date, with week navigation.
 */
public class FixturesFragment extends BaseFragment implements fixturemasterListener, View.OnClickListener {


    /**
     * Activity captured in onCreateView; the session, adapter and layout manager in Initialization
     * are all built from it.
     */
    private Context mContext;

    @Bind(R.id.bottom_loader_rl)
    protected RelativeLayout mLoaderBottomRL;

    @Bind(R.id.recycle_view)
    protected RecyclerView mMainRV;

    @Bind(R.id.no_item_tv)
    protected TextView mNoRecordTV;

    @Bind(R.id.next_iv)
    protected ImageView mNextIv;

    @Bind(R.id.previous_iv)
    protected ImageView mPreviousIv;

    @Bind(R.id.round_tv)
    protected TextView mRoundTv;

    private BaseModel baseModel;
    BaseRequest baseRequest;
    /**
     * Result of the master-data call; week switches keep its weeks list and current_week but
     * overwrite its date groups.
     */
    private FixturesModel fixturesModel;
    private FixturesMasterHeaderAdapter mAdapter;
    private ArrayList<FixtureMasterHeaderModel> mHeaderList;
    private int league_id = 0; // last used league id, 0 if unavailable
    /**
     * An index into LeaguesAllWeeksFixturesList, not a week number; the arrows move it by one and
     * the requested week is read at this index.
     */
    private int current_week_position = 0;


    /**
     * Defining dynamic headers for recyclerview
     */

    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Maps each flat row position to the index of its date group in mHeaderList; rebuilt by every
     * setData call.
     */
    private LinkedHashMap<Integer, Integer> mHeaderHashMap;
    private SessionParam mSessionParam;

    private ApiInterface apiService;
    /**
     * Every fixture of every date group in display order; selectPos indexes it with the adapter
     * position it receives.
     */
    private ArrayList<TeamListFixturesModel> mSubArrList;

    List<Integer> list;
    Integer[] num;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fixtures_fragment, container, false);

        // Set here so that mContext exists before onViewCreated calls Initialization.
        mContext = getActivity();

        // Binding Views
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalytics("Fixtures");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialization
        Initialization(view);

        // The arrows take clicks from here on; before master data arrives, fixturesModel is null,
        // so a click only shifts the index and restyles the previous arrow.
        mNextIv.setOnClickListener(this);
        mPreviousIv.setOnClickListener(this);
    }

    private void Initialization(View view) {

        mSessionParam = new SessionParam(mContext);

        // A missing or non-numeric stored id falls back to 0, and 0 is still sent as the league
        // id.
        try {
            league_id = Integer.parseInt(mSessionParam.last_used_league_id);
        } catch (Exception e) {
            league_id = 0;
        }

        // The adapter gets this fragment as its listener, so row taps come back to selectPos.
        mAdapter = new FixturesMasterAdapter(mContext, this);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRV.setLayoutManager(layoutManager);
        mMainRV.setAdapter(mAdapter);
        // Starts the master-data request; the round text, arrows and list stay unfilled until its
        // success callback.
        getFixturesList(league_id, true);
    }

    LinearLayoutManager layoutManager;

    /**
     * Method to get Fixtures list data
     *
     * @param league_id  id of the league
     * @param showLoader currently unused
     */
    private void getFixturesList(int league_id, boolean showLoader) {

        baseModel = new BaseModel();
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // The loader is hidden on every success callback before parsing, so it goes away
                // even when the response fails to parse.
                mLoaderBottomRL.setVisibility(View.GONE);

                if (baseModel.parse(JsonResponse)) {
                    fixturesModel = FixturesModel.getFixtureModel(baseModel.getDataObject());
                    // This first holds the week number itself; getCurrentWeekPoistion then
                    // replaces it with the list index whose week equals it, e.g. week 5 stored at
                    // index 4 gives 4, and keeps the number if no week matches.
                    current_week_position=   Integer.parseInt(fixturesModel.current_week);
                    // set default round text
                    mRoundTv.setText(getText(R.string.Round) + " " +  fixturesModel.current_week);

                    // The index must be resolved before the arrow helpers clamp and style against
                    // it.
                    getCurrentWeekPoistion();
                    nextVisibility();
                    previousVisibility();
                    setData();

                }
            }


            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });

        // call api
        SessionParam sessionParam = new SessionParam(getActivity());
        // Only the league id is sent, as a string, to the master-data endpoint with the current
        // session key.
        JsonObject inputs1 = Functions.getInstance().getJsonObject("league_id", String.valueOf(league_id));
        baseRequest.callAPI(1, inputs1, "league_fixtures/get_master_data/", sessionParam.getSession_key());
    }

    /**
     * Custom model logic for data setter of fixtures master module
     */

    private void setData() {

        /**
         * Set Multiple header
         */
        mHeaderList = new ArrayList<FixtureMasterHeaderModel>();
        // All three structures are rebuilt from scratch on each call, so a week switch never mixes
        // in rows of the previous week.
        mSubArrList = new ArrayList<TeamListFixturesModel>();
        mHeaderHashMap = new LinkedHashMap<>();

        // Apply this adapter to the RecyclerView
        if (headersDecor != null) {
            // Removing the old decoration first keeps exactly one sticky-header decoration on the
            // list across repeated setData calls.
            mMainRV.removeItemDecoration(headersDecor);
        }
        // mAdapter is declared as the abstract base, so it is cast back to the sticky-header
        // interface that FixturesMasterAdapter implements.
        headersDecor = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) mAdapter);
        mMainRV.addItemDecoration(headersDecor);

        // Header data
        for (int i = 0; i < fixturesModel.TeamListHashMap.size(); i++) {
            // One header per date group, in the date order FixturesModel sorted them into, with
            // the group's fixture count as its size.
            String headerDate = fixturesModel.TeamListHashMap.get(i).date;
            mHeaderList.add(new FixtureMasterHeaderModel(fixturesModel.TeamListHashMap.get(i).teamFixturesLIst.size(), headerDate));
        }

        // Header column data
        int count = 0;
        for (int i = 0; i < fixturesModel.TeamListHashMap.size(); i++) {
            String date = fixturesModel.TeamListHashMap.get(i).date;
            int headerSize = fixturesModel.TeamListHashMap.get(i).teamFixturesLIst.size();
            for (int j = 0; j < headerSize; j++) {
                mSubArrList.add(fixturesModel.TeamListHashMap.get(i).teamFixturesLIst.get(j));
                // count is the flat row position, so each row maps back to its group index; e.g.
                // groups of 2 and 3 fixtures give rows 0 to 4 mapped to 0, 0, 1, 1, 1.
                mHeaderHashMap.put(count, i);
                count++;
            }

        }

        // handover header values to adapter
        mAdapter.setSubFixtureItem(mSubArrList);
        mAdapter.setHeaderMapKey(mHeaderHashMap);
        mAdapter.setHeaderList(mHeaderList);
        // By this final notify, the rows, the map and the headers all describe the same week.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectPos(int pos,TeamListFixturesModel teamListFixturesModel) {
        // Details open only for fixtures that have a score; rows whose home score is null, empty
        // or the text "null" ignore taps.
        if (teamListFixturesModel.home_total_score != null && teamListFixturesModel.home_total_score.length() > 0 && !teamListFixturesModel.home_total_score.equalsIgnoreCase("null") ) {
            // pos is the flat adapter position, so the fixture comes from mSubArrList and the date
            // from the header that mHeaderHashMap maps pos to; the current round label is passed
            // along.
            startActivity(FixtureDetailsActivity.getIntent(mContext, mSubArrList.get(pos), mRoundTv.getText().toString(), mHeaderList.get(mHeaderHashMap.get(pos)).name));
        }
    }

    /**
     * Listener method
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_iv:
                // The index is shifted first, then the arrows are clamped and restyled, then the
                // fetch reads the week at the adjusted index.
                current_week_position--;
                nextVisibility();
                previousVisibility();
                getWeekFixturesList(league_id);

                break;
            case R.id.next_iv:

                current_week_position++;
                nextVisibility();
                previousVisibility();
                getWeekFixturesList(league_id);

                break;
        }
    }

    private void nextVisibility() {
        if (fixturesModel != null && fixturesModel.LeaguesAllWeeksFixturesList != null) {
            // An index past the last week is pulled back to the last one and next is greyed out;
            // e.g. with 10 weeks, index 10 becomes 9.
            if (current_week_position  > fixturesModel.LeaguesAllWeeksFixturesList.size() - 1) {
                current_week_position = fixturesModel.LeaguesAllWeeksFixturesList.size() - 1;
                mNextIv.setEnabled(false);
                mNextIv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            }
            else if (current_week_position == fixturesModel.LeaguesAllWeeksFixturesList.size()-1) {
                mNextIv.setEnabled(false);
                mNextIv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            }
                else if (current_week_position < fixturesModel.LeaguesAllWeeksFixturesList.size())  {
                    mNextIv.setEnabled(true);
                    mNextIv.setColorFilter(getActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    mNextIv.setVisibility(View.VISIBLE);
                }
        }
    }

    private void previousVisibility() {
        // There is no lower clamp here; previous is disabled at index 0, and that is what stops
        // clicks from making the index negative.
        if (current_week_position > 0) {
            mPreviousIv.setEnabled(true);
            mPreviousIv.setColorFilter(getActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        else {
            mPreviousIv.setColorFilter(getActivity().getResources().getColor(R.color.text_secondary), PorterDuff.Mode.SRC_ATOP);
            mPreviousIv.setEnabled(false);
        }
    }

    /*
    * Select the index of the current week in the weeks list
    * */
    private void getCurrentWeekPoistion() {
        // Scans every week and keeps the last matching index; weeks are compared as integers, so
        // "05" matches 5.
        if (fixturesModel != null && fixturesModel.LeaguesAllWeeksFixturesList != null) {
            for (int i = 0; i < fixturesModel.LeaguesAllWeeksFixturesList.size(); i++) {
                if (Integer.parseInt(fixturesModel.current_week) == Integer.parseInt(fixturesModel.LeaguesAllWeeksFixturesList.get(i).week))
                    current_week_position = i;
            }
        }
    }

    private void getWeekFixturesList(int league_id) {

        baseModel = new BaseModel();
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    FixturesModel tempfixturesModel = FixturesModel.getFixtureModel(baseModel.getDataObject());
                    // Only the date groups are swapped into the existing model; the weeks list and
                    // current_week from the master data stay for the arrows and round text.
                    fixturesModel.TeamListHashMap = tempfixturesModel.TeamListHashMap;
                    setData();
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }


        });


        // call api
        SessionParam sessionParam = new SessionParam(getActivity());

        // Without master data nothing is requested and the round text is left as it was.
        if (fixturesModel != null && fixturesModel.LeaguesAllWeeksFixturesList != null) {
            // set round text of the selected week
            mRoundTv.setText(getText(R.string.Round)+" " +  Integer.parseInt(fixturesModel.LeaguesAllWeeksFixturesList.get(current_week_position).week));
            // The week at current_week_position is sent through parseInt; e.g. index 3 holding
            // week "4" requests league_week 4 and labels Round 4.
            JsonObject inputs1 = Functions.getInstance().getJsonObject("league_id", String.valueOf(league_id), "league_week", String.valueOf(Integer.parseInt(fixturesModel.LeaguesAllWeeksFixturesList.get(current_week_position).week)));
            baseRequest.callAPI(1, inputs1, "league_fixtures/get_fixture_list/", sessionParam.getSession_key());
        }
    }

}
