// Stand-in for the Twitter Kit (Fabric) SDK's Twitter kit.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class Twitter {

    public Twitter(TwitterAuthConfig authConfig) {
    }
}
