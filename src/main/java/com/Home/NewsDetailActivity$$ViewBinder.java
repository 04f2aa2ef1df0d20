/*
 * Binds six views of NewsDetailActivity by id: bind looks each one up in source and assigns it to
 * the matching activity field, and unbind sets every one of those fields back to null.
 * findRequiredView fails with the quoted field description if an id is missing from the layout.
 * The previous and next views also get a DebouncingOnClickListener that forwards the click to the
 * activity's onClick, which tells the two apart by view id. The debouncing drops a second click
 * that arrives before the first one has been handled, so a rapid double tap starts only one load.
 */
package com.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetailActivity$$ViewBinder<T extends com.Home.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_title_tv, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.news_title_tv, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.news_detail_tv, "field 'mDetailTV'");
    target.mDetailTV = finder.castView(view, R.id.news_detail_tv, "field 'mDetailTV'");
    view = finder.findRequiredView(source, R.id.previous_tv, "field 'mBackTV' and method 'onClick'");
    target.mBackTV = finder.castView(view, R.id.previous_tv, "field 'mBackTV'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTV' and method 'onClick'");
    target.mNextTV = finder.castView(view, R.id.next_tv, "field 'mNextTV'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.news_iv, "field 'mNewsIV'");
    target.mNewsIV = finder.castView(view, R.id.news_iv, "field 'mNewsIV'");
    view = finder.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.loader, "field 'mLoader'");
  }

  /**
   * Called when binding ends so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mDetailTV = null;
    target.mBackTV = null;
    target.mNextTV = null;
    target.mNewsIV = null;
    target.mLoader = null;
  }
}
