/*
 * Shows the user's leagues for the last used league id as three collapsible sections: public,
 * private and global. After the layout is bound, onViewCreated colours the headers from the
 * session and calls callAPI_getLeague. Its success callback fills tab_name and the three lists,
 * then setData rebuilds each section's rows through getViews and sets which sections are open with
 * toggle_View_visibility. Header taps flip a section open or shut, and the join and create buttons
 * start other screens. A successful return from either screen, or a pull to refresh, loads the
 * data again and replaces the shared lists and rows.
 */
package com.garvivik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.MyLeagueModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GarviVikFragment extends BaseFragment {

    @Bind(R.id.public_tv)
    TextView public_tv;
    @Bind(R.id.private_tv)
    TextView private_tv;
    @Bind(R.id.global_tv)
    TextView global_tv;
    @Bind(R.id.public_ll)
    LinearLayout public_ll;

    @Bind(R.id.label_ll)
    LinearLayout label_ll;
    @Bind(R.id.private_ll)
    LinearLayout private_ll;
    @Bind(R.id.global_ll)
    LinearLayout global_ll;


    @Bind(R.id.join_btn)
    Button join_btn;

    @Bind(R.id.create_btn)
    Button create_btn;

    @Bind(R.id.top_ll)
    LinearLayout top_ll;


    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;

    /**
     * Holds the three tab titles in a fixed order: public at 0, private at 1, global at 2. setData
     * reads them back by these indexes.
     */
    ArrayList<String> tab_name;
    /**
     * Each list is replaced on every successful load. The constructor gives them empty values, so
     * code that reads globalListData before any load sees an empty list rather than null.
     */
    ArrayList<MyLeagueModel> privateListData;
    ArrayList<MyLeagueModel> publicListData;
    ArrayList<MyLeagueModel> globalListData;
    BaseModel baseModel;
    BaseRequest baseRequest;
    Context mContext;
    private SessionParam sessionParam;

    public GarviVikFragment() {
        tab_name = new ArrayList<>();
        privateListData = new ArrayList<>();
        publicListData = new ArrayList<>();
        globalListData = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity. It is used for requests, toasts and intents, and must be
        // set here before onViewCreated runs initViews.
        mContext = getActivity();
        setAnalytics("Mini League");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mini_league, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initViews and the refresh listener read label_ll,
        // top_ll and swipe_rl, which are null until bound.
        ButterKnife.bind(this, view);
        initViews();

        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh asks for a background request (true). The first load below and
                // reloads after create or join pass false.
                callAPI_getLeague(true);
            }
        });

        callAPI_getLeague(false);
    }

    private void initViews() {
        // baseRequest and sessionParam are built once here and reused by every callAPI_getLeague
        // call, so initViews must run before the first load.
        baseRequest = new BaseRequest(mContext, this);
        sessionParam = new SessionParam(mContext);

        // Header colours come from the session's last used league id, the same value later sent as
        // the request's league_id.
        label_ll.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, getActivity()));
        top_ll.setBackgroundResource(Functions.getInstance().getTextBackBG(sessionParam.last_used_league_id, getActivity()));

    }


    public void callAPI_getLeague(boolean isBg) {

        // Each call gets a fresh BaseModel, which the callback below parses the response into; the
        // listener is also replaced on every call.
        baseModel = new BaseModel();
        baseRequest.setRunInBackground(isBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // The spinner is stopped before parsing, so it also stops when parse returns
                // false. In that case nothing else changes and the rows already shown remain.
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    JSONObject mainDataObject = baseModel.getDataObject();
                    JSONObject tab_list = mainDataObject.optJSONObject("tab_list");

                    // tab_name is cleared and refilled, so it always holds exactly three entries
                    // in public, private, global order. A missing key yields optString's empty
                    // string.
                    tab_name.clear();
                    tab_name.add(tab_list.optString("PUBLIC_CLASSIC"));
                    tab_name.add(tab_list.optString("PRIVATE_CLASSIC"));
                    tab_name.add(tab_list.optString("GLOBAL"));
                    JSONObject game_listObj = mainDataObject.optJSONObject("game_list");

                    JSONArray privateClassic = game_listObj.optJSONArray("PRIVATE_CLASSIC");
                    privateListData = baseModel.List(privateClassic, MyLeagueModel.class);

                    JSONArray public_classic = game_listObj.optJSONArray("PUBLIC_CLASSIC");
                    publicListData = baseModel.List(public_classic, MyLeagueModel.class);

                    JSONArray GLOBAL = game_listObj.optJSONArray("GLOBAL");
                    globalListData = baseModel.List(GLOBAL, MyLeagueModel.class);

                    // setData runs only after tab_name and all three lists are set, since it reads
                    // every one of them.
                    setData();
                }

            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse,String erroremsg) {
                // A failed request stops the spinner and says so. The rows shown stay.
                swipe_rl.setRefreshing(false);
                Functions.getInstance().showToast(mContext, mContext.getString(R.string.please_try_after_some_time), true);
            }
        });
        // The request body carries only league_id. Request number 1 is the only one sent here, so
        // the callbacks never branch on requestAPINumber.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id);
        baseRequest.callAPI(1, jsonObject, "my_contest/get_mycontest_data", sessionParam.getSession_key());

    }

    /**
     * Fills global_ll with at most five rows. Unlike the other sections it adds no view-more row,
     * so entries past the fifth are not shown in this section. An empty list gives a single row
     * whose tap opens the create-league screen.
     */
    private void setGlobalData() {

        if (global_ll != null && globalListData.size() > 0) {
            global_ll.removeAllViews();
            int j = 0;
            for (MyLeagueModel myLeagueModel : globalListData) {
                if (j < 5) {
                    global_ll.addView(getViews(myLeagueModel, false));
                    j++;
                } else {
                    // Returning ends the method once five rows are in, the same effect as the
                    // break used in setData.
                    return;
                }
            }
        } else {
            global_ll.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_league_row, null);
            TextView no_league_tv = (TextView) view.findViewById(R.id.no_league_tv);

            no_league_tv.setText(getString(R.string.create_private_league));
            no_league_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ind = new Intent(mContext, CreateLeagueActivity.class);
                    // Request code 515 makes onActivityResult reload the data when the create
                    // screen ends with RESULT_OK.
                    startActivityForResult(ind, 515);
                }
            });
            global_ll.addView(view);

        }


    }

    /**
     * Rebuilds all three sections from the current lists, each as up to five league rows or one
     * placeholder row, then sets which sections are open. Each container ends with at least one
     * child, so toggle_View_visibility takes its child-count branch here.
     */
    private void setData() {
        public_tv.setText(tab_name.get(0));
        private_tv.setText(tab_name.get(1));
        global_tv.setText(tab_name.get(2));


        if (privateListData != null && privateListData.size() > 0) {
            private_ll.removeAllViews();
            int j = 0;
            for (MyLeagueModel myLeagueModel : privateListData) {
                if (j < 5) {
                    // Only private rows get a white background, through isPrivate being true.
                    private_ll.addView(getViews(myLeagueModel, true));
                    j++;
                } else {
                    break;
                }
            }
            // For example, 8 private leagues give five rows above plus this view-more row. Tapping
            // it passes the full list of 8 to ViewMoreLeagueActivity, with the first global
            // entry's id, or an empty string when the global list is empty.
            if (privateListData.size() > 5) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_league_row, null);
                TextView no_league_tv = (TextView) view.findViewById(R.id.no_league_tv);

                no_league_tv.setText(getString(R.string.view_more_leagues));
                no_league_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewMoreLeagueActivity.getIntent(mContext, getString(R.string.private_), globalListData.isEmpty() ? "" : globalListData.get(0).getGame_unique_id(), privateListData);
                    }
                });
                private_ll.addView(view);
            }

        } else {
            private_ll.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_league_row, null);
            view.setBackgroundColor(getResources().getColor(R.color.white));
            TextView no_league_tv = (TextView) view.findViewById(R.id.no_league_tv);

            no_league_tv.setText(getString(R.string.create_private_league));
            no_league_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ind = new Intent(mContext, CreateLeagueActivity.class);
                    startActivityForResult(ind, 515);
                }
            });
            private_ll.addView(view);


        }

        if (publicListData != null && publicListData.size() > 0) {
            public_ll.removeAllViews();
            int j = 0;
            for (MyLeagueModel myLeagueModel : publicListData) {
                if (j < 5) {
                    public_ll.addView(getViews(myLeagueModel, false));
                    j++;
                } else {
                    break;
                }
            }
            if (publicListData.size() > 5) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_league_row, null);
                TextView no_league_tv = (TextView) view.findViewById(R.id.no_league_tv);

                no_league_tv.setText(getString(R.string.view_more_leagues));
                // Here the listener sits on the whole inflated row, whereas the private section
                // attaches it to the text view only.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewMoreLeagueActivity.getIntent(mContext, getString(R.string.public_), globalListData.isEmpty() ? "" : globalListData.get(0).getGame_unique_id(), publicListData);
                    }
                });
                public_ll.addView(view);


            }

        } else {
            public_ll.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_league_row, null);
            TextView no_league_tv = (TextView) view.findViewById(R.id.no_league_tv);

            no_league_tv.setText(getString(R.string.create_ppublic_league));
            no_league_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ind = new Intent(mContext, CreateLeagueActivity.class);
                    startActivityForResult(ind, 515);
                }
            });
            public_ll.addView(view);

        }

        // global_ll is emptied here and again inside setGlobalData, which then fills it afresh.
        if (globalListData != null) {

            global_ll.removeAllViews();
        }
        setGlobalData();

        // These calls leave private collapsed and public and global open. The public collapse is
        // undone by the next call, so only its final state shows.
        toggle_View_visibility(R.id.private_ll, false);
        toggle_View_visibility(R.id.public_ll, false);
        toggle_View_visibility(R.id.public_ll, true);
        toggle_View_visibility(R.id.global_ll, true);
    }

    /**
     * Inflates one league row showing the name, current and last rank, an arrow for rank movement,
     * and a cup. The cup appears only when the login user id equals the league's game user id.
     * Tapping the row opens GlobuslLeagueActivity for that league.
     */
    public View getViews(final MyLeagueModel leagueModel, boolean isPrivate) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mini_league_rank, null);
        if (isPrivate)
            view.setBackgroundColor(getResources().getColor(R.color.white));
        TextView league_name_tv = (TextView) view.findViewById(R.id.league_name_tv);

        TextView current_rank_tv = (TextView) view.findViewById(R.id.current_rank_tv);
        TextView last_rank_tv = (TextView) view.findViewById(R.id.last_rank_tv);
        ImageView up_down_iv = (ImageView) view.findViewById(R.id.up_down_iv);
        ImageView iv_cup = (ImageView) view.findViewById(R.id.iv_cup);

        // The cup stays hidden when there is no model, no login user id, or the two ids differ.
        if(leagueModel!=null&&leagueModel.getLogin_user_id()!=null){
            if (leagueModel.getLogin_user_id().equals(leagueModel.getGame_user_id())) {
                iv_cup.setVisibility(View.VISIBLE);
            } else {
                iv_cup.setVisibility(View.INVISIBLE);
            }
        }else
        {
            iv_cup.setVisibility(View.INVISIBLE);
        }
        if (leagueModel != null && leagueModel.getLogin_user_id() != null) {
            if (leagueModel.getLogin_user_id().equals(leagueModel.getGame_user_id())) {
                iv_cup.setVisibility(View.VISIBLE);
            } else {
                iv_cup.setVisibility(View.INVISIBLE);
            }
        } else {
            iv_cup.setVisibility(View.INVISIBLE);
        }
        // Ranks default to 0 when missing or not numeric, since any parse exception is dropped; 0
        // then stands for unknown in the arrow test below.
        int c_rank = 0;
        int l_rank = 0;
        try {
            c_rank = Integer.parseInt(leagueModel.getCurrent_rank());

        } catch (Exception e) {
        }

        try {
            l_rank = Integer.parseInt(leagueModel.getLast_rank());
        } catch (Exception e) {
        }

        // A lower number is a better rank. Current 3 and last 7 show the up arrow, and current 7
        // and last 3 the down arrow. Equal ranks, or either rank unknown, hide the arrow.
        if (c_rank != 0 && l_rank != 0) {
            if (c_rank < l_rank)
                up_down_iv.setImageResource(R.drawable.ic_up);
            else if (c_rank > l_rank)
                up_down_iv.setImageResource(R.drawable.ic_down);
            else if (c_rank == l_rank)
                up_down_iv.setVisibility(View.INVISIBLE);


        } else {
            up_down_iv.setVisibility(View.INVISIBLE);
        }


        // Null, the text "null", "0" and an empty string all show a dash, matching the cases the
        // parse step turns into 0.
        if (leagueModel.getCurrent_rank() != null && !leagueModel.getCurrent_rank().equalsIgnoreCase("null") && !leagueModel.getCurrent_rank().equalsIgnoreCase("0") && leagueModel.getCurrent_rank().length() > 0) {
            current_rank_tv.setText("" + leagueModel.getCurrent_rank());
        } else
            current_rank_tv.setText("-");

        if (leagueModel.getLast_rank() != null && !leagueModel.getLast_rank().equalsIgnoreCase("null") && leagueModel.getLast_rank().length() > 0 && !leagueModel.getLast_rank().equalsIgnoreCase("0")) {
            last_rank_tv.setText("" + leagueModel.getLast_rank());
        } else
            last_rank_tv.setText("-");
        league_name_tv.setText(leagueModel.getGame_name());


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A league with a type sends a key and value for its filter. A league without a
                // type sends the whole model as an extra instead.
                if (leagueModel.getType() != null) {
                    Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                    intent.putExtra("game_unique_id", leagueModel.getGame_unique_id());
                    // game_unique_id_global always comes from the first entry of the global list,
                    // whichever row was tapped, and is empty when there is no global league.
                    intent.putExtra("game_unique_id_global", globalListData.isEmpty() ? "" : globalListData.get(0).getGame_unique_id());


                    intent.putExtra("title", leagueModel.getGame_name());
                    String key = "", value = "";
                    // Type "3" sends club_id and type "2" sends country_id, both with the game id.
                    // Any other type sends an empty key and value.
                    if (leagueModel.getType().equals("3")) {
                        key = "club_id";
                        value = leagueModel.getGame_id();
                    } else if (leagueModel.getType().equals("2")) {
                        key = "country_id";
                        value = leagueModel.getGame_id();
                    }

                    intent.putExtra("key", key);
                    intent.putExtra("value", value);


                    startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                    intent.putExtra("game_unique_id", leagueModel.getGame_unique_id());
                    intent.putExtra("game_unique_id_global", globalListData.isEmpty() ? "" : globalListData.get(0).getGame_unique_id());
                    intent.putExtra("title", leagueModel.getGame_name());

                    intent.putExtra("model", leagueModel);

                    startActivity(intent);
                }

            }
        });

        return view;
    }

    /**
     * Create and join open their screens with codes 515 and 516, which onActivityResult matches to
     * reload. Each header tap flips its section according to the container's current visibility.
     */
    @OnClick({R.id.public_tv, R.id.private_tv, R.id.global_tv, R.id.join_btn, R.id.create_btn})
    public void Onclick(View V) {
        switch (V.getId()) {
            case R.id.create_btn:
                Intent ind = new Intent(mContext, CreateLeagueActivity.class);
                startActivityForResult(ind, 515);
                break;
            case R.id.join_btn:
                Intent ind2 = new Intent(mContext, JoinLeagueActivity.class);
                startActivityForResult(ind2, 516);
                break;

            case R.id.public_tv:
                if (public_ll.getVisibility() == View.VISIBLE) {
                    toggle_View_visibility(R.id.public_ll, false);
                } else {
                    toggle_View_visibility(R.id.public_ll, true);
                }


                break;
            case R.id.private_tv:
                if (private_ll.getVisibility() == View.VISIBLE) {
                    toggle_View_visibility(R.id.private_ll, false);
                } else {
                    toggle_View_visibility(R.id.private_ll, true);
                }


                break;
            case R.id.global_tv:

                if (global_ll.getVisibility() == View.VISIBLE) {
                    toggle_View_visibility(R.id.global_ll, false);
                } else {
                    toggle_View_visibility(R.id.global_ll, true);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes lead to a foreground reload; any other result code leaves the screen
        // unchanged.
        switch (requestCode) {
            case 515:
                if (resultCode == Activity.RESULT_OK) {
                    callAPI_getLeague(false);
                }
                break;
            case 516:
                if (resultCode == Activity.RESULT_OK) {
                    callAPI_getLeague(false);
                }
                break;
        }
    }

    /**
     * Opens or shuts one section and restyles its header. Shut hides the container and gives the
     * header the league colour, white text, a white cup and a next arrow. Open shows it with a
     * grey or white background, dark text, a green cup and a down arrow. For the "ar" language the
     * left and right drawables swap places. Ids other than the three containers do nothing.
     */
    public void toggle_View_visibility(int viewID, boolean isVisible) {

        switch (viewID) {
            case R.id.public_ll:

                // isVisible only matters when the container has children. With none, the public
                // section is shown open whatever was asked.
                if (public_ll.getChildCount() > 0) {
                    if (!isVisible) {
                        public_ll.setVisibility(View.GONE);
                        public_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, getActivity()));
                        public_tv.setTextColor(getResources().getColor(R.color.white));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            public_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_next_white, 0, R.drawable.ic_white_cup, 0);
                        else
                            public_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_cup, 0, R.drawable.ic_arrow_next_white, 0);
                    } else {
                        public_ll.setVisibility(View.VISIBLE);
                        public_tv.setBackgroundColor(getResources().getColor(R.color.light_small_grey));
                        public_tv.setTextColor(getResources().getColor(R.color.text_primary));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            public_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_grey, 0, R.drawable.ic_green_cup, 0);
                        else
                            public_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_cup, 0, R.drawable.ic_arrow_down_grey, 0);
                    }
                } else {


                    public_ll.setVisibility(View.VISIBLE);
                    public_tv.setBackgroundColor(getResources().getColor(R.color.light_small_grey));
                    public_tv.setTextColor(getResources().getColor(R.color.text_primary));
                    if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                        public_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_grey, 0, R.drawable.ic_green_cup, 0);
                }


                break;
            case R.id.private_ll:

                // An empty private container is always hidden, and its header is set to white text
                // on white.
                if (private_ll.getChildCount() > 0) {
                    if (!isVisible) {
                        private_ll.setVisibility(View.GONE);
                        private_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, getActivity()));
                        private_tv.setTextColor(getResources().getColor(R.color.white));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_next_white, 0, R.drawable.ic_white_cup, 0);
                        else
                            private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_cup, 0, R.drawable.ic_arrow_next_white, 0);
                    } else {
                        private_ll.setVisibility(View.VISIBLE);
                        private_tv.setBackgroundColor(getResources().getColor(R.color.white));
                        private_tv.setTextColor(getResources().getColor(R.color.text_primary));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_grey, 0, R.drawable.ic_green_cup, 0);
                        else
                            private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_cup, 0, R.drawable.ic_arrow_down_grey, 0);
                    }
                } else {

                    private_ll.setVisibility(View.GONE);
                    private_tv.setBackgroundColor(getResources().getColor(R.color.white));
                    private_tv.setTextColor(getResources().getColor(R.color.white));
                    if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                        private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_next_white, 0, R.drawable.ic_white_cup, 0);
                    else
                        private_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_cup, 0, R.drawable.ic_arrow_next_white, 0);


                }


                break;
            case R.id.global_ll:

                // As with public, an empty global container is shown open whatever isVisible says.
                if (global_ll.getChildCount() > 0) {
                    if (!isVisible) {
                        global_ll.setVisibility(View.GONE);
                        global_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, getActivity()));
                        global_tv.setTextColor(getResources().getColor(R.color.white));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            global_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_next_white, 0, R.drawable.ic_white_cup, 0);
                        else
                            global_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_cup, 0, R.drawable.ic_arrow_next_white, 0);
                    } else {
                        global_ll.setVisibility(View.VISIBLE);
                        global_tv.setBackgroundColor(getResources().getColor(R.color.light_small_grey));
                        global_tv.setTextColor(getResources().getColor(R.color.text_primary));
                        if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                            global_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_grey, 0, R.drawable.ic_green_cup, 0);
                        else
                            global_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_cup, 0, R.drawable.ic_arrow_down_grey, 0);
                    }
                } else {
                    global_ll.setVisibility(View.VISIBLE);
                    global_tv.setBackgroundColor(getResources().getColor(R.color.light_small_grey));
                    global_tv.setTextColor(getResources().getColor(R.color.text_primary));
                    if (SessionParam.getLanguageLoc(getActivity()).equalsIgnoreCase("ar"))
                        global_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_grey, 0, R.drawable.ic_green_cup, 0);
                }


                break;
        }

    }
}
