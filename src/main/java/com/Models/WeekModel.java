/*
 * Holds three text values describing one week, with a fixed serialVersionUID so it can be passed
 * as a Serializable value.
 */
package com.Models;

import java.io.Serializable;

public class WeekModel implements Serializable{

	private static final long serialVersionUID = -7434092953707482747L;
	private String week_desc;
	private String week_detail;
	private String week;

	public String getWeek_desc() {
		return week_desc;
	}

	public void setWeek_desc(String week_desc) {
		this.week_desc = week_desc;
	}

	public String getWeek_detail() {
		return week_detail;
	}

	public void setWeek_detail(String week_detail) {
		this.week_detail = week_detail;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}
}
