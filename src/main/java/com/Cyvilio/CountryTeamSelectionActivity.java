/*
 * Starts two independent requests on create: one for countries, and one for the teams of the
 * league passed in as "LeagueID". Each request fills its own list when the response parses.
 * Tapping a field builds a picker from whatever that list holds at that moment, and the chosen
 * position indexes straight back into the same list. Submit checks the country before the club,
 * then starts LoginActivity with every incoming extra plus the two chosen ids.
 */
package com.Cyvilio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Adapter.OnItemClickLitener;
import com.Models.BaseModel;
import com.Models.CountryModel;
import com.Models.TeamModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

/**
 * Picks the user's country and favourite club after CreateTeamActivity, then hands the team on to
 * LoginActivity, which signs up or logs in with it.
 */
public class CountryTeamSelectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by callAPI with CountryModel objects, as mTeamList is with TeamModel; picker
     * positions index into these lists, so their order must match the labels shown.
     */
    private ArrayList<Object> mCountryList = new ArrayList<>();
    private ArrayList<Object> mTeamList = new ArrayList<>();
    /**
     * Stays null until a picker choice is made; submit refuses to continue while either choice is
     * null.
     */
    private CountryModel mCountry;
    private TeamModel mTeam;
    private TextView country_tv, team_tv;
    private ErrorLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_team_selection);
        setAppBar("");
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        country_tv = (TextView) findViewById(R.id.country_tv);
        team_tv = (TextView) findViewById(R.id.team_tv);
        country_tv.setOnClickListener(this);
        team_tv.setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        // Neither request waits for the other, so either list may still be empty when the user
        // first taps.
        callAPI(1, "common/get_country_list/", "country_list", CountryModel.class, mCountryList);
        callAPI(2, "common/get_team_details/", "team_detail", TeamModel.class, mTeamList,
                "league_id", getIntent().getStringExtra("LeagueID"));
    }

    /**
     * The varargs become a JSON body through getJsonObject as key, value pairs, so the country
     * call, which passes none, sends an empty object. A parsed response replaces the list contents
     * instead of adding to them, so a repeated call leaves no duplicates. A parse failure shows
     * the server's error for three seconds and leaves the list as it was.
     */
    private void callAPI(int number, String url, final String arrayName, final Class model,
                         final ArrayList<Object> into, String... input) {
        BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setCacheEnabled(false);
        final BaseModel baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    into.clear();
                    into.addAll(baseModel.getList(model, arrayName));
                } else {
                    mErrorLayout.showAlert(baseModel.getErrorMessage(), ErrorLayout.MsgType.Error);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });
        baseRequest.callAPI(number, Functions.getInstance().getJsonObject(input), url, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_tv:
                // Labels are rebuilt on every tap, so a list that arrived after an earlier tap
                // shows up now; an empty list gives a dialog with no rows.
                ArrayList<String> countries = new ArrayList<>();
                for (Object country : mCountryList)
                    countries.add(((CountryModel) country).getCountry_name());
                Functions.getInstance().showListSelection(this, R.string.country, new OnItemClickLitener() {
                    @Override
                    public void onClick(int id, int position, Object object) {
                        mCountry = (CountryModel) mCountryList.get(position);
                        country_tv.setText(mCountry.getCountry_name());
                    }
                }, countries);
                break;
            case R.id.team_tv:
                ArrayList<String> teams = new ArrayList<>();
                for (Object team : mTeamList)
                    teams.add(((TeamModel) team).getTeam_name());
                Functions.getInstance().showListSelection(this, R.string.Club, new OnItemClickLitener() {
                    @Override
                    public void onClick(int id, int position, Object object) {
                        mTeam = (TeamModel) mTeamList.get(position);
                        team_tv.setText(mTeam.getTeam_name());
                    }
                }, teams);
                break;
            case R.id.submit_btn:
                if (mCountry == null) {
                    mErrorLayout.showAlert(getAppString(R.string.select_country), ErrorLayout.MsgType.Error);
                } else if (mTeam == null) {
                    mErrorLayout.showAlert(getAppString(R.string.select_club), ErrorLayout.MsgType.Error);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Copies every extra of the incoming intent, LeagueID included, before adding
                    // the new ones, so a later put with the same key wins.
                    intent.putExtras(getIntent());
                    intent.putExtra("IsFromLineUP", true);
                    // Extras are read back by exact string, so "CuntryID" must be spelled the same
                    // way wherever it is read.
                    intent.putExtra("CuntryID", mCountry.getMaster_country_id());
                    intent.putExtra("TeamID", mTeam.getTeam_id());
                    startActivity(intent);
                }
                break;
        }
    }
}
