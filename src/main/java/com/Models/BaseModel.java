/*
 * Wraps an API response. parse turns the body into mRespJSONObject, reads ResponseCode, Message
 * and GlobalError, and reports success only for code "200". The other methods read that shared
 * object, so they belong after parse; before it, most of them return null, zero values or a
 * network-error result. getList and getWithoutDataList take a named array from Data or from the
 * top level, and List maps its elements to a caller-given class through Gson. The error helpers
 * read the first entry of the Error object.
 */
package com.Models;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel<T> {
    String TAG = BaseModel.class.getSimpleName();
    /**
     * Filled by parse: ResponseCode and Message fall back to fixed not-found texts when their keys
     * are absent, and GlobalError falls back to an empty string. ServiceName is not set in this
     * class.
     */
    public String ResponseCode, Message, GlobalError, ServiceName;
    public int next_offset, offset;
    public boolean is_load_more;
    /**
     * Set by parse and read by every accessor; it stays null until a body parses as a JSON object.
     */
    public JSONObject mRespJSONObject;

    /**
     * Returns true only when the body is a JSON object whose ResponseCode reads as "200". A number
     * 200 also passes, because optString renders it as "200". An empty body, malformed JSON or any
     * other code gives false.
     */
    public boolean parse(String response) {
        boolean flage = false;
        if (!TextUtils.isEmpty(response)) {
            logFullResponse(response.toString());
            try {
                // If the constructor throws, the assignment never runs, so mRespJSONObject keeps
                // whatever an earlier parse left in it.
                mRespJSONObject = new JSONObject(response);
                if (mRespJSONObject != null) {
                    ResponseCode = mRespJSONObject.optString("ResponseCode", "Response code not found");
                    Message = mRespJSONObject.optString("Message", "Message not found");
                    GlobalError = mRespJSONObject.optString("GlobalError", "");

                    if (ResponseCode.equals("200")) {
                        flage = true;
                    } else {
                        flage = false;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flage;
    }

    /**
     * Paging values come from the Data object. A missing key gives 0 for the offsets and false for
     * is_load_more, and so does a missing Data or an array there.
     */
    public void parseOtherTag() {
        if (mRespJSONObject != null) {
            JSONObject data = getDataObject() != null ? getDataObject() : new JSONObject();
            next_offset = data.optInt("next_offset");
            is_load_more = data.optBoolean("is_load_more");
            offset = data.optInt("offset");
        }
    }

    /**
     * Gives null when Data holds an array; getDataArray covers that case.
     */
    public JSONObject getDataObject() {
        if (mRespJSONObject != null) {
            return mRespJSONObject.optJSONObject("Data");
        } else {
            return null;
        }
    }

    public JSONArray getDataArray() {
        if (mRespJSONObject != null) {
            return mRespJSONObject.optJSONArray("Data");
        } else {
            return null;
        }
    }

    /**
     * Bodies over 3000 characters are logged at info level in 3000-character chunks. Shorter ones
     * are re-indented as JSON at debug level, or logged raw when they are not a JSON object.
     */
    public void logFullResponse(String str) {
        if (str != null && str.length() > 3000) {
            int byteStringSize = 3000;
            // For 7000 characters, ceil(7000 / 3000) = 3 chunks: 0-3000, 3000-6000, and a last one
            // from 6000 to the end at 7000.
            double loopCount = Math.ceil((double) str.length() / (double) byteStringSize);
            for (int i = 1; i <= (int) loopCount; i++) {
                if (i != (int) loopCount) {
                    Log.i(TAG, "JSON OUTPUT => " + str
                            .substring((i - 1)
                                    * byteStringSize,
                                    i * byteStringSize));
                } else {
                    Log.i(TAG, "JSON OUTPUT => " + str.substring((i - 1) * byteStringSize, str.length()));
                }
            }
        } else {
            try {
                JSONObject json = new JSONObject(str);
                // The indent width is the object's key count, so a five-key object prints with
                // five-space indents.
                Log.d(TAG, "JSON OUTPUT => " + json.toString(json.length()));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(TAG, "JSON OUTPUT => " + str);
            }

        }
    }

    public JSONObject getWithoutDataObject() {
        if (mRespJSONObject != null) {
            return mRespJSONObject;
        } else {
            return null;
        }
    }

    /**
     * Returns the value under the first key of the Error object, in JSONObject's key order, or
     * Message when Error is missing or empty. With no parsed response it returns a fixed
     * network-error text.
     */
    public String getErrorMessage() {
        String msg;
        if (mRespJSONObject != null) {
            JSONObject jsonObject = mRespJSONObject.optJSONObject("Error");
            if (jsonObject != null && jsonObject.length() > 0) {
                Iterator<String> iter = jsonObject.keys();
                String key = iter.next();
                msg = jsonObject.optString(key);
            } else {
                msg = Message;
            }
        } else {
            msg = "Networ Error";
        }
        return msg;
    }

    /**
     * Returns two items: a code taken from the first Error key, then that key's value as text.
     * email gives "1", lineup "2", game_unique_id "3", lineup_formation "5", and any other key
     * "4". A missing or empty Error, or no parsed response, gives "6" with "Network error". Unlike
     * getErrorMessage, this method does not use Message.
     */
    public ArrayList<String> getErrorLoginType() {
        ArrayList<String> list = new ArrayList<>();
        String msg;
        if (mRespJSONObject != null) {

            JSONObject jsonObject = mRespJSONObject.optJSONObject("Error");
            if (jsonObject != null && jsonObject.length() > 0) {
                Iterator<String> iter = jsonObject.keys();

                if (iter != null) {
                    // Only the first key in iteration order is read. For {"lineup":"Too many
                    // players"} the result is ["2", "Too many players"].
                    String key = iter.next();
                    if (key.equals("email")) {
                        list.add("1");
                        msg = jsonObject.optString(key);
                        list.add(msg);
                    } else if (key.equals("lineup")) {
                        list.add("2");
                        msg = jsonObject.optString(key);
                        list.add(msg);
                    } else if (key.equals("game_unique_id")) {
                        list.add("3");
                        msg = jsonObject.optString(key);
                        list.add(msg);
                    } else if (key.equals("lineup_formation")) {
                        list.add("5");
                        msg = jsonObject.optString(key);
                        list.add(msg);
                    } else {
                        list.add("4");
                        msg = jsonObject.optString(key);
                        list.add(msg);
                    }
                }
            } else {
                list.add("6");
                list.add("Network error");
            }

        } else {
            list.add("6");
            list.add("Network error");
        }
        return list;
    }

    /**
     * Maps each element of the named array under Data into listdataclass. A missing Data object or
     * key, or a value that is not an array, gives null rather than an empty list.
     */
    public ArrayList<Object> getList(Class<T> listdataclass, String arrayName) {
        ArrayList<Object> result = null;
        // No Data object (absent, or an array) gives null too
        if (getDataObject() == null) return result;
        try {
            JSONArray json_array = getDataObject().getJSONArray(arrayName);
            result = List(json_array, listdataclass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads arrayName from the top level rather than from Data; a missing or non-array value is
     * caught and gives null. It expects parse to have set mRespJSONObject.
     */
    public ArrayList<Object> getWithoutDataList(Class<T> listDataclass, String arrayName) {
        ArrayList<Object> result = null;

        try {

            JSONArray json_array = getWithoutDataObject().getJSONArray(arrayName);
            result = List(json_array, listDataclass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Keeps the array order and hands each element to Gson as JSON text. An empty array gives an
     * empty list, and callers cast the items to the class they passed in.
     */
    public ArrayList<Object> List(JSONArray maJsonArray,
                                  Class<T> ListDataClass) {

        ArrayList<Object> dataList = new ArrayList<>();
        for (int index = 0; index < maJsonArray.length(); index++) {
            Gson gsm = new Gson();
            Object datamodal = gsm.fromJson(maJsonArray.optJSONObject(index)
                    .toString(), ListDataClass);
            dataList.add(datamodal);
        }
        return dataList;
    }
}
