/*
 * Plain holder for a user's profile values, all strings, each null until assigned.
 */
package com.Models;

public class ProfileModel {
	public String user_id;
	public String push_notification;
	public String email_alert;
	public String email;
	public String first_name;
	public String last_name;
	public String image;
	public String country_id;
	public String country_name;
	public String phone_no;
	public String dob;

}
