/*
 * Carries one user's ranks at club, country and league level, together with the names,
 * abbreviations, ids and image values shown beside them. Every value is a String, so ranks must be
 * parsed before any numeric comparison. Most fields are private with plain getters and setters.
 * The three arrow fields are public, have no accessors and start with set defaults. The class is
 * Serializable with a fixed serialVersionUID, so the whole object can be passed as one value.
 */
package com.Models;

import java.io.Serializable;

public class UserRankModel implements Serializable{

	/**
	 * A fixed serialVersionUID lets Java serialization read back data written by an earlier build
	 * as long as the fields stay compatible, instead of computing an id from the class shape.
	 */
	private static final long serialVersionUID = -802742842888371066L;
	/**
	 * The ranks are kept as text, so sorting them as strings puts "10" before "9"; parse them
	 * first when comparing.
	 */
	private String game_unique_id, league_id, club_rank, country_rank, league_rank, club_name, abbr, country_name,
			team_abbr, league_name;
	
	private String master_country_id;
	
	/**
	 * Public and read or written directly, since it has no getter or setter. It starts as "0",
	 * while the other two arrow fields start as empty strings.
	 */
	public String country_arrow = "0";
	public String club_arro = "";
	public String league_arrow = "";
	
	private String favourite_club, country_image, club_image;

	public String getMaster_country_id() {
		return master_country_id;
	}

	public void setMaster_country_id(String master_country_id) {
		this.master_country_id = master_country_id;
	}

	public String getFavourite_club() {
		return favourite_club;
	}

	public void setFavourite_club(String favourite_club) {
		this.favourite_club = favourite_club;
	}

	public String getGame_unique_id() {
		return game_unique_id;
	}

	public void setGame_unique_id(String game_unique_id) {
		this.game_unique_id = game_unique_id;
	}

	public String getCountry_image() {
		return country_image;
	}

	public void setCountry_image(String country_image) {
		this.country_image = country_image;
	}

	public String getClub_image() {
		return club_image;
	}

	public void setClub_image(String club_image) {
		this.club_image = club_image;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public String getTeam_abbr() {
		return team_abbr;
	}

	public void setTeam_abbr(String team_abbr) {
		this.team_abbr = team_abbr;
	}

	public String getLeague_id() {
		return league_id;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public String getLeague_rank() {
		return league_rank;
	}

	public void setLeague_rank(String league_rank) {
		this.league_rank = league_rank;
	}

	public String getLeague_name() {
		return league_name;
	}

	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}

	public String getClub_name() {
		return club_name;
	}

	public void setClub_name(String club_name) {
		this.club_name = club_name;
	}

	public String getClub_rank() {
		return club_rank;
	}

	public void setClub_rank(String club_rank) {
		this.club_rank = club_rank;
	}
	
	public String getCountry_rank() {
		return country_rank;
	}

	public void setCountry_rank(String country_rank) {
		this.country_rank = country_rank;
	}

	public String getCountry_name() {
		return country_name;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}


}
