/*
 * RecyclerView adapter that lists transfers, one row per incoming PlayerModel. The outgoing player
 * appears on the start side and the incoming player on the end side, each by last name and team.
 * The holder's views are bound through ButterKnife and filled in bind, which can read the
 * adapter's list because ViewHolder is an inner class.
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

import com.Models.PlayerModel;
import com.ixrador.R;

import java.util.ArrayList;

public class TransferInOutAdapter extends RecyclerView.Adapter<TransferInOutAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickLitener mOnMenuItemClickListener;
    private LayoutInflater mLayoutInflater;
    ArrayList<PlayerModel> playerModelArrayList = new ArrayList<>();
    private ViewHolder mViewHolder;

    public TransferInOutAdapter(Context ctx, OnItemClickLitener Listener) {
        mContext = ctx;
        mOnMenuItemClickListener = Listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list object itself; a null list is allowed and counts as zero rows.
     */
    public void setList(ArrayList<PlayerModel> selectedPlayerlist) {
        playerModelArrayList = selectedPlayerlist;
        notifyDataSetChanged();
    }

    /**
     * Swaps in an empty list without calling notifyDataSetChanged, so rows already shown stay
     * until the next notify or setList.
     */
    public void clearlist() {
        playerModelArrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.iter_row_transfer_in_out, null);
        // mViewHolder only keeps the most recently created holder.
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(TransferInOutAdapter.ViewHolder holder, int position) {
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return (null == playerModelArrayList ? 0 : playerModelArrayList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_start_tv)
        public TextView name_start_tv;
        @Bind(R.id.team_start_tv)
        public TextView team_start_tv;
        @Bind(R.id.name_end_tv)
        public TextView name_end_tv;
        @Bind(R.id.team_end_tv)
        public TextView team_end_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int postion, ViewHolder holder, final OnItemClickLitener Listener) {
            // Each entry needs a non-null getTransfer_out_model(), which supplies the start-side
            // name and team.
            final PlayerModel playerModel = playerModelArrayList.get(postion);

            name_end_tv.setText(playerModel.last_name);
            team_end_tv.setText(playerModel.team_name);

            name_start_tv.setText(playerModel.getTransfer_out_model().last_name);
            team_start_tv.setText(playerModel.getTransfer_out_model().team_name);
        }
    }
}
