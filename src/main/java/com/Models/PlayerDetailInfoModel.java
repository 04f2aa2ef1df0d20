/*
 * Holds a player info block as a Serializable bean of ten String fields, each with a getter and
 * setter that store and return values unchanged and start as null.
 */
package com.Models;

import java.io.Serializable;

public class PlayerDetailInfoModel implements Serializable {
    /**
     * Fixed so that adding fields keeps instances serialized earlier readable.
     */
    private static final long serialVersionUID = -8315046174504383298L;


    private String team_id;
    /**
     * salary and points are text. Arithmetic on them needs parsing, and Integer.parseInt throws
     * NumberFormatException on empty or null values.
     */
    private String salary;
    private String team_abbreviation;
    private String points;
    /**
     * selected is text rather than a boolean, so code that tests it compares strings.
     */
    private String selected;
    /**
     * jersey_number is text, so leading zeros such as "07" are kept as given.
     */
    private String jersey_number;
    private String team_name;
    private String player_unique_id;
    /**
     * game_week is a string, so comparing it with other week strings is lexicographic: "12" sorts
     * before "3".
     */
    private String game_week;
    private String full_name;

    public String getJersey_number() {
        return jersey_number;
    }

    public void setJersey_number(String jersey_number) {
        this.jersey_number = jersey_number;
    }

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getGame_week() {
        return game_week;
    }

    public void setGame_week(String game_week) {
        this.game_week = game_week;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
}
