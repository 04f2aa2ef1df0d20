/*
 * Pairs a Key with a Value, both set by the constructor.
 */
package com.Models;

public class FilterKeyModel {
    public FilterKeyModel(String k,String v) {

        Key = k;
        Value = v;
    }

    public String Key;
    public String Value;
}
