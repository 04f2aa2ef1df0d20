/*
 * Feeds a RecyclerView with a table of players, optionally topped by one header row that carries
 * club and sort labels, a price-order toggle, a search box and, outside team creation, the current
 * player and transfer details. When the header is on, index 0 of mArrList holds null as a
 * placeholder, so adapter positions and list indexes line up and getItemViewType picks the header
 * only for position 0. Callers choose the header mode with setHeaderOn, supply data through
 * setPlayerModel, setTransferModel and the setList methods, and receive clicks through
 * OnItemClickLitener as a view id or code, the bound position and an optional payload.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Models.TransferModel;
import com.Utility.SearchHandler;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class StaticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows shown by the adapter; holds the null header placeholder at index 0 whenever isHeaderOn
     * is true.
     */
    private ArrayList<PlayerModel> mArrList;
    private boolean isHeaderOn = false;
    private Context mContext;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int TYPE_HEADER = 10, TYPE_ITEM = 11;
    String clubSTR = "";
    String sortSTR = "";
    String playerposition = "";
    OnItemClickLitener mSelectionListener;
    /**
     * Direction drawn by the price arrow, true meaning the down arrow; flipped together with
     * mPriceSortStr on each price click.
     */
    boolean isDescSort = true;
    /**
     * Sort order string toggled by price clicks and read by whoever handles the price_rl click;
     * starts as ASC while isDescSort starts true.
     */
    public String mPriceSortStr = "ASC";

    /**
     * With headerOn, a null is added first so the header owns position 0 before any players
     * arrive; the club and sort labels start from their string resources.
     */
    public StaticsAdapter(boolean headerOn, Context context, OnItemClickLitener mSelectionListener) {
        mContext = context;
        mArrList = new ArrayList<PlayerModel>();
        this.mSelectionListener = mSelectionListener;
        if (headerOn)
            mArrList.add(null);
        clubSTR = mContext.getResources().getString(R.string.Club);
        sortSTR = mContext.getResources().getString(R.string.Sort);
        isHeaderOn = headerOn;
    }

    /**
     * Does not switch the header on; it stores the header mode and position code, which take
     * effect only at the next header bind since nothing is notified here.
     */
    public void setHeaderOn(int fromType, String playerPosition) {
        playerposition = playerPosition;
        from = fromType;
    }

    /**
     * Created once for the first header holder bound and then reused; only its listener is
     * replaced on later binds.
     */
    SearchHandler searchHandler;

    PlayerModel playerModel;
    TransferModel transferModel;

    /**
     * Redraws only when a header exists, since the header is the only place the player is shown.
     */
    public void setPlayerModel(PlayerModel playerInfo) {
        playerModel = playerInfo;
        if (isHeaderOn) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the transfer; it reaches the screen at the next header bind, which any later
     * full notify such as setPlayerModel or setSortText triggers.
     */
    public void setTransferModel(TransferModel transfer) {
        transferModel = transfer;
        if (isHeaderOn) {
        }
    }

    /**
     * Returns the live list, not a copy, including the null header placeholder when the header is
     * on.
     */
    public ArrayList<PlayerModel> getList() {
        return mArrList != null ? mArrList : new ArrayList<>();
    }

    /**
     * Set Transfer Data
     */
    private void setTransferData(TransferModel transfer, HeaderData header) {
        // Fills the transfer views only when both the transfer and its detail model exist;
        // otherwise they keep their previous text. The empty-string prefix turns each value into
        // text for setText.
        if (transfer != null && transfer != null && transfer.getTransferDetailModel() != null) {

            header.deadline_tv.setText(transfer.getDeadline());
            header.sal_tv.setText("" + transfer.getTransferDetailModel().getBank());
            header.cost_tv.setText("" + transfer.getTransferDetailModel().getCost());
            header.wildcard_tv.setText("" + transfer.getTransferDetailModel().getWild_card());
            header.freetransfers_tv.setText("" + transfer.getTransferDetailModel().getFree_transfer());
        }
    }

    /**
     * Set Player Data
     */
    public void setPlayerData(PlayerModel playerModel, HeaderData header) {
        // A null player leaves every header field unchanged. The jersey image depends on the
        // league id read from a fresh SessionParam.
        if (playerModel != null) {
            header.playername_tv.setText(playerModel.first_name);
            header.player_pos_tv.setText(Functions.getInstance().getPlayerPosition2(mContext, playerModel.position));
            header.player_salary_tv.setText(playerModel.salary_cap + playerModel.salary + "$");
            header.player_team_tv.setText(playerModel.team_name);
            header.position_tv.setText(Functions.getInstance().getPlayerPosition(mContext, playerModel.position));
            Functions.getInstance().setJursy(playerModel, header.jersey_iv, new SessionParam(mContext).last_used_league_id);
        }
    }

    /**
     * Clears every entry, the header placeholder included, then copies list in order and rebinds
     * all rows.
     */
    public void setList(ArrayList<PlayerModel> list) {
        mArrList.clear();
        mArrList.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(ArrayList<PlayerModel> selectedlist, ArrayList<PlayerModel> list) {
        // oldCount is the number of player rows before the update, taken before the list is
        // rebuilt.
        int first = isHeaderOn ? 1 : 0, oldCount = mArrList.size() - first;
        if (isHeaderOn) {
            // drop all players but keep the null header placeholder
            ArrayList<PlayerModel> temp = new ArrayList<PlayerModel>();
            temp.addAll(mArrList);
            // temp is a copy, so mArrList.size() stays fixed and the outer loop runs once per old
            // entry, each pass removing the first non-null item. For [null, A, B] the passes
            // remove A, then B, and the third finds nothing, leaving [null].
            for (int j = 0; j < mArrList.size(); j++) {
                for (int k = 0; k < temp.size(); k++) {
                    if (temp.get(k) == null) {
                        continue;
                    } else {
                        temp.remove(k);
                        break;
                    }
                }
            }
            // mArrList now refers to the new list, so a reference obtained earlier from getList no
            // longer reflects later changes.
            mArrList = temp;
        } else {
            mArrList.clear();
        }
        // New rows come from Functions.getSelectedList combining selectedlist with list, and
        // follow the kept placeholder.
        mArrList.addAll(Functions.getInstance().getSelectedList(selectedlist, list));
        // Starts after the header slot, if any, so the header row is kept. With a header, 3 old
        // players and 4 new ones, positions 1 to 3 are changed and position 4 is inserted.
        int newCount = mArrList.size() - first;
        notifyItemRangeChanged(first, Math.min(oldCount, newCount));
        // Exactly one of insert or remove follows the change notice; when the counts are equal the
        // remove branch runs with a count of zero.
        if (newCount > oldCount)
            notifyItemRangeInserted(first + oldCount, newCount - oldCount);
        else
            notifyItemRangeRemoved(first + newCount, oldCount - newCount);
    }

    /**
     * A null or empty txt restores the default Sort label; the full notify makes the header rebind
     * and show it.
     */
    public void setSortText(String txt) {
        if (TextUtils.isEmpty(txt)) {
            sortSTR = mContext.getResources().getString(R.string.Sort);
        } else {
            sortSTR = txt;
        }
        notifyDataSetChanged();
    }

    /**
     * Same reset rule as setSortText, for the club label shown in selection_tv.
     */
    public void setClubText(String txt) {
        if (TextUtils.isEmpty(txt)) {
            clubSTR = mContext.getResources().getString(R.string.Club);
        } else {
            clubSTR = txt;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header inflates statics_header_layout, filled by ButterKnife in HeaderData; every
        // other type gets a statics_row ViewHolder.
        if (viewType == TYPE_HEADER) {
            View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.statics_header_layout, parent, false);
            holder = new HeaderData(view);
        } else {
            View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.statics_row, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    /**
     * Values for from; any value other than FROM_CREATE_TEAM, including the default 0, takes the
     * full header branch in onBindViewHolder.
     */
    public static final int FROM_CREATE_TEAM = 1;
    public static final int FROM_TRANSFER = 2;
    int from;

    @Override
    public int getItemViewType(int position) {
        if (isHeaderOn && position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeaderData) {
            final HeaderData holder = (HeaderData) viewHolder;

            // Team creation hides the status, options, player info, border and deadline views and
            // shows only the position label built from playerposition.
            if (from == FROM_CREATE_TEAM) {
                holder.status_rl.setVisibility(View.GONE);
                holder.options_ll.setVisibility(View.GONE);
                holder.player_info_rl.setVisibility(View.GONE);
                holder.yellow_border.setVisibility(View.GONE);
                holder.deadline_tv.setVisibility(View.GONE);
                holder.position_tv.setText(Functions.getInstance().getPlayerPosition(mContext, playerposition));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.position_tv.getLayoutParams();
                params.topMargin = 0;
            } else {
                holder.status_rl.setVisibility(View.VISIBLE);
                holder.options_ll.setVisibility(View.VISIBLE);
                holder.player_info_rl.setVisibility(View.VISIBLE);
                holder.yellow_border.setVisibility(View.VISIBLE);
                holder.deadline_tv.setVisibility(View.VISIBLE);
                // Other modes show the player and transfer blocks and fill them from the models
                // last set; a null model leaves its views as they were.
                setPlayerData(playerModel, holder);
                setTransferData(transferModel, holder);
            }
            holder.selection_tv.setText(clubSTR);
            holder.sort_tv.setText(sortSTR);
            // The arrow is set only here, so after a price click it changes only once the header
            // is bound again.
            if (isDescSort) {
                holder.price_iv.setImageResource(R.drawable.ic_down_arrow);
            } else {
                holder.price_iv.setImageResource(R.drawable.ic_up_arrow);
            }
            holder.price_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored without a listener. Each click flips the order: from the
                    // start state of true and ASC, the first click gives false and DESC, the next
                    // gives true and ASC again.
                    if (mSelectionListener != null) {
                        if (isDescSort) {
                            isDescSort = false;
                            mPriceSortStr = "DESC";
                        } else {
                            isDescSort = true;
                            mPriceSortStr = "ASC";
                        }
                        // Passes the header's view id and its bound position, which is 0, with no
                        // payload.
                        mSelectionListener.onClick(R.id.price_rl, position, null);
                    }
                }
            });
            holder.selection_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectionListener != null) {
                        mSelectionListener.onClick(R.id.selection_rl, position, null);
                    }
                }
            });
            holder.sort_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectionListener != null) {
                        mSelectionListener.onClick(R.id.sort_rl, position, null);
                    }
                }
            });
            // Only the search views of the first header bound are wired; a later header holder
            // reuses the handler tied to those views.
            if (searchHandler == null) {
                searchHandler = new SearchHandler(holder.search_et, holder.cross_iv);
            }
            searchHandler.setSearchListener(new SearchHandler.SearchListener() {
                @Override
                public void onSearch(String text) {
                    // Reports the typed text with the search_et id and the header position.
                    mSelectionListener.onClick(R.id.search_et, position, text.toString());
                }
            });
        } else if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // position indexes mArrList directly; the placeholder at index 0 keeps rows and
            // indexes aligned when the header is on.
            PlayerModel model = mArrList.get(position);
            holder.mPlayerTv.setText(model.full_name);
            // equalsIgnoreCase is called on stats_value, so it must be non-null; an empty value
            // shows a dash.
            if (!model.stats_value.equalsIgnoreCase("")) {
                holder.mGWTv.setText(model.stats_value);
            } else {
                holder.mGWTv.setText("-");
            }
            holder.mPriceTv.setText(model.salary + " " + model.salary_cap_unit);
            // A selection percent of exactly 0 shows a dash instead of 0.
            if (model.getSelection_percent() != 0) {
                holder.mSelectedTv.setText("" + model.getSelection_percent());
            } else {
                holder.mSelectedTv.setText("-");
            }
            holder.mTeamTv.setText("" + model.team_name);
            holder.mTotalTv.setText("" + model.total_points);
            // Selected players get an opaque white row; others get white with alpha byte b7, so
            // the row is partly transparent.
            if (model.isSelected) {
                holder.table_header_ll.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.table_header_ll.setBackgroundColor(Color.parseColor("#b7ffffff"));
            }
            holder.mInfoIconTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 marks an info-icon click and code 2 below a row click; the model is
                    // fetched at click time using the position captured at bind.
                    mSelectionListener.onClick(1, position, mArrList.get(position));
                }
            });
            holder.table_header_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectionListener.onClick(2, position, mArrList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mArrList.size();
    }

    /**
     * Row holder that looks up its views with findViewById once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPlayerTv, mGWTv, mPriceTv, mSelectedTv, mTotalTv, mTeamTv;
        ImageView mInfoIconTv;
        LinearLayout table_header_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            this.mPlayerTv = (TextView) itemView.findViewById(R.id.player_tv);
            this.table_header_ll = (LinearLayout) itemView.findViewById(R.id.table_header_ll);
            this.mGWTv = (TextView) itemView.findViewById(R.id.gw_tv);
            this.mPriceTv = (TextView) itemView.findViewById(R.id.price_tv);
            this.mSelectedTv = (TextView) itemView.findViewById(R.id.selected_tv);
            this.mTotalTv = (TextView) itemView.findViewById(R.id.total_tv);
            this.mInfoIconTv = (ImageView) itemView.findViewById(R.id.info_icon_iv);
            this.mTeamTv = (TextView) itemView.findViewById(R.id.team_tv);
        }
    }

    class HeaderData extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.price_rl)
        RelativeLayout price_rl;
        @Nullable
        @Bind(R.id.selection_rl)
        RelativeLayout selection_rl;
        @Nullable
        @Bind(R.id.price_iv)
        ImageView price_iv;
        @Nullable
        @Bind(R.id.sort_rl)
        RelativeLayout sort_rl;
        @Nullable
        @Bind(R.id.price_tv)
        TextView price_tv;
        @Nullable
        @Bind(R.id.selection_tv)
        TextView selection_tv;
        @Nullable
        @Bind(R.id.selected_title_tv)
        TextView selected_title_tv;
        @Nullable
        @Bind(R.id.sort_tv)
        TextView sort_tv;
        @Nullable
        @Bind(R.id.club_title_tv)
        TextView club_title_tv;
        @Nullable
        @Bind(R.id.no_data_tv)
        TextView no_data_tv;
        @Nullable
        @Bind(R.id.deadline_tv)
        TextView deadline_tv;
        @Nullable
        @Bind(R.id.sal_tv)
        TextView sal_tv;
        @Nullable
        @Bind(R.id.cost_tv)
        TextView cost_tv;
        @Nullable
        @Bind(R.id.wildcard_tv)
        TextView wildcard_tv;
        @Nullable
        @Bind(R.id.freetransfers_tv)
        TextView freetransfers_tv;
        @Nullable
        @Bind(R.id.playername_tv)
        TextView playername_tv;
        @Nullable
        @Bind(R.id.player_pos_tv)
        TextView player_pos_tv;
        @Nullable
        @Bind(R.id.player_salary_tv)
        TextView player_salary_tv;
        @Nullable
        @Bind(R.id.player_team_tv)
        TextView player_team_tv;
        @Nullable
        @Bind(R.id.position_tv)
        TextView position_tv;
        @Nullable
        @Bind(R.id.jersey_iv)
        ImageView jersey_iv;
        @Nullable
        @Bind(R.id.error_rl)
        RelativeLayout error_rl;
        @Nullable
        @Bind(R.id.status_rl)
        LinearLayout status_rl;
        @Nullable
        @Bind(R.id.options_ll)
        LinearLayout options_ll;
        @Nullable
        @Bind(R.id.player_info_rl)
        RelativeLayout player_info_rl;
        @Nullable
        @Bind(R.id.yellow_border)
        View yellow_border;
        @Nullable
        @Bind(R.id.search_et)
        EditText search_et;
        @Bind(R.id.cross_iv)
        ImageView cross_iv;

        /**
         * ButterKnife.bind fills the fields above from itemView, and must run before
         * onBindViewHolder touches any of them.
         */
        public HeaderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
