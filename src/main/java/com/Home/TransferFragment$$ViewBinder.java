/*
 * Connects the views of an inflated transfer screen to the fields of a TransferFragment and sends
 * its confirm and cancel clicks to the fragment's onClick. bind looks up each required view by ID
 * in the source, casts it to the field's type and stores it on the target. unbind sets the same
 * fields back to null so the fragment stops holding the view tree. bind must run before any code
 * reads those fields.
 */
package com.Home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

public class TransferFragment$$ViewBinder<T extends TransferFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent from source, and the quoted text names the field
   * or method in that failure; castView reports a type mismatch the same way. A missing view stops
   * binding at that point, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.freetransfers_ll, "field 'freetransfers_ll'");
    target.freetransfers_ll = finder.castView(view, R.id.freetransfers_ll, "field 'freetransfers_ll'");
    view = finder.findRequiredView(source, R.id.cost_ll, "field 'cost_ll'");
    target.cost_ll = finder.castView(view, R.id.cost_ll, "field 'cost_ll'");
    view = finder.findRequiredView(source, R.id.wildcard_ll, "field 'wildcard_ll'");
    target.wildcard_ll = finder.castView(view, R.id.wildcard_ll, "field 'wildcard_ll'");
    view = finder.findRequiredView(source, R.id.player_rl, "field 'player_rl'");
    target.player_rl = finder.castView(view, R.id.player_rl, "field 'player_rl'");
    view = finder.findRequiredView(source, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    target.player_container_1_ll = finder.castView(view, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    view = finder.findRequiredView(source, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    target.player_container_2_ll = finder.castView(view, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    view = finder.findRequiredView(source, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    target.player_container_3_ll = finder.castView(view, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    view = finder.findRequiredView(source, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    target.player_container_4_ll = finder.castView(view, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    view = finder.findRequiredView(source, R.id.button_ll, "field 'button_ll'");
    target.button_ll = finder.castView(view, R.id.button_ll, "field 'button_ll'");
    view = finder.findRequiredView(source, R.id.deadline_tv, "field 'deadline_tv'");
    target.deadline_tv = finder.castView(view, R.id.deadline_tv, "field 'deadline_tv'");
    view = finder.findRequiredView(source, R.id.bank_tv, "field 'bank_tv'");
    target.bank_tv = finder.castView(view, R.id.bank_tv, "field 'bank_tv'");
    view = finder.findRequiredView(source, R.id.cost_tv, "field 'cost_tv'");
    target.cost_tv = finder.castView(view, R.id.cost_tv, "field 'cost_tv'");
    // Field and ID names differ here and in two later bindings: wildcard_tv uses wild_card_tv,
    // freetransfers_tv uses transfer_tv and transfer_inout_tv uses out_in_tv, so a layout rename
    // means editing the ID, not the field name.
    view = finder.findRequiredView(source, R.id.wild_card_tv, "field 'wildcard_tv'");
    target.wildcard_tv = finder.castView(view, R.id.wild_card_tv, "field 'wildcard_tv'");
    view = finder.findRequiredView(source, R.id.transfer_tv, "field 'freetransfers_tv'");
    target.freetransfers_tv = finder.castView(view, R.id.transfer_tv, "field 'freetransfers_tv'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onClick'");
    target.confirm_btn = finder.castView(view, R.id.confirm_btn, "field 'confirm_btn'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not confirm twice; both buttons forward to one onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.out_in_tv, "field 'transfer_inout_tv'");
    target.transfer_inout_tv = finder.castView(view, R.id.out_in_tv, "field 'transfer_inout_tv'");
    view = finder.findRequiredView(source, R.id.status_ll, "field 'status_ll'");
    target.status_ll = finder.castView(view, R.id.status_ll, "field 'status_ll'");
    // The cancel button is looked up only to attach its listener; no field stores it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.freetransfers_ll = null;
    target.cost_ll = null;
    target.wildcard_ll = null;
    target.player_rl = null;
    target.player_container_1_ll = null;
    target.player_container_2_ll = null;
    target.player_container_3_ll = null;
    target.player_container_4_ll = null;
    target.button_ll = null;
    target.deadline_tv = null;
    target.bank_tv = null;
    target.cost_tv = null;
    target.wildcard_tv = null;
    target.freetransfers_tv = null;
    target.confirm_btn = null;
    target.transfer_inout_tv = null;
    target.status_ll = null;
  }
}
