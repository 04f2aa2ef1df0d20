/*
 * Connects the activity's view fields to the widgets of its content view and wires the confirm and
 * cancel buttons to its click handler. bind looks up each id in the source with findRequiredView,
 * which throws when the id is absent, then casts the view into the target field. unbind nulls the
 * same fields so the activity no longer holds the views. bind must run after the layout is set,
 * and unbind undoes it.
 */
package com.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class TransferSubmissionActivity$$ViewBinder<T extends TransferSubmissionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field, and for the two buttons also the handler,
   * so a missing or wrongly typed view fails with a message that says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transfer_tv, "field 'transfer_tv'");
    target.transfer_tv = finder.castView(view, R.id.transfer_tv, "field 'transfer_tv'");
    view = finder.findRequiredView(source, R.id.wild_card_tv, "field 'wild_card_tv'");
    target.wild_card_tv = finder.castView(view, R.id.wild_card_tv, "field 'wild_card_tv'");
    view = finder.findRequiredView(source, R.id.bank_tv, "field 'bank_tv'");
    target.bank_tv = finder.castView(view, R.id.bank_tv, "field 'bank_tv'");
    view = finder.findRequiredView(source, R.id.cost_tv, "field 'cost_tv'");
    target.cost_tv = finder.castView(view, R.id.cost_tv, "field 'cost_tv'");
    view = finder.findRequiredView(source, R.id.left_in_tv, "field 'left_in_tv'");
    target.left_in_tv = finder.castView(view, R.id.left_in_tv, "field 'left_in_tv'");
    view = finder.findRequiredView(source, R.id.additional_tv, "field 'additional_tv'");
    target.additional_tv = finder.castView(view, R.id.additional_tv, "field 'additional_tv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msg_tv'");
    target.msg_tv = finder.castView(view, R.id.msg_tv, "field 'msg_tv'");
    view = finder.findRequiredView(source, R.id.free_transfer_tv, "field 'free_transfer_tv'");
    target.free_transfer_tv = finder.castView(view, R.id.free_transfer_tv, "field 'free_transfer_tv'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'top_ll'");
    target.top_ll = finder.castView(view, R.id.top_ll, "field 'top_ll'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onClick'");
    // The listener is set on the found view after the cast; both buttons share target.onClick,
    // which tells them apart by view id.
    target.confirm_btn = finder.castView(view, R.id.confirm_btn, "field 'confirm_btn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on confirm does
      // not start two submissions.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'onClick'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.use_card_cb, "field 'use_card_cb'");
    target.use_card_cb = finder.castView(view, R.id.use_card_cb, "field 'use_card_cb'");
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.deadline_tv, "field 'deadline_tv'");
    target.deadline_tv = finder.castView(view, R.id.deadline_tv, "field 'deadline_tv'");
    view = finder.findRequiredView(source, R.id.cb_tv, "field 'cb_tv'");
    target.cb_tv = finder.castView(view, R.id.cb_tv, "field 'cb_tv'");
  }

  /**
   * Clears each field that bind assigned; the click listeners are not removed here, only the
   * activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.transfer_tv = null;
    target.wild_card_tv = null;
    target.bank_tv = null;
    target.cost_tv = null;
    target.left_in_tv = null;
    target.additional_tv = null;
    target.msg_tv = null;
    target.free_transfer_tv = null;
    target.top_ll = null;
    target.confirm_btn = null;
    target.cancel_btn = null;
    target.use_card_cb = null;
    target.genric_rv = null;
    target.deadline_tv = null;
    target.cb_tv = null;
  }
}
