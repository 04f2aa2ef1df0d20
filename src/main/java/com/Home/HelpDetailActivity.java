/*
 * Shows one help page. The model passed in the launching intent supplies the title straight away
 * and the page id for the common/get_page_details request. The HTML content in the reply is then
 * rendered with tappable links. onCreate must run its steps in this order, because each step uses
 * what the step before it set up.
 */
package com.Home;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.BaseModel;
import com.Models.HelpDetailModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

public class HelpDetailActivity extends BaseActivity {
    String path, title;

    @Bind(R.id.arrow_iv)
    ImageView arrow_iv;
    @Bind(R.id.title2_tv)
    TextView title2_tv;
    @Bind(R.id.contaent_tv)
    TextView contaent_tv;
    /**
     * getIntentData sets this from the "model" intent extra, and both initView and getHelpDetail
     * read it, so it must be set before either of them runs.
     */
    private HelpDetailModel model;

    private BaseModel baseModel;
    private BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        ButterKnife.bind(this);
        setAppBar("");
        getIntentData();
        initView();
        getHelpDetail();
    }

    /**
     * getExtras() returns null when the intent carries no extras, so a launch without the "model"
     * extra fails here.
     */
    void getIntentData() {
        model = (HelpDetailModel) getIntent().getExtras().get("model");
    }
    void initView(){
        title2_tv.setText(model.getTitle(this));
    }

    public void getHelpDetail() {

        baseRequest = new BaseRequest<>(this);
        baseModel = new BaseModel<>();

        JsonObject inputs = Functions.getInstance().getJsonObject("page_id", model.getStatic_page_id());

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // The content is filled in only when the reply parses as a success. Otherwise, and
                // in onFailureAPI, the text view keeps whatever the layout gave it.
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    HelpDetailModel helpModel = gson.fromJson("" + baseModel.getDataObject(),
                            HelpDetailModel.class);
                    // LinkMovementMethod makes the links produced by Html.fromHtml respond to
                    // taps.
                    contaent_tv.setMovementMethod(new LinkMovementMethod());
                    contaent_tv.setText(Html.fromHtml(helpModel.getContent(HelpDetailActivity.this)));
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });
        SessionParam sessionParam = new SessionParam(this);
        baseRequest.callAPI(1, inputs, "common/get_page_details", sessionParam.getSession_key());

    }
}
