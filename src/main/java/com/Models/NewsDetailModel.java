/*
 * Full content of one news item: title, body text and image, all strings exposed only through
 * getters.
 */
package com.Models;

public class NewsDetailModel {
    private String title;
    private String description;
    private String news_image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNews_image() {
        return news_image;
    }
}
