/*
 * Shows a list of NewsModel items as RecyclerView rows with title, short description and an image
 * loaded through Functions.displayImage alongside a progress bar. setList keeps the caller's list
 * by reference and refreshes the view, and with no list the count is zero. Each row's inner
 * ViewHolder reads the adapter's list at bind time and reports a row click to the listener with
 * returnType 0 and the NewsModel.
 */
package com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.NewsModel;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<NewsModel> mList;
    private OnItemClickLitener mItemClickLitener;
    private NewsAdapter.ViewHolder mViewHolder;

    /**
     * @param ctx mContext
     * @param listener OnItemClickListener
     */
    public NewsAdapter(Context ctx, OnItemClickLitener listener){
        mContext = ctx;
        mItemClickLitener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is not copied, so later changes made by the caller show up only after another
     * notify.
     */
    public void setList(ArrayList<NewsModel> list){
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the holder most recently created by onCreateViewHolder or passed to the setter, not
     * the holder of any particular row; it is null before the first row is created.
     */
    public NewsAdapter.ViewHolder getmViewHolder() {
        return mViewHolder;
    }

    public void setmViewHolder(NewsAdapter.ViewHolder mViewHolder) {
        this.mViewHolder = mViewHolder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.news_item_layout, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position, holder, mItemClickLitener);
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.news_title_tv)
        public TextView mNewsTitleTV;

        @Bind(R.id.news_iv)
        public ImageView mNewsIV;

        @Bind(R.id.news_detail_tv)
        public TextView mNewsDetailTV;

        @Bind(R.id.more_tv)
        public TextView mMoreTV;

        @Bind(R.id.loader)
        public ProgressBar mLoader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final ViewHolder holder, final OnItemClickLitener listener) {

            mNewsTitleTV.setText(mList.get(position).getTitle());
            mNewsDetailTV.setText(mList.get(position).getShort_description());
            // The more text view carries its row position as a tag for whatever code reads it.
            mMoreTV.setTag(position);
            Functions.getInstance().displayImage(mContext,mLoader,mList.get(position).getNews_image(),mNewsIV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at click time, so it reflects the list's content
                    // at that index when clicked.
                    listener.onClick(0, position, mList.get(position));
                }
            });
        }
    }

}
