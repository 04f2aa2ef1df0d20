/*
 * One row of a breakdown: a key, a description, a value and points, all strings that can only be
 * read from outside.
 */
package com.Models;

import java.io.Serializable;

public class BreakDownChildModel implements Serializable {
    /**
     * Fixed, so serialized copies stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String key;
    private String desc;
    private String value;
    private String points;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public String getPoints() {
        return points;
    }
}
