/*
 * Looks up six views in a CreateTeamActivity layout and stores them in that activity's fields.
 * Clicks on four of them (autopick_btn, nxt_btn, lin and top_rl) go to the activity's single
 * onClick method. bind must run after the layout is set, because every lookup needs its view to
 * exist. unbind clears the same six fields, so the activity stops holding the views.
 */
package com.VelleRen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class CreateTeamActivity$$ViewBinder<T extends CreateTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so a
    // layout that lacks any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.autopick_btn, "field 'autopick_btn' and method 'onClick'");
    target.autopick_btn = finder.castView(view, R.id.autopick_btn, "field 'autopick_btn'");
    // The debouncing listener drops further clicks that arrive before the current one is handled.
    // It then passes the view to target.onClick, which tells the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nxt_btn, "field 'nxt_btn' and method 'onClick'");
    target.nxt_btn = finder.castView(view, R.id.nxt_btn, "field 'nxt_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text views get no listener; only their fields are filled.
    view = finder.findRequiredView(source, R.id.team_name_et, "field 'team_name_et'");
    target.team_name_et = finder.castView(view, R.id.team_name_et, "field 'team_name_et'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'team_name_tv'");
    target.team_name_tv = finder.castView(view, R.id.team_name_tv, "field 'team_name_tv'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin' and method 'onClick'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_rl, "field 'top_rl' and method 'onClick'");
    target.top_rl = finder.castView(view, R.id.top_rl, "field 'top_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.autopick_btn = null;
    target.nxt_btn = null;
    target.team_name_et = null;
    target.team_name_tv = null;
    target.lin = null;
    target.top_rl = null;
  }
}
