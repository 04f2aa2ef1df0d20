/*
 * Holds the help pages that Gson maps from the response's Data array.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpModel {
    /**
     * Starts as an empty list, so a response without Data still gives a list to iterate.
     */
    @SerializedName("Data")
    ArrayList<HelpDetailModel> helpDetailModelArrayList = new ArrayList<>() ;

    public ArrayList<HelpDetailModel> getHelpDetailModelArrayList() {
        return helpDetailModelArrayList;
    }

    public void setHelpDetailModelArrayList(ArrayList<HelpDetailModel> helpDetailModelArrayList) {
        this.helpDetailModelArrayList = helpDetailModelArrayList;
    }
}
