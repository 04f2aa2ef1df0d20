/*
 * Looks up the four views of an InjuryAndBansAdapter row in the source, casts each to its field's
 * type and stores it on the ViewHolder. unbind nulls the same four fields.
 */
package com.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrador.R;

// ButterKnife finds this binder by its class name
public class InjuryAndBansAdapter$ViewHolder$$ViewBinder<T extends InjuryAndBansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds a required view by id, then casts it to the type of the holder field
        // named in the description string.
        view = finder.findRequiredView(source, R.id.playername_tv, "field 'playername_tv'");
        target.playername_tv = finder.castView(view, R.id.playername_tv, "field 'playername_tv'");

        view = finder.findRequiredView(source, R.id.jersey_iv, "field 'jersey_iv'");
        target.jersey_iv = finder.castView(view, R.id.jersey_iv, "field 'jersey_iv'");

        view = finder.findRequiredView(source, R.id.status_iv, "field 'status_iv'");
        target.status_iv = finder.castView(view, R.id.status_iv, "field 'status_iv'");


        view = finder.findRequiredView(source, R.id.player_container_rl, "field 'player_container_rl'");
        target.player_container_rl = finder.castView(view, R.id.player_container_rl, "field 'player_container_rl'");

    }

    @Override
    public void unbind(T target) {

        // This clears the same four fields bind sets, so the holder keeps no references to the row
        // views.
        target.playername_tv = null;
        target.jersey_iv = null;
        target.status_iv = null;
        target.player_container_rl = null;
    }
}
