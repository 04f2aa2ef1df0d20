/*
 * Holds one team result with score strings, home and away ids and abbreviations, a break-down list
 * and an expand flag. PlayerDatailModel.getTeamResultList sets the flag. In this file the
 * break-down list is filled only through Gson's break_down key, setBreakDownList, or edits made
 * through the list the getter returns.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerDatailTeamResultModel implements Serializable {

    private String week;
    /**
     * Starts as an empty list, so the getter returns null only if null is set. Java serialization
     * writes the elements too, so they must be serializable for writeObject to succeed.
     */
    @SerializedName("break_down")
    ArrayList<BreakDownChildModel> breakDownList = new ArrayList<>();
    /**
     * An ordinary serialized field, so the expanded state survives Java serialization together
     * with the scores.
     */
    private boolean isExpand = false;

    /**
     * Fixed so that adding fields keeps results serialized earlier readable.
     */
    private static final long serialVersionUID = -5454028426704194674L;


    private String point;
    private String away_abbr;
    private String home_total_score;
    private String home_abbr;
    private String away_total_score;
    private String away_id;
    private String home_id;

    /**
     * normal_score, bonus_score and point are separate strings. Nothing here sums them, so any
     * total must be parsed and computed by the caller.
     */
    private String normal_score;
    private String bonus_score;

    public ArrayList<BreakDownChildModel> getBreakDownList() {
        return breakDownList;
    }

    public void setBreakDownList(ArrayList<BreakDownChildModel> breakDownList) {
        this.breakDownList = breakDownList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getBonus_score() {
        return bonus_score;
    }

    public void setBonus_score(String bonus_score) {
        this.bonus_score = bonus_score;
    }

    public String getNormal_score() {
        return normal_score;
    }

    public void setNormal_score(String normal_score) {
        this.normal_score = normal_score;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAway_abbr() {
        return away_abbr;
    }

    public void setAway_abbr(String away_abbr) {
        this.away_abbr = away_abbr;
    }

    public String getHome_total_score() {
        return home_total_score;
    }

    public void setHome_total_score(String home_total_score) {
        this.home_total_score = home_total_score;
    }

    public String getHome_abbr() {
        return home_abbr;
    }

    public void setHome_abbr(String home_abbr) {
        this.home_abbr = home_abbr;
    }

    public String getAway_total_score() {
        return away_total_score;
    }

    public void setAway_total_score(String away_total_score) {
        this.away_total_score = away_total_score;
    }

    public String getAway_id() {
        return away_id;
    }

    public void setAway_id(String away_id) {
        this.away_id = away_id;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
