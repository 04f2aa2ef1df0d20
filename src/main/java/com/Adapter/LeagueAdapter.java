/*
 * Shows a RecyclerView list of leagues from a list of LeagueModel and forwards row actions to an
 * OnItemClickLitener. setList swaps in the data and triggers a full redraw. onCreateViewHolder
 * inflates a row whose views ButterKnife binds in the holder's constructor. onBindViewHolder hands
 * each row to ViewHolder.bind. That method reads the adapter's leagueModels and mContext directly,
 * fills the texts, shows or hides the join section, and installs three listeners. Each listener
 * passes a distinct int code, the position and the model back to the same listener.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.LeagueModel;
import com.Utility.FontLoader;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private ArrayList<LeagueModel> leagueModels = new ArrayList<LeagueModel>();
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHolder mViewHolder;
    /**
     * Filled by the generated LeagueAdapter$$ViewBinder when ButterKnife binds this adapter object
     * to a view. Row holders never read these fields.
     */
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.totalypoint_tv)
    TextView totalypointTv;
    @Bind(R.id.totalypoint_ll)
    RelativeLayout totalypointLl;
    @Bind(R.id.transfer_iv)
    ImageView transferIv;
    @Bind(R.id.sal_2tv)
    TextView sal2tv;
    @Bind(R.id.doller_iv)
    ImageView dollerIv;
    @Bind(R.id.sal_tv)
    TextView salTv;
    @Bind(R.id.right_ll)
    LinearLayout rightLl;
    @Bind(R.id.league_detail_rl)
    RelativeLayout leagueDetailRl;


    /**
     * The listener is not called here; it is first used when a row is tapped, so a null listener
     * fails only at that point.
     */
    public LeagueAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The adapter keeps the passed list itself rather than a copy. A different previous list is
     * emptied first, so a caller still holding it sees it cleared; the same list is kept as it is.
     */
    public void setList(ArrayList<LeagueModel> models) {
        if (leagueModels != models) leagueModels.clear();
        leagueModels = models;
        // A null list is not accepted, because getItemCount calls size() on whatever was passed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.list_item_league_selection, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {
        return leagueModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.change_leaugue_sponsor_iv)
        ImageView changeLeaugueSponsorIv;
        @Bind(R.id.game_name_tv)
        public TextView title_tv;


        @Bind(R.id.weeklypoint_tv)
        public TextView weeklypoint_tv;

        @Bind(R.id.totalypoint_tv)
        public TextView totalypoint_tv;

        @Bind(R.id.sal_2tv)
        public TextView sal_2tv;

        @Bind(R.id.sal_tv)
        public TextView sal_tv;
        @Bind(R.id.add_league_rl)
        public RelativeLayout add_league_rl;

        @Bind(R.id.addLeagueButton)
        public Button addLeagueButton;

        @Bind(R.id.league_detail_rl)
        public RelativeLayout league_detail_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Every value is read from leagueModels at the given position, so the position must be
         * inside the current list.
         */
        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {
            String name_withMe = leagueModels.get(position).getGame_name();
            String split[] = name_withMe.split(" ");
            // Button label is the localized "add" string, a space, then the game name; e.g. with
            // "Add" and "Premier League" the button reads "Add Premier League".
            String withme = mContext.getString(R.string.add) + " ";
            String group_name = leagueModels.get(position).getGame_name();

            // Fonts are set on every bind, including for holders that are being recycled.
            FontLoader.setBoldTypeface(mContext, totalypoint_tv);
            FontLoader.setBoldTypeface(mContext, weeklypoint_tv);
            FontLoader.setBoldTypeface(mContext, sal_2tv);
            FontLoader.setBoldTypeface(mContext, sal_tv);
            FontLoader.setBoldTypeface(mContext, title_tv);
            holder.title_tv.setText(leagueModels.get(position).getGame_name());
            holder.addLeagueButton.setText(withme + group_name);
            holder.weeklypoint_tv.setText(leagueModels.get(position).getWeekly_points());
            holder.totalypoint_tv.setText(leagueModels.get(position).getTotal_points());

            // Points are shown only if the text is non-null, non-empty, not "0" and not the word
            // "null" (any case); e.g. "12" shows "12", while "0" or "NULL" shows "-". The raw
            // values set just above are always replaced by this step.
            if (leagueModels.get(position).getWeekly_points() != null && leagueModels.get(position).getWeekly_points().length() > 0 && !leagueModels.get(position).getWeekly_points().equalsIgnoreCase("0") && !leagueModels.get(position).getWeekly_points().equalsIgnoreCase("null")) {
                weeklypoint_tv.setText(leagueModels.get(position).getWeekly_points() + "");
            } else {
                weeklypoint_tv.setText("-");
            }

            if (leagueModels.get(position).getTotal_points() != null && leagueModels.get(position).getTotal_points().length() > 0 && !leagueModels.get(position).getTotal_points().equalsIgnoreCase("0") && !leagueModels.get(position).getTotal_points().equalsIgnoreCase("null")) {
                totalypoint_tv.setText(leagueModels.get(position).getTotal_points() + "");
            } else {
                totalypoint_tv.setText("-");
            }
            // Cap and unit are joined with no separator, e.g. "100" and "M" give "100M".
            holder.sal_tv.setText(leagueModels.get(position).getSalary_cap() + leagueModels.get(position).getSalary_cap_unit());
            holder.sal_2tv.setText(leagueModels.get(position).getTransfer());
            // Stays 0 when is_joined is null or not a number, so such leagues are treated as not
            // joined.
            int isJoined = 0;
            try {
                isJoined = Integer.parseInt(leagueModels.get(position).getIs_joined());
            } catch (Exception e) {

            }
            Functions.getInstance().setBackgroundTolayout(mContext,leagueModels.get(position).getBackground_image(),league_detail_rl);
            // Zero or negative means not joined, so the add section is shown. Both branches set
            // visibility because a recycled holder may still carry the previous row's state.
            if (isJoined <= 0) {
                holder.league_detail_rl.setVisibility(View.VISIBLE);
                add_league_rl.setVisibility(View.VISIBLE);
            } else {
                holder.league_detail_rl.setVisibility(View.VISIBLE);
                add_league_rl.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind, so a recycled row always reports its newest
            // position.
            holder.addLeagueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(R.id.addLeagueButton, position, leagueModels.get(position));
                }
            });
            holder.league_detail_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 666 marks a tap on the league detail area, 555 a long press, and
                    // R.id.addLeagueButton the add button; the listener tells them apart by this
                    // code.
                    listener.onClick(666, position, leagueModels.get(position));
                }

            });
            holder.league_detail_rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onClick(555, position, leagueModels.get(position));
                    // Returning true consumes the long press, so the tap listener above does not
                    // also fire.
                    return true;
                }
            });
        }

    }



}
