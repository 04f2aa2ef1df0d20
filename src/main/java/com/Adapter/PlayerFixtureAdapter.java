/*
 * Lists a player's upcoming fixtures in a RecyclerView, using the same row layout as the
 * match-history lists. Each row shows the gameweek, the home and away team, a fixed "vs" where the
 * score would be, and the formatted scheduled date in the points column. setList replaces the
 * NextMatchModel list and refreshes, and onBindViewHolder hands each reused holder to its bind,
 * which reads the adapter's list directly.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.NextMatchModel;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerFixtureAdapter extends RecyclerView.Adapter<PlayerFixtureAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    ArrayList<NextMatchModel> playerModelArrayList = new ArrayList<NextMatchModel>();

    public PlayerFixtureAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is accepted and gives a count of 0.
     */
    public void setList(ArrayList<NextMatchModel> list) {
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
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return playerModelArrayList == null ? 0 : playerModelArrayList.size();
    }

    /**
     * Binds only the five views this adapter writes; the layout's breakdown and label views are
     * not touched here.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All five views are rewritten on each bind, so a reused holder shows nothing from its
         * previous fixture. No click listener is set.
         */
        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {
            holder.gw_tv.setText(playerModelArrayList.get(position).getWeek());
            holder.team_tv.setText(playerModelArrayList.get(position).getHome());
            holder.result_tv.setText("vs");
            holder.second_team_tv.setText("" + playerModelArrayList.get(position).getAway());
            // In this adapter the points column shows the scheduled date, formatted by
            // Functions.formatDateF.
            holder.points_tv.setText("" + Functions.formatDateF(playerModelArrayList.get(position).getSeason_scheduled_date()));
        }
    }
}
