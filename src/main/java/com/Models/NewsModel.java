/*
 * Holds one news item as a Serializable bean of four String fields with plain getters and setters.
 * Values are stored unchanged and start as null.
 */
package com.Models;

import java.io.Serializable;

public class NewsModel implements Serializable{
    /**
     * Fixed so that adding fields keeps items serialized earlier readable. Changing it breaks
     * them.
     */
    private static final long serialVersionUID = 9198792243071557027L;
    private String short_description;
    /**
     * news_image is stored as given, and nothing here loads or checks it.
     */
    private String news_image;
    private String player_news_id;
    private String title;

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getNews_image() {
        return news_image;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }

    public String getPlayer_news_id() {
        return player_news_id;
    }

    public void setPlayer_news_id(String player_news_id) {
        this.player_news_id = player_news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
