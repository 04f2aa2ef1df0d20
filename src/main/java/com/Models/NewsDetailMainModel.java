/*
 * Pairs the detail and pagination objects read from the league_detail and league_pagination JSON
 * keys.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

public class NewsDetailMainModel {

    @SerializedName("league_detail")
    public NewsDetailModel newsDetailModel;

    @SerializedName("league_pagination")
    public NewsPaginationModel newsPaginationModel;

}
