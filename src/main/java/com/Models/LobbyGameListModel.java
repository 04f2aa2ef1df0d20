/*
 * One game shown in the lobby: its unique id, its name and the number of users who joined, the
 * count kept as a string.
 */
package com.Models;

public class LobbyGameListModel {
    private String game_unique_id;
    private String game_name;
    private String total_user_joined;

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getTotal_user_joined() {
        return total_user_joined;
    }
}
