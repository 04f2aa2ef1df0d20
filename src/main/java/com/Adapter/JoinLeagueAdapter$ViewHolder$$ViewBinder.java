/*
 * Finds the four views of a JoinLeagueAdapter row by id, casts each to the type of its ViewHolder
 * field and assigns it. unbind returns those four fields to null.
 */
package com.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// ButterKnife finds this binder by its class name
public class JoinLeagueAdapter$ViewHolder$$ViewBinder<T extends JoinLeagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
        target.league_name_tv = finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");

        view = finder.findRequiredView(source, R.id.users_tv, "field 'users_tv'");
        target.users_tv = finder.castView(view, R.id.users_tv, "field 'users_tv'");

        // join_bt is cast to Button, so the row layout must have a Button-compatible view under
        // that id.
        view = finder.findRequiredView(source, R.id.join_bt, "field 'join_bt'");
        target.join_bt = finder.castView(view, R.id.join_bt, "field 'join_bt'");

        view = finder.findRequiredView(source, R.id.parent_rl, "field 'parent_rl'");
        target.parent_rl = finder.castView(view, R.id.parent_rl, "field 'parent_rl'");


    }

    @Override
    public void unbind(T target) {

        // These lines match the four assignments in bind one for one.
        target.league_name_tv = null;
        target.users_tv = null;
        target.join_bt = null;
        target.parent_rl = null;
    }
}
