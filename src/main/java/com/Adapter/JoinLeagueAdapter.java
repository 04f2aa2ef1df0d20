/*
 * Shows lobby games in a RecyclerView, one LobbyGameListModel per row with its name and
 * joined-user count. setList replaces the list reference and refreshes the view. removeItem drops
 * an entry and refreshes the whole list. Each holder binds from that list by position, stripes its
 * row and reports a join-button tap to the listener with code 555.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.LobbyGameListModel;
import com.ixrador.R;

import java.util.ArrayList;

public class JoinLeagueAdapter extends RecyclerView.Adapter<JoinLeagueAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    /**
     * Starts empty so getItemCount works before setList. setList then replaces it with the
     * caller's list, not a copy.
     */
    private ArrayList<LobbyGameListModel> list = new ArrayList<>();

    public JoinLeagueAdapter(Context mContext, OnItemClickLitener listener) {
        this.mContext = mContext;
        this.mOnMenuItemClickListener = listener;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<LobbyGameListModel> list) {
        this.list = list;

        notifyDataSetChanged();
    }


    @Override
    public JoinLeagueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.list_item_join_league, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    /**
     * Removes the first entry equal to models by equals; with no match the list is unchanged but
     * still refreshed. Any exception is printed and otherwise swallowed.
     */
    public void removeItem(LobbyGameListModel models) {
        try {
            if (list != null) {
                list.remove(models);
                notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(JoinLeagueAdapter.ViewHolder holder, int position) {
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.league_name_tv)
        public TextView league_name_tv;

        @Bind(R.id.users_tv)
        public TextView users_tv;

        @Bind(R.id.join_bt)
        public Button join_bt;

        @Bind(R.id.parent_rl)
        public RelativeLayout parent_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, ViewHolder holder, final OnItemClickLitener listener) {
            holder.league_name_tv.setText(list.get(position).getGame_name());
            holder.users_tv.setText(list.get(position).getTotal_user_joined());
            holder.join_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 555 marks a join tap; the position and entry come from the position
                    // captured at this bind.
                    listener.onClick(555, position, list.get(position));
                }
            });


            // Even positions get light grey and odd ones white, with each colour parsed from its
            // hex string on every bind.
            if (position % 2 == 0) {
                parent_rl.setBackgroundColor(Color.parseColor("#F0F0F0"));
            } else {
                parent_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }



        }
    }
}
