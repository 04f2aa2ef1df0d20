/*
 * Groups a lineup payload for Gson by reading the lineup_setting, lineup and master_formations
 * keys. game_unique_id and league_id keep their own names under Gson's default naming. Unlike the
 * LinupSettingModel it holds, it does not implement Serializable.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LineUpModel {

    String game_unique_id;
    String league_id;

    @SerializedName("lineup_setting")
    LinupSettingModel linupSettingModel;

    /**
     * Both lists start empty, so their getters return a list rather than null when the key is
     * absent. The getters hand out the stored list itself, so changes made through it alter this
     * model.
     */
    @SerializedName("lineup")
    ArrayList<PlayerModel> lineUpList = new ArrayList<>();

    @SerializedName("master_formations")
    ArrayList<FormationModel> formationList = new ArrayList<>();

    public LinupSettingModel getLinupSettingModel() {
        return linupSettingModel;
    }

    public void setLinupSettingModel(LinupSettingModel linupSettingModel) {
        this.linupSettingModel = linupSettingModel;
    }

    public ArrayList<FormationModel> getFormationList() {
        return formationList;
    }

    public void setFormationList(ArrayList<FormationModel> formationList) {
        this.formationList = formationList;
    }

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }

    public ArrayList<PlayerModel> getLineUpList() {
        return lineUpList;
    }

    public void setLineUpList(ArrayList<PlayerModel> lineUpList) {
        this.lineUpList = lineUpList;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
}
