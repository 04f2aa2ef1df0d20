// Stand-in for the Twitter Kit SDK's TwitterAuthConfig.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
