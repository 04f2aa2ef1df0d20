/*
 * Holds the choices for creating a league. Gson maps the weeks and sizes from all_available_week
 * and matsre_size, and parseLeagueTypeList reads the access types separately.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class CreateLeagueModel {

    @SerializedName("all_available_week")
    ArrayList<WeekModel> weekModelArrayList = new ArrayList<>();



    /**
     * The Gson key has to match the response's spelling exactly as written here; otherwise
     * sizeList stays as the empty list it starts as.
     */
    @SerializedName("matsre_size")
    ArrayList<SizeModel> sizeList = new ArrayList<>();


    public ArrayList<SizeModel> getSizeList() {
        return sizeList;
    }

    public void setSizeList(ArrayList<SizeModel> sizeList) {
        this.sizeList = sizeList;
    }

    /**
     * Filled by parseLeagueTypeList. It starts empty, so a model never parsed that way returns an
     * empty list, not null.
     */
    ArrayList<String> leagueTypeList = new ArrayList<>();

    /**
     * Collects the values of league_access_type in key order and drops the keys. Entries are
     * appended, so calling this twice repeats them. A missing or non-object entry adds nothing.
     */
    public void parseLeagueTypeList(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("league_access_type");
        if (jsonObject == null) return;

        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
           leagueTypeList.add(jsonObject.optString(key));
        }
    }

    public ArrayList<String> getLeagueTypeList() {
        return leagueTypeList;
    }

    public void setLeagueTypeList(ArrayList<String> leagueTypeList) {
        this.leagueTypeList = leagueTypeList;
    }

    public ArrayList<WeekModel> getWeekModels() {
        return weekModelArrayList;
    }

    public void setWeekModels(ArrayList<WeekModel> weekModels) {
        this.weekModelArrayList = weekModels;
    }
}
