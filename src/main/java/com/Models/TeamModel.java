/*
 * Serializable holder for a team's id, abbreviation, name, league id and year, each private with a
 * getter and a setter and null until set.
 */
package com.Models;

import java.io.Serializable;

@SuppressWarnings("serial")
public class TeamModel  implements Serializable{

	public String getTeam_abbr() {
		return team_abbr;
	}

	public void setTeam_abbr(String team_abbr) {
		this.team_abbr = team_abbr;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public String getLeague_id() {
		return league_id;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	private String team_abbr;

	private String team_name;

	private String league_id;

	private String year;

	/**
	 * Keeps the serialized identity fixed; changing this value makes earlier serialized TeamModel
	 * data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -3587113176677232867L;
	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	private String  team_id;



}
