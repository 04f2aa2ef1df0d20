/*
 * Wires the fragment's layout to its fields. bind looks up each required view by id in the source
 * and casts it into the matching field on the target. For the three header texts and the two
 * buttons, it also attaches a listener that hands the tapped view to the target's Onclick. unbind
 * clears the same eleven fields, so the fragment holds no views once its layout is gone. bind must
 * run before any fragment code reads these fields.
 */
package com.garvivik;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class GarviVikFragment$$ViewBinder<T extends GarviVikFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the given description, when an id is absent from the source
   * hierarchy. So every id listed here must exist in the layout the fragment inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_tv, "field 'public_tv' and method 'Onclick'");
    target.public_tv = finder.castView(view, R.id.public_tv, "field 'public_tv'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on a header or button reaches Onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.private_tv, "field 'private_tv' and method 'Onclick'");
    target.private_tv = finder.castView(view, R.id.private_tv, "field 'private_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.global_tv, "field 'global_tv' and method 'Onclick'");
    target.global_tv = finder.castView(view, R.id.global_tv, "field 'global_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    // The four row containers and the last two layouts are only stored in fields; the fragment
    // fills, colours and attaches listeners to them itself.
    view = finder.findRequiredView(source, R.id.public_ll, "field 'public_ll'");
    target.public_ll = finder.castView(view, R.id.public_ll, "field 'public_ll'");
    view = finder.findRequiredView(source, R.id.label_ll, "field 'label_ll'");
    target.label_ll = finder.castView(view, R.id.label_ll, "field 'label_ll'");
    view = finder.findRequiredView(source, R.id.private_ll, "field 'private_ll'");
    target.private_ll = finder.castView(view, R.id.private_ll, "field 'private_ll'");
    view = finder.findRequiredView(source, R.id.global_ll, "field 'global_ll'");
    target.global_ll = finder.castView(view, R.id.global_ll, "field 'global_ll'");
    view = finder.findRequiredView(source, R.id.join_btn, "field 'join_btn' and method 'Onclick'");
    target.join_btn = finder.castView(view, R.id.join_btn, "field 'join_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.create_btn, "field 'create_btn' and method 'Onclick'");
    target.create_btn = finder.castView(view, R.id.create_btn, "field 'create_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_ll, "field 'top_ll'");
    target.top_ll = finder.castView(view, R.id.top_ll, "field 'top_ll'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
  }

  /**
   * Sets every field bound above back to null; the fragment's lists, session and request objects
   * are left as they are.
   */
  @Override public void unbind(T target) {
    target.public_tv = null;
    target.private_tv = null;
    target.global_tv = null;
    target.public_ll = null;
    target.label_ll = null;
    target.private_ll = null;
    target.global_ll = null;
    target.join_btn = null;
    target.create_btn = null;
    target.top_ll = null;
    target.swipe_rl = null;
  }
}
