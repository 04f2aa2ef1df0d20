// Stand-in for the Twitter Kit SDK's TwitterException.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
}
