/*
 * Landing screen that lists leagues in a grid and offers login and a language switch. onCreate
 * binds views, builds the adapter and grid handler in initViews, then requests
 * common/get_master_league/. A parsed response saves each league's colours and image under keys
 * built from its league id and gives the list to the adapter. Tapping a cell opens
 * CreateTeamActivity with that LeagueModel. The login views start LoginActivity for a result, and
 * arabic_tv flips the saved language and restarts this screen.
 */
package com.Cyvilio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.LeagueSelectionAdapter;
import com.Adapter.OnItemClickLitener;
import com.Models.BaseModel;
import com.Models.LeagueModel;
import com.Models.SessionParam;
import com.VelleRen.CreateTeamActivity;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.google.gson.JsonObject;
import com.ixrador.R;

import java.util.ArrayList;

public class LeagueSelectionActivityNew extends BaseActivity {

    SessionParam sessionParam;
    @Bind(R.id.already_tv)
    TextView already_tv;
    @Bind(R.id.login_btn)
    Button  login_btn;
    @Bind(R.id.genric_gv)
    GridView genric_gv;
    @Bind(R.id.arabic_tv)
    TextView arabic_tv;
    @OnClick({R.id.already_tv, R.id.login_btn,R.id.arabic_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.already_tv:
            case R.id.login_btn:
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, LoginActivity.class), 100);
                break;
            case R.id.arabic_tv:
                // Any saved value other than "ar" becomes "ar", and "ar" becomes "us", so repeated
                // taps alternate between the two.
                if(!SessionParam.getLanguageLoc(LeagueSelectionActivityNew.this).equals("ar"))
                {
                    SessionParam.saveLanguageLoc(LeagueSelectionActivityNew.this,"ar");
                }else
                {
                    SessionParam.saveLanguageLoc(LeagueSelectionActivityNew.this,"us");
                }
                // After the new language is saved, a new instance of this screen is started, and
                // its onCreate runs again.
                finishAllActivities();
                startActivity(new Intent(this, LeagueSelectionActivityNew.class));
                break;
        }
    }
    private ErrorLayout errorLayout;
    LeagueSelectionAdapter leagueSelectionAdapter;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_selection_activity_new);
        ButterKnife.bind(this);
        mContext = this;
        // initViews creates sessionParam, which callAPI_getLeague reads for the session key, so it
        // must run first.
        initViews();
        callAPI_getLeague();
        setUnderLine(arabic_tv.getText().toString(),arabic_tv);

    }
    public void initViews()
    {

        sessionParam = new SessionParam(this);
        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        // This item callback does nothing; grid taps are handled by the item listener set below.
        leagueSelectionAdapter = new LeagueSelectionAdapter(this, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object item) {

            }
        });
        genric_gv.setAdapter(leagueSelectionAdapter);
        genric_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                             @Override
                                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                 Intent i= new Intent(mContext,CreateTeamActivity.class);
                                                                 // The adapter item is cast to LeagueModel and sent
                                                                 // under "leaguemodel", which CreateTeamActivity
                                                                 // reads.
                                                                 i.putExtra("leaguemodel",(LeagueModel)leagueSelectionAdapter.getItem(position));
                                                                 startActivity(i);
                                                             }
                                                         }
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 with RESULT_OK shows its "message" extra, as an
        // error-type alert.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            errorLayout.showAlert(data.getStringExtra("message"), ErrorLayout.MsgType.Error);
        }
    }
    BaseRequest baseRequest;
    BaseModel baseModel;
    public void callAPI_getLeague() {

        baseRequest = new BaseRequest(this);

        baseModel = new BaseModel();


        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber,
                                     String JsonResponse) {
                if (baseModel.parse(JsonResponse.toString())) {

                    // The array under the "league" key is parsed into LeagueModel objects.
                    ArrayList<LeagueModel> listbean = baseModel.getList(LeagueModel.class, "league");

                    // Preferences are written only when a list came back; the adapter gets the
                    // result either way.
                    if(listbean!= null){
                        writeDataIntoPreference(listbean,LeagueSelectionActivityNew.this);
                    }

                    leagueSelectionAdapter.setList(listbean);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse,
                                     String erroremsg) {
            }
        });

        // The request body is an empty JSON object; the session key from sessionParam is the last
        // argument.
        baseRequest.callAPI(1, new JsonObject(), "common/get_master_league/", sessionParam.getSession_key());
    }
    /**
     * For each league, up to three values are saved under its id with a prefix. For example,
     * league id 7 with a foreground colour writes "FG_7", an image writes "IMAGE_7" and a
     * background colour writes "BG_7". A null value skips its write.
     */
    public void writeDataIntoPreference(ArrayList<LeagueModel> listBean,Context context)
    {
        for (LeagueModel leagueModel : listBean) {
            if(leagueModel.getForeground_color() != null)
            {
                SessionParam.persistColor(context,"FG_"+leagueModel.getLeague_id(),leagueModel.getForeground_color());
            }
            if(leagueModel.getBackground_image()!= null) {
                SessionParam.persistLeagueValues(context, "IMAGE_"+leagueModel.getLeague_id(), leagueModel.getBackground_image());
            }
            if(leagueModel.getBackground_color() != null)
            {
                SessionParam.persistColor(context,"BG_"+leagueModel.getLeague_id(),leagueModel.getBackground_color());
            }
        }
    }
}
