/*
 * Wires the two views that a StaticsActivity screen needs into its fields. bind looks up each
 * required view by id in source and casts it to the field's type. unbind sets both fields back to
 * null so the target no longer holds the views.
 */
package com.drarolix;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrador.R;

public class StaticsActivity$$ViewBinder<T extends StaticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
        target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
        view = finder.findRequiredView(source, R.id.statics_rv, "field 'mStaticsRv'");
        target.mStaticsRv = finder.castView(view, R.id.statics_rv, "field 'mStaticsRv'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRL = null;
        target.mStaticsRv = null;
    }
}
