/*
 * Holds a player detail payload as Serializable fields: a list of team results, an info object and
 * a list of next matches, each null until set. getTeamResultList builds result entries from an
 * org.json array by copying ten keys per element and flagging the requested week as expanded. It
 * returns a new list and does not store it in team_result.
 */
package com.Models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerDatailModel implements Serializable {


    private static final long serialVersionUID = -3212775249273033483L;


    private ArrayList<PlayerDatailTeamResultModel> team_result;

    private PlayerDetailInfoModel player_info;


    private ArrayList<NextMatchModel> next_matches;


    public ArrayList<NextMatchModel> getNext_matches() {
        return next_matches;
    }

    public void setNext_matches(ArrayList<NextMatchModel> next_matches) {
        this.next_matches = next_matches;
    }

    public PlayerDetailInfoModel getPlayer_info() {
        return player_info;
    }

    public void setPlayer_info(PlayerDetailInfoModel player_info) {
        this.player_info = player_info;
    }

    public ArrayList<PlayerDatailTeamResultModel> getTeam_result() {
        return team_result;
    }

    public void setTeam_result(ArrayList<PlayerDatailTeamResultModel> team_result) {
        this.team_result = team_result;
    }


    /**
     * Returns one entry per array element, in array order; an empty array gives an empty list.
     * optString yields "" for absent or null keys, so missing values become empty text, and
     * breakDownList stays at its initial empty list.
     */
    public ArrayList<PlayerDatailTeamResultModel> getTeamResultList(JSONArray jsonArray, String week_) {

        ArrayList<PlayerDatailTeamResultModel> list = new ArrayList<>();


        for (int i = 0; i < jsonArray.length(); i++) {
            PlayerDatailTeamResultModel playerDatailTeamResultModel = new PlayerDatailTeamResultModel();
            JSONObject jsonObject = jsonArray.optJSONObject(i);

            // Read into a local because it is used twice: stored on the entry and compared with
            // week_ below.
            String week = jsonObject.optString("week");

            playerDatailTeamResultModel.setWeek(week);
            playerDatailTeamResultModel.setPoint(jsonObject.optString("point"));
            playerDatailTeamResultModel.setHome_id(jsonObject.optString("home_id"));
            playerDatailTeamResultModel.setAway_id(jsonObject.optString("away_id"));
            playerDatailTeamResultModel.setHome_total_score(jsonObject.optString("home_total_score"));
            playerDatailTeamResultModel.setAway_total_score(jsonObject.optString("away_total_score"));
            playerDatailTeamResultModel.setNormal_score(jsonObject.optString("normal_score"));
            playerDatailTeamResultModel.setHome_abbr(jsonObject.optString("home_abbr"));
            playerDatailTeamResultModel.setAway_abbr(jsonObject.optString("away_abbr"));
            playerDatailTeamResultModel.setBonus_score(jsonObject.optString("bonus_score"));

            // the entry for the requested week starts expanded
            if (week != null && week.equalsIgnoreCase(week_)) {
                // The match is a case-insensitive string comparison, not a numeric one. With week_
                // "5", elements with weeks "4", "5" and "05" get false, true and false. A null
                // week_ expands none, and duplicate matching weeks all expand.
                playerDatailTeamResultModel.setExpand(true);
            } else {
                playerDatailTeamResultModel.setExpand(false);
            }

            list.add(playerDatailTeamResultModel);

        }
        return list;

    }
}
