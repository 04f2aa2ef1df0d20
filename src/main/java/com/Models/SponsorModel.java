/*
 * Serializable holder for one ad page: its label, its id and its list of sponsor entries, each
 * reached through a getter and a setter.
 */
package com.Models;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class SponsorModel implements Serializable{
	private String page_name_label,ad_page_id;

	public String getPage_name_label() {
		return page_name_label;
	}

	public void setPage_name_label(String page_name_label) {
		this.page_name_label = page_name_label;
	}

	public String getAd_page_id() {
		return ad_page_id;
	}

	public void setAd_page_id(String ad_page_id) {
		this.ad_page_id = ad_page_id;
	}

	/**
	 * Stays null until setSponsors runs; serializing a non-null list requires every
	 * SponserChildModel in it to be serializable.
	 */
	private ArrayList<SponserChildModel> sponsors = null;

	public ArrayList<SponserChildModel> getSponsors() {
		return sponsors;
	}

	public void setSponsors(ArrayList<SponserChildModel> sponsors) {
		this.sponsors = sponsors;
	}

	private static final long serialVersionUID = 2128632624692144797L;

}
