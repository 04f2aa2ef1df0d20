/*
 * Reads a JSON array into one week label per element.
 */
package com.norlafen;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaguesAllWeeksFixtures {
    public String week = "";

    public static ArrayList<LeaguesAllWeeksFixtures> getLeaguesAllWeeks(JSONArray jsonArray) {
        ArrayList<LeaguesAllWeeksFixtures> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            LeaguesAllWeeksFixtures item = new LeaguesAllWeeksFixtures();
            JSONObject jsonObj = jsonArray.optJSONObject(i);
            // An object element yields its "week" field, or "" when that field is absent. Any
            // other element is read as the week itself, so [{"week":"3"},4] gives "3" and "4".
            item.week = jsonObj != null ? jsonObj.optString("week", "") : jsonArray.optString(i, "");
            list.add(item);
        }
        return list;
    }
}
