/*
 * Keeps the signed-in user's session in the private SharedPreferences file "SessionPref", and
 * keeps the first-run flag and the language choice in separate files. An instance is filled either
 * from stored preferences or from a server JSON object, and persist writes its fields back under
 * the same keys the Context constructor reads. Static helpers read and write single values in
 * SessionPref itself, so clearPreferences removes them along with the session. Every write uses
 * commit, which saves before returning on the calling thread.
 */
package com.Models;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionParam {
	private static final String PREF_NAME = "SessionPref";
	private static final String PREF_NAME_FIRST_RUN = "FirstRunPref";
	/**
	 * These constants each end in an underscore. Keys given to persistColor or persistLeagueValues
	 * share SessionPref with fixed keys such as "user_id", so a key built from these constants
	 * must not match one of those.
	 */
	public static final String FG="FG_";
	public static final String BG="BG_";
	public static final String NAME="NAME_";
	public static final String IMAGE="IMAGE_";
	public String user_id = "";
	public String email = "";
	public String facebook_id = "";
	private static final String PREF_NAME_LANG = "languagePref";
	public String twitter_id = "";
	public String google_id = "";
	public String status = "";
	public String master_country_id = "";
	public String last_ip = "";
	public String last_login = "";
	public String added_date = "";
	public String modified_date = "";
	public String last_used_league_id = "";
	public String game_unique_id = "";
	public String country_id = "";
	public String last_used_league_image = "";
	public String last_used_league_name = "";
	public String session_key = "";
	public String team_name = "";
	private String background_color,foreground_color;
	NewsModel newsModel;

	public String getSession_key() {
		return session_key;
	}
	/**
	 * Writes the flag to FirstRunPref, which clearPreferences does not touch.
	 */
	public static void setFirstRun(Context ctx,boolean value){
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME_FIRST_RUN,Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putBoolean("FirstRun",value);
		prefsEditor.commit();
	}
	/**
	 * Gives true until setFirstRun stores a value, so the first call on a fresh install reads
	 * true.
	 */
	public static boolean getFirstRun(Context ctx){
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME_FIRST_RUN,Context.MODE_PRIVATE);
		return  prefs.getBoolean("FirstRun", true);
	}

	/**
	 * Defaults to "en" when no language has been saved.
	 */
	public static String getLanguageLoc(Context ctx){
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME_LANG,Context.MODE_PRIVATE);
		return  prefs.getString("lang", "en");

	}
	/**
	 * Maps only "ar" to "arabic"; every other stored value, and the missing-value default "",
	 * gives "english".
	 */
	public static String getLanguageServer(Context ctx){
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME_LANG,Context.MODE_PRIVATE);
		String lang= prefs.getString("lang", "");
		return  lang.equals("ar")?"arabic":"english";

	}
	public static void saveLanguageLoc(Context ctx,String lang){
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME_LANG,Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("lang", lang);
		prefsEditor.commit();

	}


	public void setSession_key(String session_key) {
		this.session_key = session_key;
	}

	/**
	 * Always returns a list; a null array gives an empty one, and an element that is not a JSON
	 * object is logged and skipped, so the list can be shorter than the array.
	 */
	public static List<SessionParam> getSessionParams(JSONArray jsonArray) {

		List<SessionParam> list = new ArrayList<>();
		if (jsonArray == null) {
			return list;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				list.add(new SessionParam(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace(); }
		}
		return list;
	}

    /**
     * This "1" lasts only when the JSONObject constructor receives null; in every other case both
     * constructors replace it.
     */
    public String default_league = "1";

	/**
	 * Missing keys give "", except last_used_league_name and country_id, which give "1"; so after
	 * clearPreferences a new instance has user_id "" and country_id "1". Here default_league gets
	 * "" instead of the field's "1", and team_name is not read, so it keeps "".
	 */
	public SessionParam(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		user_id = prefs.getString("user_id", "");
		email = prefs.getString("email", "");
		facebook_id = prefs.getString("facebook_id", "");
		twitter_id = prefs.getString("twitter_id", "");
		google_id = prefs.getString("google_id", "");
		status = prefs.getString("status", "");
		master_country_id = prefs.getString("master_country_id", "");
		last_ip = prefs.getString("last_ip", "");
		last_login = prefs.getString("last_login", "");
		added_date = prefs.getString("added_date", "");
		modified_date = prefs.getString("modified_date", "");
		last_used_league_id = prefs.getString("last_used_league_id", "");
		game_unique_id = prefs.getString("game_unique_id", "");
		session_key = prefs.getString("session_key", "");
		default_league = prefs.getString("default_league", "");
		last_used_league_image = prefs.getString("last_used_league_image", "");
		last_used_league_name = prefs.getString("last_used_league_name", "1");
		country_id = prefs.getString("country_id", "1");

	}

	/**
	 * A null object returns early, leaving every string "" and default_league "1".
	 */
	public SessionParam(JSONObject jsonObject) {

		if (jsonObject == null)
			return;
		// session_key and team_name are not read from the JSON and stay "", so persisting this
		// object without first calling setSession_key stores an empty session key.
		user_id = jsonObject.optString("user_id", "");
		email = jsonObject.optString("email", "");
		facebook_id = jsonObject.optString("facebook_id", "");
		twitter_id = jsonObject.optString("twitter_id", "");
		google_id = jsonObject.optString("google_id", "");
		status = jsonObject.optString("status", "");
		master_country_id = jsonObject.optString("master_country_id", "");
		last_ip = jsonObject.optString("last_ip", "");
		last_login = jsonObject.optString("last_login", "");
		added_date = jsonObject.optString("added_date", "");
		modified_date = jsonObject.optString("modified_date", "");
		last_used_league_id = jsonObject.optString("last_used_league_id", "");
		game_unique_id = jsonObject.optString("game_unique_id", "");
		last_used_league_name = jsonObject.optString("last_used_league_name",
				"");
		last_used_league_image = jsonObject.optString("last_used_league_image",
				"");
		// default_league copies the JSON's last_used_league_id and country_id copies
		// master_country_id, so each pair holds the same value after this constructor runs.
		default_league = jsonObject.optString("last_used_league_id", "");
		country_id =jsonObject.optString("master_country_id", "");
	}

	/**
	 * Writes all eighteen session fields through one editor and a single commit, under the keys
	 * the Context constructor reads, so persisting and then reloading gives back the same values.
	 * team_name is not stored, and other keys in SessionPref, such as sponsorData or colors, are
	 * left as they are.
	 */
	public void persist(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("user_id", user_id);
		prefsEditor.putString("email", email);
		prefsEditor.putString("facebook_id", facebook_id);
		prefsEditor.putString("twitter_id", twitter_id);
		prefsEditor.putString("google_id", google_id);

		prefsEditor.putString("status", status);
		prefsEditor.putString("master_country_id", master_country_id);

		prefsEditor.putString("last_ip", last_ip);
		prefsEditor.putString("last_login", last_login);
		prefsEditor.putString("added_date", added_date);

		prefsEditor.putString("modified_date", modified_date);
		prefsEditor.putString("last_used_league_id", last_used_league_id);
		prefsEditor.putString("session_key", session_key);

		prefsEditor.putString("game_unique_id", game_unique_id);
		prefsEditor.putString("default_league", default_league);

		prefsEditor.putString("last_used_league_image", last_used_league_image);
		prefsEditor.putString("last_used_league_name", last_used_league_name);
		prefsEditor.putString("country_id", country_id);

		prefsEditor.commit();

	}

	/**
	 * Empties the whole SessionPref file, which also drops colors, league values, sponsor data,
	 * team name, first and last name and height; the first-run flag and the language stay.
	 */
	public void clearPreferences(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
	}

    public static void persistColor(Context context, String key,
									String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }



    /**
     * Returns null, not "", when the key was never stored.
     */
    public static String getColor(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

	public static void persistLeagueValues(Context context, String key,
									String value) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	/**
	 * Uses the same file and key space as getColor, so a key written by persistColor can be read
	 * here, and the reverse; absent keys give null.
	 */
	public static String getLeagueValues(Context context,String key){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		return prefs.getString(key, null);
	}


	/**
	 * Stored under "sponsorData" as one string; readSponsorData gives null until this method has
	 * run.
	 */
	public static void writeSponsorData(Context context,String value){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("sponsorData", value);
		prefsEditor.commit();
	}

	public static String readSponsorData(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);

		return prefs.getString("sponsorData",null);
	}

	/**
	 * The "teamname" key is independent of the instance field team_name, which persist never
	 * writes.
	 */
	public static void writeTeamName(Context context,String value){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("teamname", value);
		prefsEditor.commit();
	}

	public static String readTeamName(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);

		return prefs.getString("teamname",null);
	}



	/**
	 * Stored under "fname"; readFName returns null when it is absent.
	 */
	public static void writeFName(Context context,String value){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("fname", value);
		prefsEditor.commit();
	}

	public static String readFName(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);

		return prefs.getString("fname",null);
	}


	/**
	 * Stored under "lname"; readLName returns null when it is absent.
	 */
	public static void writeLName(Context context,String value){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("lname", value);
		prefsEditor.commit();
	}

	public static String readLName(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);

		return prefs.getString("lname",null);
	}


	/**
	 * Stored as an int under "Height"; readHeight returns 0 when it is absent, and reading through
	 * getInt a key stored with another type throws ClassCastException.
	 */
	public static void writeHeight(Context context,int value){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putInt("Height", value);
		prefsEditor.commit();
	}

	public static int readHeight(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);

		return prefs.getInt("Height",0);
	}




}
