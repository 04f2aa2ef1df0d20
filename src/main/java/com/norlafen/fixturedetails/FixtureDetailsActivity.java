/*
 * Shows one fixture's score header and its per-stat player breakdown. The screen is launched
 * through getIntent with a fixture model, round title and date. onCreate binds views, reads those
 * extras, fills the score, team abbreviations, round and date, then requests match stats using the
 * fixture's ids and the last used league. A successful response is parsed by FixtureDetailsModel
 * into ordered title keys and per-key stat lists. setData then adds a header and a two-column row
 * for each title key, splitting players into home and away columns by team abbreviation.
 */
package com.norlafen.fixturedetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.BaseModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.norlafen.TeamListFixturesModel;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FixtureDetailsActivity extends BaseActivity {
    @Bind(R.id.round_tv)
    protected TextView mRoundTv;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.home_tv)
    protected TextView mHomeTv;
    @Bind(R.id.away_tv)
    protected TextView mAwayTv;
    @Bind(R.id.score_tv)
    protected TextView mScoreTv;
    @Bind(R.id.inflate_ll)
    protected LinearLayout mInflateLl;
    @Bind(R.id.date_tv)
    protected TextView mDateTv;
    @Bind(R.id.leaguename_tv)
    TextView leaguename_tv;
    /**
     * Section order for the stats area: each Value becomes a header text and each Key looks up
     * mFixtureHashMap. The API response replaces it wholesale.
     */
    public ArrayList<FixtureTitleKeys> mTitleKey;
    /**
     * Player stats grouped by title Key; it starts empty and is replaced only when the response
     * carries a list object.
     */
    public HashMap<String, ArrayList<FixtureListModel>> mFixtureHashMap;
    /**
     * Scratch views that setData reassigns on each pass of its loop; they refer only to the most
     * recently inflated header.
     */
    TextView titleTv;
    LinearLayout mHeaderLl;
    View headerView = null;
    private Context mContext;
    private TeamListFixturesModel mTeamFixturesModel;
    private String mRoundTitleStr;
    private String mDateStr;
    private SessionParam mSessionParam;
    private ApiInterface apiService;
    private BaseRequest baseRequest;
    private BaseModel baseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixture_details_activity);
        this.mContext = this;
        // Binding must come before Initialization, which writes into the bound views, and
        // getIntentData must come before both later steps because they read mTeamFixturesModel.
        ButterKnife.bind(this);
        getIntentData();
        Initialization();
        getFixturesDetail();
        setAppBar("");
    }

    private void getIntentData() {
        // The keys read here must match the ones written by the static getIntent.
        this.mTeamFixturesModel = (TeamListFixturesModel) getIntent().getSerializableExtra("team_fixtures_model");
        mRoundTitleStr = getIntent().getStringExtra("round_title_txt");
        mDateStr = getIntent().getStringExtra("round_date");
    }

    /*===================  Initialization ========================*/
    private void Initialization() {
        mFixtureHashMap = new HashMap<>(); //fixture rows grouped by title key
        mTitleKey = new ArrayList<>();

        this.mSessionParam = new SessionParam(mContext);    //creating SessionParam class

        this.apiService = ApiClient.getClient().create(ApiInterface.class);
        // Each score stays 0 when its text does not parse, for example an empty string or the text
        // null; a value like "3.0" becomes 3.0 and later prints as 3.
        double home_final_score = 0, away_final_score = 0;
        try {
            home_final_score = Double.parseDouble(mTeamFixturesModel.home_total_score.toString());
        } catch (Exception e) {

        }
        try {
            away_final_score = Double.parseDouble(mTeamFixturesModel.away_total_score.toString());
        } catch (Exception e) {

        }
        // Only the home score text decides whether any score is shown, and the literal text null
        // counts as missing. For the ar locale the order flips, so home 3 and away 1 shows as "1 -
        // 3" instead of "3 - 1".
        if (mTeamFixturesModel.home_total_score != null && !mTeamFixturesModel.home_total_score.equalsIgnoreCase("null") && mTeamFixturesModel.home_total_score.length() > 0) {
            if (SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar")) {
                mScoreTv.setText((int) away_final_score + " - " + (int) home_final_score);
            } else {
                mScoreTv.setText((int) home_final_score + " - " + (int) away_final_score);
            }
        } else {
            mScoreTv.setText(" - ");
        }
        mHomeTv.setText(mTeamFixturesModel.home_abbr);
        mAwayTv.setText(mTeamFixturesModel.away_abbr);
        mRoundTv.setText(mRoundTitleStr);
        // dateFormat returns an empty string when mDateStr does not match its input pattern.
        mDateTv.setText(dateFormat(mDateStr));

    }

    /*===================  method Api Calling for get Fixture Details  ========================*/
    private void getFixturesDetail() {
        baseRequest = new BaseRequest<>(this);
        baseModel = new BaseModel();
        // On success the response's data object is parsed. mTitleKey is replaced even when no list
        // came back, but setData runs only when a stat map exists, so otherwise the screen keeps
        // just the score header. Failures are ignored and leave the stats area empty.
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean status, int position, String response) {
                if (baseModel.parse(response)) {
                    FixtureDetailsModel fixtureModel = new FixtureDetailsModel(baseModel.getDataObject());
                    mTitleKey = fixtureModel.TitleKeyList;
                    if (fixtureModel.hashMap != null) {
                        mFixtureHashMap = fixtureModel.hashMap;
                        setData();
                    }
                }
            }

            @Override
            public void onFailureAPI(int position, String response, String errorMsg) {

            }
        });
        // This local SessionParam supplies the league id and session key; the field set in
        // Initialization is not used here.
        SessionParam mSessionParam = new SessionParam(this);    //creating SessionParam class
        // The request identifies the match by both ids from the passed fixture plus the last used
        // league id, and it is sent with request position 1.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("feed_match_statistics_id", mTeamFixturesModel.feed_match_statistics_id,
                "season_game_unique_id", mTeamFixturesModel.season_game_unique_id, "league_id", mSessionParam.last_used_league_id);
        baseRequest.callAPI(1, jsonObject, "league_fixtures/get_match_stat/", mSessionParam.getSession_key());
    }

    /**
     * Counterpart of getIntentData: the three extra keys must stay in sync with the reads there.
     */
    public static Intent getIntent(Context context, TeamListFixturesModel model, String round, String date) {
        Intent intent = new Intent(context, FixtureDetailsActivity.class);
        intent.putExtra("team_fixtures_model", model);
        intent.putExtra("round_title_txt", round);
        intent.putExtra("round_date", date);
        return intent;
    }

    /*===================  setData()  method is used for setting the data  ========================*/
    private void setData() {
        // For each title key, adds a header and then one row. A stat goes to the left column if
        // its team_abbreviation matches home_abbr and to the right if it matches away_abbr,
        // case-insensitively. All other stats are dropped. Each call replaces the earlier rows.
        mInflateLl.removeAllViews();
        for (int i = 0; i < mTitleKey.size(); i++) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.fixture_details_header, null);
            titleTv = (TextView) headerView.findViewById(R.id.header_tv);
            mHeaderLl = (LinearLayout) headerView.findViewById(R.id.header_ll);
            titleTv.setText(mTitleKey.get(i).Value);
            mInflateLl.addView(headerView);
            // A title key with no entry in the map still gets a row, holding one blank cell per
            // column (else branch below).
            if (mFixtureHashMap.get(mTitleKey.get(i).Key) != null) {
                View rowView = LayoutInflater.from(mContext).inflate(R.layout.fixture_detail_row, null);
                LinearLayout mLeftLl = (LinearLayout) rowView.findViewById(R.id.left_ll);
                LinearLayout mRightLl = (LinearLayout) rowView.findViewById(R.id.right_ll);
                for (int j = 0; j < mFixtureHashMap.get(mTitleKey.get(i).Key).size(); j++) {
                    // Matching is by abbreviation text only; a stat whose team matches both
                    // abbreviations lands on the left because home is tested first.
                    if (mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).team_abbreviation.equalsIgnoreCase(mTeamFixturesModel.home_abbr)) {
                        TextView leftTv = new TextView(this);
                        int home_score = 0;
                        try {
                            // A stats_value of "12.0" becomes 12; non-numeric text logs the trace
                            // and shows 0, giving a label such as "Name(0)".
                            home_score = (int) Double.parseDouble(mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).stats_value);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        leftTv.setText(mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).full_name + "(" + home_score + ")");
                        leftTv.setGravity(Gravity.END);
                        leftTv.setPadding(5, 5, 5, 5);
                        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                        mLeftLl.addView(leftTv);
                    } else if (mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).team_abbreviation.equalsIgnoreCase(mTeamFixturesModel.away_abbr)) {
                        int away_score = 0;
                        try {
                            away_score = (int) Double.parseDouble(mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).stats_value);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        TextView mRightTv = new TextView(this);
                        mRightTv.setGravity(Gravity.START);
                        mRightTv.setPadding(5, 5, 5, 5);
                        mRightTv.setText(mFixtureHashMap.get(mTitleKey.get(i).Key).get(j).full_name + "(" + away_score + ")");
                        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                        mRightLl.addView(mRightTv);
                    }
                }

                // When only one team has entries for this stat, the other column gets an empty
                // view, so both sides always hold at least one child.
                if (mLeftLl.getChildCount() < 1) {
                    TextView leftTv = new TextView(this);
                    leftTv.setText("");
                    leftTv.setGravity(Gravity.RIGHT);
                    leftTv.setPadding(5, 5, 5, 5);
                    mLeftLl.addView(leftTv);
                }

                if (mRightLl.getChildCount() < 1) {
                    TextView mRightTv = new TextView(this);
                    mRightTv.setGravity(Gravity.LEFT);
                    mRightTv.setPadding(5, 5, 5, 5);
                    mRightTv.setText("");
                    mRightLl.addView(mRightTv);
                }
                mInflateLl.addView(rowView);
            } else {
                View rowView = LayoutInflater.from(mContext).inflate(R.layout.fixture_detail_row, null);
                LinearLayout mLeftLl = (LinearLayout) rowView.findViewById(R.id.left_ll);
                LinearLayout mRightLl = (LinearLayout) rowView.findViewById(R.id.right_ll);
                TextView leftTv = new TextView(this);
                leftTv.setGravity(Gravity.RIGHT);
                leftTv.setPadding(5, 5, 5, 5);
                leftTv.setText("");
                leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                mLeftLl.addView(leftTv);
                TextView mRightTv = new TextView(this);
                mRightTv.setText("");
                mRightTv.setPadding(5, 5, 5, 5);
                mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                mRightTv.setGravity(Gravity.LEFT);
                mRightLl.addView(mRightTv);
                mInflateLl.addView(rowView);
            }
        }

    }

    /**
     * Parses with the pattern yyyy-MM-dd hh:mm:ss and writes the result back out as abbreviated
     * month, day and year, both in the default locale. Any ParseException yields an empty string
     * rather than the raw input.
     */
    public String dateFormat(String inputStr) {
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat outputSdf = new SimpleDateFormat("MMM dd, yyyy");
        String outputStr = "";
        try {
            Date date = inputSdf.parse(inputStr);
            outputStr = outputSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.v("outputStr", "outputStr: " + outputStr);
        return outputStr;
    }

}
