/*
 * Gson target whose "Data" key fills a list of SponsorModel objects; the list starts empty, not
 * null.
 */
package com.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SponserParentModel {
	@SerializedName("Data")
	ArrayList<SponsorModel> sponseorsLost=new ArrayList<>();

	public ArrayList<SponsorModel> getSponseorsLost() {
		return sponseorsLost;
	}

	public void setSponseorsLost(ArrayList<SponsorModel> sponseorsLost) {
		this.sponseorsLost = sponseorsLost;
	}
}
