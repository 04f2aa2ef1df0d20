/*
 * Groups the fixtures under one date key, building a TeamListFixturesModel from each array element
 * in order.
 */
package com.Models;

import com.norlafen.TeamListFixturesModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class FixturesMainTeamListMod implements Serializable {

    public FixturesMainTeamListMod(JSONArray array, String datekey) {

        date = datekey;
        // A null array leaves teamFixturesLIst empty rather than null, while date still takes
        // datekey.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                TeamListFixturesModel model = new TeamListFixturesModel(array.optJSONObject(i));
                teamFixturesLIst.add(model);
            }
        }
    }

    public String date = "";
    public ArrayList<TeamListFixturesModel> teamFixturesLIst = new ArrayList<>();
}
