/*
 * Feeds a ListView from a list of HelpDetailModel, showing each item's title in an item_help row
 * and reusing rows the list hands back.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Models.HelpDetailModel;
import com.ixrador.R;

import java.util.ArrayList;

public class HelpAdapter extends BaseAdapter {

    private LayoutInflater l_inflater;
    private ArrayList<HelpDetailModel> mList;
    private Context mContext;

    public HelpAdapter(Context ctx, ArrayList<HelpDetailModel> list) {
        mContext = ctx;
        mList = list;
        l_inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HelpDetailModel getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        // A recycled row already holds the title view, so only new rows are inflated; passing
        // false leaves attaching the row to the ListView.
        if (v == null)
            v = l_inflater.inflate(R.layout.item_help, parent, false);
        TextView title_tv = (TextView) v.findViewById(R.id.title_tv);
        title_tv.setText(getItem(i).getTitle(mContext));
        return v;
    }
}
