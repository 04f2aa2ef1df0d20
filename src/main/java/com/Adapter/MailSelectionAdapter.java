/*
 * Lists e-mail addresses in a RecyclerView and lets the user pick several of them. Each row shows
 * the address and a check mark when its model is selected. A tap flips isSelected on the model and
 * redraws that row. Rows whose model has isShown false stay in the count but are collapsed.
 * getSelectedMailList reads the same flags to return the chosen addresses in list order.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.MailModel;
import com.ixrador.R;

import java.util.ArrayList;

public class MailSelectionAdapter extends RecyclerView.Adapter<MailSelectionAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ViewHolder mViewHolder;
    private OnItemClickLitener mItemClickLitener;
    private ArrayList<MailModel> mList = new ArrayList<MailModel>();

    public MailSelectionAdapter(Context ctx, OnItemClickLitener listener) {
        mContext = ctx;
        mItemClickLitener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends one model and redraws every row, not just the new one.
     */
    public void addData(MailModel model) {
        mList.add(model);
        notifyDataSetChanged();
    }

    /**
     * Copies the caller's items into the adapter's own list, so later changes to the passed list
     * do not reach the adapter.
     */
    public void setList(ArrayList<MailModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps list order and any duplicate addresses; returns an empty list when nothing is
     * selected.
     */
    public ArrayList<String> getSelectedMailList() {
        ArrayList<String> lst = new ArrayList<>();
        for (MailModel model : mList) {
            if (model.isSelected) {
                lst.add(model.email);
            }
        }
        return lst;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_mail_selection_row, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, holder, mItemClickLitener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Throws for a position outside the current list.
     */
    public MailModel getItem(int posi) {
        return mList.get(posi);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title_tv)
        TextView title_tv;

        @Bind(R.id.check_ib)
        ImageButton check_ib;

        @Bind(R.id.mail_rl)
        RelativeLayout mail_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, ViewHolder holder, OnItemClickLitener listener) {
            title_tv.setText(getItem(position).email);
            if(getItem(position).isSelected)
            {
                check_ib.setImageResource(R.drawable.ic_right_iv);
            }else{
                // Resource 0 clears the image, so a recycled row loses an earlier check mark.
                check_ib.setImageResource(0);
            }
            // The flag is changed on the model itself, then notifyItemChanged rebinds just this
            // row to redraw its mark.
            mail_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItem(position).isSelected)
                    {
                        getItem(position).isSelected = false;
                    }else{
                        getItem(position).isSelected = true;
                    }
                    notifyItemChanged(position);
                }
            });
            // GONE frees the row's layout space while the item still counts in getItemCount.
            if(getItem(position).isShown)
            {
                mail_rl.setVisibility(View.VISIBLE);
            }else
            {
                mail_rl.setVisibility(View.GONE);
            }
        }

    }
}
