// Stand-in for the Crashlytics SDK's Crashlytics kit: reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
