/*
 * Describes one lineup entry as a Serializable bean of twelve String fields, each with a getter
 * and setter that store and return values unchanged. Nothing is computed or checked. full_name is
 * stored on its own and is not derived from first_name and last_name, and is_bench stays text
 * rather than a boolean.
 */
package com.Models;

import java.io.Serializable;

public class LineUpDetailModel implements Serializable {
    /**
     * Fixed so that adding fields stays compatible with instances serialized earlier. Changing it
     * breaks reading them back.
     */
    private static final long serialVersionUID = 5411327268159256312L;

    private String position;
    private String first_name;
    private String player_role;
    private String last_name;
    private String lineup_global_id;
    private String master_game_roster_id;
    private String player_unique_id;
    /**
     * is_bench is text, so a test on it compares strings. An unset value is null, not false.
     */
    private String is_bench;
    /**
     * salary is text. Arithmetic over a lineup needs each value parsed, and Integer.parseInt
     * throws NumberFormatException on null or empty text.
     */
    private String salary;
    private String player_team_id;
    private String team_id;
    private String full_name;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getPlayer_role() {
        return player_role;
    }

    public void setPlayer_role(String player_role) {
        this.player_role = player_role;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getLineup_global_id() {
        return lineup_global_id;
    }

    public void setLineup_global_id(String lineup_global_id) {
        this.lineup_global_id = lineup_global_id;
    }

    public String getMaster_game_roster_id() {
        return master_game_roster_id;
    }

    public void setMaster_game_roster_id(String master_game_roster_id) {
        this.master_game_roster_id = master_game_roster_id;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getIs_bench() {
        return is_bench;
    }

    public void setIs_bench(String is_bench) {
        this.is_bench = is_bench;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
}
