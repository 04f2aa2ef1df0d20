/*
 * Shows a league leaderboard in a RecyclerView, one row per LeaderBoardModel. setList copies the
 * given entries into the adapter's own list and refreshes the whole view. Each created holder
 * inflates the row layout and has its views bound by ButterKnife; on binding it reads its entry
 * from that list through getItem. The holder colours the user's first row in the league colour,
 * fills in names, rank and score, sizes the row, picks a rank-movement arrow and stripes the
 * background. Row taps reach the constructor's listener with that row's LeaderBoardModel.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.LeaderBoardModel;
import com.Models.SessionParam;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class GlobusLeagueAdapter extends RecyclerView.Adapter<GlobusLeagueAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The adapter owns this list: setList clears it and refills it, so later changes to the
     * caller's list don't reach the adapter.
     */
    ArrayList<LeaderBoardModel> mList = new ArrayList<>();
    private OnItemClickLitener mOnMenuItemClickListener;
    /**
     * Holds only the most recently created holder; row binding works on the holder passed to
     * onBindViewHolder.
     */
    private GlobusLeagueAdapter.ViewHolder mViewHolder;
    /**
     * Supplies last_used_league_id, the league whose colour marks the user's row.
     */
    SessionParam sessionParam;

    public GlobusLeagueAdapter(Context ctx, OnItemClickLitener listener) {
        this.mContext = ctx;
        this.mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
        sessionParam = new SessionParam(mContext);
    }

    /**
     * list must not be null, since addAll would throw on it; an empty list leaves zero rows.
     */
    public void setList(ArrayList<LeaderBoardModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1; callers pass
     * adapter positions.
     */
    private LeaderBoardModel getItem(int posi) {
        return mList.get(posi);
    }

    @Override
    public GlobusLeagueAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_glubus_activity, viewGroup, false);
        mViewHolder = new GlobusLeagueAdapter.ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(GlobusLeagueAdapter.ViewHolder holder, int position) {

        // Each bind installs a fresh click listener on the row, closing over this listener and
        // position.
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.league_name_tv)
        public TextView league_name_tv;

        @Bind(R.id.user_name_tv)
        public TextView user_name_tv;

        @Bind(R.id.current_rank_tv)
        public TextView current_rank_tv;


        @Bind(R.id.last_rank_tv)
        public TextView last_rank_tv;

        @Bind(R.id.up_down_iv)
        public ImageView up_down_iv;

        @Bind(R.id.parent_rl)
        public RelativeLayout parent_rl;

        @Bind(R.id.main_ll)
        public LinearLayout main_ll;


        @Bind(R.id.highlight_view)
        public View highlight_view;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * When called from onBindViewHolder, holder and this are the same object, so views set
         * through holder and through the bare fields land in one row.
         */
        public void bind(final int position, GlobusLeagueAdapter.ViewHolder holder, final OnItemClickLitener listener) {

            // The current user's own row is shown first and highlighted in the league colour
            if (position == 0 && getItem(position).isUser) {
                holder.league_name_tv.setTextColor(Functions.getInstance().getTextBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));
                holder.current_rank_tv.setTextColor(Functions.getInstance().getTextBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));
                holder.last_rank_tv.setTextColor(Functions.getInstance().getTextBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));

                highlight_view.setBackgroundColor(Functions.getInstance().getTextBackColorLeagueDetail(sessionParam.last_used_league_id,mContext));
                highlight_view.setVisibility(View.VISIBLE);
            } else {
                // These lines reset the colours and hide the highlight set by the other branch, so
                // a recycled holder that last showed the user's row loses its highlight.
                holder.league_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                holder.current_rank_tv.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                holder.last_rank_tv.setTextColor(mContext.getResources().getColor(R.color.text_primary));

                highlight_view.setVisibility(View.GONE);
            }
            holder.league_name_tv.setText(getItem(position).getUser_name());

            holder.user_name_tv.setText(getItem(position).getFirst_name() + " " + getItem(position).getLast_name());

            ViewGroup.LayoutParams params = parent_rl.getLayoutParams();

            // Rows with at least one non-empty name part get the full leaderboard row height; rows
            // with neither get the smaller dimen_30 height.
            if ((getItem(position).getFirst_name() != null && getItem(position).getFirst_name().length() > 0) || (getItem(position).getLast_name() != null && getItem(position).getLast_name().length() > 0)) {
                params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.leader_bord_row_hieght);
            } else {
                params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_30);

            }


            // The rank is shown only when it is non-empty and not the strings null or 0, ignoring
            // case; for example "0" or "NULL" shows "-".
            if (getItem(position).getCurrent_rank() != null && getItem(position).getCurrent_rank().length() > 0 && !getItem(position).getCurrent_rank().equalsIgnoreCase("null") && !getItem(position).getCurrent_rank().equalsIgnoreCase("0")) {
                holder.current_rank_tv.setText(getItem(position).getCurrent_rank());
            } else {
                holder.current_rank_tv.setText("-");
            }
            // The last_rank_tv column actually shows the total score, with the same empty, null
            // and 0 rule as the rank.
            if (getItem(position).getTotal_score() != null && getItem(position).getTotal_score().length() > 0 && !getItem(position).getTotal_score().equalsIgnoreCase("null") && !getItem(position).getTotal_score().equalsIgnoreCase("0")) {
                holder.last_rank_tv.setText(getItem(position).getTotal_score());
            } else {
                holder.last_rank_tv.setText("-");
            }

            // The arrow needs both ranks present and not "null"; the parseInt calls below then
            // require both to be integer strings.
            if (getItem(position).getCurrent_rank() != null && getItem(position).getLast_rank() != null && getItem(position).getCurrent_rank().length() > 0 && !getItem(position).getCurrent_rank().equalsIgnoreCase("null") && getItem(position).getLast_rank().length() > 0 && !getItem(position).getLast_rank().equalsIgnoreCase("null")) {
                // A rank of 0 or below on either side hides the arrow.
                if ((Integer.parseInt(getItem(position).getCurrent_rank()) > 0) && (Integer.parseInt(getItem(position).getLast_rank()) > 0)) {
                    up_down_iv.setVisibility(View.VISIBLE);

                    // A lower rank number is better. Current 5 after last 8 shows ic_up, current 8
                    // after last 5 shows ic_down, and equal ranks clear the image while the view
                    // stays visible.
                    if (Integer.parseInt(getItem(position).getCurrent_rank()) > Integer.parseInt(getItem(position).getLast_rank())) {
                        up_down_iv.setImageResource(R.drawable.ic_down);
                    } else if (Integer.parseInt(getItem(position).getCurrent_rank()) < Integer.parseInt(getItem(position).getLast_rank())) {
                        up_down_iv.setImageResource(R.drawable.ic_up);
                    } else {
                        up_down_iv.setImageResource(0);
                    }


                } else {
                    up_down_iv.setVisibility(View.GONE);
                }
            } else {
                up_down_iv.setVisibility(View.GONE);
            }


            // Even positions are grey and odd ones white, so the stripes follow the adapter
            // position rather than the entry.
            if (position % 2 == 0) {
                holder.main_ll.setBackgroundColor(mContext.getResources().getColor(R.color.back_grey));
            } else {
                holder.main_ll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // Clicks report code 0, the position captured at this bind, and that position's entry.
            main_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onClick(0, position, getItem(position));
                }
            });
        }


    }
}
