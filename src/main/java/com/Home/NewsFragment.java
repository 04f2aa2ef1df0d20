/*
 * Shows a paged list of league news in a RecyclerView, with pull-to-refresh and loading of further
 * pages as the list scrolls. onCreateView binds the views and wires the refresh listener, adapter
 * and LoadMore in Initialization, then requests the first page. Every request goes through
 * getUserNewsFeed, whose callback appends the parsed page to the shared list and advances
 * CurrentPage. CurrentPage decides whether the list is cleared and which loader shows, and the
 * size of each page decides whether loading more stays enabled. Tapping an item opens
 * NewsDetailActivity with the news id, animating the item image where the platform allows it.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.NewsAdapter;
import com.Adapter.OnItemClickLitener;
import com.Models.BaseModel;
import com.Models.NewsModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.LoadMore;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {

    //********************************* Instantiate Variables Start ********************************
    BaseRequest baseRequest;
    private BaseModel baseModel;
    /**
     * Page counter sent as "offset". It is reset to 0 on view creation and on pull-to-refresh, and
     * advanced only after a response parses. A value of 0 clears the list and suppresses the
     * bottom loader.
     */
    private int CurrentPage = 0;
    /**
     * Compared against the size of the last page: a short page means no more pages can load.
     */
    private int PageSize = 10;
    @Bind(R.id.bottom_loader_rl)
    protected RelativeLayout mLoaderBottomRL;
    @Bind(R.id.recycle_view)
    protected RecyclerView mMainRV;
    @Bind(R.id.swipe_rl)
    protected SwipeRefreshLayout mSwipeRL;
    @Bind(R.id.no_item_tv)
    protected TextView mNoRecordTV;
    private LoadMore loadMore;
    private Context mContext;
    private NewsAdapter mNewsAdapter;
    /**
     * Items accumulated across every page loaded so far, handed to the adapter after each
     * successful response.
     */
    ArrayList<NewsModel> list = new ArrayList<>();

    //********************************* Instantiate Variables End ********************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAnalytics("News");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_list_fragment, container, false);

        mContext = getActivity();
        // Binding must come before Initialization and the first request, both of which use the
        // bound views.
        ButterKnife.bind(this, view);

        Initialization(view);

        CurrentPage = 0;
        getUserNewsFeed(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Initialization
     */
    private void Initialization(View view) {

        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the response replace the list instead of appending to
                // it; true runs the request in the background.
                CurrentPage = 0;
                getUserNewsFeed(true);
            }
        });

        //Item click opens the news detail
        mNewsAdapter = new NewsAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {
                NewsModel model = (NewsModel) object;
                switchFragment(model.getPlayer_news_id(),
                        mNewsAdapter.getmViewHolder().mNewsIV);
            }
        });
        mMainRV.setAdapter(mNewsAdapter);
        mMainRV.setLayoutManager(new LinearLayoutManager(mContext));
        // LoadMore watches mMainRV and asks for the next page using the current CurrentPage
        // without resetting it.
        loadMore = new LoadMore(mMainRV);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                getUserNewsFeed(false);
            }
        });


    }

    /*
    /***
    /***  G E T  L E A G U E  N E W S
    /****
    */
    public void getUserNewsFeed(boolean runInBG) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setCacheEnabled(false);
        baseRequest.setRunInBackground(runInBG);
        baseModel = new BaseModel();

        // The first page shows no bottom loader; later pages show mLoaderBottomRL while they load.
        if (CurrentPage == 0)
            baseRequest.setLoaderView(null);
        else
            baseRequest.setLoaderView(mLoaderBottomRL);

        final SessionParam sessionParam = new SessionParam(getActivity());

        // For example, the third load sends offset "2", because CurrentPage counts pages, not
        // items.
        JsonObject inputs = Functions.getInstance()
                .getJsonObject(
                        "league_id",
                        sessionParam.last_used_league_id,
                        "offset", "" + CurrentPage);


        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int RequestNumber, String JsonResponse) {

                // Both indicators are hidden whether or not the response parses.
                mSwipeRL.setRefreshing(false);
                mLoaderBottomRL.setVisibility(View.GONE);


                if (baseModel.parse(JsonResponse)) {

                    ArrayList<NewsModel> pageList = baseModel.getList(NewsModel.class, "league_news");

                    if (CurrentPage == 0)
                        list.clear();

                    // When isAlreadyTaken reports true, earlier items are dropped and only this
                    // page's items stay in the list.
                    if (baseRequest.isAlreadyTaken())
                        list = new ArrayList<>();

                    list.addAll(pageList);

                    mNewsAdapter.setList(list);

                    // A failed or unparsed response leaves the counter unchanged, so the next
                    // attempt asks for the same offset.
                    CurrentPage++;

                    // With PageSize 10, loading more stays enabled only after a full page of 10.
                    if (pageList.size() < PageSize)
                        loadMore.setLoadingMore(false);
                    else
                        loadMore.setLoadingMore(true);

                    if (list.size() == 0) mNoRecordTV.setVisibility(View.VISIBLE);
                    else mNoRecordTV.setVisibility(View.GONE);


                } else {
                    //response could not be parsed, show the empty state
                    mNoRecordTV.setVisibility(View.VISIBLE);
                    // The adapter gets an empty list, while the list field and CurrentPage keep
                    // their values.
                    mNewsAdapter.setList(new ArrayList<NewsModel>());
                }

            }

            @Override
            public void onFailureAPI(int API_INDEX, String JsonResponse, String erroremsg) {
                mSwipeRL.setRefreshing(false);
                mLoaderBottomRL.setVisibility(View.GONE);
                // Items already shown stay in place; the empty-state text appears only if nothing
                // has loaded.
                if (list.size() == 0) mNoRecordTV.setVisibility(View.VISIBLE);
            }

        });

        // Request number 1, with the session key sent alongside the league and offset inputs.
        baseRequest.callAPI(1, inputs, "league_summary/get_league_news/", sessionParam.getSession_key());

    }

    private void switchFragment(String news_id, ImageView imageView) {

        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        intent.putExtra("news_id", news_id);


        // Shared element transitions match views by this name, so the receiving layout needs a
        // view with the same transition name.
        String fixName = "transition_string";


        // Scene transitions need API 21 or newer; older devices start the activity without the
        // shared image animation.
        if (Build.VERSION.SDK_INT >= 21) {

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    getActivity(), imageView, fixName);

            startActivity(intent, options.toBundle());
        } else
            startActivity(intent);

    }

}
