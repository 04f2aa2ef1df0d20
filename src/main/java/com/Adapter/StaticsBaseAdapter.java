/*
 * Feeds a ListView with one statistics row per PlayerModel, showing name, stat value, price with
 * unit, selection percent, team and total points. The player list comes in through setList, and
 * getView builds a new row on each call and fills it from the model at that position. Taps on the
 * info icon and on the row body both go to the OnItemClickLitener given at construction, told
 * apart by an action code.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Models.PlayerModel;
import com.Models.TransferModel;
import com.Utility.SearchHandler;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class StaticsBaseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 until setList is called; after the one-argument setList
     * it is the caller's own list object, not a copy.
     */
    private ArrayList<PlayerModel> mArrList;

    private int TYPE_HEADER = 10, TYPE_ITEM = 11;
    String playerposition = "";
    OnItemClickLitener mSelectionListener;

    public static final int FROM_CREATE_TEAM = 1;
    public static final int FROM_TRANSFER = 2;
    int from;
    PlayerModel playerModel;
    TransferModel transferModel;
    SearchHandler searchHandler;

    public StaticsBaseAdapter(boolean isStarting, Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mArrList = new ArrayList<PlayerModel>();
        mSelectionListener = listener;
    }

    public void setHeaderOn(int from, String playerposition) {
        this.playerposition = playerposition;
        this.from = from;
    }

    /**
     * Keeps the caller's list rather than copying it, so later edits by the caller appear at the
     * next notifyDataSetChanged.
     */
    public void setList(ArrayList<PlayerModel> arrList) {
        mArrList = arrList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place and refills it: from Functions.getSelectedList(lst, list)
     * when lst is non-null, otherwise with every entry of list. Because clear works on the held
     * object, a list passed earlier to the one-argument setList is emptied as well.
     */
    public void setList(ArrayList<PlayerModel> lst, ArrayList<PlayerModel> list) {
        mArrList.clear();
        if (lst != null)
            mArrList.addAll(Functions.getInstance().getSelectedList(lst, list));
        else
            mArrList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrList.size();
    }

    @Override
    public PlayerModel getItem(int position) {
        return mArrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so the holder
        // below only bundles the looked-up views.
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.statics_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        PlayerModel playerModel = getItem(position);
        playerModel = mArrList.get(position);
        viewHolder.mPlayerTv.setText(playerModel.full_name);
        // An empty stats_value is shown as a dash instead of a blank cell.
        if (!playerModel.stats_value.equalsIgnoreCase(""))
            viewHolder.mGWTv.setText(playerModel.stats_value);
        else
            viewHolder.mGWTv.setText("-");

        viewHolder.mPriceTv.setText(playerModel.salary + " " + playerModel.salary_cap_unit);
        if (playerModel.getSelection_percent() != 0) {
            viewHolder.mSelectedTv.setText("" + playerModel.getSelection_percent());
        } else {
            viewHolder.mSelectedTv.setText("" + 0);
        }
        viewHolder.mTeamTv.setText("" + playerModel.team_name);
        // Only positive totals are printed; zero or a negative total such as -3 shows as 0.
        if (playerModel.total_points > 0) {
            viewHolder.mTotalTv.setText("" + playerModel.total_points);
        } else {
            viewHolder.mTotalTv.setText("" + 0);
        }

        // Selected players get opaque white; the others get white with alpha B5, about 71%
        // opacity, so they look faded.
        if (playerModel.isSelected) {
            viewHolder.table_header_ll.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.table_header_ll.setBackgroundColor(Color.parseColor("#B5FFFFFF"));
        }

        // Action code 1 marks the info icon. The model is read from mArrList when the tap happens,
        // so it reflects the list at that moment.
        viewHolder.mInfoIconTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectionListener.onClick(1, position, mArrList.get(position));
            }
        });

        // Action code 2 marks a tap anywhere on the row body.
        viewHolder.table_header_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectionListener.onClick(2, position, mArrList.get(position));
            }
        });

        return view;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mPlayerTv, mGWTv, mPriceTv, mSelectedTv, mTotalTv, mTeamTv;
        ImageView mInfoIconTv;
        LinearLayout table_header_ll;

        public ViewHolder(View view) {
            super(view);
            mPlayerTv = (TextView) view.findViewById(R.id.player_tv);
            table_header_ll = (LinearLayout) view.findViewById(R.id.table_header_ll);
            mGWTv = (TextView) view.findViewById(R.id.gw_tv);
            mPriceTv = (TextView) view.findViewById(R.id.price_tv);
            mSelectedTv = (TextView) view.findViewById(R.id.selected_tv);
            mTotalTv = (TextView) view.findViewById(R.id.total_tv);
            mInfoIconTv = (ImageView) view.findViewById(R.id.info_icon_iv);
            mTeamTv = (TextView) view.findViewById(R.id.team_tv);
        }
    }
}
