/*
 * Connects LoginActivity's layout to its fields and click handler. bind looks up each view by id
 * in the source and stores it in the matching field of the target. For the clickable views it also
 * routes clicks to the target's single onClick, which switches on the view id. unbind nulls the
 * seven fields that bind filled.
 */
package com.Cyvilio;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout missing any of these ids breaks binding at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.facebook_ll, "field 'facebook_ll' and method 'onClick'");
    target.facebook_ll = finder.castView(view, R.id.facebook_ll, "field 'facebook_ll'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twitter_ll, "field 'twitter_ll' and method 'onClick'");
    target.twitter_ll = finder.castView(view, R.id.twitter_ll, "field 'twitter_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_new_tv, "field 'create_new_tv' and method 'onClick'");
    target.create_new_tv = finder.castView(view, R.id.create_new_tv, "field 'create_new_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_tv, "field 'forgot_tv' and method 'onClick'");
    target.forgot_tv = finder.castView(view, R.id.forgot_tv, "field 'forgot_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.done_tv, "field 'done_tv' and method 'onClick'");
    target.done_tv = finder.castView(view, R.id.done_tv, "field 'done_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The two text fields get no listener; the activity only reads their text.
    view = finder.findRequiredView(source, R.id.email_et, "field 'email_et'");
    target.email_et = finder.castView(view, R.id.email_et, "field 'email_et'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'password_et'");
    target.password_et = finder.castView(view, R.id.password_et, "field 'password_et'");
    // main_rl is bound only for its click, which LoginActivity uses to hide the keyboard; no field
    // holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.main_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the views but leaves the click listeners that bind set on them.
   */
  @Override public void unbind(T target) {
    target.facebook_ll = null;
    target.twitter_ll = null;
    target.create_new_tv = null;
    target.forgot_tv = null;
    target.done_tv = null;
    target.email_et = null;
    target.password_et = null;
  }
}
