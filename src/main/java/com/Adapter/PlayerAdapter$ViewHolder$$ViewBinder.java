/*
 * Fills the seven view fields of a PlayerAdapter.ViewHolder, namely five text views, the row
 * layout and the info button, by looking each up by id in the source and casting it to the field's
 * type; unbind sets the same seven fields back to null.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class PlayerAdapter$ViewHolder$$ViewBinder<T extends PlayerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required: a missing id or a view of another type stops binding with an error
    // that names the quoted field.
    view = finder.findRequiredView(source, R.id.playername_tv, "field 'playername_tv'");
    target.playername_tv = finder.castView(view, R.id.playername_tv, "field 'playername_tv'");
    view = finder.findRequiredView(source, R.id.teamname_tv, "field 'teamname_tv'");
    target.teamname_tv = finder.castView(view, R.id.teamname_tv, "field 'teamname_tv'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'salary_tv'");
    target.salary_tv = finder.castView(view, R.id.salary_tv, "field 'salary_tv'");
    view = finder.findRequiredView(source, R.id.form_tv, "field 'form_tv'");
    target.form_tv = finder.castView(view, R.id.form_tv, "field 'form_tv'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'point_tv'");
    target.point_tv = finder.castView(view, R.id.point_tv, "field 'point_tv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'main_rl'");
    target.main_rl = finder.castView(view, R.id.main_rl, "field 'main_rl'");
    view = finder.findRequiredView(source, R.id.info_ib, "field 'info_ib'");
    target.info_ib = finder.castView(view, R.id.info_ib, "field 'info_ib'");
  }

  /**
   * After this the holder cannot be filled with data, since PlayerAdapter's bind dereferences
   * these fields.
   */
  @Override public void unbind(T target) {
    target.playername_tv = null;
    target.teamname_tv = null;
    target.salary_tv = null;
    target.form_tv = null;
    target.point_tv = null;
    target.main_rl = null;
    target.info_ib = null;
  }
}
