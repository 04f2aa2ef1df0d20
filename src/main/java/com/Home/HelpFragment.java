/*
 * Lists the help pages. When its view is created, the fragment calls common/get_statics_pages with
 * no extra inputs and fills the list from the parsed reply. A tap on an entry opens
 * HelpDetailActivity and passes that entry as the "model" extra. The list stays empty when the
 * request fails or the reply does not parse.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.HelpAdapter;
import com.Models.BaseModel;
import com.Models.HelpDetailModel;
import com.Models.HelpModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

public class HelpFragment extends BaseFragment {

    @Bind(R.id.listview)
    ListView listview;

    private Context mContext;
    private BaseModel baseModel;

    BaseRequest baseRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAnalytics("Help");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        // Binding must come before getHelp, because the request callback sets the adapter on
        // listview.
        ButterKnife.bind(this, view);
        getHelp();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent=new Intent(getActivity(), HelpDetailActivity.class);
                // The cast assumes every adapter item is a HelpDetailModel. HelpDetailActivity
                // reads this extra back under the same "model" key.
                intent.putExtra("model", (HelpDetailModel)parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    public void getHelp() {

        // This passes the fragment as well as the activity, whereas HelpDetailActivity passes only
        // itself.
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseModel = new BaseModel<>();

        JsonObject inputs = Functions.getInstance().getJsonObject();

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    // This maps the whole response object onto HelpModel, whereas
                    // HelpDetailActivity maps only the data object.
                    HelpModel helpModel = gson.fromJson("" + String.valueOf(baseModel.mRespJSONObject),
                            HelpModel.class);
                    // Each successful reply creates a new adapter, which replaces any earlier
                    // list.
                    listview.setAdapter(new HelpAdapter(getActivity(), helpModel.getHelpDetailModelArrayList()));
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });

        SessionParam sessionParam = new SessionParam(getActivity());
        baseRequest.callAPI(1, inputs, "common/get_statics_pages", sessionParam.getSession_key());

    }
}
