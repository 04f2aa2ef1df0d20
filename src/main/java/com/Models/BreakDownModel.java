/*
 * Turns a JSON object whose keys each hold an array of objects into breakDownList. Each key
 * becomes one BreakDownListModel, which carries the key and its items mapped by Gson into
 * BreakDownChildModel. The normal and bonus lists are separate holders that getList does not fill.
 */
package com.Models;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakDownModel implements Serializable {

    private static final long serialVersionUID = -2086571951906366581L;
    public ArrayList<BreakDownListModel> breakDownList = new ArrayList<>();

    public void setBreakDownList(ArrayList<BreakDownListModel> breakDownList) {
        this.breakDownList = breakDownList;
    }

    ArrayList<BreakDownChildModel> normal = new ArrayList<>();
    ArrayList<BreakDownChildModel> bonus = new ArrayList<>();

    public ArrayList<BreakDownChildModel> getBonus() {
        return bonus;
    }

    public void setBonus(ArrayList<BreakDownChildModel> bonus) {
        this.bonus = bonus;
    }

    public ArrayList<BreakDownChildModel> getNormal() {
        return normal;
    }

    public void setNormal(ArrayList<BreakDownChildModel> normal) {
        this.normal = normal;
    }

    /**
     * Appends to breakDownList, so calling it twice repeats the groups. A key whose value is not
     * an array, or whose array holds a non-object, throws inside the try, and that whole key is
     * skipped, because the group is added only after its loop ends.
     */
    public void getList(JSONObject jsonObject) {
        if (jsonObject != null) {
            Iterator<String> iter = jsonObject.keys();

            while (iter.hasNext()) {
                String key = iter.next();
                Log.v("Team", "key: " + key);
                try {
                    ArrayList<BreakDownChildModel> tempList = new ArrayList<>();
                    JSONArray jsonkeyArr = jsonObject.getJSONArray(key);

                    for (int i = 0; i < jsonkeyArr.length(); i++) {
                        Gson gson = new Gson();
                        BreakDownChildModel breakDownChildModel = gson.fromJson(jsonkeyArr.getJSONObject(i).toString(), BreakDownChildModel.class);
                        tempList.add(breakDownChildModel);
                    }
                    BreakDownListModel breakDownListModel = new BreakDownListModel();
                    breakDownListModel.setKey(key);
                    breakDownListModel.setList(tempList);
                    breakDownList.add(breakDownListModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // On API levels below 21 the finished list is reversed, so its order depends on the
        // platform version as well as on the key order.
        if (android.os.Build.VERSION.SDK_INT  < 21) {
        Collections.reverse(breakDownList);
        }
    }
}
