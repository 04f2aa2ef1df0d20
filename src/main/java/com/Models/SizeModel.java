/*
 * Pairs a size value with the text shown for it, both as strings.
 */
package com.Models;

public class SizeModel {
    private String display_text;
    private String size;

    public String getDisplay_text() {
        return display_text;
    }

    public String getSize() {
        return size;
    }
}
