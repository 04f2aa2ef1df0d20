/*
 * Fills the nine view fields of one LeagueAdapter row holder from its inflated row view, and nulls
 * them again on unbind. ButterKnife.bind in the holder's constructor reaches this class. After
 * that, the holder's bind method can use every field without a null check.
 */
package com.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class LeagueAdapter$ViewHolder$$ViewBinder<T extends com.Adapter.LeagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's type. A row layout lacking any
   * of these ids makes binding fail at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The game_name_tv view is stored in the field named title_tv, so the field name and the
    // layout id differ here.
    view = finder.findRequiredView(source, R.id.game_name_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.game_name_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.change_leaugue_sponsor_iv, "field 'changeLeaugueSponsorIv'");
    target.changeLeaugueSponsorIv = finder.castView(view, R.id.change_leaugue_sponsor_iv, "field 'changeLeaugueSponsorIv'");
    view = finder.findRequiredView(source, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    target.weeklypoint_tv = finder.castView(view, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
    view = finder.findRequiredView(source, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    target.totalypoint_tv = finder.castView(view, R.id.totalypoint_tv, "field 'totalypoint_tv'");
    view = finder.findRequiredView(source, R.id.sal_2tv, "field 'sal_2tv'");
    target.sal_2tv = finder.castView(view, R.id.sal_2tv, "field 'sal_2tv'");
    view = finder.findRequiredView(source, R.id.sal_tv, "field 'sal_tv'");
    target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
    view = finder.findRequiredView(source, R.id.add_league_rl, "field 'add_league_rl'");
    target.add_league_rl = finder.castView(view, R.id.add_league_rl, "field 'add_league_rl'");
    view = finder.findRequiredView(source, R.id.addLeagueButton, "field 'addLeagueButton'");
    target.addLeagueButton = finder.castView(view, R.id.addLeagueButton, "field 'addLeagueButton'");
    view = finder.findRequiredView(source, R.id.league_detail_rl, "field 'league_detail_rl'");
    target.league_detail_rl = finder.castView(view, R.id.league_detail_rl, "field 'league_detail_rl'");
  }

  /**
   * Clears the same nine fields bind assigned, which drops the holder's references to its row
   * views.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.changeLeaugueSponsorIv = null;
    target.weeklypoint_tv = null;
    target.totalypoint_tv = null;
    target.sal_2tv = null;
    target.sal_tv = null;
    target.add_league_rl = null;
    target.addLeagueButton = null;
    target.league_detail_rl = null;
  }
}
