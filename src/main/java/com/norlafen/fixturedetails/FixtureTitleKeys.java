/*
 * Pairs a stat key with the header title shown above its row.
 */
package com.norlafen.fixturedetails;

import java.io.Serializable;

public class FixtureTitleKeys implements Serializable {
    public FixtureTitleKeys(String K,String V)
    {
        this.Key=K;
        this.Value=V;
    }
    public String Key;
    public String Value;
}
