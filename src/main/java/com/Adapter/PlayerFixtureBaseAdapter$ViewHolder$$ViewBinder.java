/*
 * Copies the five row TextViews of a PlayerFixtureBaseAdapter.ViewHolder out of an inflated row
 * view into the holder's fields, and clears them again. bind looks up each id and casts the view
 * into the matching field. unbind sets those same five fields to null, so both methods must stay
 * in step with the holder's fields.
 */
package com.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

/**
 * Binds the views of PlayerFixtureBaseAdapter.ViewHolder.
 */
public class PlayerFixtureBaseAdapter$ViewHolder$$ViewBinder<T extends PlayerFixtureBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so ButterKnife throws when the row layout lacks one of these
    // ids rather than leaving a null field. The quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.gw_tv, "field 'gw_tv'");
    target.gw_tv = finder.castView(view, R.id.gw_tv, "field 'gw_tv'");
    view = finder.findRequiredView(source, R.id.team_tv, "field 'team_tv'");
    target.team_tv = finder.castView(view, R.id.team_tv, "field 'team_tv'");
    view = finder.findRequiredView(source, R.id.result_tv, "field 'result_tv'");
    target.result_tv = finder.castView(view, R.id.result_tv, "field 'result_tv'");
    view = finder.findRequiredView(source, R.id.second_team_tv, "field 'second_team_tv'");
    target.second_team_tv = finder.castView(view, R.id.second_team_tv, "field 'second_team_tv'");
    view = finder.findRequiredView(source, R.id.points_tv, "field 'points_tv'");
    target.points_tv = finder.castView(view, R.id.points_tv, "field 'points_tv'");
  }

  /**
   * Dropping the references means the holder no longer keeps the row's views reachable through its
   * fields.
   */
  @Override public void unbind(T target) {
    target.gw_tv = null;
    target.team_tv = null;
    target.result_tv = null;
    target.second_team_tv = null;
    target.points_tv = null;
  }
}
