// Stand-in for the Firebase SDK's FirebaseInstanceId: hands out a fixed stand-in token.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return "standin-fcm-token";
    }
}
