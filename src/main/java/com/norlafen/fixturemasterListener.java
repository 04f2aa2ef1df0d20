package com.norlafen;

/**
 * Callback that hands back a chosen fixture together with an int type code.
 */
public interface fixturemasterListener {
    void selectPos(int type,TeamListFixturesModel model);
}
