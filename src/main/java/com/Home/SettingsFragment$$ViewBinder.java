/*
 * Connects each widget field of a SettingsFragment to its view in an inflated layout through
 * ButterKnife's Finder. bind finds each id in the source with findRequiredView, then castView
 * converts the view to the field's declared type and assigns it to the target. The description
 * string names the field, so a missing view produces an error that says which field failed. unbind
 * clears the same seventeen fields, so the fragment holds no view references once unbind has run.
 */
package com.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

/**
 * The binder assigns the target's fields directly, so every bound field in SettingsFragment must
 * stay non-private, and this class must stay in the same package.
 */
public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids fails the whole bind. A
   * later id is never reached after an earlier one fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_name_et, "field 'mFirstNameEt'");
    target.mFirstNameEt = finder.castView(view, R.id.first_name_et, "field 'mFirstNameEt'");
    view = finder.findRequiredView(source, R.id.last_name_et, "field 'mLastNameEt'");
    target.mLastNameEt = finder.castView(view, R.id.last_name_et, "field 'mLastNameEt'");
    view = finder.findRequiredView(source, R.id.update_tv, "field 'mUpdateTv'");
    target.mUpdateTv = finder.castView(view, R.id.update_tv, "field 'mUpdateTv'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv'");
    target.mCancelTv = finder.castView(view, R.id.cancel_tv, "field 'mCancelTv'");
    view = finder.findRequiredView(source, R.id.email_et, "field 'mEmailEt'");
    target.mEmailEt = finder.castView(view, R.id.email_et, "field 'mEmailEt'");
    view = finder.findRequiredView(source, R.id.dob_et, "field 'mDOBEt'");
    target.mDOBEt = finder.castView(view, R.id.dob_et, "field 'mDOBEt'");
    // Here the id and the field name differ: the view with id mobile_number_et goes into
    // mPhoneNumberEt.
    view = finder.findRequiredView(source, R.id.mobile_number_et, "field 'mPhoneNumberEt'");
    target.mPhoneNumberEt = finder.castView(view, R.id.mobile_number_et, "field 'mPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.password_et, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.email_alerts_iv, "field 'mEmailAlertIv'");
    target.mEmailAlertIv = finder.castView(view, R.id.email_alerts_iv, "field 'mEmailAlertIv'");
    view = finder.findRequiredView(source, R.id.email_alerts_tv, "field 'mEmailAlertTv'");
    target.mEmailAlertTv = finder.castView(view, R.id.email_alerts_tv, "field 'mEmailAlertTv'");
    view = finder.findRequiredView(source, R.id.change_lang_tv, "field 'change_lang_tv'");
    target.change_lang_tv = finder.castView(view, R.id.change_lang_tv, "field 'change_lang_tv'");
    // The view with id push_notif_iv goes into mUpdateNotifIv, the icon for the push-notification
    // toggle.
    view = finder.findRequiredView(source, R.id.push_notif_iv, "field 'mUpdateNotifIv'");
    target.mUpdateNotifIv = finder.castView(view, R.id.push_notif_iv, "field 'mUpdateNotifIv'");
    view = finder.findRequiredView(source, R.id.push_notif_tv, "field 'mPushNotifTv'");
    target.mPushNotifTv = finder.castView(view, R.id.push_notif_tv, "field 'mPushNotifTv'");
    view = finder.findRequiredView(source, R.id.mail_rl, "field 'mail_rl'");
    target.mail_rl = finder.castView(view, R.id.mail_rl, "field 'mail_rl'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.email_alerts_rl, "field 'email_alerts_rl'");
    target.email_alerts_rl = finder.castView(view, R.id.email_alerts_rl, "field 'email_alerts_rl'");
    view = finder.findRequiredView(source, R.id.push_notif_rl, "field 'push_notif_rl'");
    target.push_notif_rl = finder.castView(view, R.id.push_notif_rl, "field 'push_notif_rl'");
  }

  /**
   * Clears the fields in the same order as bind, so the two lists stay easy to compare when a
   * field is added or removed.
   */
  @Override public void unbind(T target) {
    target.mFirstNameEt = null;
    target.mLastNameEt = null;
    target.mUpdateTv = null;
    target.mCancelTv = null;
    target.mEmailEt = null;
    target.mDOBEt = null;
    target.mPhoneNumberEt = null;
    target.mPasswordEt = null;
    target.mEmailAlertIv = null;
    target.mEmailAlertTv = null;
    target.change_lang_tv = null;
    target.mUpdateNotifIv = null;
    target.mPushNotifTv = null;
    target.mail_rl = null;
    target.scroll_view = null;
    target.email_alerts_rl = null;
    target.push_notif_rl = null;
  }
}
