/*
 * Holds one player's data, mostly as public strings, together with selection, captain and transfer
 * state and a linked outgoing player. It is Serializable and Comparable, and compareTo orders
 * players by salary, highest first. getJerseyResource builds a name from "ic_", a league id and
 * the lowercased team abbreviation.
 */
package com.Models;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PlayerModel implements Serializable,Comparable<PlayerModel> {
	public String player_unique_id,
	player_team_id,
	team_abbreviation,
	team_id,
	team_name,
	team_market,
	full_name,
	first_name,
	last_name,
	stats_key,
	stats_value,
	position,
	jersey_number,
	injury_status,
			total_score,
	match_count,
	weight,
	salary_cap_unit,
	scoring_start_date,
	height,
	rank_number,
	status,
	golden_card,
	favourite_club,
	all_attack,
	league_id;

	public double getSelection_percent() {
		return selection_percent;
	}

	public void setSelection_percent(double selection_percent) {
		this.selection_percent = selection_percent;
	}

	public String dob,score;
	public double selection_percent;

	public String lineup_global_id,
	lineup_formation,
	master_game_roster_id,
	is_bench,
	salary_cap;
	public int total_points;

	public double salary=0;
	public int pos;
	public String image_resou="ic_";
	public boolean isEnable=false;
	public boolean already_added=false;
	public boolean isCaptain=false,isViceCaptain=false;
	public boolean isSelected=false;
	public String triple_captain;
	public String getNext_opponent_label() {
		// Gives "" both for a null label and for the literal text "null" in any letter case.
		return next_opponent_label!=null && !next_opponent_label.equalsIgnoreCase("null")?next_opponent_label:"";
	}

	public void setNext_opponent_label(String next_opponent_label) {
		this.next_opponent_label = next_opponent_label;
	}

	private String next_opponent_label;
	public String player_role="";
	public int transfer_status=0;
	public int  transfer_type=-1;

	public PlayerModel getTransfer_out_model() {
		return transfer_out_model;
	}

	public void setTransfer_out_model(PlayerModel transfer_out_model) {
		this.transfer_out_model = transfer_out_model;
	}

	/**
	 * A linked PlayerModel that is not transient, so serializing this object serializes the linked
	 * one as well.
	 */
	PlayerModel transfer_out_model;

	public String getJerseyResource()
	{
		// Uses the league_id field; for example, league_id "3" and abbreviation "ARS" give
		// "ic_3_ars".
		String identifier="ic_"+league_id+"_"+team_abbreviation.toLowerCase();
		Log.v("TAG", "identifier " +identifier);
		return identifier;
	}
	public String getFirstName(){
		// Returns the word before the first space, so "Ann Lee" gives "Ann" and "Pele" gives
		// "Pele".
		return !TextUtils.isEmpty(full_name)?full_name.split(" ")[0]:"";
	}
	/**
	 * The parameter hides the field league_id, so the caller's value is used; if team_abbreviation
	 * is null, the thrown exception is caught and "0" is returned instead.
	 */
	public String getJerseyResource(String league_id)
	{
		String identifier;
		try {
			 identifier = "ic_" + league_id + "_" + team_abbreviation.toLowerCase();
			Log.v("TAG", "identifier " + identifier);
		}catch (Exception e){
			identifier="0";
		}
		return identifier;
	}

	/**
	 * Reversed order: a lower salary compares as greater, so sorting puts salary 8 before salary
	 * 5; equal salaries give 0.
	 */
	@Override
	public int compareTo(PlayerModel another) {
		if(this.salary<another.salary)
		{
			return 1;
		}
		else if (this.salary>another.salary) {
			return -1;
		}
		return 0;
	}
}
