package com.norlafen;

/**
 * Callback that hands back a chosen fixture together with its row position.
 */
public interface fixturemasterListener {
    void selectPos(int position,TeamListFixturesModel model);
}
