/*
 * Connects a ForgotPasswordActivity to its layout when ButterKnife.bind runs. It stores the email
 * field and routes send_btn clicks to the activity's onClick.
 */
package com.Cyvilio;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.email_et, "field 'email_et'");
    target.email_et = finder.castView(view, R.id.email_et, "field 'email_et'");
    view = finder.findRequiredView(source, R.id.send_btn, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here.
    target.email_et = null;
  }
}
