/*
 * Parses the "team_detail" array into TeamDetailModel objects that hold five string fields, with
 * "" for each missing key.
 */
package com.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailModel {

	public String team_id;
	public String team_abbr;
	public String team_name;
	public String league_id;
	public String year;
	

	public TeamDetailModel(JSONObject jsonObj) {
		team_id=jsonObj.optString("team_id","");
		team_abbr=jsonObj.optString("team_abbr","");
		team_name=jsonObj.optString("team_name","");
		league_id=jsonObj.optString("league_id","");
		year=jsonObj.optString("year","");

	}

	public static ArrayList<TeamDetailModel> getTeamList(JSONObject jsonObj,Context context) {

		 ArrayList<TeamDetailModel> list=new ArrayList<>();
		 if(jsonObj==null)
			 return list;
		// A missing "team_detail" array gives an empty list. A non-object element ends the loop at
		// that point and keeps the teams before it, e.g. a bad third element leaves two.
		try {
			JSONArray jsonArray = jsonObj.getJSONArray("team_detail");
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(new TeamDetailModel(jsonArray.getJSONObject(i)));
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;

	}
}
