/*
 * Displays one news item for the last used league, fetched by id from the server, and lets the
 * user step to the previous or next item. onCreate reads the id from the news_id extra and starts
 * the first request. Each successful response replaces newsDetailMainModel, and setNewsPager then
 * fills the title, HTML description and image and hides a previous or next link when that
 * neighbour id is empty. The previous and next clicks read their ids from the current model, so
 * they do nothing until a load has finished. The enter transition is postponed in onCreate and
 * started once the window gains focus on API 21 and above.
 */
package com.Home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.NewsDetailMainModel;
import com.Models.NewsDetailModel;
import com.Models.NewsPaginationModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

public class NewsDetailActivity extends BaseActivity {
    @Bind(R.id.news_title_tv)
    protected TextView mTitleTV;
    @Bind(R.id.news_detail_tv)
    protected TextView mDetailTV;
    @Bind(R.id.previous_tv)
    protected TextView mBackTV;
    @Bind(R.id.next_tv)
    protected TextView mNextTV;
    @Bind(R.id.news_iv)
    protected ImageView mNewsIV;
    @Bind(R.id.loader)
    protected ProgressBar mLoader;
    private Context mContext;
    private int CurrentPage=1;
    private String newsId="";
    /**
     * Current item and its neighbour ids; null before the first response and while a request is
     * pending.
     */
    NewsDetailMainModel newsDetailMainModel=null;
    private BaseModel baseModel;
    BaseRequest baseRequest;
    private SessionParam sessionParam;
    @Override
    @TargetApi(21)
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starts the enter transition that onCreate postponed, once the window has focus.
        if (Build.VERSION.SDK_INT >= 21) {
            if (hasFocus) {
                startPostponedEnterTransition();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_item_view);
        if(Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition(); // Defers the entering transition.
        }
        mContext = this;
        sessionParam=new SessionParam(this);
        // Runs after setContentView so the bound views exist, and before any view is used.
        ButterKnife.bind(this);
        CurrentPage=1;
        // Must come before the request, which needs newsId; a missing extra gives null, and then
        // no request is sent.
        getIntentData();
        getNewsFeedDetail(newsId);
        setAppBar("");
        // Makes links in the detail text clickable.
        mDetailTV.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(mDetailTV, Linkify.WEB_URLS);

    }
    public void getIntentData(){
        newsId=getIntent().getStringExtra("news_id");


    }
    public void setAppBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.this.onBackPressed();
            }
        });
    }


    @OnClick({R.id.previous_tv, R.id.next_tv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.previous_tv:
                // The model is null while a request is pending or before the first one succeeds,
                // so clicks at those times are ignored.
                if(newsDetailMainModel!=null){
                    getNewsFeedDetail(newsDetailMainModel.newsPaginationModel.getPrevious_id());
                }
                break;
            case R.id.next_tv:
                if(newsDetailMainModel!=null){
                    getNewsFeedDetail(newsDetailMainModel.newsPaginationModel.getNext_id());
                }
                break;
        }
    }

    public void setNewsPager() {
        if(newsDetailMainModel!=null){
            NewsDetailModel newsDetailModel=newsDetailMainModel.newsDetailModel;
            NewsPaginationModel newsPaginationModel=newsDetailMainModel.newsPaginationModel;

            if(newsDetailModel!=null){
                if(newsDetailModel.getTitle()!=null){
                    mTitleTV.setText(newsDetailModel.getTitle());
                }

                if(newsDetailModel.getDescription()!=null){
                    // The description is rendered as HTML.
                    mDetailTV.setText(Html.fromHtml(newsDetailModel.getDescription()));
                }
            }


            if(newsDetailModel!=null){
                Functions.getInstance().displayImage(mContext,mLoader,newsDetailModel.getNews_image(),mNewsIV);
            }


            // An empty or null neighbour id hides that link, so the user cannot ask for an item
            // that has no id.
            if(TextUtils.isEmpty(newsPaginationModel.getNext_id())){
                mNextTV.setVisibility(View.GONE);
            }else{
                mNextTV.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(newsPaginationModel.getPrevious_id())){
                mBackTV.setVisibility(View.GONE);
            }else{
                mBackTV.setVisibility(View.VISIBLE);
            }
        }
    }



    public void getNewsFeedDetail(String news_id) {
        // An empty or null id sends no request and leaves the shown item as it is.
        if(!TextUtils.isEmpty(news_id)) {

            baseRequest = new BaseRequest<BaseModel>(this);
            baseModel = new BaseModel<>();
            // Cleared first so previous and next do nothing until this response arrives. A failed
            // request puts the shown item's model back, so they work again.
            final NewsDetailMainModel shown=newsDetailMainModel;
            newsDetailMainModel=null;
            // The request names the news item and the league saved as last used in the session.
            JsonObject inputs = Functions.getInstance().getJsonObject("player_news_id", news_id,
                            "league_id", sessionParam.last_used_league_id
                    );
            baseRequest.setBaseRequestListner(new RequestReceiver() {
                @Override
                public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {


                    if (baseModel.parse(JsonResponse)) {
                        Gson gson = new Gson();
                        // String concatenation turns getDataObject into text, which Gson parses
                        // into the model before it is shown.
                        newsDetailMainModel = gson.fromJson(baseModel.getDataObject() + "", NewsDetailMainModel.class);

                        setNewsPager();
                    } else {
                        newsDetailMainModel = shown;
                    }

                }

                @Override
                public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                    newsDetailMainModel = shown;
                    Toast.makeText(mContext, R.string.please_try_after_some_time, Toast.LENGTH_LONG).show();
                }
            });

            SessionParam sessionParam = new SessionParam(this);
            // Sent as request number 1 with the session key from a new SessionParam.
            baseRequest.callAPI(1, inputs, "league_summary/get_league_news_detail", sessionParam.getSession_key());
        }
        }

    }
