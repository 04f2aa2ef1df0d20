/*
 * Shows a player's past matches in a ListView, one row per match with the gameweek, both team
 * abbreviations, the rounded score and the player's points. A row can expand to list that match's
 * points breakdown. setList swaps in the data and resets the click flag; getView recycles rows
 * through a ViewHolder stored as the tag and passes them to bind. bind fills the text, shows or
 * hides the breakdown from the model's expand flag, and fills the breakdown through AddView. A tap
 * flips that flag in the model and refreshes the whole list, so the model, not the row view, holds
 * the expanded state.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerDatailTeamResultModel;
import com.Utility.FontLoader;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerBaseAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    ArrayList<PlayerDatailTeamResultModel> playerModelArrayList = new ArrayList<PlayerDatailTeamResultModel>();
    private ListView listView;
    /**
     * False after setList and true after any row tap. bind reads it to decide whether an expanded
     * row should scroll the list to itself.
     */
    private boolean afterClick = false;


    /**
     * The ListView is kept so that bind and the tap handler can scroll it with setSelection. It
     * should be the list this adapter is set on.
     */
    public PlayerBaseAdapter(Context ctx, OnItemClickLitener listener, ListView listView) {
        mContext = ctx;
        this.listView =listView;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is accepted; getCount then reports 0 and no row is bound.
     */
    public void setList(ArrayList<PlayerDatailTeamResultModel> list) {
        this.playerModelArrayList = list;
        afterClick = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return playerModelArrayList == null ? 0 : playerModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = null;
        // A null convertView means the ListView has no row to recycle, so a new row is inflated
        // and its holder is stored as the tag. Otherwise the holder stored by that earlier
        // inflation is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_player_profile, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bind(position, viewHolder, mOnMenuItemClickListener);

        return convertView;
    }

    public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {
        holder.gw_tv.setText(playerModelArrayList.get(position).getWeek());
        holder.team_tv.setText(playerModelArrayList.get(position).getHome_abbr());
        // Scores arrive as strings. A value that doesn't parse, or is null, is logged and left at
        // 0, and the int cast drops any fraction. So "2.0" and "1" show as "2 - 1", and "3.7"
        // shows as 3.
        double home_score = 0, away_score = 0;
        try {
            home_score = Double.parseDouble(playerModelArrayList.get(position).getHome_total_score());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            away_score = Double.parseDouble(playerModelArrayList.get(position).getAway_total_score());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.result_tv.setText((int) home_score + " - " + (int) away_score);
        holder.second_team_tv.setText("" + playerModelArrayList.get(position).getAway_abbr());
        holder.points_tv.setText("" + playerModelArrayList.get(position).getPoint());

        // Rows are recycled across positions, so both branches set child_rl explicitly. Without
        // that, a row could keep the breakdown visibility of the match it last showed.
        if (playerModelArrayList.get(position).isExpand()) {
            // Only jump to the expanded row on a fresh list, not after a user tap
            if(!afterClick){
                listView.setSelection(position);
            }
            holder.child_rl.setVisibility(View.VISIBLE);
            AddView(holder.child_ll, playerModelArrayList.get(position));
        } else {
            holder.child_rl.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so the captured position matches the row's current
        // item. The tap changes the model's expand flag, and notifyDataSetChanged makes getView
        // run again. That rebind then sets child_rl's final visibility from the flag.
        holder.parent_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerModelArrayList.get(position).isExpand()) {
                    holder.child_rl.setVisibility(View.GONE);
                    playerModelArrayList.get(position).setExpand(false);
                } else {
                    holder.child_rl.setVisibility(View.VISIBLE);
                    AddView(holder.child_ll, playerModelArrayList.get(position));
                    holder.child_rl.setVisibility(View.GONE);
                    playerModelArrayList.get(position).setExpand(true);
                }
                // Marking the tap stops the rebind from jumping to expanded rows; the tapped row
                // is scrolled to explicitly instead.
                afterClick = true;
                notifyDataSetChanged();
                listView.setSelection(position);
            }
        });
        FontLoader.setBoldTypeface(mContext, holder.point_breakdown_lbl_tv);
        FontLoader.setBoldTypeface(mContext, holder.pts_lbl_tv);
        FontLoader.setBoldTypeface(mContext, holder.value_lbl_tv);
    }

    /**
     * Replaces child_ll's rows with one inflated row for each breakdown entry. An empty breakdown
     * list leaves it empty.
     */
    private void AddView(LinearLayout child_ll, PlayerDatailTeamResultModel playerDatailTeamResultModel) {
        // A recycled container still holds the rows of the match it showed before
        child_ll.removeAllViews();
        for (int j = 0; j < playerDatailTeamResultModel.getBreakDownList().size(); j++) {
            // Inflating with a null parent drops the row root's layout attributes, so addView
            // gives each row child_ll's default layout params.
            View v = LayoutInflater.from(mContext).inflate(R.layout.result_detail_row, null);
            TextView point_breakdown_tv = (TextView) v.findViewById(R.id.point_breakdown_tv);
            TextView value_tv = (TextView) v.findViewById(R.id.value_tv);
            TextView pts_value_tv = (TextView) v.findViewById(R.id.pts_value_tv);
            point_breakdown_tv.setText(playerDatailTeamResultModel.getBreakDownList().get(j).getDesc());
            value_tv.setText(playerDatailTeamResultModel.getBreakDownList().get(j).getValue());
            pts_value_tv.setText(playerDatailTeamResultModel.getBreakDownList().get(j).getPoints());
            child_ll.addView(v);
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor, so views are looked up once
     * per inflated row rather than on every bind.
     */
    public class ViewHolder {

        @Bind(R.id.gw_tv)
        public TextView gw_tv;
        @Bind(R.id.team_tv)
        public TextView team_tv;
        @Bind(R.id.result_tv)
        public TextView result_tv;
        @Bind(R.id.second_team_tv)
        public TextView second_team_tv;
        @Bind(R.id.points_tv)
        public TextView points_tv;
        @Bind(R.id.parent_rl)
        public RelativeLayout parent_rl;
        @Bind(R.id.child_ll)
        public LinearLayout child_ll;
        @Bind(R.id.child_rl)
        public RelativeLayout child_rl;

        @Bind(R.id.pts_lbl_tv)
        public TextView pts_lbl_tv;
        @Bind(R.id.point_breakdown_lbl_tv)
        public TextView point_breakdown_lbl_tv;
        @Bind(R.id.value_lbl_tv)
        public TextView value_lbl_tv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
