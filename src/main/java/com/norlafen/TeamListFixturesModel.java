/*
 * Holds one fixture read from JSON as plain strings and groups lists of fixtures by key.
 * getTeamList walks each top-level key, expects an array of fixture objects under it, and builds
 * one model per object, so the returned map mirrors the JSON layout. The class is Serializable so
 * a single fixture can travel as an Intent extra to FixtureDetailsActivity.
 */
package com.norlafen;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamListFixturesModel implements Serializable {
    public String feed_match_statistics_id = "";
    public String season_game_unique_id = "";
    public String season_scheduled_date = "";
    public String home_name = "";
    public String away_name = "";
    public String home_abbr = "";
    public String away_abbr = "";
    public String home = "";
    public String away = "";
    public String home_total_score = "";
    public String away_total_score = "";


    /**
     * Every field falls back to an empty string when its key is absent, except the two scores,
     * which fall back to "0" so later numeric parsing yields zero.
     */
    public TeamListFixturesModel(JSONObject jsonObj) {
        feed_match_statistics_id = jsonObj.optString("feed_match_statistics_id", "");
        season_game_unique_id = jsonObj.optString("season_game_unique_id", "");
        season_scheduled_date = jsonObj.optString("season_scheduled_date", "");
        home_name = jsonObj.optString("home_name", "");
        away_name = jsonObj.optString("away_name", "");
        home_abbr = jsonObj.optString("home_abbr", "");
        away_abbr = jsonObj.optString("away_abbr", "");
        home = jsonObj.optString("home", "");
        away = jsonObj.optString("away", "");
        home_total_score = jsonObj.optString("home_total_score", "0");
        away_total_score = jsonObj.optString("away_total_score", "0");
    }

    public static HashMap<String, ArrayList<TeamListFixturesModel>> getTeamList(JSONObject jsonObject) {
        // A null argument gives this empty map back, never null.
        HashMap<String, ArrayList<TeamListFixturesModel>> hashMap = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                Log.v("Team", "key: " + key);
                try {
                    ArrayList<TeamListFixturesModel> list = new ArrayList<>();
                    // If the value is not an array, or an element below is not an object, the
                    // JSONException skips this key entirely; the map gets no entry for it because
                    // put only runs after the loop finishes.
                    final JSONArray jsonkeyArr = jsonObject.getJSONArray(key);
                    for (int i = 0; i < jsonkeyArr.length(); i++) {
                        final JSONObject jsonobj = jsonkeyArr.getJSONObject(i);
                        list.add(new TeamListFixturesModel(jsonobj));
                    }
                    hashMap.put(key, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return hashMap;
    }
}
