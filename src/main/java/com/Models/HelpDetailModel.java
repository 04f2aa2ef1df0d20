/*
 * Holds one help page in English and Arabic and returns the title or content for the current app
 * language.
 */
package com.Models;

import android.content.Context;

import java.io.Serializable;

public class HelpDetailModel implements Serializable {

    private static final long serialVersionUID = 7037923317479420736L;

    private String en_title;
    private String ar_title;

    private String title;

    public String getEn_content() {
        return en_content;
    }

    public void setEn_content(String en_content) {
        this.en_content = en_content;
    }

    public String getStatic_page_id() {
        return static_page_id;
    }

    public void setStatic_page_id(String static_page_id) {
        this.static_page_id = static_page_id;
    }

    private String en_content;
    private String static_page_id;

    public String getEn_title() {
        return en_title;
    }

    /**
     * An explicit title wins. Otherwise it returns ar_title when SessionParam's language equals
     * "ar" in any letter case, so "AR" also picks Arabic, and en_title for anything else.
     */
    public String getTitle(Context mContext) {

        if (title != null)
            return title;

        if (SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar"))
            return ar_title;
        else
            return en_title;
    }

    /**
     * Uses the same choice as getTitle: content first, then ar_content or en_content by language.
     */
    public String getContent(Context mContext) {

        if (content != null)
            return content;

        if (SessionParam.getLanguageLoc(mContext).equalsIgnoreCase("ar"))
            return ar_content;
        else
            return en_content;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    /**
     * ar_content, content, ar_title and title have no setters here.
     */
    private String ar_content;
    private String content;
}
