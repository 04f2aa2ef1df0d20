/*
 * BaseRequest calls these, tagging each result with the caller's request number.
 */
package com.RenlaDex;

public interface RequestReceiver {
    void onSuccessAPI(boolean flag, int requestAPINumber, String responseBody);

    void onFailureAPI(int requestAPINumber, String message, String title);

}
