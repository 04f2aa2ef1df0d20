/*
 * Carries lineup settings as a Serializable bean that mixes String, int and boolean fields, each
 * with one getter and setter that store and return values unchanged. The primitive fields
 * transfer, weekly_points, total_points, is_update_lineup and show_booster never hold null; they
 * read 0 or false when unset. Every String field defaults to null. No field is checked against
 * another.
 */
package com.Models;

import java.io.Serializable;

public class LinupSettingModel implements Serializable {

    /**
     * Kept fixed so that adding fields stays compatible with data serialized earlier. A changed
     * value makes that data unreadable.
     */
    private static final long serialVersionUID = 2815577218569720643L;

    /**
     * last_lineup_formation and lineup_formation are two independent strings, and neither setter
     * copies one into the other.
     */
    private String last_lineup_formation;
    private String lineup_user_setting_id;
    private String salary_cap;
    private String favourite_club;
    private String team_name;
    /**
     * transfer is int here but a String in LeagueModel, so values passed between the two need
     * converting.
     */
    private int transfer;
    /**
     * golden_card, booster_type, triple_captain and all_attack are strings, so any flag-like test
     * on them is a string comparison.
     */
    private String golden_card;
    private String booster_type;
    private String triple_captain;
    private String all_attack;
    private int weekly_points;
    private int total_points;
    /**
     * deadline_date is stored as unparsed text, so comparing it with a time needs parsing first.
     */
    private String deadline_date;
    /**
     * Primitive boolean: an unset value reads as false and cannot be told apart from an explicit
     * false.
     */
    private boolean is_update_lineup;
    private String salary_cap_unit;
    private String lineup_formation;
    private boolean show_booster;

    public String getLast_lineup_formation() {
        return last_lineup_formation;
    }

    public void setLast_lineup_formation(String last_lineup_formation) {
        this.last_lineup_formation = last_lineup_formation;
    }

    public void setIs_update_lineup(boolean is_update_lineup) {
        this.is_update_lineup = is_update_lineup;
    }

    /**
     * Named after the field itself, without the is/get prefix that the other accessors here use.
     */
    public boolean is_update_lineup() {
        return is_update_lineup;
    }

    public boolean isShow_booster() {
        return show_booster;
    }

    public void setShow_booster(boolean show_booster) {
        this.show_booster = show_booster;
    }

    public String getSalary_cap_unit() {
        return salary_cap_unit;
    }

    public void setSalary_cap_unit(String salary_cap_unit) {
        this.salary_cap_unit = salary_cap_unit;
    }

    public int getTransfer() {
        return transfer;
    }

    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    public String getGolden_card() {
        return golden_card;
    }

    public void setGolden_card(String golden_card) {
        this.golden_card = golden_card;
    }

    public String getBooster_type() {
        return booster_type;
    }

    public void setBooster_type(String booster_type) {
        this.booster_type = booster_type;
    }

    public String getTriple_captain() {
        return triple_captain;
    }

    public void setTriple_captain(String triple_captain) {
        this.triple_captain = triple_captain;
    }

    public String getAll_attack() {
        return all_attack;
    }

    public void setAll_attack(String all_attack) {
        this.all_attack = all_attack;
    }

    public int getWeekly_points() {
        return weekly_points;
    }

    public void setWeekly_points(int weekly_points) {
        this.weekly_points = weekly_points;
    }

    public int getTotal_points() {
        return total_points;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }

    public String getDeadline_date() {
        return deadline_date;
    }

    public void setDeadline_date(String deadline_date) {
        this.deadline_date = deadline_date;
    }

    public String getLineup_user_setting_id() {
        return lineup_user_setting_id;
    }

    public void setLineup_user_setting_id(String lineup_user_setting_id) {
        this.lineup_user_setting_id = lineup_user_setting_id;
    }

    public String getSalary_cap() {
        return salary_cap;
    }

    public void setSalary_cap(String salary_cap) {
        this.salary_cap = salary_cap;
    }

    public String getFavourite_club() {
        return favourite_club;
    }

    public void setFavourite_club(String favourite_club) {
        this.favourite_club = favourite_club;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getLineup_formation() {
        return lineup_formation;
    }

    public void setLineup_formation(String lineup_formation) {
        this.lineup_formation = lineup_formation;
    }
}
