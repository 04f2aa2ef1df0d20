/*
 * Holds one country as three strings, master_country_id, country_name and abbr, with plain getters
 * and setters.
 */
package com.Models;

import java.io.Serializable;

public class CountryModel implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1882792972611656495L;

    private String master_country_id;
    private String country_name;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    private String abbr;

    public String getMaster_country_id() {
        return master_country_id;
    }

    public void setMaster_country_id(String master_country_id) {
        this.master_country_id = master_country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
