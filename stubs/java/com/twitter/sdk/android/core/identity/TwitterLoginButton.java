// Stand-in for the Twitter Kit SDK's TwitterLoginButton: a click signs in the stand-in account and calls the callback.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /**
     * Succeeds at once with a fixed session, unlike Twitter Kit, which starts authorization and
     * reports the outcome later through onActivityResult.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        TwitterSession session = new TwitterSession(new TwitterAuthToken("standin-token", "standin-secret"),
                2000000001L, "standin_user");
        callback.success(new Result<>(session));
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
