/*
 * Binds the join-league screen's views to the activity's fields and routes button clicks back to
 * it. bind looks up each required view by id in source, casts it into the matching target field,
 * and gives the public tab, private tab and join buttons a debouncing listener that forwards to
 * target.onClick. unbind nulls the same fields afterwards, so bind must run before the activity
 * touches any of them.
 */
package com.garvivik;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class JoinLeagueActivity$$ViewBinder<T extends JoinLeagueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, using the quoted
   * description in the message, so a layout missing any of these views fails here rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_bt, "field 'public_bt' and method 'onClick'");
    target.public_bt = finder.castView(view, R.id.public_bt, "field 'public_bt'");
    // DebouncingOnClickListener drops a second click that lands before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.private_bt, "field 'private_bt' and method 'onClick'");
    target.private_bt = finder.castView(view, R.id.private_bt, "field 'private_bt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchleague_et, "field 'searchleague_et'");
    target.searchleague_et = finder.castView(view, R.id.searchleague_et, "field 'searchleague_et'");
    view = finder.findRequiredView(source, R.id.private_code_et, "field 'private_code_et'");
    target.private_code_et = finder.castView(view, R.id.private_code_et, "field 'private_code_et'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'empty_tv'");
    target.empty_tv = finder.castView(view, R.id.empty_tv, "field 'empty_tv'");
    view = finder.findRequiredView(source, R.id.joinleague_rl, "field 'joinleague_rl'");
    target.joinleague_rl = finder.castView(view, R.id.joinleague_rl, "field 'joinleague_rl'");
    view = finder.findRequiredView(source, R.id.public_ll, "field 'public_ll'");
    target.public_ll = finder.castView(view, R.id.public_ll, "field 'public_ll'");
    view = finder.findRequiredView(source, R.id.private_ll, "field 'private_ll'");
    target.private_ll = finder.castView(view, R.id.private_ll, "field 'private_ll'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
    view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
    target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
    view = finder.findRequiredView(source, R.id.data_ll, "field 'data_ll'");
    target.data_ll = finder.castView(view, R.id.data_ll, "field 'data_ll'");
    // The join button is only looked up to attach its listener; no field keeps it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.join_league_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the eleven fields that bind set, so the activity stops holding view references
   * once unbound; click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.public_bt = null;
    target.private_bt = null;
    target.searchleague_et = null;
    target.private_code_et = null;
    target.empty_tv = null;
    target.joinleague_rl = null;
    target.public_ll = null;
    target.private_ll = null;
    target.swipe_rl = null;
    target.error_rl = null;
    target.data_ll = null;
  }
}
