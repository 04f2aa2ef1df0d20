/*
 * Ties LeagueFragment's recycle_view field to the view with id recycle_view when binding, and sets
 * it back to null on unbind so the fragment keeps no reference to the old view.
 */
package com.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

// Generated code from Butter Knife. Do not modify!
public class LeagueFragment$$ViewBinder<T extends com.Home.LeagueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override public void unbind(T target) {
    target.recycle_view = null;
  }
}
