/*
 * Feeds a list of NextMatchModel fixtures to a list widget, one row per entry. setList swaps in a
 * list and asks the widget to redraw, and getCount reports its size. getView inflates a new row or
 * reuses an old one, keeping a ViewHolder in the row's tag. It then calls bind, which writes the
 * week, the home team, a fixed "vs", the away team and a formatted scheduled date into the row's
 * five text views.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.NextMatchModel;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class PlayerFixtureBaseAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before any setList call.
     */
    ArrayList<NextMatchModel> playerModelArrayList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private ViewHolder mViewHolder;
    private Context mContext;
    private OnItemClickLitener mOnMenuItemClickListener;

    public PlayerFixtureBaseAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<NextMatchModel> list) {
        // The caller's list object itself is kept, so later edits to it show only after another
        // notifyDataSetChanged.
        playerModelArrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from setList counts as zero rows, so getView and bind are never reached for
        // it.
        return playerModelArrayList == null ? 0 : playerModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so id 3 is always the fourth row, whatever fixture sits there.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // A fresh row gets a new holder parked in its tag. A recycled row already carries one,
        // which the cast below relies on, since every row built here gets a holder.
        if (convertView == null) {
            //inflate the layout
            convertView = inflater.inflate(R.layout.list_item_player_profile, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            //recycle into view holder object
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so a reused row shows this position's
        // fixture instead of its old one.
        bind(position, viewHolder, mOnMenuItemClickListener);

       return convertView;
    }

    public void bind(int position, ViewHolder holder, final OnItemClickLitener listener) {

        // position must be below getCount, since each value is read straight from the list.
        holder.gw_tv.setText(playerModelArrayList.get(position).getWeek());
        holder.team_tv.setText(playerModelArrayList.get(position).getHome());
        holder.result_tv.setText("vs");
        holder.second_team_tv.setText(""+playerModelArrayList.get(position).getAway());
        // The view named points_tv shows the scheduled date as formatted by Functions.formatDateF.
        holder.points_tv.setText(""+Functions.formatDateF(playerModelArrayList.get(position).getSeason_scheduled_date()));

    }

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

        /**
         * Fills the five annotated fields from itemView through the generated ViewBinder, so each
         * id must exist in list_item_player_profile.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
