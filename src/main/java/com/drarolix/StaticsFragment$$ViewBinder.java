/*
 * Connects the StaticsFragment's view fields to the views in its inflated layout and later clears
 * them. bind looks up each id through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same seventeen fields back to null.
 */
package com.drarolix;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class StaticsFragment$$ViewBinder<T extends com.drarolix.StaticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is cast and assigned before the next
    // lookup overwrites it.
    View view;
    // A required lookup fails with an error built from the description string when the layout has
    // no view with this id. Every field except the two title fields below is bound this way, so a
    // layout missing one of those ids cannot be bound.
    view = finder.findRequiredView(source, R.id.price_rl, "field 'mPriceRl'");
    target.mPriceRl = finder.castView(view, R.id.price_rl, "field 'mPriceRl'");
    view = finder.findRequiredView(source, R.id.cross_iv, "field 'cross_iv'");
    target.cross_iv = finder.castView(view, R.id.cross_iv, "field 'cross_iv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.selection_rl, "field 'mSelectionRl'");
    target.mSelectionRl = finder.castView(view, R.id.selection_rl, "field 'mSelectionRl'");
    view = finder.findRequiredView(source, R.id.statics_rv, "field 'mStaticsRv'");
    target.mStaticsRv = finder.castView(view, R.id.statics_rv, "field 'mStaticsRv'");
    view = finder.findRequiredView(source, R.id.price_iv, "field 'mPriceIv'");
    target.mPriceIv = finder.castView(view, R.id.price_iv, "field 'mPriceIv'");
    view = finder.findRequiredView(source, R.id.sort_rl, "field 'mSortRl'");
    target.mSortRl = finder.castView(view, R.id.sort_rl, "field 'mSortRl'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.selection_tv, "field 'selection_tv'");
    target.selection_tv = finder.castView(view, R.id.selection_tv, "field 'selection_tv'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sort_tv'");
    target.sort_tv = finder.castView(view, R.id.sort_tv, "field 'sort_tv'");
    view = finder.findRequiredView(source, R.id.player_title_tv, "field 'player_title_tv'");
    target.player_title_tv = finder.castView(view, R.id.player_title_tv, "field 'player_title_tv'");
    view = finder.findRequiredView(source, R.id.price_title_tv, "field 'price_title_tv'");
    target.price_title_tv = finder.castView(view, R.id.price_title_tv, "field 'price_title_tv'");
    view = finder.findRequiredView(source, R.id.total_title_tv, "field 'total_title_tv'");
    target.total_title_tv = finder.castView(view, R.id.total_title_tv, "field 'total_title_tv'");
    // These two ids are looked up as optional, matching the @Nullable marks on the fragment
    // fields. When a layout lacks the id, the lookup yields null and the field is left null
    // instead of binding failing.
    view = finder.findOptionalView(source, R.id.selected_title_tv, null);
    target.selected_title_tv = finder.castView(view, R.id.selected_title_tv, "field 'selected_title_tv'");
    view = finder.findOptionalView(source, R.id.club_title_tv, null);
    target.club_title_tv = finder.castView(view, R.id.club_title_tv, "field 'club_title_tv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.no_data_tv, "field 'mNoDataTv'");
    target.mNoDataTv = finder.castView(view, R.id.no_data_tv, "field 'mNoDataTv'");
  }

  /**
   * Clears every field that bind assigned, so the fragment stops holding references to views from
   * a layout that has been torn down.
   */
  @Override
  public void unbind(T target) {
    target.mPriceRl = null;
    target.cross_iv = null;
    target.search_et = null;
    target.mSelectionRl = null;
    target.mStaticsRv = null;
    target.mPriceIv = null;
    target.mSortRl = null;
    target.price_tv = null;
    target.selection_tv = null;
    target.sort_tv = null;
    target.player_title_tv = null;
    target.price_title_tv = null;
    target.total_title_tv = null;
    target.selected_title_tv = null;
    target.club_title_tv = null;
    target.mSwipeRL = null;
    target.mNoDataTv = null;
  }
}
