/*
 * Binds the player-picking activity's view fields to views found by resource id in the given
 * source, and routes clicks on the search and clear buttons to the activity's onClick. Each field
 * is filled in two steps: a required lookup of the view, then a cast to the field's type. The
 * quoted description names the field, and the method where there is one, for ButterKnife's error
 * when the view is absent or has the wrong type. unbind later drops all twelve view references
 * that bind set.
 */
package com.cymetia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class ChoosePlayerActivity$$ViewBinder<T extends com.cymetia.ChoosePlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.no_item_tv, "field 'mNoRecordTV'");
    target.mNoRecordTV = finder.castView(view, R.id.no_item_tv, "field 'mNoRecordTV'");
    view = finder.findRequiredView(source, R.id.playertype_tv, "field 'playertype_tv'");
    target.playertype_tv = finder.castView(view, R.id.playertype_tv, "field 'playertype_tv'");
    view = finder.findRequiredView(source, R.id.rem_tv, "field 'rem_tv'");
    target.rem_tv = finder.castView(view, R.id.rem_tv, "field 'rem_tv'");
    // The description names both the field and onClick because this same view also gets a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.search_iv, "field 'search_iv' and method 'onClick'");
    target.search_iv = finder.castView(view, R.id.search_iv, "field 'search_iv'");
    // The debouncing listener filters rapid repeated clicks before calling doClick. Both listeners
    // in this method forward to the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.title_iv, "field 'title_iv'");
    target.title_iv = finder.castView(view, R.id.title_iv, "field 'title_iv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.clear_ib, "field 'clear_ib' and method 'onClick'");
    target.clear_ib = finder.castView(view, R.id.clear_ib, "field 'clear_ib'");
    // Same forwarding as for search_iv, so the clear button also reaches the activity's shared
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_rl, "field 'search_rl'");
    target.search_rl = finder.castView(view, R.id.search_rl, "field 'search_rl'");
    view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
    target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.bottom_loader_rl = null;
    target.recycle_view = null;
    target.mNoRecordTV = null;
    target.playertype_tv = null;
    target.rem_tv = null;
    target.search_iv = null;
    target.search_et = null;
    target.title_iv = null;
    target.title_tv = null;
    target.clear_ib = null;
    target.search_rl = null;
    target.error_rl = null;
  }
}
