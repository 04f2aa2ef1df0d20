/*
 * Binds HelpDetailActivity's arrow_iv, title2_tv and contaent_tv fields to the views with the same
 * ids, and sets them back to null on unbind.
 */
package com.Home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

public class HelpDetailActivity$$ViewBinder<T extends com.Home.HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrow_iv'");
    target.arrow_iv = finder.castView(view, R.id.arrow_iv, "field 'arrow_iv'");
    view = finder.findRequiredView(source, R.id.title2_tv, "field 'title2_tv'");
    target.title2_tv = finder.castView(view, R.id.title2_tv, "field 'title2_tv'");
    view = finder.findRequiredView(source, R.id.contaent_tv, "field 'contaent_tv'");
    target.contaent_tv = finder.castView(view, R.id.contaent_tv, "field 'contaent_tv'");
  }

  @Override
  public void unbind(T target) {
    target.arrow_iv = null;
    target.title2_tv = null;
    target.contaent_tv = null;
  }
}
