/*
 * A Gson target for a league-detail response. It holds the league, the user's ranks, injured
 * players, league news and paging values, each mapped from the key named in its annotation.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeagueDetailParentModel {

    @SerializedName("user_ranks")
    UserRankModel userRanks;

    /**
     * injured_player and league_news start null, so a response without those keys leaves them null
     * rather than empty.
     */
    @SerializedName("injured_player")
    ArrayList<PlayerModel> injured_player = null;

    @SerializedName("league_news")
    ArrayList<LeagueNewsModel> league_news = null;


    @SerializedName("injured_player_label")
    public String injured_player_label;

    /**
     * next_offset is a String here, while BaseModel keeps it as an int.
     */
    @SerializedName("next_offset")
    public String next_offset;

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("is_load_more")
    public boolean is_load_more = false;

    @SerializedName("deadline_date")
    public String deadline_date;

    @SerializedName("league_detail")
    LeagueDetailModel leagueDetailModel;

    public LeagueDetailModel getLeagueDetailModel() {
        return leagueDetailModel;
    }

    public void setLeagueDetailModel(LeagueDetailModel leagueDetailModel) {
        this.leagueDetailModel = leagueDetailModel;
    }

    public UserRankModel getUserRanks() {
        return userRanks;
    }

    public void setUserRanks(UserRankModel userRanks) {
        this.userRanks = userRanks;
    }

    public ArrayList<PlayerModel> getInjured_player() {
        return injured_player;
    }

    public void setInjured_player(ArrayList<PlayerModel> injured_player) {
        this.injured_player = injured_player;
    }

    public ArrayList<LeagueNewsModel> getLeague_news() {
        return league_news;
    }

    public void setLeague_news(ArrayList<LeagueNewsModel> league_news) {
        this.league_news = league_news;
    }

    public String getInjured_player_label() {
        return injured_player_label;
    }

    public void setInjured_player_label(String injured_player_label) {
        this.injured_player_label = injured_player_label;
    }

}
