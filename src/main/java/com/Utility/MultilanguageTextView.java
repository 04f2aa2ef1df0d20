/*
 * A TextView that aligns its text to the right for Arabic and to the left otherwise, vertically
 * centred, deciding once in each constructor from the session language.
 */
package com.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.Models.SessionParam;

public class MultilanguageTextView extends TextView {
    public MultilanguageTextView(Context context) {
        super(context);
        init(context);
    }

    public MultilanguageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultilanguageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Runs after the superclass constructor has applied XML attributes, so any gravity set in the
     * layout is overwritten here.
     */
    public void init(Context context) {
        if (SessionParam.getLanguageLoc(context).equalsIgnoreCase("ar")) {
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }else {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
