/*
 * Groups BreakDownChildModel rows under one key. Both parts are set from outside, and the list
 * starts empty rather than null.
 */
package com.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class BreakDownListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private ArrayList<BreakDownChildModel> list = new ArrayList<>();

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(ArrayList<BreakDownChildModel> list) {
        this.list = list;
    }
}
