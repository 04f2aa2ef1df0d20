/*
 * Binds HomeScreenActivity's nine view fields to their layout ids and sets all nine to null on
 * unbind. Each field takes the view whose id has the same name, except mRecyclerView, which is
 * bound from R.id.recycle_view. A renamed field or id has to change both in the annotation and in
 * these lookups.
 */
package com.Home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

public class HomeScreenActivity$$ViewBinder<T extends com.Home.HomeScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the activity's layout, findRequiredView throws, so every
    // one of them must be present before binding.
    view = finder.findRequiredView(source, R.id.container_rl, "field 'container_rl'");
    target.container_rl = finder.castView(view, R.id.container_rl, "field 'container_rl'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.leaguename_tv, "field 'leaguename_tv'");
    target.leaguename_tv = finder.castView(view, R.id.leaguename_tv, "field 'leaguename_tv'");
    view = finder.findRequiredView(source, R.id.menu_tv, "field 'menu_tv'");
    target.menu_tv = finder.castView(view, R.id.menu_tv, "field 'menu_tv'");
    view = finder.findRequiredView(source, R.id.menu_sponser_iv, "field 'menu_sponser_iv'");
    target.menu_sponser_iv = finder.castView(view, R.id.menu_sponser_iv, "field 'menu_sponser_iv'");
    view = finder.findRequiredView(source, R.id.menu_bottom_rl, "field 'menu_bottom_rl'");
    target.menu_bottom_rl = finder.castView(view, R.id.menu_bottom_rl, "field 'menu_bottom_rl'");
    view = finder.findRequiredView(source, R.id.menu_top_rl, "field 'menu_top_rl'");
    target.menu_top_rl = finder.castView(view, R.id.menu_top_rl, "field 'menu_top_rl'");
    view = finder.findRequiredView(source, R.id.app_logo_iv, "field 'app_logo_iv'");
    target.app_logo_iv = finder.castView(view, R.id.app_logo_iv, "field 'app_logo_iv'");
    view = finder.findRequiredView(source, R.id.swich_iv, "field 'swich_iv'");
    target.swich_iv = finder.castView(view, R.id.swich_iv, "field 'swich_iv'");
  }

  /**
   * Once these fields are null, any later use of them through the activity throws a
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.container_rl = null;
    target.mRecyclerView = null;
    target.leaguename_tv = null;
    target.menu_tv = null;
    target.menu_sponser_iv = null;
    target.menu_bottom_rl = null;
    target.menu_top_rl = null;
    target.app_logo_iv = null;
    target.swich_iv = null;
  }
}
