/*
 * Displays one match result passed in through the intent: the score, the two team abbreviations
 * and a list of breakdown rows. The static getIntent stores the model under "team_result_model",
 * and getIntentData reads it back under that key during onCreate. That read happens before
 * Initialization and setData use the model, so the activity relies on being started with that
 * extra. Initialization fills the score line and team names, then setData appends a header and a
 * row per breakdown entry to mInflateLl. dateFormat turns a date-time string into a short
 * month-day-year form.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerDatailTeamResultModel;
import com.Models.SessionParam;
import com.Utility.BaseActivity;
import com.ixrador.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResultDetailsActivity extends BaseActivity {


    //********************************* Instantiate Variables Start ********************************
    TextView titleTv;
    LinearLayout mHeaderLl;
    View headerView = null;
    @Bind(R.id.round_tv)
    protected TextView mRoundTv;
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
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.leaguename_tv)
    TextView leaguename_tv;
    private Context mContext;
    private PlayerDatailTeamResultModel playerDatailTeamResultModel;
    //********************************* Instantiate Variables End ********************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixture_details_activity);

        mContext = ResultDetailsActivity.this;

        // Binding must come before Initialization, which writes to mScoreTv, mHomeTv, mAwayTv and
        // mInflateLl.
        ButterKnife.bind(this);

        getIntentData();

        Initialization();

        setAppBar("");
    }

    private void getIntentData() {
        playerDatailTeamResultModel = (PlayerDatailTeamResultModel) getIntent().getSerializableExtra("team_result_model");
    }

    /**
     * Initialization
     */
    private void Initialization() {


        // A score that fails to parse (null, the text "null" or non-numeric) stays 0.0. For
        // example, home "3" and away "abc" show "3 - 0".
        double home_score = 0.0;
        double away_score = 0.0;
        try {
            home_score = Double.parseDouble(playerDatailTeamResultModel.getHome_total_score());
        } catch (Exception e) {

        }
        try {
            away_score = Double.parseDouble(playerDatailTeamResultModel.getAway_total_score());
        } catch (Exception e) {

        }
        // Only the home score string decides between a numeric line and " - ". It must be
        // non-null, not the literal "null" and non-empty.
        if (playerDatailTeamResultModel.getHome_total_score() != null &&
                !playerDatailTeamResultModel.getHome_total_score().equalsIgnoreCase("null") &&
                (playerDatailTeamResultModel.getHome_total_score().length() > 0)) {

            // Under the Arabic locale the away score is written first. The int cast truncates, so
            // home 2.9 and away 1.0 show "1 - 2".
            if (SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar")) {
                mScoreTv.setText((int) away_score + " - " + (int) home_score);

            } else {
                mScoreTv.setText((int) home_score + " - " + (int) away_score);
            }
        } else {
            mScoreTv.setText(" - ");
        }
        mHomeTv.setText(playerDatailTeamResultModel.getHome_abbr());
        mAwayTv.setText(playerDatailTeamResultModel.getAway_abbr());
        setData();
    }

    /**
     * Builds the intent this activity expects, putting the model under the same key getIntentData
     * reads.
     */
    public static Intent getIntent(Context context, PlayerDatailTeamResultModel teamResultModel) {
        Intent intent = new Intent(context, ResultDetailsActivity.class);
        intent.putExtra("team_result_model", teamResultModel);
        return intent;
    }

    private void setData() {
        // Each entry adds a header with its key, then one row with its own value. For example, 3
        // entries give 3 headers and 3 rows.
        for (int i = 0; i < playerDatailTeamResultModel.getBreakDownList().size(); i++) {
            // Inflating with a null parent means the layout params of the XML root are not
            // applied.
            headerView = LayoutInflater.from(mContext).inflate(R.layout.fixture_details_header, null);
            titleTv = (TextView) headerView.findViewById(R.id.header_tv);
            mHeaderLl = (LinearLayout) headerView.findViewById(R.id.header_ll);
            titleTv.setText(playerDatailTeamResultModel.getBreakDownList().get(i).getKey());
            mInflateLl.addView(headerView);

            View view = LayoutInflater.from(mContext).inflate(R.layout.result_detail_row, null);
            TextView rightTv = (TextView)
                    view.findViewById(R.id.right_tv);
            rightTv.setText(playerDatailTeamResultModel.getBreakDownList().get(i).getValue());
            mInflateLl.addView(view);
        }

    }

    public String dateFormat(String inputStr) {


        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy");

        // Returned unchanged as an empty string when the input does not match the pattern.
        String outputStr = "";
        try {
            Date date = input.parse(inputStr);
            outputStr = output.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Log.v("outputStr", "outputStr: " + outputStr);
        return outputStr;
    }
}
