/*
 * RecyclerView adapter that lists the user's leagues, one MyLeagueModel per row. Each row has a
 * cup marker, the league name, the current and last rank, and an up or down arrow comparing the
 * two ranks. setList copies the given models into the adapter's own list, each holder's bind fills
 * a row from that list, and tapping a row opens GlobuslLeagueActivity for that league. The game
 * unique id passed to the constructor goes with every launch as game_unique_id_global, next to the
 * league's own id.
 */
package com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.MyLeagueModel;
import com.Models.SessionParam;
import com.ixrador.R;
import com.garvivik.GlobuslLeagueActivity;

import java.util.ArrayList;

public class ViewMoreLeagueAdapter extends RecyclerView.Adapter<ViewMoreLeagueAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickLitener mOnMenuItemClickListener;
    private LayoutInflater mLayoutInflater;
     /**
      * Owned by the adapter: setList clears it and copies entries in, so it never holds the
      * caller's list object.
      */
     ArrayList<MyLeagueModel> mList = new ArrayList<>();
    private ViewHolder mViewHolder;
    String gameUniqueId;
    SessionParam sessionParam;
    public ViewMoreLeagueAdapter(Context ctx, String gameUniqueId) {
        mContext = ctx;
        this.gameUniqueId = gameUniqueId;
        mLayoutInflater = LayoutInflater.from(mContext);
        sessionParam = new SessionParam(mContext);
    }

    /**
     * Replaces the contents in place; an empty argument leaves zero rows.
     */
    public void setList(ArrayList<MyLeagueModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Expects a position inside mList; no bounds check is made here.
     */
    private MyLeagueModel getItem(int position) {
        return mList.get(position);
    }


    @Override
    public ViewMoreLeagueAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mLayoutInflater.inflate(R.layout.item_mini_league_rank, viewGroup, false);
        mViewHolder = new ViewMoreLeagueAdapter.ViewHolder(v);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewMoreLeagueAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.bind(position, viewHolder, mOnMenuItemClickListener);


    }


    @Override
    public int getItemCount() {
        return (null == mList ? 0 : mList.size());
    }

    /**
     * An inner class, so bind can read mList, mContext and gameUniqueId from the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cup)
        ImageView ivCup;
        @Bind(R.id.parent_rl)
        RelativeLayout parentRl;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTv;
        @Bind(R.id.up_down_iv)
        ImageView upDownIv;
        @Bind(R.id.current_rank_tv)
        TextView currentRankTv;
        @Bind(R.id.last_rank_tv)
        TextView lastRankTv;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }


        public void bind(int postion, ViewHolder holder, final OnItemClickLitener Listener) {

            final MyLeagueModel leagueModel = getItem(postion);
            // The cup shows only when the logged-in user id equals the league's game user id. A
            // missing model or login id hides it, and INVISIBLE is used so the row layout keeps
            // its space.
            if (leagueModel != null && leagueModel.getLogin_user_id() != null) {
                if (leagueModel.getLogin_user_id().equals(leagueModel.getGame_user_id())) {
                    holder.ivCup.setVisibility(View.VISIBLE);
                }else{
                    holder.ivCup.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.ivCup.setVisibility(View.INVISIBLE);
            }

            if (leagueModel != null && leagueModel.getLogin_user_id() != null) {
                if (leagueModel.getLogin_user_id().equals(leagueModel.getGame_user_id())) {
                    holder.ivCup.setVisibility(View.VISIBLE);
                }else{
                    holder.ivCup.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.ivCup.setVisibility(View.INVISIBLE);
            }
            // A rank that is null or not numeric, such as the text "null", stays at 0 because the
            // exception is swallowed.
            int c_rank = 0;
            int l_rank = 0;
            try {
                c_rank = Integer.parseInt(leagueModel.getCurrent_rank());
            } catch (Exception e) {
            }
            try {
                l_rank = Integer.parseInt(leagueModel.getLast_rank());
            } catch (Exception e) {
            }
            // The arrow needs two known ranks, and a lower number is a better rank. Current 3
            // against last 5 shows ic_up, 7 against 5 shows ic_down, and 4 against 4 hides the
            // arrow.
            if (c_rank != 0 && l_rank != 0) {
                if (c_rank < l_rank) {
                    holder.upDownIv.setVisibility(View.VISIBLE);
                    holder.upDownIv.setImageResource(R.drawable.ic_up);
                } else if (c_rank > l_rank) {
                    holder.upDownIv.setVisibility(View.VISIBLE);
                    holder.upDownIv.setImageResource(R.drawable.ic_down);
                } else if (c_rank == l_rank) {
                    holder.upDownIv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.upDownIv.setVisibility(View.INVISIBLE);
            }

            // Null, empty, the literal "null" and "0" are all shown as a dash; any other text is
            // shown as it is, even when it did not parse as a number.
            if (leagueModel.getCurrent_rank() != null && !leagueModel.getCurrent_rank().equalsIgnoreCase("null") && !leagueModel.getCurrent_rank().equalsIgnoreCase("0") && leagueModel.getCurrent_rank().length() > 0) {
                holder.currentRankTv.setText("" + leagueModel.getCurrent_rank());
            } else {
                holder.currentRankTv.setText("-");
            }
            if (leagueModel.getLast_rank() != null && !leagueModel.getLast_rank().equalsIgnoreCase("null") && leagueModel.getLast_rank().length() > 0 && !leagueModel.getLast_rank().equalsIgnoreCase("0")) {
                holder.lastRankTv.setText("" + leagueModel.getLast_rank());
            } else {
                holder.lastRankTv.setText("-");
            }
            holder.leagueNameTv.setText(leagueModel.getGame_name());
            // parentRl is this holder's own field, the same view as holder.parentRl when the
            // adapter passes the holder itself.
            parentRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A typed league passes a filter key and value. Type "3" sends club_id and
                    // type "2" sends country_id, both with the league's game id; any other type
                    // sends empty strings for both.
                    if (leagueModel.getType() != null) {
                        Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                        intent.putExtra("game_unique_id", leagueModel.getGame_unique_id());
                        intent.putExtra("game_unique_id_global", gameUniqueId);
                        intent.putExtra("title", leagueModel.getGame_name());

                        String key = "";
                        String value = "";

                        if (leagueModel.getType().equals("3")) {
                            key = "club_id";
                            value = leagueModel.getGame_id();
                        } else if (leagueModel.getType().equals("2")) {
                            key = "country_id";
                            value = leagueModel.getGame_id();
                        }

                        intent.putExtra("key", key);
                        intent.putExtra("value", value);
                        mContext.startActivity(intent);

                    } else {
                        // With no type, the whole model is passed under "model" instead of a key
                        // and value.
                        Intent intent = new Intent(mContext, GlobuslLeagueActivity.class);
                        intent.putExtra("game_unique_id", leagueModel.getGame_unique_id());
                        intent.putExtra("game_unique_id_global", gameUniqueId);
                        intent.putExtra("title", leagueModel.getGame_name());
                        intent.putExtra("model", leagueModel);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
