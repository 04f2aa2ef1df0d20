/*
 * Connects the fixtures fragment's view fields to its inflated layout and releases them again, in
 * the ButterKnife binder form. bind looks up each required view by id in the source and casts it
 * into the matching target field. unbind nulls the same six fields, so the fragment holds no view
 * references after teardown.
 */
package com.norlafen;

import android.view.View;

import com.ixrador.R;

/**
 * Class for butterknife view binder
 */

public class FixturesFragment$$ViewBinder<T extends com.norlafen.FixturesFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when the id is absent, so all
        // six ids must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'mLoaderBottomRL'");
        target.mLoaderBottomRL = finder.castView(view, R.id.bottom_loader_rl, "field 'mLoaderBottomRL'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mMainRV'");
        target.mMainRV = finder.castView(view, R.id.recycle_view, "field 'mMainRV'");
        view = finder.findRequiredView(source, R.id.no_item_tv, "field 'mNoRecordTV'");
        target.mNoRecordTV = finder.castView(view, R.id.no_item_tv, "field 'mNoRecordTV'");
        view = finder.findRequiredView(source, R.id.next_iv, "field 'mNextIv'");
        target.mNextIv = finder.castView(view, R.id.next_iv, "field 'mNextIv'");
        view = finder.findRequiredView(source, R.id.previous_iv, "field 'mPreviousIv'");
        target.mPreviousIv = finder.castView(view, R.id.previous_iv, "field 'mPreviousIv'");
        view = finder.findRequiredView(source, R.id.round_tv, "field 'mRoundTv'");
        target.mRoundTv = finder.castView(view, R.id.round_tv, "field 'mRoundTv'");
    }

    @Override
    public void unbind(T target) {
        target.mLoaderBottomRL = null;
        target.mMainRV = null;
        target.mNoRecordTV = null;
        target.mNextIv = null;
        target.mPreviousIv = null;
        target.mRoundTv = null;
    }
}
