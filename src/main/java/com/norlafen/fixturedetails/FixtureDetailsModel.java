/*
 * Turns a match-stat response into section titles and per-section player stats. The constructor
 * first fills TitleKeyList from fixture_title_keys, then builds hashMap from the list object,
 * whose keys are expected to match the title keys. If list is missing, getJSONObject throws before
 * getList runs, so hashMap stays null, which FixtureDetailsActivity checks before drawing rows.
 */
package com.norlafen.fixturedetails;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixtureDetailsModel implements Serializable {
    public ArrayList<FixtureTitleKeys> TitleKeyList;
    public HashMap<String, ArrayList<FixtureListModel>> hashMap;

    public FixtureDetailsModel(JSONObject jsonObj) {
        this.TitleKeyList = new ArrayList<>();
        titleKey(jsonObj);
        try {
            getList(jsonObj.getJSONObject("list"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each name in fixture_title_keys becomes a Key and its string value becomes the Value, in the
     * order names() returns them. A missing object leaves the list empty.
     */
    private void titleKey(JSONObject jsonboj) {
        try {
            JSONObject keyjson = jsonboj.getJSONObject("fixture_title_keys");
            for (int i = 0; i < keyjson.length(); i++) {
                TitleKeyList.add(new FixtureTitleKeys(
                        keyjson.names().getString(i),
                        keyjson.optString(keyjson.names().getString(i), "")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getList(JSONObject jsonObject) {
        if (jsonObject != null) {
            hashMap = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                Log.v("Team", "key: " + key);
                try {
                    ArrayList<FixtureListModel> list = new ArrayList<>();
                    // A key whose value is not an array of objects is skipped; keys already put
                    // into the map remain.
                    final JSONArray jsonkeyArr = jsonObject.getJSONArray(key);
                    for (int i = 0; i < jsonkeyArr.length(); i++) {
                        final JSONObject jsonobj = jsonkeyArr.getJSONObject(i);
                        list.add(new FixtureListModel(jsonobj));
                    }
                    hashMap.put(key, list);
                    Log.v("Team", "key: " + key + "  list.size: " + list.size() + "  hashMap: " + hashMap.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
