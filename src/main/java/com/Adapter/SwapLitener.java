/*
 * Callback that receives a player and the player it is swapped with.
 */
package com.Adapter;

import com.Models.PlayerModel;

public interface SwapLitener {
    void swap(PlayerModel playerModel, PlayerModel playerModelSwap);
}
