/*
 * Applies a bold typeface to a view or, for a container, to every view nested inside it, choosing
 * a Kufi bold font when the session language is Arabic and a plain bold font otherwise.
 */
package com.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Models.SessionParam;

public class FontLoader {

    public static void setBoldTypeface(Context ctx,View view) {
        if (view == null) return;
        Typeface ROBOTO_BOLD=null;
        // The font file is loaded from assets on every call, including every recursive call made
        // for a child.
        if (SessionParam.getLanguageLoc(ctx).equals("ar")){
            ROBOTO_BOLD = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/droid_kufi_bold.ttf");
        }else {
            ROBOTO_BOLD = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/droid_bold.ttf");
        }

        // Containers only pass the work down to their children; text is restyled only at the
        // leaves.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setBoldTypeface(ctx,child);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(ROBOTO_BOLD);
        }else if (view instanceof EditText) {
            ((EditText) view).setTypeface(ROBOTO_BOLD);
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setTypeface(ROBOTO_BOLD);
        }
    }
}
