/*
 * Holds, as strings, the ids of the neighbouring news items for paging.
 */
package com.Models;

public class NewsPaginationModel {
    private String next_id;
    private String previous_id;

    public String getNext_id() {
        return next_id;
    }

    public String getPrevious_id() {
        return previous_id;
    }
}
