/*
 * Shows the user's leagues in a vertical list, loaded from the server when the view is created,
 * with the default league moved to the top. Row actions come back through one OnItemClickLitener
 * keyed by an id. One id opens a confirmation dialog that sets the default league on the server,
 * one saves the chosen league as last used and restarts HomeScreenActivity, and the add-league
 * button opens CreateTeamActivity. The last fetched list is kept in leagueList so that a
 * successful default change can re-sort it without fetching again. Both requests share the
 * baseRequest and baseModel fields, and each call replaces them.
 */
package com.Home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.LeagueAdapter;
import com.Adapter.OnItemClickLitener;
import com.Models.BaseModel;
import com.Models.LeagueModel;
import com.Models.SessionParam;
import com.VelleRen.CreateTeamActivity;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;
import java.util.List;

public class LeagueFragment extends BaseFragment {

    View rootView;

    /**
     * Host activity, set in onCreateView; the enter-league branch casts it to HomeScreenActivity.
     */
    Context mContext;

    /**
     * Filled by ButterKnife.bind in onCreateView through the binder, so it is null before that
     * call and after unbind.
     */
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;

    private LeagueAdapter leagueAdapter;

    private ApiInterface apiService;
    /**
     * Replaced by every callAPI and callAPI_getLeague call; the listeners read the baseModel field
     * when their response arrives.
     */
    BaseRequest baseRequest;
    private BaseModel baseModel;

    /**
     * Session values read and changed by the row handlers and callAPI; changes are saved only when
     * persist is called.
     */
    private SessionParam sessionParam;

    /**
     *
     * Fragment entry point
     *
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_league, container, false);
        mContext = getActivity();
        // Must run before recycle_view is used below, because this call assigns that field.
        ButterKnife.bind(this, rootView);
        sessionParam = new SessionParam(mContext);
        leagueAdapter = new LeagueAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {
                // The adapter hands over the row's LeagueModel as object; only the add-league
                // branch checks it for null.
                final LeagueModel model = (LeagueModel) object;
                switch (id) {
                    // Set as default List Item Click Detection
                    case 555:
                        ArrayList<String> options = new ArrayList<>();
                        options.add(mContext.getResources().getString(R.string.set_as_default_league));

                        //Not Do anything if user click again the same.
                        if (sessionParam.default_league.equals(model.getGame_id())) {

                        } else {
                            // A title id of 0 gives a dialog without a title. Its OK button calls
                            // this listener with fixed zeros, which it ignores, and posts the
                            // row's game id as the new default.
                            showListSelection(mContext, 0, new OnItemClickLitener() {
                                @Override
                                public void onClick(int id, int position, Object object) {
                                    callAPI(model.getGame_id());
                                }
                            }, options);
                        }
                        break;

                    // Enter The League Detection
                    case 666:
                        // The league's id, image and name are stored as last used and persisted
                        // before the new HomeScreenActivity is started.
                        sessionParam.last_used_league_id = model.getGame_id();
                        sessionParam.last_used_league_image = model.getBackground_image();
                        sessionParam.last_used_league_name = model.getGame_name();
                        sessionParam.persist(mContext);
                        Intent intent = new Intent(mContext, HomeScreenActivity.class);
                        intent.putExtra("Fragment", 100);
                        // The host is then cast to HomeScreenActivity and told to finish all
                        // activities, so this fragment must sit in that activity or the cast
                        // throws.
                        startActivity(intent);
                        ((HomeScreenActivity) mContext).finishAllActivities();
                        break;

                    // Add New League Detection
                    case R.id.addLeagueButton:
                        // With no model attached to the click, no screen is opened.
                        if(model != null) {
                            intent = new Intent(mContext, CreateTeamActivity.class);
                            intent.putExtra("leaguemodel", model);
                            intent.putExtra("isNewUser", false);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);

        recycle_view.setAdapter(leagueAdapter);

        // API calling
        callAPI_getLeague();

        return rootView;
    }


    /**
     *
     * ///DEFAULT LEAGUE
     * Service on Call on a click on set default league
     *
     */
    public void callAPI(final String de_league_id)
    {
        baseRequest = new BaseRequest<BaseModel>(getActivity(), this);
        baseModel = new BaseModel<>();
        // Only a response that baseModel.parse accepts changes anything: the id becomes both the
        // default and the last used league, is persisted, and the cached list is re-sorted. A
        // failure changes nothing.
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    sessionParam.default_league = de_league_id;
                    sessionParam.last_used_league_id = sessionParam.default_league;
                    sessionParam.persist(mContext);
                    // leagueList stays null until the first league list loads. Before that there
                    // is nothing to re-sort.
                    if (leagueList != null) {
                        setDataInList(leagueList);
                    }
                }
            }
            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });

        // The body is {"league_id": de_league_id}, sent as request number 2 with the session key.
        JsonObject obj = Functions.getInstance().getJsonObject("league_id", de_league_id);
        baseRequest.callAPI(2, obj, "user/set_default_league", (new SessionParam(getActivity()).getSession_key()));

    }

    /**
     *
     *
     * @param context
     * @param titleId
     * @param onItemClickAdapter
     * @param items
     *
     * LeagueCard Options
     *
     */
    public void showListSelection(Context context, int titleId, final OnItemClickLitener onItemClickAdapter, List<String> items) {

        // Builds a list dialog with Cancel and OK. Only OK reaches onItemClickAdapter; Cancel and
        // tapping a list item do not call it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (titleId != 0) {
            builder.setTitle(titleId);
        }

        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        arrayAdapter.addAll(items);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p1, int p2) {

            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p1, int p2) {
                // The arguments are always zeros, so callers must not depend on them.
                onItemClickAdapter.onClick(0,0,0);
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                String strName = arrayAdapter.getItem(position);
                if (onItemClickAdapter != null) {
                }
            }
        });
        builder.create();
        builder.show();

    }


    /**
     *
     * @param mainList
     *
     * Set Data in List in above sorting
     * "Set as default" should appear on top.
     */
    public void setDataInList(ArrayList<LeagueModel> mainList) {

        // Works on a copy, so mainList, which may be the cached leagueList, keeps server order.
        // For example, [A, B, C] with default B becomes [B, A, C].
        ArrayList<LeagueModel> tempList = new ArrayList<>();
        tempList.addAll(mainList);

        LeagueModel model = null;
        // Searches the original list. Because tempList starts as an exact copy, index i points at
        // the same element in both lists. Only the first match is moved; with no match, the order
        // stays as received.
        for (int i = 0; i < mainList.size(); i++) {
            // The default is read from a new SessionParam built from the activity, not from the
            // sessionParam field.
            if(mainList.get(i).getGame_id().equals(new SessionParam(getActivity()).default_league))
            {
                model = mainList.get(i);
                tempList.remove(i);
                break;
            }
        }
        if(model != null)
        {
            tempList.add(0,model);
        }
        // The adapter receives the reordered copy.
        leagueAdapter.setList(tempList);
    }


    /**
     * Last list received from the server, in server order; null until the first successful load.
     */
    ArrayList<LeagueModel> leagueList;


    /**
     *
     *
     * Service Call on a Fragment Load
     */
    public void callAPI_getLeague() {

        // Posts an empty JSON object as request number 1 with the session key. The response is
        // parsed only when result is true, and its "Data" array is then read as LeagueModel items,
        // cached in leagueList and shown with the default first. A failure leaves the list as it
        // was.
        baseModel = new BaseModel<>();
        baseRequest = new BaseRequest<BaseModel>(mContext, this);
        SessionParam sessionParam = new SessionParam(getActivity());

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

                if (result) {
                    baseModel.parse(JsonResponse);
                    // The result is cast to ArrayList, so getWithoutDataList must return one.
                    leagueList = (ArrayList<LeagueModel>) baseModel.getWithoutDataList(LeagueModel.class, "Data");
                    setDataInList(leagueList);

                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        baseRequest.callAPI(1, new JsonObject(), "League_summary/my_leagues/", sessionParam.getSession_key());


    }

}
