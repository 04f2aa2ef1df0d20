/*
 * Fires a load-more callback when the user scrolls near the end of a RecyclerView or ListView. The
 * caller arms it with setLoadingMore(true); once the last visible item is within visibleThreshold
 * of the item count, the listener runs once and the flag is cleared, so the caller must arm it
 * again after new data arrives. The loading flag therefore means ready to load, not a load in
 * progress.
 */
package com.Utility;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMore {
    private RecyclerView mRecyclerView;
    private ListView listView;


    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * How many items from the end loading begins; with 20 items, the last visible position must
     * reach 18 before the callback fires.
     */
    private int visibleThreshold = 2;
    private boolean loading;
    private Context mContext;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Only a LinearLayoutManager is handled; if the list has another layout manager, or none yet,
     * no scroll listener is attached and nothing ever fires.
     */
    public LoadMore(RecyclerView rcv) {
        this.mRecyclerView = rcv;
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();

                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 20 items with the last visible at 17 gives 20 <= 19, false, so no
                    // load; at 18 it gives 20 <= 20 and the callback fires.
                    if (loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = false;
                    }
                }
            });
        }

    }

    /**
     * For a ListView the check runs only when the scroll state changes, such as when scrolling
     * starts or stops, not on each scroll frame; this replaces any scroll listener already set on
     * the list.
     */
    public LoadMore(final ListView list) {
        this.listView = list;


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                isScrollCompleted();
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    /**
     * Reads the count from the list's adapter, so an adapter must be set before the user scrolls.
     */
    public void isScrollCompleted() {

        totalItemCount = listView.getAdapter().getCount();

        System.out.println("COUNT" + " : " + totalItemCount + " : " + listView.getLastVisiblePosition() + " : " + visibleThreshold+" "+loading);

        if (loading && (listView.getLastVisiblePosition() + visibleThreshold >= totalItemCount)) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
            loading = false;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadingMore(boolean loadingMore) {
        loading = loadingMore;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
