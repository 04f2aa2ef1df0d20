/*
 * ListView counterpart of the transfer rows. Each PlayerModel gives one row showing the outgoing
 * player from getTransfer_out_model() on the start side and the player itself on the end side,
 * here by first name and team. getView inflates and fills a new row on every call instead of
 * reusing convertView.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Models.PlayerModel;
import com.ixrador.R;

import java.util.ArrayList;

public class TransferInOutBaseAdapter extends BaseAdapter {

    private Context mContext;
    private OnItemClickLitener mOnMenuItemClickListener;
    private LayoutInflater mLayoutInflater;
    ArrayList<PlayerModel> playerModelArrayList = new ArrayList<>();
    private ViewHolder mViewHolder;

    public TransferInOutBaseAdapter(Context ctx, OnItemClickLitener Listener) {
        mContext = ctx;
        mOnMenuItemClickListener = Listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Shares the caller's list without copying it; getCount treats a null list as empty.
     */
    public void setList(ArrayList<PlayerModel> selectedPlayerlist) {
        playerModelArrayList = selectedPlayerlist;

        notifyDataSetChanged();
    }

    /**
     * Unlike setList, this replaces the list with a new empty one and redraws, leaving the
     * caller's old list untouched.
     */
    public void clearlist() {
        playerModelArrayList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == playerModelArrayList ? 0 : playerModelArrayList.size());
    }

    /**
     * Returns null for every position, so models have to be taken from the list that was passed to
     * setList.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.iter_row_transfer_in_out, null);
        TextView name_start_tv = (TextView) view.findViewById(R.id.name_start_tv);
        TextView team_start_tv = (TextView) view.findViewById(R.id.team_start_tv);
        TextView name_end_tv = (TextView) view.findViewById(R.id.name_end_tv);
        TextView team_end_tv = (TextView) view.findViewById(R.id.team_end_tv);

        // Each entry must have a non-null transfer-out model for the start-side fields.
        final PlayerModel playerModel = playerModelArrayList.get(position);
        name_end_tv.setText(playerModel.getFirstName());
        team_end_tv.setText(playerModel.team_name);

        name_start_tv.setText(playerModel.getTransfer_out_model().getFirstName());
        team_start_tv.setText(playerModel.getTransfer_out_model().team_name);
        return view;
    }

    public class ViewHolder {
        public TextView name_start_tv;
        public TextView team_start_tv;
        public TextView name_end_tv;
        public TextView team_end_tv;
    }
}
