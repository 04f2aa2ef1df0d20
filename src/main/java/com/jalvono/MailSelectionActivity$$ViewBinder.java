/*
 * Binds the three view fields of MailSelectionActivity (the list, right_tv and the progress bar)
 * from the layout by id, throwing when one is missing, and sets them back to null on unbind.
 */
package com.jalvono;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// Generated code from Butter Knife. Do not modify!
public class MailSelectionActivity$$ViewBinder<T extends MailSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Clears the same three fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.genric_rv = null;
    target.right_tv = null;
    target.progressBar = null;
  }
}
