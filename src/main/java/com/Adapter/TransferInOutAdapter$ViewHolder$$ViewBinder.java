/*
 * Binds the four TextView fields of TransferInOutAdapter.ViewHolder to the row views with matching
 * ids, as ButterKnife.bind does for that holder. bind looks up each id, failing with the quoted
 * field name when a view is missing, then casts it; unbind sets all four fields back to null.
 */
package com.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class TransferInOutAdapter$ViewHolder$$ViewBinder<T extends TransferInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_start_tv, "field 'name_start_tv'");
    target.name_start_tv = finder.castView(view, R.id.name_start_tv, "field 'name_start_tv'");
    view = finder.findRequiredView(source, R.id.team_start_tv, "field 'team_start_tv'");
    target.team_start_tv = finder.castView(view, R.id.team_start_tv, "field 'team_start_tv'");
    view = finder.findRequiredView(source, R.id.name_end_tv, "field 'name_end_tv'");
    target.name_end_tv = finder.castView(view, R.id.name_end_tv, "field 'name_end_tv'");
    view = finder.findRequiredView(source, R.id.team_end_tv, "field 'team_end_tv'");
    target.team_end_tv = finder.castView(view, R.id.team_end_tv, "field 'team_end_tv'");
  }

  @Override public void unbind(T target) {
    target.name_start_tv = null;
    target.team_start_tv = null;
    target.name_end_tv = null;
    target.team_end_tv = null;
  }
}
