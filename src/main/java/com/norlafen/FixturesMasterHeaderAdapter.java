/*
 * Base adapter holding the three shared structures a sticky-header fixtures list needs: the flat
 * row list, the row-to-group map and the group headers. Each setter takes the caller's list and
 * notifies the adapter. The row count is the sum of header sizes rather than the row list's
 * length, so rows and headers must come from the same data.
 */
package com.norlafen;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Abstract class which extends RecyclerView.Adapter
 */

public abstract class FixturesMasterHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    LinkedHashMap<Integer, Integer> mHeaderHashMap;
    /**
     * Starts empty, so getItemCount returns 0 before any headers are set.
     */
    ArrayList<FixtureMasterHeaderModel> mHeaderArrList = new ArrayList<FixtureMasterHeaderModel>();

    public ArrayList<TeamListFixturesModel> mSubFixtureList;

    public void setSubFixtureItem(ArrayList<TeamListFixturesModel> arrList) {
        mSubFixtureList = new ArrayList<TeamListFixturesModel>();
        mSubFixtureList = arrList;
        notifyDataSetChanged();
    }

    public void setHeaderMapKey(LinkedHashMap<Integer, Integer> arrList) {
        mHeaderHashMap = new LinkedHashMap<Integer, Integer>();
        mHeaderHashMap = arrList;
        notifyDataSetChanged();
    }

    public void setHeaderList(ArrayList<FixtureMasterHeaderModel> arrList) {
        mHeaderArrList = arrList;
        notifyDataSetChanged();
    }


    // Get Id for particular item
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Get total row count
    @Override
    public int getItemCount() {

        // e.g. headers of sizes 2 and 3 give 5 rows; with no headers the list shows nothing even
        // if rows are set.
        int totItems = 0;

        for (int i = 0; i < mHeaderArrList.size(); i++) {
            totItems += mHeaderArrList.get(i).size;
        }

        return totItems;
    }
}
