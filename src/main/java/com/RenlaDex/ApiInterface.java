/*
 * A Retrofit interface for three JSON POST calls, each returning the raw JsonElement with a fixed
 * Content-Type header. getPlayerList posts to a fixed relative path with only a language header.
 * The other two take their path at call time through @Url. postJson, which BaseRequest uses, sends
 * session, language, app-version and device headers.
 */
package com.RenlaDex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    @Headers("Content-Type: application/json")
    @POST("common/get_players/")
    Call<JsonElement> getPlayerList(@Body JsonObject input_json, @Header("language") String language);

    @POST
    @Headers("Content-Type: application/json")
    Call<JsonElement> postJson(@Url String remainingURL, @Body JsonObject input_ex_json,
                               @Header("session_key") String session_key,
                               @Header("language") String language,
                               @Header("AppVersion") String appVersion,
                               @Header("device_type") String deviceType);

    /**
     * Sends no body, only the session_key and language headers.
     */
    @POST
    @Headers("Content-Type: application/json")
    Call<JsonElement> postJsonWithoutInput(@Url String remainingURL, @Header("session_key") String session_key, @Header("language") String language);

}
