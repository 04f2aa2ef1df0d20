/*
 * Parses a fixtures response object into the current week, the list of all league weeks and the
 * date groups of fixtures, sorted by date. Each key of team_list becomes one group built from that
 * key and its array. The groups are then ordered by parsing their dates as timestamps. A
 * JSONException, such as one from a missing team_list, is printed and leaves the fields parsed
 * before it in place.
 */
package com.norlafen;

import com.Models.FixturesMainTeamListMod;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to take and set values from model
 */
public class FixturesModel implements Serializable {

    public JSONObject jsonObj;

    public ArrayList<TeamListFixturesModel> TeamListList;
    public String current_week;

    public ArrayList<FixturesMainTeamListMod> TeamListHashMap = new ArrayList<FixturesMainTeamListMod>();
    public ArrayList<LeaguesAllWeeksFixtures> LeaguesAllWeeksFixturesList;

    public FixturesModel(JSONObject jsonObj) {


        this.jsonObj = jsonObj;

        try {


            // current_week stays null when the key is absent or holds JSON null.
            if (jsonObj.has("current_week") && !jsonObj.isNull("current_week")) {
                current_week = jsonObj.optString("current_week","");
            }

            // Without a leagues_all_weeks array the weeks list stays null, which the fragment's
            // null checks treat as having no weeks to navigate.
            if (jsonObj.optJSONArray("leagues_all_weeks") != null) {
                LeaguesAllWeeksFixturesList = LeaguesAllWeeksFixtures.getLeaguesAllWeeks(jsonObj.optJSONArray("leagues_all_weeks"));
            }

            JSONObject teamLIst = jsonObj.getJSONObject("team_list");

            // The keys are copied out first; then each key's value, or null when it is not an
            // array, builds one group.
            Iterator<String> keysToCopyIterator = teamLIst.keys();
            List<String> keysList = new ArrayList<String>();
            while (keysToCopyIterator.hasNext()) {
                String key = keysToCopyIterator.next();
                keysList.add(key);
            }

            for (String teamKey : keysList) {

                FixturesMainTeamListMod fixturesMainTeamListMod = new FixturesMainTeamListMod(teamLIst.optJSONArray(teamKey), teamKey);
                TeamListHashMap.add(fixturesMainTeamListMod);
            }
            // Group order comes from the parsed dates, not from key order; a date that does not
            // match the pattern throws IllegalArgumentException out of the sort, and the
            // JSONException catch does not handle it.
            Collections.sort(TeamListHashMap, new Comparator<FixturesMainTeamListMod>() {

                // One formatter instance is shared by every comparison within this sort.
                final DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @Override
                public int compare(FixturesMainTeamListMod lhs, FixturesMainTeamListMod rhs) {

                    try {
                        return f.parse(lhs.date).compareTo(f.parse(rhs.date));
                    } catch (ParseException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static FixturesModel getFixtureModel(JSONObject jsonObj) {
        return new FixturesModel(jsonObj);
    }


}
