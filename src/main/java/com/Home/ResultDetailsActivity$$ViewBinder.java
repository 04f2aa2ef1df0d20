/*
 * Binds the eight annotated views of ResultDetailsActivity. For each field it looks up the view by
 * resource id in source, casts it to the field's type and stores it on the target.
 * findRequiredView treats every id as mandatory, so a layout lacking any of them fails the whole
 * bind, and castView fails if a view is not of the field's type. unbind sets the same eight fields
 * to null. The ids and fields here must stay in step with the @Bind annotations in
 * ResultDetailsActivity. This includes leaguename_tv, which has package visibility rather than
 * protected.
 */
package com.Home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class ResultDetailsActivity$$ViewBinder<T extends ResultDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.round_tv, "field 'mRoundTv'");
    target.mRoundTv = finder.castView(view, R.id.round_tv, "field 'mRoundTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.home_tv, "field 'mHomeTv'");
    target.mHomeTv = finder.castView(view, R.id.home_tv, "field 'mHomeTv'");
    view = finder.findRequiredView(source, R.id.away_tv, "field 'mAwayTv'");
    target.mAwayTv = finder.castView(view, R.id.away_tv, "field 'mAwayTv'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'mScoreTv'");
    target.mScoreTv = finder.castView(view, R.id.score_tv, "field 'mScoreTv'");
    view = finder.findRequiredView(source, R.id.inflate_ll, "field 'mInflateLl'");
    target.mInflateLl = finder.castView(view, R.id.inflate_ll, "field 'mInflateLl'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.date_tv, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.leaguename_tv, "field 'leaguename_tv'");
    target.leaguename_tv = finder.castView(view, R.id.leaguename_tv, "field 'leaguename_tv'");
  }

  /**
   * Clearing the fields drops the target's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.mRoundTv = null;
    target.mToolbar = null;
    target.mHomeTv = null;
    target.mAwayTv = null;
    target.mScoreTv = null;
    target.mInflateLl = null;
    target.mDateTv = null;
    target.leaguename_tv = null;
  }
}
