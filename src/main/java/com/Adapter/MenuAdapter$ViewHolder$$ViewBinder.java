/*
 * Copies the menu row's title text view and icon image view into a MenuAdapter.ViewHolder by id
 * and casts each to its field's type; ButterKnife.bind in that holder's constructor relies on this
 * binder.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class MenuAdapter$ViewHolder$$ViewBinder<T extends MenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_name_tv, "field 'mMenuTitleTV'");
    target.mMenuTitleTV = finder.castView(view, R.id.menu_name_tv, "field 'mMenuTitleTV'");
    view = finder.findRequiredView(source, R.id.menu_iv, "field 'mMenuIV'");
    target.mMenuIV = finder.castView(view, R.id.menu_iv, "field 'mMenuIV'");
  }

  /**
   * Drops both view references, so the holder's fields must not be used again until it is bound
   * anew.
   */
  @Override public void unbind(T target) {
    target.mMenuTitleTV = null;
    target.mMenuIV = null;
  }
}
