// Stand-in for the Facebook Android SDK's AccessToken: holds the current token of the stand-in account.
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
