/*
 * Binds the league-creation screen's views into the activity's fields and wires its clicks, then
 * clears those fields on unbind. bind looks up each view by id as a required view and casts it
 * into the matching field. Six clickable views get a DebouncingOnClickListener, and every one of
 * them forwards to the activity's single onClick(View), which tells them apart by id. unbind nulls
 * the eight bound fields but leaves the listeners attached to the views.
 */
package com.garvivik;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class CreateLeagueActivity$$ViewBinder<T extends com.garvivik.CreateLeagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.invite_tv, "field 'invite_tv'");
    target.invite_tv = finder.castView(view, R.id.invite_tv, "field 'invite_tv'");
    view = finder.findRequiredView(source, R.id.league_name_et, "field 'league_name_et'");
    target.league_name_et = finder.castView(view, R.id.league_name_et, "field 'league_name_et'");
    // This view is both stored in a field and given a click listener, so its description names
    // both; the view local is reused for the listener below.
    view = finder.findRequiredView(source, R.id.scoringstart_tv, "field 'scoringstart_tv' and method 'onClick'");
    target.scoringstart_tv = finder.castView(view, R.id.scoringstart_tv, "field 'scoringstart_tv'");
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scoringend_tv, "field 'scoringend_tv' and method 'onClick'");
    target.scoringend_tv = finder.castView(view, R.id.scoringend_tv, "field 'scoringend_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.maximum_entries_tv, "field 'maximum_entries_tv' and method 'onClick'");
    target.maximum_entries_tv = finder.castView(view, R.id.maximum_entries_tv, "field 'maximum_entries_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The layout id league_access_type_tv is stored in the field privacy_tv, so the description
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.league_access_type_tv, "field 'privacy_tv' and method 'onClick'");
    target.privacy_tv = finder.castView(view, R.id.league_access_type_tv, "field 'privacy_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.leaguename_tv, "field 'leaguename_tv'");
    target.leaguename_tv = finder.castView(view, R.id.leaguename_tv, "field 'leaguename_tv'");
    view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
    target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
    // create_btn and main_rl only get listeners; no field keeps them, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.create_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.invite_tv = null;
    target.league_name_et = null;
    target.scoringstart_tv = null;
    target.scoringend_tv = null;
    target.maximum_entries_tv = null;
    target.privacy_tv = null;
    target.leaguename_tv = null;
    target.error_rl = null;
  }
}
