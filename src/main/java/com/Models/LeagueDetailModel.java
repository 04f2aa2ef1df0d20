/*
 * Holds the settings and totals of one league and of the user's team in it: ids, names, points,
 * transfer and salary-cap values, formation and background image, all as strings with plain
 * getters and setters.
 */
package com.Models;

import java.io.Serializable;

public class LeagueDetailModel implements Serializable {

    private static final long serialVersionUID = -7684383709304383717L;
    /**
     * Every value here is a String, including counts and flags such as total_points and is_joined,
     * so callers parse them before doing arithmetic or tests.
     */
    private String league_id;
    private String total_points;
    private String team_name;
    private String game_name;
    private String game_unique_id;
    private String game_id;
    private String is_joined;
    /**
     * salary_cap holds the amount and salary_cap_unit holds a separate unit value; this class
     * never combines them.
     */
    private String salary_cap;

    public String getSalary_cap() {
        return salary_cap;
    }

    public void setSalary_cap(String salary_cap) {
        this.salary_cap = salary_cap;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    /**
     * transfer and weekly_transfer are separate values with their own accessors; nothing here
     * links them.
     */
    private String transfer;
    private String weekly_transfer;
    private String league_abbr;
    private String salary_cap_unit;
    /**
     * lineup_formation is a plain string, not a FormationModel.
     */
    private String lineup_formation;
    /**
     * max_player_per_team is text as well, so a check against it needs Integer.parseInt, which
     * throws on null or non-numeric text.
     */
    private String max_player_per_team;
    private String background_image;

    public String getMax_player_per_team() {
        return max_player_per_team;
    }

    public void setMax_player_per_team(String max_player_per_team) {
        this.max_player_per_team = max_player_per_team;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getWeekly_transfer() {
        return weekly_transfer;
    }

    public void setWeekly_transfer(String weekly_transfer) {
        this.weekly_transfer = weekly_transfer;
    }

    public String getLeague_abbr() {
        return league_abbr;
    }

    public void setLeague_abbr(String league_abbr) {
        this.league_abbr = league_abbr;
    }

    public String getSalary_cap_unit() {
        return salary_cap_unit;
    }

    public void setSalary_cap_unit(String salary_cap_unit) {
        this.salary_cap_unit = salary_cap_unit;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getWeekly_points() {
        return weekly_points;
    }

    public void setWeekly_points(String weekly_points) {
        this.weekly_points = weekly_points;
    }

    /**
     * weekly_points sits beside total_points, and the class does not derive one from the other.
     */
    private String weekly_points;

    public String getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(String is_joined) {
        this.is_joined = is_joined;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }

    public String getLineup_formation() {
        return lineup_formation;
    }

    public void setLineup_formation(String lineup_formation) {
        this.lineup_formation = lineup_formation;
    }
}
