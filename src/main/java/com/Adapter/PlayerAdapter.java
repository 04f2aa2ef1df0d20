/*
 * Shows a list of PlayerModel items as RecyclerView rows with name, team, salary and placeholder
 * form and points, shading selected players grey. The list starts empty, and setList swaps in the
 * caller's list by reference before refreshing; a null list counts as zero rows. Each inner
 * ViewHolder reads that list at bind time and wires two click targets, the info button and the row
 * layout, both reporting the same player to the adapter's listener with different return types.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerModel;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    /**
     * Package-visible, so classes in com.Adapter can read the same list the rows are drawn from.
     */
    ArrayList<PlayerModel> playerModelArrayList=new ArrayList<>();

    /**
     * @param ctx      mContext
     * @param listener OnItemClickListener
     */
    public PlayerAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<PlayerModel> selectedPlayerlist) {
        playerModelArrayList = selectedPlayerlist;
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference with a new empty list instead of clearing it, so a list handed to
     * setList keeps its contents; no notify is sent here.
     */
    public void clearlist(){
        playerModelArrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.list_item_chooseplayer, null);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {

        return playerModelArrayList == null ? 0 : playerModelArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.playername_tv)
        public TextView playername_tv;

        @Bind(R.id.teamname_tv)
        public TextView teamname_tv;

        @Bind(R.id.salary_tv)
        public TextView salary_tv;

        @Bind(R.id.form_tv)
        public TextView form_tv;

        @Bind(R.id.point_tv)
        public TextView point_tv;

        @Bind(R.id.main_rl)
        public RelativeLayout main_rl;

        @Bind(R.id.info_ib)
        public ImageButton info_ib;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {

            final PlayerModel playerModel = playerModelArrayList.get(position);
            // A null entry skips all setup, so a recycled row keeps the text, colour and listeners
            // of whatever it showed before.
            if(playerModel!=null) {
                holder.playername_tv.setText(playerModel.full_name);
                holder.teamname_tv.setText(playerModel.team_name);
                // Concatenating with an empty string turns salary into text, whatever its type.
                holder.salary_tv.setText("" + playerModel.salary);
                holder.form_tv.setText("-");
                holder.point_tv.setText("-");

                // Both branches set a colour because row views are recycled; without the
                // transparent case an unselected player could inherit grey from a selected one.
                if (playerModel.isSelected) {
                    holder.main_rl.setBackgroundColor(Color.parseColor("#B8B6B8"));
                } else {
                    holder.main_rl.setBackgroundColor(Color.TRANSPARENT);
                }

                //Info button reports the player with returnType 1
                holder.info_ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the adapter's listener field rather than the listener parameter;
                        // onBindViewHolder passes that same field, so both refer to the same
                        // object.
                        mOnMenuItemClickListener.onClick(1, position, playerModel);
                    }
                });

                //Row click reports the player with returnType 0
                holder.main_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnMenuItemClickListener.onClick(0, position, playerModel);
                    }
                });
            }
        }
    }
}
