package com.garvivik;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

/**
 * Binds each annotated view field of the activity to its layout id.
 */
public class GlobuslLeagueActivity$$ViewBinder<T extends GlobuslLeagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so every id listed here
    // must exist in activity_globul_league.
    view = (View) finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
    target.league_name_tv = (TextView) finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");
    view = (View) finder.findRequiredView(source, R.id.copy_btn, "field 'copy_btn'");
    target.copy_btn = (Button) finder.castView(view, R.id.copy_btn, "field 'copy_btn'");
    view = (View) finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = (RecyclerView) finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = (View) finder.findRequiredView(source, R.id.msg_iv, "field 'msg_iv'");
    target.msg_iv = (ImageView) finder.castView(view, R.id.msg_iv, "field 'msg_iv'");
    view = (View) finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    target.swipe_rl = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
    view = (View) finder.findRequiredView(source, R.id.third, "field 'third'");
    target.third = (LinearLayout) finder.castView(view, R.id.third, "field 'third'");
  }

  /**
   * Clears every bound view reference so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.league_name_tv = null;
    target.copy_btn = null;
    target.genric_rv = null;
    target.msg_iv = null;
    target.swipe_rl = null;
    target.third = null;
  }
}
