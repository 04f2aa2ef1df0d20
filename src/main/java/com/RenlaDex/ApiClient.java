/*
 * Hands out one shared Retrofit instance for the server in BASE_URL, and builds it again whenever
 * BASE_URL has changed since the last build.
 */
package com.RenlaDex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Taken from the "game.server.url" system property; Retrofit requires this URL to end with a
     * slash.
     */
    public static String BASE_URL = System.getProperty("game.server.url", "http://localhost:8080/");

    private static Retrofit retrofit;
    private static String builtFor;

    public static Retrofit getClient() {
        // builtFor records which URL the cached instance targets, so a new BASE_URL takes effect
        // on the next call.
        if (retrofit == null || !BASE_URL.equals(builtFor)) {
            builtFor = BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
