/*
 * Gives fragments setAnalytics, which only writes the screen name to the debug log under the tag
 * "Analytics".
 */
package com.Utility;

import android.support.v4.app.Fragment;
import android.util.Log;

public class BaseFragment extends Fragment {

    protected void setAnalytics(String screenName) {
        Log.d("Analytics", "screen: " + screenName);
    }
}
