/*
 * Wires the views of LeagueDetailFragment's layout into the fragment's fields through ButterKnife,
 * and releases them again. bind looks up each id in source with findRequiredView, casts the view
 * to the field's type with castView and stores it on target. Four ids (league_detail_rl, club_rl,
 * country_rl, teamlogo_rl) also get a click listener that forwards to target.onClick, which
 * switches on the view id. unbind clears only the fields, so it belongs after the view hierarchy
 * is no longer used.
 */
package com.Home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Utility.VerticalScrollView;
import com.ixrador.R;

/**
 * Typed on T so the binder serves LeagueDetailFragment and any subclass, writing directly into its
 * package-private fields.
 */
public class LeagueDetailFragment$$ViewBinder<T extends LeagueDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. Every lookup is required, so a layout missing any of these
   * ids makes findRequiredView throw, quoting the description string in its message, and binding
   * stops at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, so each findRequiredView/castView pair
    // must use the same id or the field would get the wrong widget.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    target.totalypoint_tv = finder.castView(view, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    view = finder.findRequiredView(source, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    target.weeklypoint_tv = finder.castView(view, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    view = finder.findRequiredView(source, R.id.country_rank_tv, "field 'country_rank_tv'");
    target.country_rank_tv = finder.castView(view, R.id.country_rank_tv, "field 'country_rank_tv'");
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'country_name_tv'");
    target.country_name_tv = finder.castView(view, R.id.country_name_tv, "field 'country_name_tv'");
    view = finder.findRequiredView(source, R.id.club_rank_tv, "field 'club_rank_tv'");
    target.club_rank_tv = finder.castView(view, R.id.club_rank_tv, "field 'club_rank_tv'");
    view = finder.findRequiredView(source, R.id.club_name_tv, "field 'club_name_tv'");
    target.club_name_tv = finder.castView(view, R.id.club_name_tv, "field 'club_name_tv'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
    target.league_name_tv = finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");
    view = finder.findRequiredView(source, R.id.league_rank_tv, "field 'league_rank_tv'");
    target.league_rank_tv = finder.castView(view, R.id.league_rank_tv, "field 'league_rank_tv'");
    view = finder.findRequiredView(source, R.id.injuryandbans_tv, "field 'injuryandbans_tv'");
    target.injuryandbans_tv = finder.castView(view, R.id.injuryandbans_tv, "field 'injuryandbans_tv'");
    view = finder.findRequiredView(source, R.id.sal_tv, "field 'sal_tv'");
    target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
    view = finder.findRequiredView(source, R.id.sal_2tv, "field 'sal_2tv'");
    target.sal_2tv = finder.castView(view, R.id.sal_2tv, "field 'sal_2tv'");
    view = finder.findRequiredView(source, R.id.country_iv, "field 'country_iv'");
    target.country_iv = finder.castView(view, R.id.country_iv, "field 'country_iv'");
    view = finder.findRequiredView(source, R.id.position_label, "field 'position_label'");
    target.position_label = finder.castView(view, R.id.position_label, "field 'position_label'");
    view = finder.findRequiredView(source, R.id.game_name_tv, "field 'game_name_tv'");
    target.game_name_tv = finder.castView(view, R.id.game_name_tv, "field 'game_name_tv'");
    view = finder.findRequiredView(source, R.id.club_iv, "field 'club_iv'");
    target.club_iv = finder.castView(view, R.id.club_iv, "field 'club_iv'");
    view = finder.findRequiredView(source, R.id.home_sponsor_iv, "field 'home_sponsor_iv'");
    target.home_sponsor_iv = finder.castView(view, R.id.home_sponsor_iv, "field 'home_sponsor_iv'");
    // The description names both the field and onClick because this one view is stored and also
    // given a listener. The listener goes on the same found view, so the field and the click share
    // one object.
    view = finder.findRequiredView(source, R.id.league_detail_rl, "field 'league_detail_rl' and method 'onClick'");
    target.league_detail_rl = finder.castView(view, R.id.league_detail_rl, "field 'league_detail_rl'");
    // DebouncingOnClickListener collapses rapid repeat taps into one, so a double tap does not
    // open two screens. doClick passes the tapped view on so onClick can tell the ids apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_rl, "field 'list_rl'");
    target.list_rl = finder.castView(view, R.id.list_rl, "field 'list_rl'");
    view = finder.findRequiredView(source, R.id.deadline_tv, "field 'deadline_tv'");
    target.deadline_tv = finder.castView(view, R.id.deadline_tv, "field 'deadline_tv'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    // club_rl, country_rl and teamlogo_rl have no field. They are looked up only to attach the
    // click listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.club_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.country_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.teamlogo_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each bound field so the fragment keeps no reference to the old views. The click
   * listeners stay on the views themselves, and any field read after this, for example in a late
   * network callback, is null.
   */
  @Override public void unbind(T target) {
    target.recycle_view = null;
    target.totalypoint_tv = null;
    target.weeklypoint_tv = null;
    target.country_rank_tv = null;
    target.country_name_tv = null;
    target.club_rank_tv = null;
    target.club_name_tv = null;
    target.league_name_tv = null;
    target.league_rank_tv = null;
    target.injuryandbans_tv = null;
    target.sal_tv = null;
    target.sal_2tv = null;
    target.country_iv = null;
    target.position_label = null;
    target.game_name_tv = null;
    target.club_iv = null;
    target.home_sponsor_iv = null;
    target.league_detail_rl = null;
    target.list_rl = null;
    target.deadline_tv = null;
    target.view_pager = null;
    target.swipe_rl = null;
    target.scroll_view = null;
  }
}
