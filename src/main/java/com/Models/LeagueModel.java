/*
 * Holds one league record as a flat, mutable bean in which every field is a String, so weeks,
 * points, counts and flags are all carried as text. Each field has one getter and one setter that
 * return or store the reference unchanged, with no parsing, validation or defaults beyond Java's
 * null. The class implements Serializable with a fixed serialVersionUID, so instances can be
 * written with Java serialization and read back as long as that ID is kept.
 */
package com.Models;

import java.io.Serializable;

public class LeagueModel implements Serializable {

    /**
     * Declared explicitly so the stream version stays the same when fields are added. Changing
     * this number makes LeagueModel objects serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6147126096021632099L;

    /**
     * All 25 fields start as null and stay null until their setter runs, so callers of any getter
     * must handle null as well as empty text.
     */
    private String league_id;
    private String foreground_color;
    private String background_color;
    private String transfer;
    private String background_image;
    private String max_player_per_team;
    private String game_unique_id;
    /**
     * is_joined is text rather than a boolean, so a check on it compares whatever string was
     * stored and is not a true/false test.
     */
    private String is_joined;
    /**
     * salary_cap and salary_cap_unit are separate strings. Arithmetic on the cap has to parse
     * salary_cap first, and this class never applies the unit.
     */
    private String salary_cap_unit;
    private String salary_cap;
    /**
     * weekly_points and total_points are Strings here but int in LinupSettingModel, so moving
     * values between the two needs Integer.parseInt or String.valueOf.
     */
    private String weekly_points;
    private String total_points;
    private String weekly_transfer;
    private String total_user_joined;
    /**
     * The week fields are strings, so compareTo orders them lexicographically: "10".compareTo("9")
     * is negative. Numeric ordering needs the values parsed first.
     */
    private String end_week;
    private String game_type;
    private String current_week;
    private String status;
    private String start_week;
    private String game_id;
    private String game_access_type;
    private String league_abbr;
    private String game_name;
    private String prize_distributed;
    /**
     * size is text. Integer.parseInt throws NumberFormatException if it is null or empty.
     */
    private String size;

    /**
     * Getters return the stored reference, and setters replace it without checks, so null, empty
     * or non-numeric text passes straight through.
     */
    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getForeground_color() {
        return foreground_color;
    }

    public void setForeground_color(String foreground_color) {
        this.foreground_color = foreground_color;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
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

    public String getMax_player_per_team() {
        return max_player_per_team;
    }

    public void setMax_player_per_team(String max_player_per_team) {
        this.max_player_per_team = max_player_per_team;
    }

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }

    public String getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(String is_joined) {
        this.is_joined = is_joined;
    }

    public String getSalary_cap_unit() {
        return salary_cap_unit;
    }

    public void setSalary_cap_unit(String salary_cap_unit) {
        this.salary_cap_unit = salary_cap_unit;
    }

    public String getSalary_cap() {
        return salary_cap;
    }

    public void setSalary_cap(String salary_cap) {
        this.salary_cap = salary_cap;
    }

    public String getWeekly_points() {
        return weekly_points;
    }

    public void setWeekly_points(String weekly_points) {
        this.weekly_points = weekly_points;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public String getWeekly_transfer() {
        return weekly_transfer;
    }

    public void setWeekly_transfer(String weekly_transfer) {
        this.weekly_transfer = weekly_transfer;
    }

    public String getTotal_user_joined() {
        return total_user_joined;
    }

    public void setTotal_user_joined(String total_user_joined) {
        this.total_user_joined = total_user_joined;
    }

    public String getEnd_week() {
        return end_week;
    }

    public void setEnd_week(String end_week) {
        this.end_week = end_week;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_week() {
        return start_week;
    }

    public void setStart_week(String start_week) {
        this.start_week = start_week;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_access_type() {
        return game_access_type;
    }

    public void setGame_access_type(String game_access_type) {
        this.game_access_type = game_access_type;
    }

    public String getLeague_abbr() {
        return league_abbr;
    }

    public void setLeague_abbr(String league_abbr) {
        this.league_abbr = league_abbr;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPrize_distributed() {
        return prize_distributed;
    }

    public void setPrize_distributed(String prize_distributed) {
        this.prize_distributed = prize_distributed;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
