/*
 * Fills every view field of the activity's header holder from the given source view and wires the
 * two tab buttons to the holder's onClick; unbind clears those fields again. Each lookup goes
 * through findRequiredView, so a layout lacking any of the listed ids makes bind fail with the
 * quoted field description. castView fails the same way if the view is not of the field's type.
 */
package com.cymetia;

import android.view.View;

import butterknife.ButterKnife;

public class PlayerDetailActivity$ViewHolder$$ViewBinder<T extends com.cymetia.PlayerDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the holder's constructor calls ButterKnife.bind on the header view. The lookups are
   * independent of each other, so their order only decides which missing id is reported first.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four tv fields are the header labels that the activity's initView sets to a bold
    // typeface.
    view = finder.findRequiredView(source, com.ixrador.R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, com.ixrador.R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, com.ixrador.R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, com.ixrador.R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, com.ixrador.R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, com.ixrador.R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, com.ixrador.R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, com.ixrador.R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, com.ixrador.R.id.week_tv, "field 'weekTv'");
    target.weekTv = finder.castView(view, com.ixrador.R.id.week_tv, "field 'weekTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, com.ixrador.R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.selected_tv, "field 'selectedTv'");
    target.selectedTv = finder.castView(view, com.ixrador.R.id.selected_tv, "field 'selectedTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, com.ixrador.R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.third, "field 'third'");
    target.third = finder.castView(view, com.ixrador.R.id.third, "field 'third'");
    // The description names the method as well as the field because this same view also gets a
    // click listener just below.
    view = finder.findRequiredView(source, com.ixrador.R.id.result_btn, "field 'resultBtn' and method 'onClick'");
    target.resultBtn = finder.castView(view, com.ixrador.R.id.result_btn, "field 'resultBtn'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run on the
    // main thread, so a quick double tap switches tabs only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Both buttons forward to the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    // Same wiring as the result button: store the field, then attach a debounced listener that
    // calls onClick.
    view = finder.findRequiredView(source, com.ixrador.R.id.fixtures_btn, "field 'fixturesBtn' and method 'onClick'");
    target.fixturesBtn = finder.castView(view, com.ixrador.R.id.fixtures_btn, "field 'fixturesBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.ixrador.R.id.fourth, "field 'fourth'");
    target.fourth = finder.castView(view, com.ixrador.R.id.fourth, "field 'fourth'");
    view = finder.findRequiredView(source, com.ixrador.R.id.user_iv, "field 'userIv'");
    target.userIv = finder.castView(view, com.ixrador.R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.jersy_num_tv, "field 'jersyNumTv'");
    target.jersyNumTv = finder.castView(view, com.ixrador.R.id.jersy_num_tv, "field 'jersyNumTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.user_rl, "field 'userRl'");
    target.userRl = finder.castView(view, com.ixrador.R.id.user_rl, "field 'userRl'");
    view = finder.findRequiredView(source, com.ixrador.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, com.ixrador.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.club_tv, "field 'clubTv'");
    target.clubTv = finder.castView(view, com.ixrador.R.id.club_tv, "field 'clubTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, com.ixrador.R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.second, "field 'second'");
    target.second = finder.castView(view, com.ixrador.R.id.second, "field 'second'");
    view = finder.findRequiredView(source, com.ixrador.R.id.result_tv, "field 'resultTv'");
    target.resultTv = finder.castView(view, com.ixrador.R.id.result_tv, "field 'resultTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.pts_tv, "field 'ptsTv'");
    target.ptsTv = finder.castView(view, com.ixrador.R.id.pts_tv, "field 'ptsTv'");
    view = finder.findRequiredView(source, com.ixrador.R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, com.ixrador.R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, com.ixrador.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, com.ixrador.R.id.tabs, "field 'tabs'");
    // The holder's onClick reads no_item_tv directly, not through the activity's viewHolder
    // reference, so this field must be bound as well.
    view = finder.findRequiredView(source, com.ixrador.R.id.no_item_tv, "field 'no_item_tv'");
    target.no_item_tv = finder.castView(view, com.ixrador.R.id.no_item_tv, "field 'no_item_tv'");
  }

  /**
   * Nulls each of the 24 fields bound above, in the same order, so the holder no longer points at
   * the header views.
   */
  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.weekTv = null;
    target.priceTv = null;
    target.selectedTv = null;
    target.totalTv = null;
    target.third = null;
    target.resultBtn = null;
    target.fixturesBtn = null;
    target.fourth = null;
    target.userIv = null;
    target.jersyNumTv = null;
    target.userRl = null;
    target.nameTv = null;
    target.clubTv = null;
    target.positionTv = null;
    target.second = null;
    target.resultTv = null;
    target.ptsTv = null;
    target.textView3 = null;
    target.tabs = null;
    target.no_item_tv = null;
  }
}
