/*
 * Binds the views of the points screen to the fields of a MyPointActivity. bind looks up each
 * required view in the source by its resource id, casts it to the field's type and stores it in
 * the matching field. The previous and next arrows also get a debounced click listener that hands
 * the tapped view to the activity's onClick. unbind clears the same fields after teardown. The
 * fields are only usable between these two calls.
 */
package com.Home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrador.R;

/**
 * The bound type is generic, so a subclass of MyPointActivity is bound through the same code. Only
 * fields and the click handler that MyPointActivity itself declares are touched.
 */
public class MyPointActivity$$ViewBinder<T extends com.Home.MyPointActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field is assigned right after its own lookup,
        // and the lookup fails before any cast happens.
        View view;
        // findRequiredView throws when the layout has no view with this id, and the description
        // string names the field in that error. A layout without any one of these ids therefore
        // stops binding partway through.
        view = finder.findRequiredView(source, R.id.bench_layout, "field 'bench_layout'");
        target.bench_layout = finder.castView(view, R.id.bench_layout, "field 'bench_layout'");
        view = finder.findRequiredView(source, R.id.player_container_1_ll, "field 'player_container_1_ll'");
        target.player_container_1_ll = finder.castView(view, R.id.player_container_1_ll, "field 'player_container_1_ll'");
        view = finder.findRequiredView(source, R.id.player_container_2_ll, "field 'player_container_2_ll'");
        target.player_container_2_ll = finder.castView(view, R.id.player_container_2_ll, "field 'player_container_2_ll'");
        view = finder.findRequiredView(source, R.id.player_container_3_ll, "field 'player_container_3_ll'");
        target.player_container_3_ll = finder.castView(view, R.id.player_container_3_ll, "field 'player_container_3_ll'");
        view = finder.findRequiredView(source, R.id.player_container_4_ll, "field 'player_container_4_ll'");
        target.player_container_4_ll = finder.castView(view, R.id.player_container_4_ll, "field 'player_container_4_ll'");
        view = finder.findRequiredView(source, R.id.totalypoint_tv, "field 'totalypoint_tv'");
        target.totalypoint_tv = finder.castView(view, R.id.totalypoint_tv, "field 'totalypoint_tv'");
        view = finder.findRequiredView(source, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
        target.weeklypoint_tv = finder.castView(view, R.id.weeklypoint_tv, "field 'weeklypoint_tv'");
        view = finder.findRequiredView(source, R.id.sal_tv, "field 'sal_tv'");
        target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
        view = finder.findRequiredView(source, R.id.sal_2tv, "field 'sal_2tv'");
        target.sal_2tv = finder.castView(view, R.id.sal_2tv, "field 'sal_2tv'");
        view = finder.findRequiredView(source, R.id.league_detail_rl, "field 'league_detail_rl'");
        target.league_detail_rl = finder.castView(view, R.id.league_detail_rl, "field 'league_detail_rl'");
        view = finder.findRequiredView(source, R.id.round_tv, "field 'round_tv'");
        target.round_tv = finder.castView(view, R.id.round_tv, "field 'round_tv'");
        view = finder.findRequiredView(source, R.id.game_name_tv, "field 'game_name_tv'");
        target.game_name_tv = finder.castView(view, R.id.game_name_tv, "field 'game_name_tv'");
        // The description names both the field and the click method, because this one view serves
        // both purposes.
        view = finder.findRequiredView(source, R.id.previous_iv, "field 'previous_iv' and method 'onClick'");
        target.previous_iv = finder.castView(view, R.id.previous_iv, "field 'previous_iv'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled. This keeps a double tap from stepping two rounds at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so that onClick can tell previous and next apart by
                // id.
                target.onClick(p0);
            }
        });
        // next_iv is bound the same way as previous_iv, with its own listener that reaches the
        // same onClick.
        view = finder.findRequiredView(source, R.id.next_iv, "field 'next_iv' and method 'onClick'");
        target.next_iv = finder.castView(view, R.id.next_iv, "field 'next_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // swipe_rl is cast to SwipeRefreshLayout, so a layout that puts a different view type
        // under this id fails at the cast.
        view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipe_rl'");
        target.swipe_rl = finder.castView(view, R.id.swipe_rl, "field 'swipe_rl'");
        view = finder.findRequiredView(source, R.id.round_rl, "field 'round_rl'");
        target.round_rl = finder.castView(view, R.id.round_rl, "field 'round_rl'");
        view = finder.findRequiredView(source, R.id.transfer_salary_rl, "field 'transfer_salary_rl'");
        target.transfer_salary_rl = finder.castView(view, R.id.transfer_salary_rl, "field 'transfer_salary_rl'");
        view = finder.findRequiredView(source, R.id.player_rl, "field 'player_rl'");
        target.player_rl = finder.castView(view, R.id.player_rl, "field 'player_rl'");
    }

    /**
     * Every field that bind assigned is set back to null. The views themselves, and the listeners
     * attached to them, are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.bench_layout = null;
        target.player_container_1_ll = null;
        target.player_container_2_ll = null;
        target.player_container_3_ll = null;
        target.player_container_4_ll = null;
        target.totalypoint_tv = null;
        target.weeklypoint_tv = null;
        target.sal_tv = null;
        target.sal_2tv = null;
        target.league_detail_rl = null;
        target.round_tv = null;
        target.game_name_tv = null;
        target.previous_iv = null;
        target.next_iv = null;
        target.swipe_rl = null;
        target.round_rl = null;
        target.transfer_salary_rl = null;
        target.player_rl = null;
    }
}
