/*
 * Turns a JSON array of player records into PlayerListModel objects, one per usable array element.
 * getPlayerList walks the array and passes each element to the constructor, which copies
 * twenty-four keys into same-named public string fields. Every field stays text, including
 * numeric-looking values such as salary, rank_number and selection_percentage, so callers must
 * parse them themselves.
 */
package com.Models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerListModel {

    public String player_unique_id;
    public String team_id;
    public String team_abbreviation;
    public String team_name;
    public String team_market;
    public String full_name;
    public String first_name;
    public String last_name ;
    public String position;
    public String jersey_number ;
    public String injury_status;
    public String dob;
    public String weight;
    public String height ;
    public String salary ;
    public String league_id;
    public String rank_number ;
    public String status;
    public String stats_key;
    public String stats_value;
    public String total_score;
    public String match_count;
    public String salary_cap_unit;
    public String selection_percentage;


    /**
     * A null object returns at once and leaves every field null; a non-null object gives each
     * field either its value as a string or "" when the key is absent.
     */
    public PlayerListModel(JSONObject jsonObj){
        if(jsonObj==null)
            return;
        player_unique_id =jsonObj.optString("player_unique_id","");
        team_id = jsonObj.optString("team_id","");
        team_abbreviation = jsonObj.optString("team_abbreviation","");
        team_name = jsonObj.optString("team_name","");
        team_market =jsonObj.optString("team_market","");
        full_name = jsonObj.optString("full_name","");
        first_name = jsonObj.optString("first_name","");
        last_name = jsonObj.optString("last_name","");
        position = jsonObj.optString("position","");
        jersey_number = jsonObj.optString("jersey_number","");
        injury_status =jsonObj.optString("injury_status","");
        dob = jsonObj.optString("dob","");
        weight = jsonObj.optString("weight","");
        height = jsonObj.optString("height","");
        salary = jsonObj.optString("salary","");
        league_id = jsonObj.optString("league_id","");
        rank_number =jsonObj.optString("rank_number","");
        status =jsonObj.optString("status","");
        stats_key =jsonObj.optString("stats_key","");
        stats_value = jsonObj.optString("stats_value","");
        total_score =jsonObj.optString("total_score","");
        match_count = jsonObj.optString("match_count","");
        salary_cap_unit = jsonObj.optString("salary_cap_unit","");
        selection_percentage = jsonObj.optString("selection_percentage","");
    }
    /**
     * Always returns a list, never null: a null array gives an empty one.
     */
    public static ArrayList<PlayerListModel> getPlayerList(JSONArray jsonArray) {

        ArrayList<PlayerListModel> list = new ArrayList<>();
        if (jsonArray == null) {

            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // An element that is not a JSON object makes getJSONObject throw; the catch prints the
            // trace and skips only that element, so the result can be shorter than the array, e.g.
            // three elements with one bad one give two models.
            try {
                list.add(new PlayerListModel(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace(); }
        }
        return list;
    }


}
