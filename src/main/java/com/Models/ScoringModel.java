/*
 * Gson target for a scoring response: the current week, the list of all weeks, the lineup players
 * and the league point settings, exposed through plain getters and setters.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScoringModel {
    String current_week;
    ArrayList<String> leagues_all_weeks;

    @SerializedName("lineup")
    ArrayList<PlayerModel> lineUpList = new ArrayList<>();
    @SerializedName("league_points")
    LinupSettingModel linupSettingModel;


    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    public ArrayList<String> getLeagues_all_weeks() {
        return leagues_all_weeks;
    }

    public void setLeagues_all_weeks(ArrayList<String> leagues_all_weeks) {
        this.leagues_all_weeks = leagues_all_weeks;
    }

    public ArrayList<PlayerModel> getLineUpList() {
        return lineUpList;
    }

    public void setLineUpList(ArrayList<PlayerModel> lineUpList) {
        this.lineUpList = lineUpList;
    }

    public LinupSettingModel getLinupSettingModel() {
        return linupSettingModel;
    }

    public void setLinupSettingModel(LinupSettingModel linupSettingModel) {
        this.linupSettingModel = linupSettingModel;
    }
}
