/*
 * Callback that reports the player chosen as captain, together with its player type id.
 */
package com.listener;

import com.Models.PlayerModel;

public interface SelectCaptainListener {

    void captainSelected(String playerTypeId, PlayerModel model);

}
