/*
 * One email entry with public selection and visibility flags that are changed directly.
 */
package com.Models;

public class MailModel {
    public String email = "";
    public boolean isSelected = false;
    public boolean isShown = true;
}
