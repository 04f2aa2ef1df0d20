/*
 * Binds the flattened fixture rows and their date headers for the sticky-header list. Rows come
 * from mSubFixtureList by adapter position. Header ids and header text both go through
 * mHeaderHashMap, which maps a row position to its date-group index, so consecutive rows of one
 * group share a single header. A row tap is handed back to the listener with its position and
 * fixture.
 */
package com.norlafen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Models.SessionParam;
import com.ixrador.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter class for FixturesMaster module
 */


public class FixturesMasterAdapter extends FixturesMasterHeaderAdapter<FixturesMasterAdapter.RowViewHolder>
        implements StickyRecyclerHeadersAdapter<FixturesMasterAdapter.HeaderViewHolder> {

    private Context mContext;

    public FixturesMasterAdapter(Context context, fixturemasterListener listener) {
        mContext = context;
        // The fixtures fragment passes itself here, so taps arrive in its selectPos.
        mSelectListener = listener;

    }

    private fixturemasterListener mSelectListener;


    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixture_master_row, parent, false);
        return new RowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, final int position) {

        final TeamListFixturesModel model = mSubFixtureList.get(position);

        holder.mHomeTv.setText(model.home_abbr);
        holder.mAwayTv.setText(model.away_abbr);

        // Scores default to 0 when empty or not numeric, and are shown cast to whole numbers; e.g.
        // "2.0" shows as 2.
        double home_total_score = 0;
        double away_total_score = 0;


        try {

            if (!model.home_total_score.toString().equals(""))
                home_total_score = Double.parseDouble(model.home_total_score.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();

            home_total_score = 0;
        }

        try {
            if (!model.away_total_score.toString().equals(""))
                away_total_score = Double.parseDouble(model.away_total_score.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            away_total_score = 0;
        }


        // With language "ar" the away score goes first: home 2 and away 1 show as "1 - 2",
        // otherwise as "2 - 1".
        if (SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar")) {
            holder.mScoreTv.setText((int) away_total_score + " - " + (int) home_total_score);
        } else {
            holder.mScoreTv.setText((int) home_total_score + " - " + (int) away_total_score);
        }

        // A score counts as present only when it is non-null, non-empty and not the text "null", and
        // then keeps the order set above. Otherwise the row shows " - ".
        if (model.home_total_score == null || model.home_total_score.equalsIgnoreCase("null") || model.home_total_score.length() == 0) {
            holder.mScoreTv.setText(" - ");
        }
        holder.mSubRowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound, and the fragment uses it
                // to index its own flat list.
                mSelectListener.selectPos(position,model);

            }
        });

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the row's date-group index, so rows with the same id fall under one
        // sticky header; the Integer value widens to long.
        return mHeaderHashMap.get(position);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixture_master_header_row, parent, false);

        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {

        // The header text is the date of the group that this row position maps to, reformatted by
        // dateFormat.
        String headerName = mHeaderArrList.get(mHeaderHashMap.get(position)).name;

        holder.mHeaderTv.setText(dateFormat(headerName));

    }

    // Get Row View holder
    public class RowViewHolder extends RecyclerView.ViewHolder {

        TextView mHomeTv, mAwayTv, mScoreTv;
        private RelativeLayout mSubRowRl;

        public RowViewHolder(View itemView) {
            super(itemView);

            mHomeTv = (TextView) itemView.findViewById(R.id.home_tv);
            mAwayTv = (TextView) itemView.findViewById(R.id.away_tv);
            mScoreTv = (TextView) itemView.findViewById(R.id.score_tv);
            mSubRowRl = (RelativeLayout) itemView.findViewById(R.id.team_info_rl);

        }
    }

    // get Header view holder
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mHeaderTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mHeaderTv = (TextView) itemView.findViewById(R.id.header_tv);
        }
    }

    /**
     * Reformats a timestamp in the input pattern into month abbreviation, day and time; a string
     * that does not parse yields an empty header text.
     */
    public String dateFormat(String inputStr) {

        // convert a date string to particular date format
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // No locale is passed, so the month abbreviation follows the device's default locale.
        SimpleDateFormat outputSdf = new SimpleDateFormat("MMM dd HH:mm");

        String outputStr = "";
        Date date = null;
        try {
            date = inputSdf.parse(inputStr);
            outputStr = outputSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.v("outputStr", "outputStr: " + outputStr);
        return outputStr;
    }
}
