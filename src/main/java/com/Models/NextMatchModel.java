/*
 * Holds one next-match entry as a Serializable bean of seven String fields, each with a getter and
 * setter that store and return values unchanged. All fields start as null.
 */
package com.Models;

import java.io.Serializable;

public class NextMatchModel implements Serializable {

    /**
     * A negative value is a valid serialVersionUID. Keep this one so entries serialized earlier
     * still deserialize.
     */
    private static final long serialVersionUID = -651806861657583997L;

    /**
     * home and away are separate strings, and match_name is not built from them.
     */
    private String away;
    private String match_name;
    private String player_team;
    private String player_unique_id;
    /**
     * season_scheduled_date is unparsed text and week is a string, so neither sorts by date or by
     * number without parsing.
     */
    private String season_scheduled_date;
    private String week;
    private String home;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getPlayer_team() {
        return player_team;
    }

    public void setPlayer_team(String player_team) {
        this.player_team = player_team;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
