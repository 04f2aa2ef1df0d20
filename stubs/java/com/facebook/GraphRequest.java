// Stand-in for the Facebook Android SDK's GraphRequest: the "me" request returns the stand-in account's profile at once.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    /**
     * Calls the callback synchronously with a fixed profile before returning, unlike the SDK,
     * which sends the request in the background and calls back later; the token and any requested
     * fields are ignored.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", "100000000000001");
            me.put("first_name", "Sam");
            me.put("last_name", "Standin");
            me.put("email", "sam.standin@example.com");
            me.put("birthday", "01/15/1990");
            me.put("gender", "male");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        callback.onCompleted(me, new GraphResponse());
    }
}
