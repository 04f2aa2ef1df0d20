/*
 * One news entry of a league: its id, title and image, stored as strings and exposed only through
 * getters.
 */
package com.Models;

public class LeagueNewsModel {
    private String player_news_id;
    private String title;
    private String news_image;

    public String getPlayer_news_id() {
        return player_news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNews_image() {
        return news_image;
    }
}
