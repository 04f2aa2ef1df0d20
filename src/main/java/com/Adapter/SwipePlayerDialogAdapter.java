/*
 * Backs a single-choice player list. Each row shows the player's full name, team abbreviation and
 * a radio icon, which is checked only for the row at selectedPos. Rows are recycled through a
 * holder stored in the view tag, and the caller changes the choice by writing selectedPos.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Models.PlayerModel;
import com.Utility.FontLoader;
import com.ixrador.R;

import java.util.ArrayList;

public class SwipePlayerDialogAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<PlayerModel> players;


    /**
     * -1 means no row is checked; a new value shows only once the list redraws, for example after
     * notifyDataSetChanged.
     */
    public int selectedPos = -1;

    public SwipePlayerDialogAdapter(Context context, ArrayList<PlayerModel> players) {
        this.mContext = context;
        this.players = players;
    }

    @Override
    public int getCount() {

        return players.size();
    }

    @Override
    public Object getItem(int position) {

        return players.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Views are looked up and the bold typeface applied only when a row is first created;
        // recycled rows get their holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_swipe_player_row, null);
            holder = new ViewHolder();

            holder.mButtonSelect = (ImageView) view.findViewById(R.id.selcted_player_iv);
            holder.mPlayerName = (TextView) view.findViewById(R.id.player_full_name_tv);
            FontLoader.setBoldTypeface(mContext, holder.mPlayerName);
            holder.team_tv = (TextView) view.findViewById(R.id.team_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mPlayerName.setText(players.get(position).full_name);
        holder.team_tv.setText(players.get(position).team_abbreviation);

        // Both branches set the icon, so a recycled row never keeps the radio state of the player
        // it showed before.
        if (selectedPos == position) {

            holder.mButtonSelect.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
        } else {
            holder.mButtonSelect.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        }

        return view;
    }

    class ViewHolder {
        private ImageView mButtonSelect;
        private TextView mPlayerName, team_tv;
    }
}
