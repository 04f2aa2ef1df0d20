/*
 * Hosts the main screen, where one container shows one section fragment at a time. The section
 * number comes from the launching intent, from taps on a three-column menu grid inside a sliding
 * drawer, from the logo, or from the back key. setFragment maps that number to a fragment and a
 * title, or switches the language and relaunches, or logs out. A league list can also be layered
 * over the container, with a back-stack entry, from the league name or the switch icon.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.MenuAdapter;
import com.Adapter.OnItemClickLitener;
import com.Cyvilio.SplashActivity;
import com.Models.BaseModel;
import com.Models.LeaderBoardModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.BaseFragment;
import com.Utility.ClearCacheTask;
import com.Utility.Configs;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.norlafen.FixturesFragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.garvivik.GarviVikFragment;
import com.drarolix.StaticsFragment;

public class HomeScreenActivity extends BaseActivity {

    @Bind(R.id.container_rl)
    RelativeLayout container_rl;
    @Bind(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.leaguename_tv)
    TextView leaguename_tv;
    @Bind(R.id.menu_tv)
    TextView menu_tv;
    @Bind(R.id.menu_sponser_iv)
    ImageView menu_sponser_iv;
    @Bind(R.id.menu_bottom_rl)
    RelativeLayout menu_bottom_rl;
    @Bind(R.id.menu_top_rl)
    RelativeLayout menu_top_rl;
    @Bind(R.id.app_logo_iv)
    ImageView app_logo_iv;
    @Bind(R.id.swich_iv)
    ImageView swich_iv;

    FragmentManager fragmentManager;
    /**
     * initViews finds this with findViewById instead of binding it. setFragment and onBackPressed
     * both use it, so initViews must run before either of them.
     */
    SlidingDrawer SlidingDrawer;
    private MenuAdapter mMenuAdapter;
    BaseModel baseModel;
    BaseRequest baseRequest;
    /**
     * Comes from the "leagueID" extra and is passed to LeagueDetailFragment under the key
     * "leageuId" for positions 9 and 100. When it is absent, the fragment gets no arguments.
     */
    private String leageuId;
    /**
     * Read only when the launch position is 2, and used once. setFragment case 2 hands it to
     * MyPointsFragment and then clears it, so later menu taps open the points section without it.
     */
    private LeaderBoardModel leaderBoardModel;

    private GoogleApiClient client;


    private Context mContext;
    private SessionParam sessionParam;
    /**
     * By using this parameter we check which fragment we select
     */
    int position;

    /**
     * The order matters. mContext and position must be set, the views bound and the drawer found
     * before setFragment reads resources, menu_tv and the drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_screen);
        mContext = this;
        getIntentData();
        ButterKnife.bind(this);
        initViews();
        setFragment(position);
    }

    public void getIntentData() {
        // Without a "Fragment" extra, the screen opens at 100, the league detail section.
        position = getIntent().getIntExtra("Fragment", 100);
        leageuId = getIntent().getStringExtra("leagueID");

        if (position == 2) {
            leaderBoardModel = (LeaderBoardModel) getIntent().getExtras().get("model");
        }
    }

    private void setSliderAdapter() {

        // The grid has three columns per row. The click's position argument shadows the field and
        // goes straight to setFragment, so the menu order must match the cases there.
        final GridLayoutManager lLayout = new GridLayoutManager(mContext, 3);
        mMenuAdapter = new MenuAdapter(this, new OnItemClickLitener() {

            @Override
            public void onClick(int id, int position, Object object) {
                    setFragment(position);
            }
        });

        mRecyclerView.setAdapter(mMenuAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(lLayout);

        mMenuAdapter.setList();
    }

    private BaseFragment mBaseFragment;
    String menuSTR ="";

    public void initViews() {

        sessionParam = new SessionParam(this);
        // Skips null, empty and the literal text "null" in any letter case, and keeps the layout's
        // default text in those cases.
        if (sessionParam.last_used_league_name != null && sessionParam.last_used_league_name.length() > 0 && !sessionParam.last_used_league_name.equalsIgnoreCase("null")) {
            leaguename_tv.setText(sessionParam.last_used_league_name);
        }

        SlidingDrawer = (SlidingDrawer) findViewById(R.id.sliding_drawer);
        setSliderAdapter();
        // Toggles the league list. If the list is not showing, it is added over the current
        // section with a back-stack entry. If it is showing, onBackPressed removes it, unless the
        // drawer is open, in which case that press only closes the drawer.
        leaguename_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (!(fragmentManager.findFragmentById(R.id.container_rl) instanceof LeagueFragment)) {

                    mBaseFragment = new LeagueFragment();
                    // Using add rather than replace keeps the section underneath, so popping the
                    // back stack shows it again unchanged.
                    fragmentTransaction.add(R.id.container_rl, mBaseFragment);
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();
                    menu_tv.setText("");

                } else {
                    onBackPressed();
                }
            }
        });
        // Gives the switch icon the same toggle as the league name.
        swich_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                if (!(fragmentManager.findFragmentById(R.id.container_rl) instanceof LeagueFragment)) {

                    mBaseFragment = new LeagueFragment();

                    fragmentTransaction.add(R.id.container_rl, mBaseFragment);
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();

                    menu_tv.setText("");

                } else {
                    onBackPressed();
                }
            }
        });

        SlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                changeHandle(false);
            }
        });
        SlidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                changeHandle(true);
            }
        });
        app_logo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(100);
            }
        });
    }

    /**
     * When open, the top handle is shown and the bottom one is hidden with INVISIBLE, which keeps
     * its layout space. When closed, the top handle is removed with GONE and the bottom one is
     * shown.
     */
    public void changeHandle(boolean isOpen) {
        if (isOpen) {
            menu_top_rl.setVisibility(View.VISIBLE);
            menu_bottom_rl.setVisibility(View.INVISIBLE);
        } else {
            menu_top_rl.setVisibility(View.GONE);
            menu_bottom_rl.setVisibility(View.VISIBLE);
        }
    }


    public void setMenuTitle(String txt) {
        // TextUtils.isEmpty is true for both null and "", so either one leaves the current league
        // name unchanged.
        if(!TextUtils.isEmpty(txt)) {
            leaguename_tv.setText(txt);
        }
    }

    @Override
    public void onBackPressed() {

        // Example: on the help section with the drawer closed, the first back press calls
        // setFragment(100) and shows league detail. A second back press there reaches the default
        // handling.
        if (SlidingDrawer.isOpened()) {
            SlidingDrawer.animateClose();
        } else {

            if (getSupportFragmentManager().findFragmentById(R.id.container_rl) instanceof LeagueDetailFragment
                    || getSupportFragmentManager().findFragmentById(R.id.container_rl) instanceof LeagueFragment) {
                super.onBackPressed();
            } else {
                setFragment(100);
            }

        }
    }

    public void setFragment(int position) {
        fragmentManager = getSupportFragmentManager();
        // The cases index this array by their own number, up to 8, so menu_item needs at least
        // nine entries.
        String[] mMenuItemAL = mContext.getResources().getStringArray(R.array.menu_item);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        switch (position) {
            // Positions 0, 3 and 4 take their titles from string resources, while 1, 2 and 5 to 8
            // use the matching array entry.
            case 0:
                mBaseFragment = new MyTeamFragment();
                menuSTR = getResources().getString(R.string.team);
                break;
            case 1:
                mBaseFragment = new TransferFragment();
                menuSTR = mMenuItemAL[1];
                break;
            case 2:
                mBaseFragment = new MyPointsFragment();
                if (leaderBoardModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", leaderBoardModel);
                    mBaseFragment.setArguments(bundle);
                }
                leaderBoardModel = null;
                menuSTR = mMenuItemAL[2];
                break;
            case 3:
                mBaseFragment = new StaticsFragment();
                menuSTR = getResources().getString(R.string.stats);
                break;
            case 4:
                mBaseFragment = new GarviVikFragment();
                menuSTR = getResources().getString(R.string.leagues);
                break;
            case 5:
                mBaseFragment = new FixturesFragment();
                menuSTR = mMenuItemAL[5];
                break;
            case 6:
                mBaseFragment = new NewsFragment();
                menuSTR = mMenuItemAL[6];
                break;


            case 7:
                mBaseFragment = new HelpFragment();
                menuSTR = mMenuItemAL[7];
                break;
            case 8:
                mBaseFragment = new SettingsFragment();
                menuSTR = mMenuItemAL[8];
                break;

            // Position 100, which is both the default and the logo's target, and position 9 both
            // open league detail with the same optional league id and an empty title.
            case 100:
                mBaseFragment = new LeagueDetailFragment();
                if (leageuId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("leageuId", leageuId);
                    mBaseFragment.setArguments(bundle);
                }
                menuSTR = "";
                break;

            case 9:
                mBaseFragment = new LeagueDetailFragment();
                if (leageuId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("leageuId", leageuId);
                    mBaseFragment.setArguments(bundle);
                }
                menuSTR = "";
                break;
            // A stored language other than "ar" becomes "ar", and "ar" becomes "us". The screen
            // then relaunches itself at position 100, and finishAllActivities is called.
            case 10:
                if(!SessionParam.getLanguageLoc(this).equals("ar")){
                    SessionParam.saveLanguageLoc(this, "ar");
                }else {
                    SessionParam.saveLanguageLoc(this, "us");
                }
                Intent intent = new Intent(this, HomeScreenActivity.class);
                intent.putExtra("Fragment", 100);
                startActivity(intent);
                finishAllActivities();
                break;
            case 11:
                // Setting this to null skips the transaction below, so the current section stays
                // visible while the logout request runs.
                mBaseFragment = null;
                callLogOutAPI();
                break;

        }
        if (mBaseFragment != null) {
            fragmentTransaction.replace(R.id.container_rl, mBaseFragment);
            // commitAllowingStateLoss lets the change go through even after the activity state has
            // been saved, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
            if(SlidingDrawer.isOpened()){
                SlidingDrawer.animateClose();
            }
        }

        // This runs for every position, so cases that do not set menuSTR, such as 10 and 11, keep
        // the previous title.
        menu_tv.setText(menuSTR);

    }

    public void callLogOutAPI() {
        baseRequest = new BaseRequest<>(this);
        baseModel = new BaseModel<>();
        baseRequest.setCacheEnabled(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // On success, the ClearCacheTask callback clears the stored preferences, logs out
                // of Facebook, clears the access token, starts the splash screen and calls
                // finishAllActivities.
                if (result) {
                    new ClearCacheTask( new ClearCacheTask.CasheClearListener(){
                        @Override
                        public void clearCache() {
                            sessionParam.clearPreferences(HomeScreenActivity.this);
                            LoginManager.getInstance().logOut();
                            AccessToken.setCurrentAccessToken(null);
                            startActivity(new Intent(HomeScreenActivity.this, SplashActivity.class));
                            finishAllActivities();
                        }
                    });

                } else {
                    // On a false result, the reply is parsed only to read GlobalError for the
                    // toast. onFailureAPI does nothing, so the screen stays as it was.
                    baseModel.parse(JsonResponse);
                    Functions.getInstance().showToast(HomeScreenActivity.this, baseModel.GlobalError, true);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });
        // The only input is device_type, taken from Configs.DEVICE_TYPE, and it is sent together
        // with the current session key.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("device_type", Configs.DEVICE_TYPE);
        baseRequest.callAPI(1, jsonObject, "user/user_logout", sessionParam.getSession_key());

    }
    /**
     * Hides the sponsor image with GONE, so it takes up no layout space.
     */
    public void setSponsors() {
        menu_sponser_iv.setVisibility(View.GONE);
    }

}
