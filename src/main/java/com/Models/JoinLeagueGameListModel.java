/*
 * Holds one game_list entry of JoinLeagueModel: game_id, game_unique_id and game_name as strings,
 * the same fields JoinLeagueGameDetailModel keeps.
 */
package com.Models;

import java.io.Serializable;

public class JoinLeagueGameListModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 433293131960546753L;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    private String game_id;
    private String game_unique_id;
    private String game_name;
}
