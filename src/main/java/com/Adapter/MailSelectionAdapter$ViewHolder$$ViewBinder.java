/*
 * Assigns a mail row holder's title text, check button and row layout from its inflated view, and
 * clears them again on unbind. A missing or wrongly typed id stops binding at that view.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class MailSelectionAdapter$ViewHolder$$ViewBinder<T extends com.Adapter.MailSelectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.check_ib, "field 'check_ib'");
    target.check_ib = finder.castView(view, R.id.check_ib, "field 'check_ib'");
    view = finder.findRequiredView(source, R.id.mail_rl, "field 'mail_rl'");
    target.mail_rl = finder.castView(view, R.id.mail_rl, "field 'mail_rl'");
  }

  /**
   * Nulls the three fields bind filled.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.check_ib = null;
    target.mail_rl = null;
  }
}
