/*
 * Looks up the five views that PlayerFixtureAdapter.ViewHolder uses in a row layout, casts each to
 * TextView and stores it in the holder. unbind nulls all five again.
 */
package com.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class PlayerFixtureAdapter$ViewHolder$$ViewBinder<T extends PlayerFixtureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view that isn't a TextView, throws here with the field name in the message.
   * No other views in the row layout are looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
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

  @Override public void unbind(T target) {
    target.gw_tv = null;
    target.team_tv = null;
    target.result_tv = null;
    target.second_team_tv = null;
    target.points_tv = null;
  }
}
