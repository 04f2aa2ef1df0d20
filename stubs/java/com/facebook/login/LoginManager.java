// Stand-in for the Facebook Android SDK's LoginManager: login signs in the stand-in account at once and calls the registered callback.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken();
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
