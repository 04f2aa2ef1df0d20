// Stand-in for the Facebook Android SDK's GraphResponse.
package com.facebook;

public class GraphResponse {
}
