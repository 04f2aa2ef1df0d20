/*
 * Serializable holder for transfer summary values: cost, bank, points, booster and wild card
 * values as strings, with free_transfer as an int and show_wild_card as a boolean, each read and
 * written through a plain getter and setter.
 */
package com.Models;

import java.io.Serializable;

@SuppressWarnings("serial")
public class TransferDetailModel implements Serializable{

	/**
	 * Fixed serialized identity; changing it makes previously serialized objects fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4335414368853414738L;

	/**
	 * These are strings, so numeric values such as cost, bank and total_points reach callers as
	 * text to parse; each stays null until its setter runs.
	 */
	private String additional_transfer,league_id,booster_used,cost,bank,total_points,total_transfer_points,carry_transfer,salary_cap_unit,wild_card;
	/**
	 * Defaults to 0 when never set, and show_wild_card likewise defaults to false.
	 */
	private int free_transfer;

	private boolean show_wild_card;

	public int getFree_transfer() {
		return free_transfer;
	}

	public void setFree_transfer(int free_transfer) {
		this.free_transfer = free_transfer;
	}

	public String getWild_card() {
		return wild_card;
	}

	public void setWild_card(String wild_card) {
		this.wild_card = wild_card;
	}

	public String getTotal_transfer_points() {
		return total_transfer_points;
	}

	public void setTotal_transfer_points(String total_transfer_points) {
		this.total_transfer_points = total_transfer_points;
	}

	public boolean getShow_wild_card() {
		return show_wild_card;
	}

	public void setShow_wild_card(boolean show_wild_card) {
		this.show_wild_card = show_wild_card;
	}

	public String getBooster_used() {
		return booster_used;
	}

	public void setBooster_used(String booster_used) {
		this.booster_used = booster_used;
	}

	

	public String getLeague_id() {
		return league_id;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getTotal_points() {
		return total_points;
	}

	public void setTotal_points(String total_points) {
		this.total_points = total_points;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getAdditional_transfer() {
		return additional_transfer;
	}

	public void setAdditional_transfer(String additional_transfer) {
		this.additional_transfer = additional_transfer;
	}

}
