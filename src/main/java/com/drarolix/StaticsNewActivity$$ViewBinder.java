/*
 * Wires the activity's swipe-refresh container, stats list and title into its fields through the
 * ButterKnife finder, and clears them again on unbind. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time instead of leaving a field null.
 */
package com.drarolix;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class StaticsNewActivity$$ViewBinder<T extends StaticsNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.statics_lv, "field 'statics_lv'");
    target.statics_lv = finder.castView(view, R.id.statics_lv, "field 'statics_lv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRL = null;
    target.statics_lv = null;
    target.title_tv = null;
  }
}
