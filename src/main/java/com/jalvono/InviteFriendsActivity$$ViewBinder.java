/*
 * Connects the activity's eight annotated view fields to its inflated layout and later releases
 * them. bind looks up each id in source through ButterKnife's Finder, where findRequiredView
 * throws when the view is missing, and castView converts the found view to the field's declared
 * type; the quoted field names only label those error messages. unbind sets the same fields back
 * to null so the activity stops holding the views.
 */
package com.jalvono;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// Generated code from Butter Knife. Do not modify!
public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this), which has to run after setContentView so that every id
   * here exists in the content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_friends_rl, "field 'mInviteFriendsRl'");
    target.mInviteFriendsRl = finder.castView(view, R.id.invite_friends_rl, "field 'mInviteFriendsRl'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'mCodeTv'");
    target.mCodeTv = finder.castView(view, R.id.code_tv, "field 'mCodeTv'");
    view = finder.findRequiredView(source, R.id.email_et, "field 'mEmailEt'");
    target.mEmailEt = finder.castView(view, R.id.email_et, "field 'mEmailEt'");
    view = finder.findRequiredView(source, R.id.skip_tv, "field 'skip_tv'");
    target.skip_tv = finder.castView(view, R.id.skip_tv, "field 'skip_tv'");
    view = finder.findRequiredView(source, R.id.mail_tag_ll, "field 'mail_tag_ll'");
    target.mail_tag_ll = finder.castView(view, R.id.mail_tag_ll, "field 'mail_tag_ll'");
    view = finder.findRequiredView(source, R.id.horizental_sw, "field 'horizental_sw'");
    target.horizental_sw = finder.castView(view, R.id.horizental_sw, "field 'horizental_sw'");
    view = finder.findRequiredView(source, R.id.contanct_ib, "field 'contanct_ib'");
    target.contanct_ib = finder.castView(view, R.id.contanct_ib, "field 'contanct_ib'");
    view = finder.findRequiredView(source, R.id.copy_tv, "field 'copy_tv'");
    target.copy_tv = finder.castView(view, R.id.copy_tv, "field 'copy_tv'");
  }

  /**
   * Clears exactly the eight fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mInviteFriendsRl = null;
    target.mCodeTv = null;
    target.mEmailEt = null;
    target.skip_tv = null;
    target.mail_tag_ll = null;
    target.horizental_sw = null;
    target.contanct_ib = null;
    target.copy_tv = null;
  }
}
