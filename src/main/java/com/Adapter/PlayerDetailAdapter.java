/*
 * RecyclerView version of the match-history list. Each row shows the gameweek, both team
 * abbreviations, the rounded score and the player's points from a PlayerDatailTeamResultModel.
 * setList replaces the data and refreshes, and onCreateViewHolder inflates the shared row layout.
 * onBindViewHolder delegates to the holder's bind, which reads the adapter's list directly because
 * ViewHolder is an inner class. A row tap flips the model's expand flag and refreshes all rows,
 * and bind shows or hides child_rl from that flag.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerDatailTeamResultModel;
import com.Utility.FontLoader;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerDetailAdapter extends RecyclerView.Adapter<PlayerDetailAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    ArrayList<PlayerDatailTeamResultModel> playerModelArrayList = new ArrayList<PlayerDatailTeamResultModel>();

    public PlayerDetailAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is accepted; getItemCount then returns 0, so no bind runs.
     */
    public void setList(ArrayList<PlayerDatailTeamResultModel> list) {
        this.playerModelArrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.list_item_player_profile, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder is also passed to its own bind, so inside bind holder and this are the same
        // object.
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return playerModelArrayList == null ? 0 : playerModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is captured by the click listeners below. It is the position at bind time, and
         * each rebind replaces the listeners with ones holding the current value.
         */
        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {
            holder.gw_tv.setText(playerModelArrayList.get(position).getWeek());
            holder.team_tv.setText(playerModelArrayList.get(position).getHome_abbr());
            holder.parent_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position, position,playerModelArrayList.get(position));
                }
            });
            // Score strings that are null or don't parse are logged and stay 0, and the int cast
            // drops fractions. So "1.0" and "x" show as "1 - 0".
            double home_score=0,away_score=0;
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
            holder.result_tv.setText((int)home_score+ " - " + (int)away_score);
            holder.second_team_tv.setText("" + playerModelArrayList.get(position).getAway_abbr());
            holder.points_tv.setText("" + playerModelArrayList.get(position).getPoint());

            // Set in both branches because holders are reused across positions and would otherwise
            // keep the previous item's visibility.
            if (playerModelArrayList.get(position).isExpand()) {
                child_rl.setVisibility(View.VISIBLE);
            } else {
                child_rl.setVisibility(View.GONE);
            }

            // Replaces the listener set above
            parent_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerModelArrayList.get(position).isExpand()) {
                        child_rl.setVisibility(View.GONE);
                        playerModelArrayList.get(position).setExpand(false);
                    } else {
                        child_rl.setVisibility(View.VISIBLE);
                        child_rl.setVisibility(View.GONE);
                        playerModelArrayList.get(position).setExpand(true);
                    }
                    // Every row is rebound, so this row's child_rl ends up VISIBLE or GONE
                    // according to the flag just set.
                    notifyDataSetChanged();
                }
            });
            // The three labels are restyled on every bind, reused holders included.
            FontLoader.setBoldTypeface(mContext,holder.point_breakdown_lbl_tv);
            FontLoader.setBoldTypeface(mContext,holder.pts_lbl_tv);
            FontLoader.setBoldTypeface(mContext,holder.value_lbl_tv);
        }
    }
}
