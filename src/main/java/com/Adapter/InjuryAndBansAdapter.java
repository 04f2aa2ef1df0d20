/*
 * Shows players in a RecyclerView, one PlayerModel per row with a last name, a jersey image and a
 * coloured status badge. setList keeps a reference to the caller's list and refreshes. setLeague
 * changes the league id used for the name background and jersey lookup, and it only affects rows
 * bound afterwards. Binding loads the jersey twice: through Glide directly, and through a
 * DownloadFilesTask that resolves the same drawable id in the background. Tapping a row passes its
 * PlayerModel to the listener.
 */
package com.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.PlayerModel;
import com.Utility.FontLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class InjuryAndBansAdapter extends RecyclerView.Adapter<InjuryAndBansAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnMenuItemClickListener;
    private ViewHolder mViewHolder;
    /**
     * This is shared with the caller, not copied; it is null until setList, which getItemCount
     * reports as zero rows.
     */
    ArrayList<PlayerModel> injuredPlayerModelArrayList;
    /**
     * Defaults to "1" until setLeague is called; it is read both when binding and when the
     * background task runs.
     */
    private String leagueID = "1";

    public InjuryAndBansAdapter(Context ctx, OnItemClickLitener listener) {
        this.mContext = ctx;
        this.mOnMenuItemClickListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<PlayerModel> list) {
        this.injuredPlayerModelArrayList = list;
        notifyDataSetChanged();
    }


    public void setLeague(String leagueId) {
        this.leagueID = leagueId;
    }


    @Override
    public InjuryAndBansAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflating without a parent means the root's XML layout params are not applied, and the
        // padding below is in raw pixels rather than dp.
        View v = mLayoutInflater.inflate(R.layout.item_injury_player_ui, null);

        v.setPadding(15, 0, 15, 0);
        mViewHolder = new ViewHolder(v);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(InjuryAndBansAdapter.ViewHolder holder, int position) {
        final PlayerModel injuredPlayerModel = injuredPlayerModelArrayList.get(position);
        // The background task resolves the same jersey id off the main thread and sets it on
        // jersey_iv once it finishes, if the view still shows this player and the drawable exists.
        holder.jersey_iv.setTag(R.id.jersey_iv, injuredPlayerModel);
        new DownloadFilesTask(holder.jersey_iv, injuredPlayerModel).execute();
        holder.playername_tv.setText(injuredPlayerModel.last_name);

        holder.playername_tv.setBackgroundColor(Functions.getInstance().getTextBackColorLeagueDetail(leagueID, mContext));
        // getIdentifier returns 0 when no drawable has the name that getJerseyResource gives for
        // this league.
        int rid = mContext.getResources().getIdentifier(injuredPlayerModel.getJerseyResource(leagueID), "drawable", mContext.getPackageName());
        // Fall back to the default jersey when the league has no matching drawable
        if (rid != 0) {
            Glide.with(mContext).load(rid).into(new GlideDrawableImageViewTarget(holder.jersey_iv));
        } else {
            Glide.with(mContext).load(R.drawable.ic_blue_jersy).into(new GlideDrawableImageViewTarget(holder.jersey_iv));
        }

        // Status 1 hides the badge, 2 tints it red, 3 orange and 4 yellow. Any other value leaves
        // the badge as the recycled view last had it.
        if (injuredPlayerModel.status.equals("1")) {
            holder.status_iv.setVisibility(View.GONE);
        } else if (injuredPlayerModel.status.equals("2")) {
            holder.status_iv.setVisibility(View.VISIBLE);
            // The tint is applied to the badge's background drawable with SRC_ATOP, so only the
            // drawable's painted pixels change colour.
            holder.status_iv.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        } else if (injuredPlayerModel.status.equals("3")) {
            holder.status_iv.setVisibility(View.VISIBLE);
            holder.status_iv.getBackground().setColorFilter(mContext.getResources().getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP);
        } else if (injuredPlayerModel.status.equals("4")) {
            holder.status_iv.setVisibility(View.VISIBLE);

            holder.status_iv.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        }

        holder.player_container_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes code 0 and position 0 for every row, so the listener tells rows
                // apart only by the PlayerModel.
                mOnMenuItemClickListener.onClick(0, 0, injuredPlayerModel);
            }
        });
        mViewHolder.setIsRecyclable(true);
    }

    @Override
    public int getItemCount() {
        return injuredPlayerModelArrayList == null ? 0 : injuredPlayerModelArrayList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.playername_tv)
        public TextView playername_tv;

        @Bind(R.id.jersey_iv)
        public ImageView jersey_iv;

        @Bind(R.id.status_iv)
        public ImageView status_iv;

        @Bind(R.id.player_container_rl)
        public LinearLayout player_container_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typeface call runs once per holder at creation, not on every bind.
            FontLoader.setBoldTypeface(mContext, itemView);
        }
    }


    /**
     * Looks up the jersey drawable id in doInBackground. onPostExecute runs on the main thread,
     * where it sets the image unless no drawable was found or the view was bound to another player.
     */
    private class DownloadFilesTask extends AsyncTask<Integer, Integer, Integer> {
        ImageView iv;
        PlayerModel model;

        public DownloadFilesTask(ImageView imageView, PlayerModel playerModel) {
            this.iv = imageView;
            this.model = playerModel;
        }

        @Override
        protected Integer doInBackground(Integer... params) {

            // leagueID is read when the task runs, so a setLeague call between execute and this
            // point changes the result.
            return mContext.getResources().getIdentifier(model.getJerseyResource(leagueID), "drawable", mContext.getPackageName());
        }

        @Override
        protected void onPostExecute(Integer rid) {
            super.onPostExecute(rid);
            // The tag check uses reference equality, so a different PlayerModel object with the
            // same content still counts as another player.
            if (rid != 0 && iv.getTag(R.id.jersey_iv) == model)
                iv.setImageResource(rid);

        }
    }

}
