/*
 * Holds one league row as a Serializable bean of sixteen String fields, each with a getter and
 * setter that store and return values unchanged. Some fields are declared between methods rather
 * than at the top. Java serialization matches fields by name, so where they are placed does not
 * affect the stream format. Many field names repeat those of LeagueModel, but the two are
 * unrelated types, and this class has no method to convert between them.
 */
package com.Models;

import java.io.Serializable;

public class MyLeagueModel implements Serializable {

    /**
     * Fixed so that adding fields stays compatible with data serialized earlier. Changing it makes
     * that data unreadable.
     */
    private static final long serialVersionUID = 276049737263084378L;

    private String start_week;
    private String game_id;
    private String game_type;
    private String current_week;
    private String end_week;
    private String total_user_joined;
    private String game_user_id;
    /**
     * game_user_id and login_user_id are independent strings, and neither setter fills the other.
     */
    private String login_user_id;
    private String type;
    /**
     * current_rank and last_rank are text. Compared as strings, "10" orders before "9", so a rank
     * change must be computed on parsed numbers.
     */
    private String current_rank;
    private String last_rank;

    public String getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(String last_rank) {
        this.last_rank = last_rank;
    }

    public String getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }

    /**
     * Declared mid-class, like the later fields. It is null until set, as every field here is.
     */
    private String league_id;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getGame_user_id() {
        return game_user_id;
    }

    public void setGame_user_id(String game_user_id) {
        this.game_user_id = game_user_id;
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

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
    private String game_access_type;

    public String getGame_access_type() {
        return game_access_type;
    }

    public void setGame_access_type(String game_access_type) {
        this.game_access_type = game_access_type;
    }
    private String game_unique_id;

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }
    /**
     * size is text. Integer.parseInt throws NumberFormatException if it is empty or null.
     */
    private String size;
    private String game_name;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
