/*
 * Binds the league-list screen's views by id to the activity's label, title, toolbar and recycler
 * fields. bind must run before onCreate uses them, and unbind sets the same five fields back to
 * null. Each findRequiredView throws, citing the quoted field name, if that id is missing from
 * source.
 */
package com.garvivik;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class ViewMoreLeagueActivity$$ViewBinder<T extends ViewMoreLeagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.title_iv, "field 'titleIv'");
    target.titleIv = finder.castView(view, R.id.title_iv, "field 'titleIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genricRv'");
    target.genricRv = finder.castView(view, R.id.genric_rv, "field 'genricRv'");
  }

  /**
   * Clears only the five fields that bind set, dropping the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.labelTv = null;
    target.titleIv = null;
    target.titleTv = null;
    target.toolbar = null;
    target.genricRv = null;
  }
}
