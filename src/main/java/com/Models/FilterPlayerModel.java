/*
 * Carries player-list filter settings with defaults: offset 0, empty search, DESC order on the
 * salary field, and salary held both as 0 and as "0".
 */
package com.Models;

import java.io.Serializable;

public class FilterPlayerModel implements Serializable {

    public int offset = 0;
    public String position;
    public String search = "";
    public double salary = 0;
    public String orderBY = "";
    public String orderAD = "DESC";
    public String league_id;
    public String Salary = "0";
    public String field = "salary";
}
