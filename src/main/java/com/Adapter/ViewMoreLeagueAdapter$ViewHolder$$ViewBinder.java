/*
 * Binds the six view fields of ViewMoreLeagueAdapter.ViewHolder, as ButterKnife.bind does for that
 * holder: the cup and trend icons, the league name, both rank texts and the row container. Each id
 * is looked up with findRequiredView, which fails and names the quoted field if the view is
 * absent, and is then cast to the field's type. unbind sets all six fields to null so the holder
 * no longer refers to the row views.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class ViewMoreLeagueAdapter$ViewHolder$$ViewBinder<T extends ViewMoreLeagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cup, "field 'ivCup'");
    target.ivCup = finder.castView(view, R.id.iv_cup, "field 'ivCup'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTv'");
    target.leagueNameTv = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTv'");
    view = finder.findRequiredView(source, R.id.up_down_iv, "field 'upDownIv'");
    target.upDownIv = finder.castView(view, R.id.up_down_iv, "field 'upDownIv'");
    view = finder.findRequiredView(source, R.id.current_rank_tv, "field 'currentRankTv'");
    target.currentRankTv = finder.castView(view, R.id.current_rank_tv, "field 'currentRankTv'");
    view = finder.findRequiredView(source, R.id.last_rank_tv, "field 'lastRankTv'");
    target.lastRankTv = finder.castView(view, R.id.last_rank_tv, "field 'lastRankTv'");
    // parentRl is the container that ViewMoreLeagueAdapter attaches its row click handler to.
    view = finder.findRequiredView(source, R.id.parent_rl, "field 'parentRl'");
    target.parentRl = finder.castView(view, R.id.parent_rl, "field 'parentRl'");
  }

  @Override public void unbind(T target) {
    target.ivCup = null;
    target.leagueNameTv = null;
    target.upDownIv = null;
    target.currentRankTv = null;
    target.lastRankTv = null;
    target.parentRl = null;
  }
}
