/*
 * Bundles a list of games, game_list, with one game_details entry, behind plain getters and
 * setters.
 */
package com.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinLeagueModel implements Serializable {
    private static final long serialVersionUID = -849648873302380495L;

    public ArrayList<JoinLeagueGameListModel> getGame_list() {
        return game_list;
    }

    public void setGame_list(ArrayList<JoinLeagueGameListModel> game_list) {
        this.game_list = game_list;
    }

    public JoinLeagueGameDetailModel getGame_details() {
        return game_details;
    }

    public void setGame_details(JoinLeagueGameDetailModel game_details) {
        this.game_details = game_details;
    }

    /**
     * Both fields stay null until they are set, so callers need to check game_list before
     * iterating it.
     */
    private ArrayList<JoinLeagueGameListModel> game_list;
    private JoinLeagueGameDetailModel game_details;
}
