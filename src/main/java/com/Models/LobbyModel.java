/*
 * Wraps the lobby's list of games, which starts empty rather than null.
 */
package com.Models;

import java.util.ArrayList;

public class LobbyModel {
    private ArrayList<LobbyGameListModel> game_data = new ArrayList<>();

    public ArrayList<LobbyGameListModel> getGame_data() {
        return game_data;
    }
}
