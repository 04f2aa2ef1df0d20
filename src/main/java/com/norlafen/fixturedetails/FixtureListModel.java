/*
 * Holds one player's value for one stat, read from JSON with empty-string fallbacks. stats_value
 * falls back to "0" instead, so the details screen's numeric parse gives zero when the key is
 * missing.
 */
package com.norlafen.fixturedetails;

import java.io.Serializable;

import org.json.JSONObject;

public class FixtureListModel  implements Serializable{

    public FixtureListModel(JSONObject jsonobj)
    {
        this.stats_key = jsonobj.optString("stats_key","");
        this.stats_value = jsonobj.optString("stats_value","0");
        this.player_unique_id = jsonobj.optString("player_unique_id","");
        this.full_name = jsonobj.optString("full_name","");
        this.team_abbreviation = jsonobj.optString("team_abbreviation","");
        this.team_id = jsonobj.optString("team_id","");
    }
    public String stats_key;
    public String stats_value;
    public String player_unique_id;
    public String full_name;
    public String team_abbreviation;
    public String team_id;
}
