/*
 * Shows one player's card: a header with the player's details above a ListView that switches
 * between past results and upcoming fixtures. onCreate reads the intent, builds the header and
 * both adapters, then sends one request to common/player_card/. The success callback parses the
 * reply into playerDatailModel, fills the results list and then the header. playerDatailModel
 * stays null until that reply arrives, and the tab handler in ViewHolder checks it before touching
 * any list. getIntentData must run before callApi, which reads leagueId and playerModel.
 */
package com.cymetia;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.OnItemClickLitener;
import com.Adapter.PlayerBaseAdapter;
import com.Adapter.PlayerFixtureBaseAdapter;
import com.Models.BaseModel;
import com.Models.PlayerDatailModel;
import com.Models.PlayerDatailTeamResultModel;
import com.Models.PlayerDetailInfoModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.FontLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerDetailActivity extends BaseActivity {

    Context mContext;

    /**
     * Comes from the serializable extra playerModel; callApi reads its player_unique_id and
     * setData its position, so it must not be null.
     */
    PlayerModel playerModel;

    /**
     * Null until a successful reply; it is replaced on each success and read by the tab handler.
     */
    PlayerDatailModel playerDatailModel;

    PlayerBaseAdapter playerDetailAdapter;

    /**
     * Holds the header view above whichever of the two adapters is set.
     */
    @Bind(R.id.recycle_view)
    ListView recyclerView;

    PlayerFixtureBaseAdapter playerFixtureAdapter;

    LinearLayoutManager mLayoutManager;

    ViewHolder viewHolder;

    View headerView;

    private BaseModel baseModel;
    private BaseRequest baseRequest;

    String leagueId;

    /**
     * Set to 1 when the results tab is picked and 2 for fixtures.
     */
    int type=1;
    /**
     * Week from the intent extra week; result rows whose week matches it, ignoring case, open
     * expanded. When the extra is absent it is null and no row expands.
     */
    String round_text;

    /**
     * ButterKnife.bind must come before initView, which uses recyclerView, and getIntentData must
     * come before callApi.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.acitivity_player_profile);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        callApi();
        setAppBar("");
    }



    public void getIntentData(){
        playerModel= (PlayerModel) getIntent().getSerializableExtra("playerModel");
        leagueId=getIntent().getStringExtra("leagueId");
        try
        {
            round_text=getIntent().getStringExtra("week");
        }
        catch (Exception e)
        {

        }
    }


    /**
     * Inflates the header without a parent and binds its fields through ViewHolder. Both adapters
     * get item listeners that do nothing.
     */
    void initView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.player_profile_header, null);
        viewHolder = new ViewHolder(headerView);
        playerDetailAdapter = new PlayerBaseAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int Id, int pos, Object object) {

            }
        },recyclerView);
        playerFixtureAdapter = new PlayerFixtureBaseAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int Id, int pos, Object object) {

            }
        });
        // The header is added before setAdapter, which ListView requires on older Android
        // versions. It stays in place when onClick later swaps adapters, and it occupies list
        // position 0.
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(playerDetailAdapter);
        FontLoader.setBoldTypeface(this, viewHolder.nameTv);
        FontLoader.setBoldTypeface(this, viewHolder.tv1);
        FontLoader.setBoldTypeface(this, viewHolder.tv2);
        FontLoader.setBoldTypeface(this, viewHolder.tv3);
        FontLoader.setBoldTypeface(this, viewHolder.tv4);
        FontLoader.setBoldTypeface(this, viewHolder.tabs);
    }

    /**
     * Fills the header from the reply; a null info object leaves the header untouched. Position
     * text comes from playerModel, not from the reply. Example: salary 8.5 shows as 8.5M, and
     * selected 12 shows as 12%.
     */
    public void setData(PlayerDetailInfoModel detailInfoModel) {
        if (detailInfoModel != null) {
            viewHolder.jersyNumTv.setVisibility(View.VISIBLE);
            viewHolder.nameTv.setText(detailInfoModel.getFull_name());
            viewHolder.clubTv.setText(detailInfoModel.getTeam_name());
            viewHolder.positionTv.setText(Functions.getInstance().
                    getPlayerPosition(this,
                            playerModel.position));
            viewHolder.weekTv.setText(detailInfoModel.getGame_week());
            viewHolder.priceTv.setText(detailInfoModel.getSalary()+"M");
            viewHolder.jersyNumTv.setText(detailInfoModel.getJersey_number());
            viewHolder.selectedTv.setText(detailInfoModel.getSelected()+"%");
            viewHolder.totalTv.setText(detailInfoModel.getPoints());
            // The jersey image uses the session's last used league id, not the leagueId from the
            // intent.
            Functions.getInstance().setJursy(playerModel,viewHolder.userIv,new SessionParam(mContext).last_used_league_id);
        }
    }



    /**
     * Builds a new request and a new BaseModel on each call. The callbacks ignore the request
     * number they receive.
     */
    public void callApi()
    {
        baseRequest =new BaseRequest<>(this);
        SessionParam sp=new SessionParam(this);
        baseModel =new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if(baseModel.parse(JsonResponse))
                {
                   Gson gson=new Gson();
                    // The data object is turned into a string and parsed again by Gson into the
                    // model.
                    playerDatailModel=gson.fromJson(""+baseModel.getDataObject(),PlayerDatailModel.class);
                    // The copy holds the same row objects as the model, so expand flags set here
                    // still show when the results tab later passes the model's own list to the
                    // adapter. Example: a round_text of 5 expands the row whose week is 5.
                    ArrayList<PlayerDatailTeamResultModel> teamResultList=new ArrayList<>();
                    teamResultList.addAll(playerDatailModel.getTeam_result());
                    for(int i=0;i<teamResultList.size();i++)
                    {
                        if(round_text!=null && round_text.equalsIgnoreCase(teamResultList.get(i).getWeek()))
                            teamResultList.get(i).setExpand(true);
                    }
                    playerDetailAdapter.setList(teamResultList);
                    // Only the tab handler sets the text of no_item_tv, so here it shows whatever
                    // text the view already has.
                    if(playerDatailModel.getTeam_result().size()<=0)
                    {
                        viewHolder.no_item_tv.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.no_item_tv.setVisibility(View.GONE);
                    }
                    setData(playerDatailModel.getPlayer_info());
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {


            }
        });
        // Keys and values are passed in pairs: league_id from the intent and player_unique_id from
        // playerModel.
        JsonObject inputs= Functions.getInstance().getJsonObject(
                                                "league_id",leagueId,
                                                "player_unique_id",playerModel.player_unique_id);
        baseRequest.callAPI(1,inputs,"common/player_card/",sp.getSession_key());
    }


    /**
     * Non-static, so onClick can reach the activity's adapters, list and playerDatailModel. The
     * activity creates one instance, for the header.
     */
    public class ViewHolder {
        @Bind(R.id.tv_1)
        TextView tv1;
        @Bind(R.id.tv_2)
        TextView tv2;
        @Bind(R.id.tv_3)
        TextView tv3;
        @Bind(R.id.tv_4)
        TextView tv4;

        @Bind(R.id.week_tv)
        TextView weekTv;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.selected_tv)
        TextView selectedTv;
        @Bind(R.id.total_tv)
        TextView totalTv;
        @Bind(R.id.third)
        LinearLayout third;
        @Bind(R.id.result_btn)
        Button resultBtn;
        @Bind(R.id.fixtures_btn)
        Button fixturesBtn;
        @Bind(R.id.fourth)
        LinearLayout fourth;
        @Bind(R.id.user_iv)
        ImageView userIv;
        @Bind(R.id.jersy_num_tv)
        TextView jersyNumTv;
        @Bind(R.id.user_rl)
        RelativeLayout userRl;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.club_tv)
        TextView clubTv;
        @Bind(R.id.position_tv)
        TextView positionTv;
        @Bind(R.id.second)
        RelativeLayout second;
        @Bind(R.id.result_tv)
        TextView resultTv;
        @Bind(R.id.pts_tv)
        TextView ptsTv;
        @Bind(R.id.textView3)
        TextView textView3;
        @Bind(R.id.tabs)
        RelativeLayout tabs;
        @Bind(R.id.no_item_tv)
        TextView no_item_tv;

        @OnClick({R.id.result_btn, R.id.fixtures_btn})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.result_btn:
                    type = 1;
                    recyclerView.setAdapter(playerDetailAdapter);
                    if(playerDatailModel!=null)
                    {
                        playerDetailAdapter.setList(playerDatailModel.getTeam_result());
                        viewHolder.resultBtn.setBackgroundResource(R.drawable.green_rectangle);
                        viewHolder.fixturesBtn.setBackgroundResource(R.drawable.dark_grey_rectangle);
                        viewHolder.resultTv.setText(getString(R.string.results));
                        viewHolder.ptsTv.setText(getString(R.string.pts));
                        if(playerDatailModel.getTeam_result().size()<=0)
                        {
                            // no_item_tv here is this holder's own field, the same view as
                            // viewHolder.no_item_tv, because the activity creates only one holder.
                            no_item_tv.setVisibility(View.VISIBLE);
                            no_item_tv.setText(getString(R.string.no_results_available));
                        }
                        else
                            no_item_tv.setVisibility(View.GONE);
                    }
                    break;
                case R.id.fixtures_btn:
                    type = 2;
                    recyclerView.setAdapter(playerFixtureAdapter);
                    if(playerDatailModel!=null)
                    {
                        // Fixtures come from next_matches; an empty list shows the no-fixtures
                        // text instead.
                        playerFixtureAdapter.setList(playerDatailModel.getNext_matches());
                        viewHolder.fixturesBtn.setBackgroundResource(R.drawable.green_rectangle);
                        viewHolder.resultBtn.setBackgroundResource(R.drawable.dark_grey_rectangle);
                        viewHolder.resultTv.setText(getString(R.string.fixtures));
                        viewHolder.ptsTv.setText(getString(R.string.date));

                        if(playerDatailModel.getNext_matches().size()<=0) {
                            no_item_tv.setText(getString(R.string.no_fixtures_available));
                            no_item_tv.setVisibility(View.VISIBLE);
                        }
                        else
                            no_item_tv.setVisibility(View.GONE);


                    }
                    break;
            }
        }

        /**
         * Binds the fields above from the header view; initView's FontLoader calls depend on this
         * having already run.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
