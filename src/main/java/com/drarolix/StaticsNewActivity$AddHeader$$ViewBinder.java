/*
 * Fills the header holder's view fields from an inflated header layout and nulls them all again on
 * unbind. Most ids are looked up as optional, so a layout lacking them leaves the field null
 * instead of failing. Seven ids, freetransfers_rl through total_title_tv, are required and make
 * binding fail when absent. Each found view goes through castView with the quoted field name,
 * which converts it to the field's declared type.
 */
package com.drarolix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

public class StaticsNewActivity$AddHeader$$ViewBinder<T extends StaticsNewActivity.AddHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups pass no description because a missing view is allowed and reports no error;
    // the field then stays null, which is why the holder marks these fields @Nullable.
    view = finder.findOptionalView(source, R.id.price_rl, null);
    target.price_rl = finder.castView(view, R.id.price_rl, "field 'price_rl'");
    view = finder.findOptionalView(source, R.id.selection_rl, null);
    target.selection_rl = finder.castView(view, R.id.selection_rl, "field 'selection_rl'");
    view = finder.findOptionalView(source, R.id.price_iv, null);
    target.price_iv = finder.castView(view, R.id.price_iv, "field 'price_iv'");
    view = finder.findOptionalView(source, R.id.sort_rl, null);
    target.sort_rl = finder.castView(view, R.id.sort_rl, "field 'sort_rl'");
    view = finder.findOptionalView(source, R.id.selected_title_tv, null);
    target.selected_title_tv = finder.castView(view, R.id.selected_title_tv, "field 'selected_title_tv'");
    view = finder.findOptionalView(source, R.id.club_title_tv, null);
    target.club_title_tv = finder.castView(view, R.id.club_title_tv, "field 'club_title_tv'");
    view = finder.findOptionalView(source, R.id.no_data_tv, null);
    target.no_data_tv = finder.castView(view, R.id.no_data_tv, "field 'no_data_tv'");
    view = finder.findOptionalView(source, R.id.deadline_tv, null);
    target.deadline_tv = finder.castView(view, R.id.deadline_tv, "field 'deadline_tv'");
    view = finder.findOptionalView(source, R.id.sal_tv, null);
    target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
    view = finder.findOptionalView(source, R.id.cost_tv, null);
    target.cost_tv = finder.castView(view, R.id.cost_tv, "field 'cost_tv'");
    view = finder.findOptionalView(source, R.id.wildcard_tv, null);
    target.wildcard_tv = finder.castView(view, R.id.wildcard_tv, "field 'wildcard_tv'");
    view = finder.findOptionalView(source, R.id.freetransfers_tv, null);
    target.freetransfers_tv = finder.castView(view, R.id.freetransfers_tv, "field 'freetransfers_tv'");
    view = finder.findOptionalView(source, R.id.playername_tv, null);
    target.playername_tv = finder.castView(view, R.id.playername_tv, "field 'playername_tv'");
    view = finder.findOptionalView(source, R.id.player_pos_tv, null);
    target.player_pos_tv = finder.castView(view, R.id.player_pos_tv, "field 'player_pos_tv'");
    view = finder.findOptionalView(source, R.id.player_salary_tv, null);
    target.player_salary_tv = finder.castView(view, R.id.player_salary_tv, "field 'player_salary_tv'");
    view = finder.findOptionalView(source, R.id.player_team_tv, null);
    target.player_team_tv = finder.castView(view, R.id.player_team_tv, "field 'player_team_tv'");
    view = finder.findOptionalView(source, R.id.position_tv, null);
    target.position_tv = finder.castView(view, R.id.position_tv, "field 'position_tv'");
    view = finder.findOptionalView(source, R.id.position_rl, null);
    target.position_rl = finder.castView(view, R.id.position_rl, "field 'position_rl'");
    view = finder.findOptionalView(source, R.id.jersey_iv, null);
    target.jersey_iv = finder.castView(view, R.id.jersey_iv, "field 'jersey_iv'");
    view = finder.findOptionalView(source, R.id.error_rl, null);
    target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
    view = finder.findOptionalView(source, R.id.status_rl, null);
    target.status_rl = finder.castView(view, R.id.status_rl, "field 'status_rl'");
    view = finder.findOptionalView(source, R.id.options_ll, null);
    target.options_ll = finder.castView(view, R.id.options_ll, "field 'options_ll'");
    view = finder.findOptionalView(source, R.id.player_info_rl, null);
    target.player_info_rl = finder.castView(view, R.id.player_info_rl, "field 'player_info_rl'");
    // yellow_border is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findOptionalView(source, R.id.yellow_border, null);
    target.yellow_border = view;
    view = finder.findOptionalView(source, R.id.search_et, null);
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findOptionalView(source, R.id.price_tv, null);
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findOptionalView(source, R.id.selection_tv, null);
    target.selection_tv = finder.castView(view, R.id.selection_tv, "field 'selection_tv'");
    view = finder.findOptionalView(source, R.id.sort_tv, null);
    target.sort_tv = finder.castView(view, R.id.sort_tv, "field 'sort_tv'");
    // The lookups from here on are required: the header layout must contain each id or binding
    // throws. The activity uses these fields without null checks, for example handing cross_iv to
    // its search handler.
    view = finder.findRequiredView(source, R.id.freetransfers_rl, "field 'freetransfers_rl'");
    target.freetransfers_rl = finder.castView(view, R.id.freetransfers_rl, "field 'freetransfers_rl'");
    view = finder.findRequiredView(source, R.id.cost_rl, "field 'cost_rl'");
    target.cost_rl = finder.castView(view, R.id.cost_rl, "field 'cost_rl'");
    view = finder.findRequiredView(source, R.id.wildcard_rl, "field 'wildcard_rl'");
    target.wildcard_rl = finder.castView(view, R.id.wildcard_rl, "field 'wildcard_rl'");
    view = finder.findRequiredView(source, R.id.cross_iv, "field 'cross_iv'");
    target.cross_iv = finder.castView(view, R.id.cross_iv, "field 'cross_iv'");
    view = finder.findRequiredView(source, R.id.player_title_tv, "field 'player_title_tv'");
    target.player_title_tv = finder.castView(view, R.id.player_title_tv, "field 'player_title_tv'");
    view = finder.findRequiredView(source, R.id.price_title_tv, "field 'price_title_tv'");
    target.price_title_tv = finder.castView(view, R.id.price_title_tv, "field 'price_title_tv'");
    view = finder.findRequiredView(source, R.id.total_title_tv, "field 'total_title_tv'");
    target.total_title_tv = finder.castView(view, R.id.total_title_tv, "field 'total_title_tv'");
    // rem_tv goes back to an optional lookup; the activity either hides it or fills it, depending
    // on the mode.
    view = finder.findOptionalView(source, R.id.rem_tv, null);
    target.rem_tv = finder.castView(view, R.id.rem_tv, "field 'rem_tv'");
  }

  /**
   * Releases every bound view so the holder no longer refers to the inflated header; any field
   * added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.price_rl = null;
    target.selection_rl = null;
    target.price_iv = null;
    target.sort_rl = null;
    target.selected_title_tv = null;
    target.club_title_tv = null;
    target.no_data_tv = null;
    target.deadline_tv = null;
    target.sal_tv = null;
    target.cost_tv = null;
    target.wildcard_tv = null;
    target.freetransfers_tv = null;
    target.playername_tv = null;
    target.player_pos_tv = null;
    target.player_salary_tv = null;
    target.player_team_tv = null;
    target.position_tv = null;
    target.position_rl = null;
    target.jersey_iv = null;
    target.error_rl = null;
    target.status_rl = null;
    target.options_ll = null;
    target.player_info_rl = null;
    target.yellow_border = null;
    target.search_et = null;
    target.price_tv = null;
    target.selection_tv = null;
    target.sort_tv = null;
    target.freetransfers_rl = null;
    target.cost_rl = null;
    target.wildcard_rl = null;
    target.cross_iv = null;
    target.player_title_tv = null;
    target.price_title_tv = null;
    target.total_title_tv = null;
    target.rem_tv = null;
  }
}
