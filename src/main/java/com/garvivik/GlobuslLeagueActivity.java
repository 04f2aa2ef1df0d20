/*
 * Shows a paged leaderboard for one game in the user's last used league, with the signed-in user's
 * own row kept at the top. onCreate reads the intent extras, sets up views and listeners, then
 * loads the first page; pull-to-refresh resets offset and list before reloading, and scrolling to
 * the end fetches the next page at the stored offset. Tapping the title loads the user's joined
 * games once, keeps them in optionList and lets the user switch game, which resets key, value,
 * offset and game_unique_id before reloading. These shared fields carry state between the
 * callbacks, so each request uses whatever the last handler left in them.
 */
package com.garvivik;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.GlobusLeagueAdapter;
import com.Adapter.OnItemClickLitener;
import com.Home.MyPointActivity;
import com.Models.BaseModel;
import com.Models.LeaderBoardModel;
import com.Models.MyLeagueModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.LoadMore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.jalvono.InviteFriendsActivity;

import java.util.ArrayList;

public class GlobuslLeagueActivity extends BaseActivity {

    @Bind(R.id.league_name_tv)
    TextView league_name_tv;
    @Bind(R.id.copy_btn)
    Button copy_btn;
    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    @Bind(R.id.msg_iv)
    ImageView msg_iv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;
    @Bind(R.id.third)
    LinearLayout third;


    /**
     * Replaced by each API call.
     */
    private BaseRequest baseRequest;
    private SessionParam sessionParam;
    private MyLeagueModel model;
    BaseModel baseModel;
    private LoadMore loadMore;
    private GlobusLeagueAdapter globusLeagueAdapter;
    /**
     * Extra filter sent with the leaderboard request when key is club_id or country_id; key is
     * never null once getIntentData has run, so the equalsIgnoreCase calls on it need no null
     * check.
     */
    private  String key = "";
    private  String value = "";

    private boolean isGlobal = false;
    /**
     * Paging offset sent with every leaderboard request; reset to 0 on refresh or game switch and
     * advanced to the server's value when more pages exist.
     */
    int offset =0;

    /**
     * Rows given to the adapter: the user's own row first, then other players in load order.
     */
    ArrayList<LeaderBoardModel> list =new ArrayList<>();

    String game_unique_id = "";
    /**
     * Compared with a chosen game's id in showOption to hide the invite and copy controls for that
     * game.
     */
    String game_unique_id_global = "";
    String title = "";
    /**
     * Games the user joined, loaded on the first title tap; while it stays empty, each tap
     * requests it again.
     */
    ArrayList<MyLeagueModel>optionList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_globul_league);
        ButterKnife.bind(this);
        // Must run before initViews, which reads title and model from these extras.
        getIntentData();
        setAppBar("");
        // initViews creates sessionParam, which the next line and every API call read, so it has
        // to come first.
        initViews();
        third.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id,mContext));

        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both makes the reload start at page zero and rebuild the user's row at
                // the top.
                offset = 0;
                list.clear();
                // Refresh requests run in the background with cache enabled; the spinner is
                // cleared in both callbacks.
                callAPI_getLeaderBoard(true,game_unique_id,true);
            }
        });

        loadMore = new LoadMore(genric_rv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps list and uses the offset stored by the last successful response, so new
                // rows are appended.
                callAPI_getLeaderBoard(false,game_unique_id,false);
            }
        });

        // First load runs in the foreground with cache enabled, at offset 0.
        callAPI_getLeaderBoard(false,game_unique_id,true);
    }

    private void getIntentData() {
        game_unique_id = getIntent().getStringExtra("game_unique_id");
        isGlobal = getIntent().getBooleanExtra("isGlobal",false);
        game_unique_id_global = getIntent().getStringExtra("game_unique_id_global");
        title = getIntent().getStringExtra("title");
        try {
            // Any failure reading model, including absent extras, leaves it null, and initViews
            // then hides the invite and copy controls.
            model = (MyLeagueModel) getIntent().getExtras().get("model");
        }catch (Exception e){
        }
        // Key and value are taken only as a pair; if either is missing, both become empty.
        if(getIntent().getStringExtra("key") != null && getIntent().getStringExtra("value") != null){
            key = getIntent().getStringExtra("key");
            value = getIntent().getStringExtra("value");
        }else{
            key = "";
            value = "";
        }
    }

    /**
     * Posts one page request to my_contest/get_league_stats and merges the reply into list. isInbg
     * and isCache become BaseRequest's background and cache flags; game_unique_id_ is sent only
     * when no club or country filter is set.
     */
    public void callAPI_getLeaderBoard(boolean isInbg,String game_unique_id_,boolean isCache) {

        baseModel = new BaseModel();
        baseRequest= new BaseRequest(GlobuslLeagueActivity.this);
        baseRequest.setCacheEnabled(isCache);
        baseRequest.setRunInBackground(isInbg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // Stops the refresh spinner whatever the response holds.
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {

                    baseModel.parseOtherTag();
                    // Other players on this page; the user's own row comes from user_rank instead.
                    ArrayList<LeaderBoardModel> list_ = baseModel.List(baseModel.getDataObject().optJSONArray("leaderboard"),LeaderBoardModel.class);

                    Gson gsm = new Gson();
                    // Concatenating with "" turns a missing user_rank into the text "null", which
                    // Gson parses to null.
                    LeaderBoardModel leaderBoardUserRankModel = gsm.fromJson(""+baseModel.getDataObject().optJSONObject("user_rank"), LeaderBoardModel.class);

                    // Drops the user's own entry from this page, at most once, so they are not
                    // listed twice beside the top row; a page of user ids 7, 12, 9 for user 12
                    // becomes 7, 9.
                    for(int i =0 ;i < list_.size();i++){
                        if(list_.get(i).getJoin_user_id() != null){
                            if(sessionParam.user_id.equalsIgnoreCase(list_.get(i).getJoin_user_id())){
                                list_.remove(i);
                                break;
                            }
                        }
                    }

                    // When BaseRequest reports isAlreadyTaken, list starts afresh instead of being
                    // appended to.
                    if(baseRequest.isAlreadyTaken()){
                        list = new ArrayList<>();
                    }
                    // Only an empty list gets the user's row, so it is added once, on the first
                    // page after a reset.
                    if(list.size()<=0) {
                        if(leaderBoardUserRankModel!= null){
                            leaderBoardUserRankModel.isUser= true;
                            list.add(leaderBoardUserRankModel);
                        }else if(leaderBoardUserRankModel== null){
                            LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                            leaderBoardModel.isUser= true;
                            leaderBoardModel.setFirst_name(SessionParam.readFName(mContext) != null?SessionParam.readFName(mContext):"");
                            leaderBoardModel.setLast_name(SessionParam.readLName(mContext) != null?SessionParam.readLName(mContext):"");
                            leaderBoardModel.setUser_name(SessionParam.readTeamName(mContext));
                            leaderBoardModel.setGame_user_id(sessionParam.user_id);
                            leaderBoardModel.setLogin_user_id(sessionParam.user_id);
                            leaderBoardModel.setTotal_score("0");
                            leaderBoardModel.setCurrent_rank("0");
                            leaderBoardModel.setCurrent_week("0");
                            leaderBoardModel.setLast_rank("0");
                            list.add(leaderBoardModel);
                        }else {
                            leaderBoardUserRankModel.isUser= true;
                            list.add(leaderBoardUserRankModel);
                        }
                    }


                    // Other players follow the user's row.
                    list.addAll(list_);

                    // When the server reports more pages, offset takes its value for the next
                    // onLoadMore; otherwise load-more is switched off and offset keeps its old
                    // value.
                    if (!baseModel.is_load_more) {
                        loadMore.setLoadingMore(false);
                    }else{
                        offset = baseModel.offset;
                        loadMore.setLoadingMore(true);
                    }
                    globusLeagueAdapter.setList(list);


                }

            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                swipe_rl.setRefreshing(false);
                // list and offset are left as they were, so the next scroll or refresh asks for
                // the same page again.
                Functions.getInstance().showToast(mContext, getString(R.string.please_try_after_some_time), true);
            }
        });
        // Club and country games are queried by league_id plus the key/value filter without
        // game_unique_id; others by game_unique_id and league_id. Both send offset as text, so 20
        // becomes "20".
        baseRequest.callAPI(1, (key.equalsIgnoreCase("club_id") || key.equalsIgnoreCase("country_id")) ? Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id,key,value,"offset", offset+"") :Functions.getInstance().getJsonObject("game_unique_id",game_unique_id_,"league_id", sessionParam.last_used_league_id,"offset", offset+""), "my_contest/get_league_stats", sessionParam.getSession_key());
    }

    private void initViews() {
        sessionParam = new SessionParam(mContext);
        league_name_tv.setText(title);

        globusLeagueAdapter = new GlobusLeagueAdapter(GlobuslLeagueActivity.this, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {
                // Opens MyPointActivity with the tapped row's LeaderBoardModel as the model extra.
                Intent intent = new Intent(mContext, MyPointActivity.class);
                intent.putExtra("model", (LeaderBoardModel) object);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobuslLeagueActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        genric_rv.setLayoutManager(layoutManager);
        genric_rv.setAdapter(globusLeagueAdapter);

        league_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap loads the games and opens the chooser when they arrive; later taps
                // reuse optionList.
                if(optionList.size()==0) {
                    callAPI_getLeagueNames(game_unique_id);
                }else{
                    showOption();
                }
            }
        });

        msg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(GlobuslLeagueActivity.this,InviteFriendsActivity.class);
                // Passes the current game id, which a selection in showOption may have changed.
                in.putExtra("game_unique_id",game_unique_id);
                startActivity(in);
            }
        });

        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(game_unique_id);
            }
        });



        // Invite and copy controls show only when the model's game_user_id equals its
        // login_user_id; a missing model or game_user_id hides them.
        if(model != null && model.getGame_user_id()!= null){
            if(model.getGame_user_id().equalsIgnoreCase(model.getLogin_user_id())){
                isGloblal_(false);
            }else{
                isGloblal_(true);
            }
        }else{
            isGloblal_(true);
        }

    }


    /**
     * true hides msg_iv and copy_btn, false shows them.
     */
    public void isGloblal_(boolean status){
        if(status){
            msg_iv.setVisibility(View.GONE);
            copy_btn.setVisibility(View.GONE);
        }else{
            msg_iv.setVisibility(View.VISIBLE);
            copy_btn.setVisibility(View.VISIBLE);
        }

    }

    private void setClipboard(String text) {
        // Below Honeycomb only android.text.ClipboardManager exists; later versions set a
        // plain-text ClipData on android.content.ClipboardManager. Both paths show the same toast.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_LONG).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Fills leagueNames in optionList order, so the chosen position indexes straight back into
     * optionList.
     */
    private void showOption(){
        ArrayList<String> leagueNames = new ArrayList<>();
        for(MyLeagueModel myLeagueModel:optionList){
            leagueNames.add(myLeagueModel.getGame_name());
        }
        Functions.getInstance().showListSelection(GlobuslLeagueActivity.this, 0, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {
                league_name_tv.setText(optionList.get(position).getGame_name());
                // A fresh list makes the next response put the user's row first for the new game.
                list = new ArrayList<>();
                // The global game hides the controls even when the user's ids match; any other
                // game shows them only when game_user_id equals login_user_id.
                if(game_unique_id_global.equals(optionList.get(position).getGame_unique_id())){
                    isGloblal_(true);
                }else if(optionList.get(position).getGame_user_id() != null && optionList.get(position).getGame_user_id().equalsIgnoreCase(optionList.get(position).getLogin_user_id())){
                    isGloblal_(false);
                }else{
                    isGloblal_(true);
                }



                // Type "3" filters by club and "2" by country, each with the game's id as value;
                // other types clear the filter so the request falls back to game_unique_id.
                if("3".equals(optionList.get(position).getType())){
                    key = "club_id";
                    value = optionList.get(position).getGame_id();
                }else if("2".equals(optionList.get(position).getType())){
                    key = "country_id";
                    value = optionList.get(position).getGame_id();
                }else{
                    key="";
                    value = "";
                }

                // Offset is reset before the new game loads in the foreground with cache disabled.
                offset =0;
                game_unique_id = optionList.get(position).getGame_unique_id();
                callAPI_getLeaderBoard(false,game_unique_id,false);
            }
        }, leagueNames);
    }



    /**
     * Fetches the user's joined games for this game and league from
     * my_contest/get_join_geame_list, stores them in optionList and opens the chooser.
     */
    public void callAPI_getLeagueNames(String game_unique_id_) {
        game_unique_id = game_unique_id_;
        baseModel = new BaseModel();
        baseRequest= new BaseRequest(GlobuslLeagueActivity.this);
        baseRequest.setCacheEnabled(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    optionList = baseModel.List(baseModel.getDataObject().optJSONArray("game_list"),MyLeagueModel.class);
                    showOption();
                }

            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) { }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("game_unique_id",game_unique_id_,"league_id", sessionParam.last_used_league_id);
        baseRequest.callAPI(1, jsonObject, "my_contest/get_join_geame_list", sessionParam.getSession_key());
    }
}
