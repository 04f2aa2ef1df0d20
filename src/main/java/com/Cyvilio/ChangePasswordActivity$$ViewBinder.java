/*
 * Wires ChangePasswordActivity's layout to the activity. bind looks up the three text fields by
 * resource id and stores them on the target, then attaches click listeners to the change and
 * cancel buttons, and both forward to target.onClick, which tells them apart by view id. unbind
 * clears only the three field references and leaves the button listeners on their views.
 */
package com.Cyvilio;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, so a layout without any of these views stops
    // binding here; the quoted text names the member in that failure.
    view = finder.findRequiredView(source, R.id.code_et, "field 'code_et'");
    target.code_et = finder.castView(view, R.id.code_et, "field 'code_et'");
    view = finder.findRequiredView(source, R.id.new_password_et, "field 'new_password_et'");
    target.new_password_et = finder.castView(view, R.id.new_password_et, "field 'new_password_et'");
    view = finder.findRequiredView(source, R.id.confirm_new_password_et, "field 'confirm_new_password_et'");
    target.confirm_new_password_et = finder.castView(view, R.id.confirm_new_password_et, "field 'confirm_new_password_et'");
    view = finder.findRequiredView(source, R.id.change_password_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.code_et = null;
    target.new_password_et = null;
    target.confirm_new_password_et = null;
  }
}
