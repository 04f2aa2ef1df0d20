/*
 * Copies nine view references from an inflated layout into the matching fields of a LeagueAdapter
 * instance, and clears them again. bind looks up each view by resource id in the source and casts
 * it to the field's declared type. unbind sets the same nine fields back to null.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class LeagueAdapter$$ViewBinder<T extends com.Adapter.LeagueAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair of calls: look up the view by id, then cast it into the field. The quoted
   * field name is only used in the error that ButterKnife raises when a required view is absent or
   * has the wrong type. Binding therefore stops at the first missing id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.totalypoint_tv, "field 'totalypointTv'");
    target.totalypointTv = finder.castView(view, R.id.totalypoint_tv, "field 'totalypointTv'");
    view = finder.findRequiredView(source, R.id.totalypoint_ll, "field 'totalypointLl'");
    target.totalypointLl = finder.castView(view, R.id.totalypoint_ll, "field 'totalypointLl'");
    view = finder.findRequiredView(source, R.id.transfer_iv, "field 'transferIv'");
    target.transferIv = finder.castView(view, R.id.transfer_iv, "field 'transferIv'");
    view = finder.findRequiredView(source, R.id.sal_2tv, "field 'sal2tv'");
    target.sal2tv = finder.castView(view, R.id.sal_2tv, "field 'sal2tv'");
    view = finder.findRequiredView(source, R.id.doller_iv, "field 'dollerIv'");
    target.dollerIv = finder.castView(view, R.id.doller_iv, "field 'dollerIv'");
    view = finder.findRequiredView(source, R.id.sal_tv, "field 'salTv'");
    target.salTv = finder.castView(view, R.id.sal_tv, "field 'salTv'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl'");
    target.rightLl = finder.castView(view, R.id.right_ll, "field 'rightLl'");
    view = finder.findRequiredView(source, R.id.league_detail_rl, "field 'leagueDetailRl'");
    target.leagueDetailRl = finder.castView(view, R.id.league_detail_rl, "field 'leagueDetailRl'");
  }

  /**
   * Nulls every field that bind filled, so the adapter stops holding views from a layout that is
   * going away. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.textView4 = null;
    target.totalypointTv = null;
    target.totalypointLl = null;
    target.transferIv = null;
    target.sal2tv = null;
    target.dollerIv = null;
    target.salTv = null;
    target.rightLl = null;
    target.leagueDetailRl = null;
  }
}
