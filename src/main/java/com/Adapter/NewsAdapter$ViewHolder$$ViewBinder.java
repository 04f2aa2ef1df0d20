/*
 * Looks up the five news row views by id, casts each to its field's type and assigns it to a
 * NewsAdapter.ViewHolder, then sets them all back to null on unbind.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class NewsAdapter$ViewHolder$$ViewBinder<T extends NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView stop binding when a view is missing or of another type; the
    // quoted field name only labels that error.
    view = finder.findRequiredView(source, R.id.news_title_tv, "field 'mNewsTitleTV'");
    target.mNewsTitleTV = finder.castView(view, R.id.news_title_tv, "field 'mNewsTitleTV'");
    view = finder.findRequiredView(source, R.id.news_iv, "field 'mNewsIV'");
    target.mNewsIV = finder.castView(view, R.id.news_iv, "field 'mNewsIV'");
    view = finder.findRequiredView(source, R.id.news_detail_tv, "field 'mNewsDetailTV'");
    target.mNewsDetailTV = finder.castView(view, R.id.news_detail_tv, "field 'mNewsDetailTV'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'mMoreTV'");
    target.mMoreTV = finder.castView(view, R.id.more_tv, "field 'mMoreTV'");
    view = finder.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.loader, "field 'mLoader'");
  }

  /**
   * After this the holder's view fields are null, and NewsAdapter's bind would fail on them until
   * the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.mNewsTitleTV = null;
    target.mNewsIV = null;
    target.mNewsDetailTV = null;
    target.mMoreTV = null;
    target.mLoader = null;
  }
}
