/*
 * Feeds an AdapterView with league names, showing each one in two lines. getView inflates a new
 * row on each call. It splits the game name at spaces: the first word becomes the title, and the
 * rest joined by single spaces becomes the subtitle. The session language picks which of the two
 * is bold.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Models.LeagueModel;
import com.Models.SessionParam;
import com.Utility.FontLoader;
import com.ixrador.R;

import java.util.ArrayList;

public class LeagueSelectionAdapter extends BaseAdapter {

    LayoutInflater l_inflater;
    ArrayList<LeagueModel> mList = new ArrayList<>();
    private OnItemClickLitener itemClickCustom;
    private Context mContext;

    public LeagueSelectionAdapter(Context ctx, OnItemClickLitener onItemClickCustom) {
        this.itemClickCustom = onItemClickCustom;
        mContext = ctx;
        l_inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    @Override
    public LeagueModel getItem(int i) {
        return mList.get(i);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after the next notify.
     */
    public void setList(ArrayList<LeagueModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Every item reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View v, ViewGroup parent) {
        View result = l_inflater.inflate(R.layout.item_league_selection, null);
        TextView title_tv = (TextView) result.findViewById(R.id.title_tv);
        TextView subtitle_tv = (TextView) result.findViewById(R.id.subtitle_tv);
        LeagueModel model = getItem(i);
        // An "ar" locale, matched case-insensitively, bolds the subtitle; any other locale bolds
        // the title.
        if(SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar")){
            FontLoader.setBoldTypeface(mContext,subtitle_tv);
        }else
        {
            FontLoader.setBoldTypeface(mContext,title_tv);
        }
        if (model != null) {
            // E.g. "Premier League 2" gives title "Premier" and subtitle "League 2". Repeated
            // spaces yield empty pieces, which the trim removes only at the ends. A single-word
            // name gets an empty subtitle.
            String arr[] = model.getGame_name().split(" ");
            title_tv.setText(arr[0]);
            if (arr.length > 1) {
                String tx = "";
                for (int k = 1; k < arr.length; k++) {
                    tx += " " + arr[k];
                }
                subtitle_tv.setText(tx.trim());
            } else {
                subtitle_tv.setText("");
            }
        }
        return result;
    }
}
