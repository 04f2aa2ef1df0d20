/*
 * Holds one leaderboard row: user ids, names, week, total score, and current and last rank, all
 * kept as strings, plus a local isUser flag.
 */
package com.Models;

import java.io.Serializable;

public class LeaderBoardModel implements Serializable {
    private static final long serialVersionUID = 8938898579916996154L;


    private String last_name;
    private String current_week;
    private String total_score;
    private String game_user_id;
    /**
     * Three ids sit side by side: game_user_id, login_user_id and join_user_id. Each is read and
     * written only through its own accessor, and none is derived from another.
     */
    private String login_user_id;
    private String user_name;
    /**
     * Public with no accessor and false by default, so other code reads and writes it directly.
     */
    public boolean isUser = false;

    public String getJoin_user_id() {
        return join_user_id;
    }

    public void setJoin_user_id(String join_user_id) {
        this.join_user_id = join_user_id;
    }

    private String join_user_id;
    /**
     * The ranks and total_score are strings, so compare them as numbers only after parsing; as
     * text, "10" sorts before "9".
     */
    private String current_rank;
    private String last_rank;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    private String first_name;

    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGame_user_id() {
        return game_user_id;
    }

    public void setGame_user_id(String game_user_id) {
        this.game_user_id = game_user_id;
    }

    public String getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }

    public String getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(String last_rank) {
        this.last_rank = last_rank;
    }
}
