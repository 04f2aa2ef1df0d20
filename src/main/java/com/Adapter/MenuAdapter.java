/*
 * Supplies RecyclerView rows for a fixed menu whose titles come from a string-array resource and
 * whose icons come from Functions.getMenuBackground for the last used league id. setList must be
 * called first, because until it loads the array the item count is zero. Each row's ViewHolder is
 * an inner class that reads the adapter's array and context, sets the title and icon for the same
 * position and reports a click to the listener with returnType 0 and the title string.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.SessionParam;
import com.ixrador.Functions;
import com.ixrador.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String[] mMenuItemAL;
    private OnItemClickLitener mOnMenuItemClickListener;
    private MenuAdapter.ViewHolder mViewHolder;

    /**
     * @param ctx mContext
     * @param listener OnItemClickListener
     */
    public MenuAdapter(Context ctx, OnItemClickLitener listener){
        mContext = ctx;
        mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList() {
        initMenu();
        notifyDataSetChanged();
    }

    private void initMenu(){
        mMenuItemAL = mContext.getResources().getStringArray(R.array.menu_item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent to get its layout params but without attaching, since
        // RecyclerView adds the view itself.
        View view = mLayoutInflater.inflate(R.layout.menu_item_layout, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position, holder, mOnMenuItemClickListener);
    }

    @Override
    public int getItemCount() {

        return mMenuItemAL == null ? 0 : mMenuItemAL.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.menu_name_tv)
        public TextView mMenuTitleTV;

        @Bind(R.id.menu_iv)
        public ImageView mMenuIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {

            // The icon array is indexed by the same position, so it must hold at least as many
            // entries as menu_item; SessionParam is read on every bind, so icons follow the league
            // id current at that moment.
            mMenuTitleTV.setText(mMenuItemAL[position]);

            SessionParam param = new SessionParam(mContext);
            String id = param.last_used_league_id;
            int[] menuIcons = Functions.getInstance().getMenuBackground(id,mContext);
            mMenuIV.setImageResource(menuIcons[position]);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(0,position,mMenuItemAL[position]);
                }
            });
        }


    }
}
