/*
 * Shows the summary of one league: the user's weekly and total points, salary cap and transfers,
 * league, country and club ranks with movement arrows, an injuries-and-bans strip and a news
 * pager. onCreateView reads the league id from the arguments, stores it as the last used league in
 * SessionParam, binds the views with ButterKnife and calls initViews. initViews sets up both
 * adapters, pull-to-refresh and the touch split, then starts the league_summary request. The
 * response is parsed with Gson into leagueDetailParentModel and handed to setData, which fills the
 * views. The model is also kept so onClick can open GlobuslLeagueActivity filtered by country, by
 * club or for the whole league.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.InjuryAndBansAdapter;
import com.Adapter.OnItemClickLitener;
import com.Models.BaseModel;
import com.Models.LeagueDetailModel;
import com.Models.LeagueDetailParentModel;
import com.Models.LeagueNewsModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Models.UserRankModel;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.Utility.VerticalScrollView;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.garvivik.GlobuslLeagueActivity;

import java.util.ArrayList;

/**
 * The fragment itself is passed to each BaseRequest, and setAnalytics from BaseFragment records
 * the screen as "Home".
 */
public class LeagueDetailFragment extends BaseFragment {



    @Bind(R.id.weeklypoint_tv)
    TextView weeklypoint_tv;
    @Bind(R.id.totalypoint_tv)
    TextView totalypoint_tv;
    @Bind(R.id.country_rank_tv)
    TextView country_rank_tv;
    @Bind(R.id.country_name_tv)
    TextView country_name_tv;
    @Bind(R.id.club_rank_tv)
    TextView club_rank_tv;
    @Bind(R.id.club_name_tv)
    TextView club_name_tv;
    @Bind(R.id.league_name_tv)
    TextView league_name_tv;
    @Bind(R.id.league_rank_tv)
    TextView league_rank_tv;
    @Bind(R.id.injuryandbans_tv)
    TextView injuryandbans_tv;
    @Bind(R.id.sal_tv)
    TextView sal_tv;
    @Bind(R.id.sal_2tv)
    TextView sal_2tv;
    @Bind(R.id.position_label)
    TextView position_label;
    @Bind(R.id.game_name_tv)
    TextView game_name_tv;
    @Bind(R.id.country_iv)
    ImageView country_iv;
    @Bind(R.id.club_iv)
    ImageView club_iv;
    @Bind(R.id.home_sponsor_iv)
    ImageView home_sponsor_iv;
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    @Bind(R.id.league_detail_rl)
    RelativeLayout league_detail_rl;
    @Bind(R.id.list_rl)
    RelativeLayout list_rl;
    @Bind(R.id.deadline_tv)
    TextView deadline_tv;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;
    @Bind(R.id.scroll_view)
    VerticalScrollView scroll_view;
    Context mContext;
    private NewsPagerAdapter newsPagerAdapter;
    View rootView;
    InjuryAndBansAdapter injuryAndBansAdapter;
    private ApiInterface apiService;
    private BaseModel baseModel;
    private BaseRequest baseRequest;
    SessionParam sessionParam;
    /**
     * Last successfully parsed response. It stays null until the first request succeeds, and until
     * then onClick ignores the rank and logo taps.
     */
    LeagueDetailParentModel leagueDetailParentModel;
    /**
     * Read from the "leageuId" argument. It is null when there are no arguments or no such key,
     * and the request then uses whatever last_used_league_id SessionParam already holds.
     */
    private String leageuId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_league_detail, container, false);

        if (getArguments() != null) {
            leageuId = getArguments().getString("leageuId");
        }

        // Persisted before initViews because initViews and the request read the id back from a new
        // SessionParam, not from leageuId.
        if (leageuId != null) {
            SessionParam sessionParam = new SessionParam(getActivity());
            sessionParam.last_used_league_id = leageuId;
            sessionParam.persist(getActivity());
        } 

        mContext = getActivity();
        // Must run before initViews, which uses the bound fields; before binding they are null.
        ButterKnife.bind(this, rootView);
        initViews();
        setAnalytics("Home");
        return rootView;

    }


    /**
     * One UnderlineSpan covers the text from 0 to its length; an empty txt gives a span over
     * nothing and an empty label.
     */
    private void setUnderLine(String txt, TextView tv) {
        SpannableString content = new SpannableString(txt);
        content.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        tv.setText(content);
    }


    public void initViews() {

        sessionParam = new SessionParam(mContext);
        // Tapping a player opens PlayerDetailActivity with that PlayerModel and the current league
        // id. The adapter's object is cast to PlayerModel, so the adapter has to pass one.
        injuryAndBansAdapter = new InjuryAndBansAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {
                PlayerModel playerModel = (PlayerModel) object;
                Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                intent.putExtra("playerModel", playerModel);
                intent.putExtra("leagueId", sessionParam.last_used_league_id);
                startActivity(intent);
            }
        });
        injuryAndBansAdapter.setLeague(sessionParam.last_used_league_id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout lets the injured players scroll sideways inside the vertical scroll
        // view.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setAdapter(injuryAndBansAdapter);

        newsPagerAdapter = new NewsPagerAdapter(getActivity());
        view_pager.setAdapter(newsPagerAdapter);
        // The first load runs with isINBackground false and each pull-to-refresh with true; both
        // refill the whole screen through setData.
        callLeagueDetailApi(false);

        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callLeagueDetailApi(true);
            }
        });

        FontLoader.setBoldTypeface(mContext, totalypoint_tv);
        FontLoader.setBoldTypeface(mContext, weeklypoint_tv);
        FontLoader.setBoldTypeface(mContext, sal_2tv);
        FontLoader.setBoldTypeface(mContext, sal_tv);
        FontLoader.setBoldTypeface(mContext, game_name_tv);
        FontLoader.setBoldTypeface(mContext, position_label);
        FontLoader.setBoldTypeface(mContext, league_rank_tv);
        FontLoader.setBoldTypeface(mContext, club_rank_tv);
        FontLoader.setBoldTypeface(mContext, country_rank_tv);
        // Vertical drags go to the scroll view, horizontal drags to the pager.
        view_pager.setOnTouchListener(new View.OnTouchListener() {
            // Raw positions of the last ACTION_DOWN. Screen coordinates keep the measured
            // distances independent of where the pager itself sits.
            int downX, downY;
            // Pixels a finger must travel along its dominant axis before either parent is told how
            // to intercept.
            int dragthreshold = 30;

            public boolean onTouch(View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        int distanceX = Math.abs((int) event.getRawX() - downX);
                        int distanceY = Math.abs((int) event.getRawY() - downY);
                        // Example: a move of 10 px sideways and 45 px down takes the vertical
                        // branch (45 > 10 and 45 > 30), while 40 px sideways and 20 px down takes
                        // the horizontal one. Equal distances, or a dominant distance of 30 px or
                        // less, leave the earlier choice in place.
                        if (distanceY > distanceX && distanceY > dragthreshold) {
                            view_pager.getParent().requestDisallowInterceptTouchEvent(false);
                            scroll_view.getParent().
                                    requestDisallowInterceptTouchEvent(true);
                        } else if (distanceX > distanceY && distanceX > dragthreshold) {
                            view_pager.getParent().requestDisallowInterceptTouchEvent(true);
                            scroll_view.getParent()
                                    .requestDisallowInterceptTouchEvent(false);

                        }

                        break;
                    // On release both parents may intercept again, so the next gesture starts
                    // undecided.
                    case MotionEvent.ACTION_UP:
                        scroll_view.getParent().requestDisallowInterceptTouchEvent(false);
                        view_pager.getParent().requestDisallowInterceptTouchEvent(false);


                        break;

                }


                // Returning false leaves the event unconsumed, so the ViewPager still handles its
                // own paging.
                return false;
            }
        });
    }


    /**
     * Each call builds a fresh BaseRequest and BaseModel with caching on, and posts league_id and
     * game_unique_id from SessionParam as request number 1.
     */
    public void callLeagueDetailApi(boolean isINBackground) {
        baseRequest = new BaseRequest(mContext, this);
        baseModel = new BaseModel();
        baseRequest.setCacheEnabled(true);
        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id, "game_unique_id", sessionParam.game_unique_id);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // Stops the refresh spinner before parsing, so a body that fails to parse does not
                // leave it spinning.
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    // Concatenating with an empty string turns the data object into text. A null
                    // object becomes "null", which Gson parses to null, and setData then changes
                    // nothing.
                    leagueDetailParentModel = gson.fromJson("" + baseModel.getDataObject(), LeagueDetailParentModel.class);
                    setData(leagueDetailParentModel);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                swipe_rl.setRefreshing(false);
                // error_rl is looked up from the top of the window hierarchy, so one anywhere in
                // the hosting activity's layout is found, not only one inside this fragment's
                // view.
                new ErrorLayout(rootView.getRootView().findViewById(R.id.error_rl)).showAlert(mContext.getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
            }
        });
        baseRequest.setRunInBackground(isINBackground);
        baseRequest.callAPI(1, inputs, "league_summary/league_summary_detail/", sessionParam.getSession_key());
    }


    @OnClick({R.id.league_detail_rl, R.id.country_rl, R.id.club_rl, R.id.teamlogo_rl})
    void onClick(View view) {
        // A fresh SessionParam, so the league id passed on is the one most recently stored.
        SessionParam sessionParam = new SessionParam(getActivity());
        switch (view.getId()) {
            // Switches the hosting HomeScreenActivity to fragment 0; the cast assumes that
            // activity hosts this fragment.
            case R.id.league_detail_rl:
                ((HomeScreenActivity) getActivity()).setFragment(0);
                break;
            // Country and club taps both open GlobuslLeagueActivity with a key/value filter and
            // that name as title: country_id with the master country id, or club_id with the
            // favourite club.
            case R.id.country_rl:
                if (leagueDetailParentModel != null && leagueDetailParentModel.getUserRanks() != null) {
                    Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                    intent.putExtra("game_unique_id", leagueDetailParentModel.getUserRanks().getGame_unique_id());
                    intent.putExtra("game_unique_id_global", sessionParam.last_used_league_id);
                    intent.putExtra("title", leagueDetailParentModel.getUserRanks().getCountry_name());
                    intent.putExtra("key", "country_id");
                    intent.putExtra("value", leagueDetailParentModel.getUserRanks().getMaster_country_id());
                    startActivity(intent);
                }
                break;
            case R.id.club_rl:
                if (leagueDetailParentModel != null && leagueDetailParentModel.getUserRanks() != null) {
                    Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                    intent.putExtra("game_unique_id", leagueDetailParentModel.getUserRanks().getGame_unique_id());
                    intent.putExtra("game_unique_id_global", sessionParam.last_used_league_id);
                    intent.putExtra("title", leagueDetailParentModel.getUserRanks().getClub_name());
                    intent.putExtra("key", "club_id");
                    intent.putExtra("value", leagueDetailParentModel.getUserRanks().getFavourite_club());
                    startActivity(intent);
                }
                break;
            // Opens the same screen with an empty key and value, so no filter. The title is the
            // game name, which is why the league model must also be present.
            case R.id.teamlogo_rl:
                if (leagueDetailParentModel != null && leagueDetailParentModel.getUserRanks() != null && leagueDetailParentModel.getLeagueDetailModel() != null) {
                    Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                    intent.putExtra("game_unique_id", leagueDetailParentModel.getUserRanks().getGame_unique_id());
                    intent.putExtra("game_unique_id_global", sessionParam.last_used_league_id);
                    intent.putExtra("title", leagueDetailParentModel.getLeagueDetailModel().getGame_name());
                    intent.putExtra("key", "");
                    intent.putExtra("value", "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Each section is skipped when its part of the model is null, so a partial response leaves the
     * other sections showing their earlier values.
     */
    void setData(LeagueDetailParentModel leagueDetailParentModel) {
        if (leagueDetailParentModel != null) {

            LeagueDetailModel leagueDetailModel = leagueDetailParentModel.getLeagueDetailModel();

            if (leagueDetailParentModel.getInjured_player_label() != null) {
                injuryandbans_tv.setText(leagueDetailParentModel.getInjured_player_label());
            }

            if (leagueDetailModel != null) {
                weeklypoint_tv.setText(leagueDetailModel.getWeekly_points());

                totalypoint_tv.setText(leagueDetailModel.getTotal_points());


                // Null, empty, "0" or the text "null" in any case shows "-". For example, weekly
                // points "12" shows 12, while "0" or "NULL" shows "-"; this replaces the text set
                // just above.
                if (leagueDetailModel.getWeekly_points() != null && leagueDetailModel.getWeekly_points().length() > 0 && !leagueDetailModel.getWeekly_points().equalsIgnoreCase("0") && !leagueDetailModel.getWeekly_points().equalsIgnoreCase("null"))
                    weeklypoint_tv.setText("" + leagueDetailModel.getWeekly_points());
                else
                    weeklypoint_tv.setText("-");

                if (leagueDetailModel.getTotal_points() != null && leagueDetailModel.getTotal_points().length() > 0 && !leagueDetailModel.getTotal_points().equalsIgnoreCase("0") && !leagueDetailModel.getTotal_points().equalsIgnoreCase("null"))
                    totalypoint_tv.setText("" + leagueDetailModel.getTotal_points());
                else
                    totalypoint_tv.setText("-");


                // The cap is followed by its unit upper-cased, so "100" with "m" gives "100M".
                // Without a unit, "M" is appended.
                if (leagueDetailModel.getSalary_cap_unit() != null) {
                    sal_tv.setText(leagueDetailModel.getSalary_cap() + leagueDetailModel.getSalary_cap_unit().toUpperCase());
                } else
                    sal_tv.setText(leagueDetailModel.getSalary_cap() + "M");

                // Unlike the points, a transfer value of "0" is shown as it is. Only null, empty
                // or "null" fall back to "0".
                if (leagueDetailModel.getTransfer() != null && leagueDetailModel.getTransfer().length() > 0 && !leagueDetailModel.getTransfer().equalsIgnoreCase("null")) {
                    sal_2tv.setText(leagueDetailModel.getTransfer());
                } else {
                    sal_2tv.setText("0");
                }
                // Background image and game name are persisted so other screens reading
                // SessionParam see the latest league.
                sessionParam.last_used_league_image = leagueDetailModel.getBackground_image();

                sessionParam.last_used_league_name = leagueDetailModel.getGame_name();
                sessionParam.persist(mContext);

                // The cast and the call are wrapped, so a different host activity, or a null one
                // after detach, only logs a stack trace instead of crashing.
                try {

                    ((HomeScreenActivity) getActivity()).setMenuTitle(leagueDetailModel != null && leagueDetailModel.getGame_name() != null ? leagueDetailModel.getGame_name() : "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                game_name_tv.setText(leagueDetailModel.getTeam_name().trim());
                sessionParam.writeTeamName(mContext, leagueDetailModel.getTeam_name());

                Functions.getInstance().setBackgroundTolayout(mContext, leagueDetailModel.getBackground_image(), league_detail_rl);
                // The label is the localized deadline string, a space and the formatted
                // deadline_date, underlined. Its background uses the same league colour as the
                // injury strip.
                setUnderLine(getString(R.string.deadline) + " " + Functions.formatDate(leagueDetailParentModel.deadline_date), deadline_tv);
                deadline_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));
            }

            UserRankModel userRankModel = leagueDetailParentModel.getUserRanks();
            if (userRankModel != null) {
                league_name_tv.setText(userRankModel.getLeague_name());


                if (userRankModel.getLeague_rank() != null && userRankModel.getLeague_rank().length() > 0 && !userRankModel.getLeague_rank().equalsIgnoreCase("null") && !userRankModel.getLeague_rank().equalsIgnoreCase("0"))
                    league_rank_tv.setText(userRankModel.getLeague_rank());
                else
                    league_rank_tv.setText("-");

                country_name_tv.setText(userRankModel.getCountry_name());
                if (userRankModel.getCountry_rank() != null && userRankModel.getCountry_rank().length() > 0 && !userRankModel.getCountry_rank().equalsIgnoreCase("null") && !userRankModel.getCountry_rank().equalsIgnoreCase("0"))
                    country_rank_tv.setText(userRankModel.getCountry_rank());
                else
                    country_rank_tv.setText("-");
                if (userRankModel.getClub_rank() != null && userRankModel.getClub_rank().length() > 0 && !userRankModel.getClub_rank().equalsIgnoreCase("null") && !userRankModel.getClub_rank().equalsIgnoreCase("0"))
                    club_rank_tv.setText(userRankModel.getClub_rank());
                else
                    club_rank_tv.setText("-");
                club_name_tv.setText(userRankModel.getClub_name());
                Functions.getInstance().displayImage(mContext, null, userRankModel.getCountry_image(), country_iv);
                Functions.getInstance().displayImage(mContext, null, userRankModel.getClub_image(), club_iv);

                // "1" puts ic_up and "-1" puts ic_down to the right of the rank; anything else
                // clears it. Setting it every time removes an arrow left over from an earlier
                // refresh.
                if (userRankModel.country_arrow.equals("1")) {
                    country_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                } else if (userRankModel.country_arrow.equals("-1")) {
                    country_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                } else {
                    country_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (userRankModel.club_arro.equals("1")) {
                    club_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                } else if (userRankModel.club_arro.equals("-1")) {
                    club_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                } else {
                    club_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (userRankModel.league_arrow.equals("1")) {
                    league_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                } else if (userRankModel.league_arrow.equals("-1")) {
                    league_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                } else {
                    league_rank_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            // The injured list goes to its adapter and the strip gets the league colour. The news
            // list replaces the pager's items through setList.
            if (leagueDetailParentModel.getInjured_player() != null) {
                injuryAndBansAdapter.setList(leagueDetailParentModel.getInjured_player());
                list_rl.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));
            }

            if (leagueDetailParentModel.getLeague_news() != null) {
                newsPagerAdapter.setList(leagueDetailParentModel.getLeague_news());
            }
        }
    }

    /**
     * One full-width page per news item. Each page shows the title and image and, when tapped,
     * opens NewsDetailActivity with that item's player_news_id.
     */
    class NewsPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        private String From;
        /**
         * Owned by the adapter and never replaced, only cleared and refilled, so getCount matches
         * what setList last received.
         */
        ArrayList<LeagueNewsModel> list = new ArrayList<>();

        public NewsPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            From = From;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Copies the elements instead of keeping newList, so later changes to the caller's list do
         * not reach the pager. A null newList would throw in addAll.
         */
        public void setList(ArrayList<LeagueNewsModel> newList) {
            list.clear();
            list.addAll(newList);
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.news_pager_item, container, false);
            container.addView(itemView);
            ImageView news_iv = (ImageView) itemView.findViewById(R.id.news_iv);
            TextView news_detail_tv = (TextView) itemView.findViewById(R.id.news_detail_tv);
            news_detail_tv.setText(list.get(position).getTitle());
            FontLoader.setBoldTypeface(mContext, news_detail_tv);
            Functions.getInstance().displayImage(getActivity(), null, list.get(position).getNews_image(), news_iv);

            // The listener captures position, which stays valid because getItemPosition forces
            // every page to be rebuilt whenever the list changes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("news_id", list.get(position).getPlayer_news_id());
                    startActivity(intent);
                }
            });
            return itemView;
        }

        @Override
        public float getPageWidth(int position) {
            // 1 makes each page take the full pager width.
            return (float) 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on
            // notifyDataSetChanged, so new news replaces pages already shown.
            return POSITION_NONE;
        }
    }

    /**
     * Requests sponsors for the current league and the stored country_id, in the background with
     * caching. On success the raw response is saved with writeSponsorData and setSponsors runs; on
     * failure the screen is left unchanged.
     */
    public void callSponserApi() {
        baseRequest = new BaseRequest(mContext, this);
        baseModel = new BaseModel();
        baseRequest.setCacheEnabled(true);
        JsonObject inputs = Functions.getInstance().getJsonObject("device_type", "3", "league_id", sessionParam.last_used_league_id, "country_id", sessionParam.country_id);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                swipe_rl.setRefreshing(false);
                if (baseModel.parse(JsonResponse)) {
                    sessionParam.writeSponsorData(getActivity(), JsonResponse);
                    setSponsors();
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        baseRequest.setRunInBackground(true);
        baseRequest.callAPI(1, inputs, "common/get_sponsors/", sessionParam.getSession_key());
    }

    /**
     * Only hides home_sponsor_iv; the saved sponsor data is not read here.
     */
    private void setSponsors() {
        home_sponsor_iv.setVisibility(View.GONE);

    }

}
