/*
 * Holds one transfer or lineup response for a league, filled from JSON by Gson, which uses the
 * @SerializedName keys where given and the field names for the rest. It also implements
 * Serializable so the whole object, including its nested models and player list, can be passed as
 * one value. Callers read and write each part through the getters and setters, and none of them
 * checks or changes the values passed in.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferModel implements Serializable{

    @SerializedName("league_details")
    LeagueDetailModel league_details;
    boolean is_update_lineup;
    @SerializedName("lineup_setting")
    LinupSettingModel lineup_setting;
    /**
     * Read and written by two accessor pairs, getDeadline_date/setDeadline_date and
     * getDeadline/setDeadline, so a write through either one is seen by both getters.
     */
    String deadline_date;
    boolean show_transfer;

    @SerializedName("transfer")
    TransferDetailModel transferDetailModel ;
    @SerializedName("lineup")
    ArrayList<PlayerModel> lineupList = new ArrayList<>();

    public LeagueDetailModel getLeague_details() {
        return league_details;
    }

    public void setLeague_details(LeagueDetailModel league_details) {
        this.league_details = league_details;
    }

    public boolean is_update_lineup() {
        return is_update_lineup;
    }

    public void setIs_update_lineup(boolean is_update_lineup) {
        this.is_update_lineup = is_update_lineup;
    }

    public LinupSettingModel getLineup_setting() {
        return lineup_setting;
    }

    public void setLineup_setting(LinupSettingModel lineup_setting) {
        this.lineup_setting = lineup_setting;
    }

    public String getDeadline_date() {
        return deadline_date;
    }

    public void setDeadline_date(String deadline_date) {
        this.deadline_date = deadline_date;
    }

    public boolean isShow_transfer() {
        return show_transfer;
    }

    public void setShow_transfer(boolean show_transfer) {
        this.show_transfer = show_transfer;
    }

    public String getDeadline() {
        return deadline_date;
    }

    public void setDeadline(String deadline) {
        this.deadline_date = deadline;
    }

    public TransferDetailModel getTransferDetailModel() {
        return transferDetailModel;
    }

    public void setTransferDetailModel(TransferDetailModel transferDetailModel) {
        this.transferDetailModel = transferDetailModel;
    }

    public ArrayList<PlayerModel> getLineupList() {
        return lineupList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLineupList.
     */
    public void setLineupList(ArrayList<PlayerModel> lineupList) {
        this.lineupList = lineupList;
    }
}
