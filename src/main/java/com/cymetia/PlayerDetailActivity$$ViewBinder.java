/*
 * Finds the view with id recycle_view in the source, casts it and stores it in the activity's
 * recyclerView field; unbind sets that field back to null.
 */
package com.cymetia;

import android.view.View;

import butterknife.ButterKnife;

public class PlayerDetailActivity$$ViewBinder<T extends com.cymetia.PlayerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ixrador.R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.ixrador.R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
