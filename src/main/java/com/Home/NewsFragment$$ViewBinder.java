/*
 * Connects NewsFragment to its layout. bind finds each of the four views by resource id within
 * source, casts it to the field's type and assigns it to the matching field, and unbind sets those
 * fields back to null. Every lookup is required, so a layout missing any of these ids makes bind
 * fail instead of leaving a field null.
 */
package com.Home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'mLoaderBottomRL'");
    target.mLoaderBottomRL = finder.castView(view, R.id.bottom_loader_rl, "field 'mLoaderBottomRL'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mMainRV'");
    target.mMainRV = finder.castView(view, R.id.recycle_view, "field 'mMainRV'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.no_item_tv, "field 'mNoRecordTV'");
    target.mNoRecordTV = finder.castView(view, R.id.no_item_tv, "field 'mNoRecordTV'");
  }

  @Override
  public void unbind(T target) {
    target.mLoaderBottomRL = null;
    target.mMainRV = null;
    target.mSwipeRL = null;
    target.mNoRecordTV = null;
  }
}
