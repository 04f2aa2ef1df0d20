/*
 * Wires the eight views of a GlobusLeagueAdapter row into its ViewHolder fields and clears them
 * again. bind looks up each id in the source through the finder, casts the view to the field's
 * declared type and stores it on the holder. unbind sets the same eight fields back to null so the
 * holder drops its view references.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// ButterKnife finds this binder by its class name
public class GlobusLeagueAdapter$ViewHolder$$ViewBinder<T extends GlobusLeagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field description string goes to the finder with each lookup, naming which holder
        // field the id belongs to.
        view = finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
        target.league_name_tv = finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");

        view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
        target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");

        view = finder.findRequiredView(source, R.id.current_rank_tv, "field 'current_rank_tv'");
        target.current_rank_tv = finder.castView(view, R.id.current_rank_tv, "field 'current_rank_tv'");

        view = finder.findRequiredView(source, R.id.last_rank_tv, "field 'last_rank_tv'");
        target.last_rank_tv = finder.castView(view, R.id.last_rank_tv, "field 'last_rank_tv'");

        view = finder.findRequiredView(source, R.id.up_down_iv, "field 'up_down_iv'");
        target.up_down_iv = finder.castView(view, R.id.up_down_iv, "field 'up_down_iv'");

        view = finder.findRequiredView(source, R.id.parent_rl, "field 'parent_rl'");
        target.parent_rl = finder.castView(view, R.id.parent_rl, "field 'parent_rl'");

        view = finder.findRequiredView(source, R.id.main_ll, "field 'main_ll'");
        target.main_ll = finder.castView(view, R.id.main_ll, "field 'main_ll'");

        // highlight_view is declared as a plain View, so the found view is stored directly without
        // a castView step.
        view = finder.findRequiredView(source, R.id.highlight_view, "field 'highlight_view'");
        target.highlight_view = view;
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields bind assigns; a field added to bind but not here
        // would keep its view after unbinding.
        target.league_name_tv = null;
        target.user_name_tv = null;
        target.current_rank_tv = null;
        target.last_rank_tv = null;
        target.up_down_iv = null;
        target.parent_rl = null;
        target.main_ll = null;
        target.highlight_view = null;

    }
}
