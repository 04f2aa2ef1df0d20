/*
 * Builds filter keys and a player list from one statistics response.
 */
package com.Models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StaticsModel {
	public ArrayList<FilterKeyModel> FilterKeyList;
	public ArrayList<PlayerModel> PlayerList;

	public StaticsModel(JSONObject jsonObj,BaseModel basemodel) {
		// Filters come from jsonObj itself; players come from basemodel's "player_list" entry,
		// read as PlayerModel objects.
		FilterKeyList = StaticsModel.getFilterList(jsonObj);
		PlayerList = basemodel.getList(PlayerModel.class, "player_list");
	}

	/**
	 * Each key of the "filter_key" object becomes one FilterKeyModel paired with its text value,
	 * e.g. {"g":"Goals"} gives ("g","Goals"); a missing "filter_key" is caught and gives an empty
	 * list.
	 */
	public static ArrayList<FilterKeyModel> getFilterList(JSONObject jsonObj) {

		ArrayList<FilterKeyModel> list = new ArrayList<FilterKeyModel>();
		try {
			JSONObject keyjson = jsonObj.getJSONObject("filter_key");
			for (int i = 0; i < keyjson.length(); i++) {
				list.add(new FilterKeyModel(keyjson.names().getString(i),
						keyjson.optString(keyjson.names().getString(i), "")));
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return list;
	}

}
