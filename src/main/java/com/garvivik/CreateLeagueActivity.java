/*
 * Collects a new league's name, access type, start and end game week and maximum entries, then
 * submits it to the server. onCreate binds the views and starts an asynchronous fetch of master
 * values into createLeagueModel; each picker in onClick opens only once that model holds the
 * matching list. The end-week picker offers only weeks after the chosen start week, and choosing a
 * start week at or after the current end week clears the end week. The create button runs
 * isvalidate, then createLeague posts the values and, on a parsed success, opens the invite screen
 * with the returned game id and finishes.
 */
package com.garvivik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.OnItemClickLitener;
import com.Home.HomeScreenActivity;
import com.Models.BaseModel;
import com.Models.CreateLeagueModel;
import com.Models.SessionParam;
import com.Models.SizeModel;
import com.Models.WeekModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.jalvono.InviteFriendsActivity;

import java.util.ArrayList;

public class CreateLeagueActivity extends BaseActivity {
    @Bind(R.id.invite_tv)
    TextView invite_tv;
    @Bind(R.id.league_name_et)
    EditText league_name_et;
    @Bind(R.id.scoringstart_tv)
    TextView scoringstart_tv;
    @Bind(R.id.scoringend_tv)
    TextView scoringend_tv;

    @Bind(R.id.maximum_entries_tv)
    TextView maximum_entries_tv;
    @Bind(R.id.league_access_type_tv)
    TextView privacy_tv;

    @Bind(R.id.leaguename_tv)
    TextView leaguename_tv;

    @Bind(R.id.error_rl)
    RelativeLayout error_rl;

    /**
     * selectedMaximumEntries_value is sent as league_size, so without using the picker the request
     * carries "1000000" while the label reads the "unlimited" string set in initViews;
     * selectedMaximumEntries itself starts null.
     */
    String selectedMaximumEntries, selectedMaximumEntries_value = "1000000";
    /**
     * The access-type picker sets privacy, but createLeague reads the label text in privacy_tv,
     * which holds the same string.
     */
    String privacy;
    private Context mContext;
    private ErrorLayout errorLayout;
    /**
     * Both request methods replace baseRequest and baseModel, and each callback reads baseModel
     * from the field when its response arrives, not the instance created beside it.
     */
    private BaseRequest baseRequest;
    private BaseModel baseModel;
    private CreateLeagueModel createLeagueModel;

    /**
     * These hold the chosen weeks; createLeague reads their week strings, and the end-week picker
     * compares against selectedstartWeek.
     */
    WeekModel selectedstartWeek, selectedendWeek;

    private int From;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_league);
        setAppBar("");
        mContext = this;
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initViews needs the bound fields.
        ButterKnife.bind(this);
        initViews();
        // The response arrives later; until it parses, createLeagueModel stays null and tapping a
        // picker opens nothing.
        getMasterValuesApi();
        // Whatever text this passes, setMenuTitle ends by hiding leaguename_tv.
        setMenuTitle(new SessionParam(mContext).last_used_league_name);

    }


    void initViews() {
        setUnderLine(getString(R.string.invite_your_friends), invite_tv);
        // isvalidate shows its alerts through this ErrorLayout built on error_rl.
        errorLayout = new ErrorLayout(error_rl);
        maximum_entries_tv.setText(getString(R.string.unlimited));
    }

    /**
     * Checks run in fixed order and only the first blank field's alert is shown, e.g. an empty
     * name plus no access type shows just the name message. Each check reads a label's text, not
     * the selected model, and the result is true only when all five are non-blank.
     */
    boolean isvalidate() {
        boolean isValid = false;
        if (league_name_et.getText().toString().trim().length() <= 0) {
            errorLayout.showAlert(getString(R.string.leaguename_validation), ErrorLayout.MsgType.Error);

        } else if (privacy_tv.getText().toString().trim().length() <= 0) {
            errorLayout.showAlert(getString(R.string.select_game_type), ErrorLayout.MsgType.Error);

        } else if (scoringstart_tv.getText().toString().trim().length() <= 0) {
            errorLayout.showAlert(getString(R.string.select_start_week), ErrorLayout.MsgType.Error);

        } else if (scoringend_tv.getText().toString().trim().length() <= 0) {
            errorLayout.showAlert(getString(R.string.select_end_week), ErrorLayout.MsgType.Error);

        } else if (maximum_entries_tv.getText().toString().trim().length() <= 0) {
            errorLayout.showAlert(getString(R.string.select_maximum_entries), ErrorLayout.MsgType.Error);

        } else {
            isValid = true;
        }
        return isValid;
    }


    public void setMenuTitle(String txt) {
        // The text and click listener are set only for non-empty txt, but the view is hidden after
        // this block in every case.
        if (!TextUtils.isEmpty(txt)) {
            leaguename_tv.setText(txt);
            leaguename_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HomeScreenActivity.class);
                    intent.putExtra("Fragment", 101);
                    startActivity(intent);
                    ((HomeScreenActivity) mContext).finishAllActivities();
                }
            });
        }
        leaguename_tv.setVisibility(View.GONE);
    }

    /**
     * One handler serves all six views; the ViewBinder registers the same method, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.maximum_entries_tv, R.id.scoringstart_tv, R.id.scoringend_tv, R.id.create_btn, R.id.league_access_type_tv, R.id.main_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_btn:
                // Nothing is sent unless every field passes validation; a failure just shows the
                // alert.
                if (isvalidate()) {
                    createLeague();
                }
                break;
            case R.id.main_rl:
                hideSoftKeyboard();
                break;
            case R.id.league_access_type_tv:
                hideSoftKeyboard();
                // With the master values missing or this list empty, the tap does nothing.
                if (createLeagueModel != null && createLeagueModel.getLeagueTypeList() != null && createLeagueModel.getLeagueTypeList().size() > 0) {
                    Functions.getInstance().showListSelection(mContext, 0, new OnItemClickLitener() {
                        @Override

                        public void onClick(int id, int position, Object object) {
                            privacy = createLeagueModel.getLeagueTypeList().get(position);
                            privacy_tv.setText(privacy);
                        }
                    }, createLeagueModel.getLeagueTypeList());
                }
                break;
            case R.id.scoringstart_tv:
                hideSoftKeyboard();
                // Labels are built in the same order as getWeekModels, so a picked position
                // indexes that list directly.
                if (createLeagueModel != null && createLeagueModel.getWeekModels() != null && createLeagueModel.getWeekModels().size() > 0) {
                    final ArrayList<String> list = new ArrayList<>();
                    for (WeekModel weekModel : createLeagueModel.getWeekModels()) {
                        list.add(getString(R.string.game_week) + " " + weekModel.getWeek());
                    }
                    Functions.getInstance().showListSelection(mContext, 0, new OnItemClickLitener() {
                        @Override

                        public void onClick(int id, int position, Object object) {
                            selectedstartWeek = createLeagueModel.getWeekModels().get(position);
                            scoringstart_tv.setText(getString(R.string.game_week) + " " + selectedstartWeek.getWeek());
                            // An end week no longer after the new start is cleared, to be picked again.
                            if (selectedendWeek != null && Integer.parseInt(selectedendWeek.getWeek()) <= Integer.parseInt(selectedstartWeek.getWeek())) {
                                selectedendWeek = null;
                                scoringend_tv.setText("");
                            }
                        }
                    }, list);
                }
                break;
            case R.id.scoringend_tv:
                hideSoftKeyboard();
                // The end-week picker stays closed until a start week has been chosen.
                if (selectedstartWeek != null && createLeagueModel != null && createLeagueModel.getWeekModels() != null && createLeagueModel.getWeekModels().size() > 0) {
                    final ArrayList<WeekModel> arrayList = new ArrayList<>();
                    final ArrayList<String> list = new ArrayList<>();
                    for (WeekModel weekModel : createLeagueModel.getWeekModels()) {
                        // Weeks are compared as ints, so a non-numeric week string throws
                        // NumberFormatException; e.g. start week 5 with weeks 1 to 10 offers 6 to
                        // 10.
                        int week_start_int = Integer.parseInt(selectedstartWeek.getWeek());
                        int week_end_int = Integer.parseInt(weekModel.getWeek());
                        if (week_start_int < week_end_int) {
                            // arrayList runs parallel to the labels because the filtered positions
                            // differ from those in getWeekModels: in the example above, position 0
                            // is week 6.
                            arrayList.add(weekModel);
                            list.add(getString(R.string.game_week) + " " + weekModel.getWeek());
                        }
                    }
                    Functions.getInstance().showListSelection(mContext, 0, new OnItemClickLitener() {
                        @Override

                        public void onClick(int id, int position, Object object) {
                            // The position is looked up in the filtered arrayList, not in
                            // getWeekModels.
                            selectedendWeek = arrayList.get(position);
                            scoringend_tv.setText(getString(R.string.game_week) + " " + selectedendWeek.getWeek());
                        }
                    }, list);
                }
                break;
            case R.id.maximum_entries_tv:
                hideSoftKeyboard();
                if (createLeagueModel != null && createLeagueModel.getSizeList() != null && createLeagueModel.getSizeList().size() > 0) {
                    final ArrayList<String> list = new ArrayList<>();
                    for (SizeModel sizeModel : createLeagueModel.getSizeList()) {
                        list.add(sizeModel.getDisplay_text());
                    }
                    Functions.getInstance().showListSelection(mContext, 0, new OnItemClickLitener() {
                        @Override

                        public void onClick(int id, int position, Object object) {
                            // The display text becomes the label and getSize becomes the value
                            // sent as league_size.
                            selectedMaximumEntries = createLeagueModel.getSizeList().get(position).getDisplay_text();
                            selectedMaximumEntries_value = createLeagueModel.getSizeList().get(position).getSize();
                            maximum_entries_tv.setText(selectedMaximumEntries);
                        }
                    }, list);
                }
                break;
        }
    }

    /**
     * Called only after isvalidate passes. That check needs both week labels non-blank, and the
     * start picker blanks the end label whenever it nulls selectedendWeek, so both week models are
     * set here.
     */
    public void createLeague() {
        SessionParam sessionParam = new SessionParam(mContext);
        // The new league is tied to the last used league id stored in the session.
        String league_id = sessionParam.last_used_league_id;
        String league_name = league_name_et.getText().toString().trim();
        // The league type is fixed to CLASSIC regardless of any input.
        String league_type = "CLASSIC";
        String league_access_type = privacy_tv.getText().toString().trim();
        String league_start_week = selectedstartWeek.getWeek().toString().trim();
        String league_end_week = selectedendWeek.getWeek().toString().trim();
        baseRequest = new BaseRequest(CreateLeagueActivity.this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // Only a response that BaseModel parses as success moves on: RESULT_OK goes to the
                // caller, then the invite screen opens with game_unique_id from the response data
                // and this screen closes.
                if (baseModel.parse(JsonResponse)) {
                    setResult(RESULT_OK);
                    Intent in = new Intent(CreateLeagueActivity.this, InviteFriendsActivity.class);
                    in.putExtra("game_unique_id", baseModel.getDataObject().optString("game_unique_id"));
                    startActivity(in);
                    finish();

                }
            }

            // A failed request takes no action here, and the screen stays as it is.
            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        // getJsonObject takes alternating key and value arguments; league_size comes from
        // selectedMaximumEntries_value, not from the label text.
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", league_id, "league_name", league_name, "league_type",
                league_type, "league_access_type", league_access_type, "league_end_week", league_end_week, "league_start_week",
                league_start_week, "league_size", selectedMaximumEntries_value);
        // The request goes out with number 1 to the create_game/game_save path, carrying the
        // session key.
        baseRequest.callAPI(1, hashmapObject, "create_game/game_save", sessionParam.getSession_key());
    }

    //get master values for league creation from server.
    public void getMasterValuesApi() {
        baseRequest = new BaseRequest(CreateLeagueActivity.this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    // The data object is turned into a string and deserialized by Gson, then
                    // parseLeagueTypeList fills the league type list from the same object.
                    createLeagueModel = gson.fromJson(baseModel.getDataObject() + "", CreateLeagueModel.class);
                    createLeagueModel.parseLeagueTypeList(baseModel.getDataObject());
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        SessionParam sessionParam = new SessionParam(this);
        // Only the last used league id is sent to fetch the lists for the pickers.
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id);
        baseRequest.callAPI(1, hashmapObject, "create_game/get_master_values", sessionParam.getSession_key());
    }
}
