/*
 * Finds the eleven views used by PlayerDetailAdapter.ViewHolder in a row layout, casts each one to
 * its field's type and assigns it to the holder. It nulls those fields again on unbind.
 * ButterKnife.bind in the holder's constructor passes a Finder and the item view as source, so
 * this binding happens once per created holder, not on every onBindViewHolder.
 */
package com.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class PlayerDetailAdapter$ViewHolder$$ViewBinder<T extends PlayerDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, and castView throws when the
   * view's class doesn't fit the field. The quoted field name is used only in that error text.
   * Because of this, a layout edit that drops or changes the type of one of these views fails as
   * soon as a holder is created.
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
    view = finder.findRequiredView(source, R.id.parent_rl, "field 'parent_rl'");
    target.parent_rl = finder.castView(view, R.id.parent_rl, "field 'parent_rl'");
    view = finder.findRequiredView(source, R.id.child_ll, "field 'child_ll'");
    target.child_ll = finder.castView(view, R.id.child_ll, "field 'child_ll'");
    view = finder.findRequiredView(source, R.id.child_rl, "field 'child_rl'");
    target.child_rl = finder.castView(view, R.id.child_rl, "field 'child_rl'");
    view = finder.findRequiredView(source, R.id.pts_lbl_tv, "field 'pts_lbl_tv'");
    target.pts_lbl_tv = finder.castView(view, R.id.pts_lbl_tv, "field 'pts_lbl_tv'");
    view = finder.findRequiredView(source, R.id.point_breakdown_lbl_tv, "field 'point_breakdown_lbl_tv'");
    target.point_breakdown_lbl_tv = finder.castView(view, R.id.point_breakdown_lbl_tv, "field 'point_breakdown_lbl_tv'");
    view = finder.findRequiredView(source, R.id.value_lbl_tv, "field 'value_lbl_tv'");
    target.value_lbl_tv = finder.castView(view, R.id.value_lbl_tv, "field 'value_lbl_tv'");
  }

  /**
   * Clears all eleven references so the holder stops keeping the item's views alive. The holder
   * has to be bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.gw_tv = null;
    target.team_tv = null;
    target.result_tv = null;
    target.second_team_tv = null;
    target.points_tv = null;
    target.parent_rl = null;
    target.child_ll = null;
    target.child_rl = null;
    target.pts_lbl_tv = null;
    target.point_breakdown_lbl_tv = null;
    target.value_lbl_tv = null;
  }
}
