/*
 * Binds HelpFragment's listview field to R.id.listview in the fragment's inflated view, and sets
 * it back to null on unbind.
 */
package com.Home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

public class HelpFragment$$ViewBinder<T extends com.Home.HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
