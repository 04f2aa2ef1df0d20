/*
 * Connects LeagueSelectionActivityNew's four bound views. already_tv, login_btn and arabic_tv are
 * stored on the target, and each gets a debounced listener forwarding to target.onClick. genric_gv
 * is stored without a listener, because the activity sets its item click handler itself in
 * initViews. unbind nulls all four field references but leaves the listeners on the views.
 */
package com.Cyvilio;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class LeagueSelectionActivityNew$$ViewBinder<T extends LeagueSelectionActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // already_tv is both bound as a field and given the click handler. onClick opens login for it,
    // as for login_btn.
    view = finder.findRequiredView(source, R.id.already_tv, "field 'already_tv' and method 'onClick'");
    target.already_tv = finder.castView(view, R.id.already_tv, "field 'already_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The activity's onClick handles this id in the same case as already_tv.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // No click listener is bound here: grid taps go through setOnItemClickListener in initViews,
    // and AdapterView throws if setOnClickListener is called on it.
    view = finder.findRequiredView(source, R.id.genric_gv, "field 'genric_gv'");
    target.genric_gv = finder.castView(view, R.id.genric_gv, "field 'genric_gv'");
    // onClick switches the saved language for this view.
    view = finder.findRequiredView(source, R.id.arabic_tv, "field 'arabic_tv' and method 'onClick'");
    target.arabic_tv = finder.castView(view, R.id.arabic_tv, "field 'arabic_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.already_tv = null;
    target.login_btn = null;
    target.genric_gv = null;
    target.arabic_tv = null;
  }
}
