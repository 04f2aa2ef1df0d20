/*
 * Connects MyTeamFragment's view fields to the views of its inflated layout and routes taps on six
 * of them to the fragment's onClick. bind looks up each id in source through the finder, casts the
 * found view to the field's declared type and assigns it straight to the target's field, which is
 * why those fields cannot be private. unbind undoes only the field assignments, setting each one
 * back to null so the fragment holds no view references once it is unbound.
 */
package com.Home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

/**
 * T is bounded by MyTeamFragment, so the same binder serves that fragment or any subclass of it,
 * with target typed to match.
 */
public class MyTeamFragment$$ViewBinder<T extends com.Home.MyTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it keeps the uncast view because the click
    // listeners below are attached to it, not to the typed field.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message; every view here is required, so a layout missing any of these
    // ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.bench_layout, "field 'bench_layout'");
    target.bench_layout = finder.castView(view, R.id.bench_layout, "field 'bench_layout'");
    view = finder.findRequiredView(source, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    target.player_container_1_ll = finder.castView(view, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    view = finder.findRequiredView(source, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    target.player_container_2_ll = finder.castView(view, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    view = finder.findRequiredView(source, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    target.player_container_3_ll = finder.castView(view, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    view = finder.findRequiredView(source, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    target.player_container_4_ll = finder.castView(view, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    view = finder.findRequiredView(source, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    target.totalypoint_tv = finder.castView(view, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    view = finder.findRequiredView(source, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    target.weeklypoint_tv = finder.castView(view, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    view = finder.findRequiredView(source, R.id.sal_tv, "field 'sal_tv'");
    target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
    view = finder.findRequiredView(source, R.id.sal_2tv, "field 'sal_2tv'");
    target.sal_2tv = finder.castView(view, R.id.sal_2tv, "field 'sal_2tv'");
    view = finder.findRequiredView(source, R.id.league_detail_rl, "field 'league_detail_rl'");
    target.league_detail_rl = finder.castView(view, R.id.league_detail_rl, "field 'league_detail_rl'");
    view = finder.findRequiredView(source, R.id.deadline_tv, "field 'deadline_tv'");
    target.deadline_tv = finder.castView(view, R.id.deadline_tv, "field 'deadline_tv'");
    view = finder.findRequiredView(source, R.id.formation_ll, "field 'formation_ll'");
    target.formation_ll = finder.castView(view, R.id.formation_ll, "field 'formation_ll'");
    // The description also names onClick because this view both fills a field and forwards taps;
    // the five other clickable views follow the same three steps of lookup, cast and listener.
    view = finder.findRequiredView(source, R.id.saveedit_tv, "field 'saveedit_tv' and method 'onClick'");
    target.saveedit_tv = finder.castView(view, R.id.saveedit_tv, "field 'saveedit_tv'");
    // DebouncingOnClickListener forwards a tap to doClick but drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All six listeners call the same target.onClick with the tapped view, so the fragment
          // tells them apart by view id; a new clickable view needs a matching case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selected_formation_iv, "field 'selected_formation_iv' and method 'onClick'");
    target.selected_formation_iv = finder.castView(view, R.id.selected_formation_iv, "field 'selected_formation_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_rl, "field 'top_rl'");
    target.top_rl = finder.castView(view, R.id.top_rl, "field 'top_rl'");
    view = finder.findRequiredView(source, R.id.triplcaptain_tv, "field 'triplcaptain_tv' and method 'onClick'");
    target.triplcaptain_tv = finder.castView(view, R.id.triplcaptain_tv, "field 'triplcaptain_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.allAttack_tv, "field 'allAttack_tv' and method 'onClick'");
    target.allAttack_tv = finder.castView(view, R.id.allAttack_tv, "field 'allAttack_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.goldencard_tv, "field 'goldencard_tv' and method 'onClick'");
    target.goldencard_tv = finder.castView(view, R.id.goldencard_tv, "field 'goldencard_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.formation_disable_v, "field 'formation_disable_v'");
    // formation_disable_v is declared as a plain View, so the found view is assigned without a
    // cast.
    target.formation_disable_v = view;
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    // swipe_rl is the pull-to-refresh container; the fragment attaches its refresh listener only
    // after this binding has run.
    target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
    view = finder.findRequiredView(source, R.id.player_rl, "field 'player_rl'");
    target.player_rl = finder.castView(view, R.id.player_rl, "field 'player_rl'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which still reference
   * target until those views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.bench_layout = null;
    target.player_container_1_ll = null;
    target.player_container_2_ll = null;
    target.player_container_3_ll = null;
    target.player_container_4_ll = null;
    target.totalypoint_tv = null;
    target.weeklypoint_tv = null;
    target.sal_tv = null;
    target.sal_2tv = null;
    target.league_detail_rl = null;
    target.deadline_tv = null;
    target.formation_ll = null;
    target.saveedit_tv = null;
    target.cancel_tv = null;
    target.selected_formation_iv = null;
    target.top_rl = null;
    target.triplcaptain_tv = null;
    target.allAttack_tv = null;
    target.goldencard_tv = null;
    target.formation_disable_v = null;
    target.swipe_rl = null;
    target.player_rl = null;
  }
}
