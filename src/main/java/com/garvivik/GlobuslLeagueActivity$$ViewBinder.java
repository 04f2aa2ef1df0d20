/*
 * Fills the six annotated view fields of a GlobuslLeagueActivity from the given source through
 * ButterKnife's Finder, and clears the same fields on unbind. bind looks up each id with
 * findRequiredView and casts the view to the field's declared type; unbind sets every field back
 * to null so the activity no longer holds the views.
 */
package com.garvivik;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

public class GlobuslLeagueActivity$$ViewBinder<T extends GlobuslLeagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so any layout bound
    // here must contain all six ids.
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
    target.league_name_tv = finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");
    view = finder.findRequiredView(source, R.id.copy_btn, "field 'copy_btn'");
    target.copy_btn = finder.castView(view, R.id.copy_btn, "field 'copy_btn'");
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.msg_iv, "field 'msg_iv'");
    target.msg_iv = finder.castView(view, R.id.msg_iv, "field 'msg_iv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
    target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
    view = finder.findRequiredView(source, R.id.third, "field 'third'");
    target.third = finder.castView(view, R.id.third, "field 'third'");
  }

  @Override public void unbind(T target) {
    target.league_name_tv = null;
    target.copy_btn = null;
    target.genric_rv = null;
    target.msg_iv = null;
    target.swipe_rl = null;
    target.third = null;
  }
}
