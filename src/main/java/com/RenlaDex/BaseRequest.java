/*
 * Runs one JSON POST through Retrofit and reports the outcome to a RequestReceiver, with an
 * optional on-disk cache and a loader view or progress dialog. callAPI sends the body with
 * session, language, app-version and device headers and shows the loader. If a cached response
 * exists for the same URL, key, language and body, callAPI hands that response over at once. The
 * network result is then parsed by BaseModel, cached when parsing succeeds, and delivered as well.
 * A receiver must be set before callAPI, since every delivery path calls it.
 */
package com.RenlaDex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.Cyvilio.SplashActivity;
import com.Models.BaseModel;
import com.Models.SessionParam;
import com.Utility.BaseActivity;
import com.Utility.Configs;
import com.Utility.Dialogs;
import com.Utility.FileCache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRequest<T> {
    private ApiInterface apiService;
    private Context mContext;
    private Fragment fragment;
    private RequestReceiver requestReceiver;
    private BaseModel baseModel;
    /**
     * Built in the constructor and used only when no loader view is set.
     */
    Dialog dialog = null;
    private View mLoaderView = null;
    private boolean runInBackground = false;
    /**
     * Echoed back to the receiver so one listener can tell calls apart; the callbacks read this
     * field when they run, not a value captured at call time.
     */
    private int requestAPINumber = 1;
    /**
     * When false, no cache file name is derived and the file stays null.
     */
    private boolean cacheEnabled = true;
    /**
     * Reset by each callAPI and set once a cached response has been delivered, so a receiver can
     * check whether a network result follows a cached one.
     */
    private boolean isAlreadyTaken = false;
    /**
     * When true, a cache hit leaves the loader up until the network response or failure hides it.
     */
    private boolean duringCacheLoader = false;

    FileCache mFileCache = new FileCache();

    public boolean isAlreadyTaken() {
        return isAlreadyTaken;
    }

    public void setAlreadyTaken(boolean alreadyTaken) {
        isAlreadyTaken = alreadyTaken;
    }

    public boolean isDuringCacheLoader() {
        return duringCacheLoader;
    }

    public void setDuringCacheLoader(boolean duringCacheLoader) {
        this.duringCacheLoader = duringCacheLoader;
    }


    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public BaseRequest(Context ctx) {
        mContext = ctx;
        apiService = ApiClient.getClient().create(ApiInterface.class);
        Functions.getInstance();
        dialog = Functions.getProgressesDialog(mContext, "Please wait...");
        baseModel = new BaseModel<T>();
    }

    /**
     * Same setup as the one-argument constructor, but every delivery is then dropped unless the
     * fragment isAdded.
     */
    public BaseRequest(Context ctx, Fragment fragment) {
        mContext = ctx;
        apiService = ApiClient.getClient().create(ApiInterface.class);
        Functions.getInstance();
        dialog = Functions.getProgressesDialog(mContext, "Please wait...");
        baseModel = new BaseModel<T>();
        this.fragment = fragment;

    }

    public void setBaseRequestListner(RequestReceiver requestListner_) {
        requestReceiver = requestListner_;
    }

    public void setLoaderView(View loaderView) {
        mLoaderView = loaderView;
    }

    public boolean isRunInBackground() {
        return runInBackground;
    }

    public void setRunInBackground(boolean runInBackground) {
        this.runInBackground = runInBackground;
    }

    private void showLoader() {

        // Only an Activity context shows a loader; any other context has no window for one. A
        // set loader view takes precedence over the dialog.
        if (mContext instanceof Activity && !((Activity) mContext).isDestroyed() && !runInBackground) {
            if (mLoaderView != null)
                mLoaderView.setVisibility(View.VISIBLE);
            else if (dialog != null)
                dialog.show();
        }
    }

    public void logFullResponse(String response, String inout) {
        // Long text is logged in 3000-character pieces. For example, 7000 characters gives
        // ceil(7000/3000) = 3 pieces: 0–3000, 3000–6000 and 6000–7000.
        int CHUNK_SIZE = 3000;
        if (response != null && response.length() > CHUNK_SIZE) {
            int chunkCount = (int) Math.ceil(response.length() / (double) CHUNK_SIZE);
            int chunk = 1;
            for (; chunk <= chunkCount; chunk++) {
                if (chunk != chunkCount)
                    Log.i("BASE REQ","JSON " + inout + " : " + response.substring((chunk - 1) * CHUNK_SIZE, chunk * CHUNK_SIZE));
                else
                    Log.i("BASE REQ","JSON " + inout + " : " + response.substring((chunk - 1) * CHUNK_SIZE, response.length()));
            }
        } else {

            // Shorter text is pretty-printed when it parses as a JSON object, with the key count
            // as indent width, so a 4-key object indents by 4. Otherwise it is logged raw.
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.d("BASE REQ","JSON " + inout + " : " + jsonObject.toString(jsonObject.length()));

            } catch (JSONException je) {
                je.printStackTrace();
                Log.d("BASE REQ","JSON " + inout + " : " + response);
            }


        }

    }

    private void hideLoader() {
        if (mContext instanceof Activity && !((Activity) mContext).isDestroyed() && !runInBackground) {
            if (mLoaderView != null)
                mLoaderView.setVisibility(View.GONE);
            else if (dialog != null)
                dialog.dismiss();
        }

    }

    public void callAPI(int requestAPINumber_, JsonObject jsonObject, String remainingURL, String key) {

        this.requestAPINumber = requestAPINumber_;
        this.isAlreadyTaken = false;
        String version = "";
        // If the package lookup fails, the AppVersion header is sent empty.
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String lan = SessionParam.getLanguageServer(mContext);

        Call<JsonElement> call = apiService.postJson(remainingURL, jsonObject, key, lan, version, Configs.DEVICE_TYPE);

        showLoader();
        System.out.println("URL" + " : ");
        logFullResponse(jsonObject.toString(), "INPUT");
        final File file;
        if (cacheEnabled) {
            // URL, session key, language and body are hashed together, so any change selects
            // another file. hashCode may be negative, giving names like -12345.req.
            file = mFileCache.getFile((remainingURL + key + lan + jsonObject.toString()).hashCode() + ".req");
        } else
            file = null;


        // Deliver a cached response first, if any; the network result follows
        if (!TextUtils.isEmpty(FileCache.readFile(file))) {
            // The cached result is delivered synchronously inside callAPI, before the network call
            // is enqueued, and it always reports flag true.
            this.setAlreadyTaken(true);
            if (!duringCacheLoader)
                hideLoader();
            final String lastResponse = FileCache.readFile(file);
            // A fragment must still be added and an activity must not be destroyed; a non-activity
            // context receives the result unconditionally.
            if (fragment != null) {
                if (fragment.isAdded()) requestReceiver.onSuccessAPI(true, requestAPINumber, lastResponse);

            } else if (mContext != null) {
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (!activity.isDestroyed()) {
                        requestReceiver.onSuccessAPI(true, requestAPINumber, lastResponse);
                    }
                } else {
                    requestReceiver.onSuccessAPI(true, requestAPINumber, lastResponse);
                }
            }
        }

        // On Android, Retrofit posts onResponse and onFailure back to the main thread, so the
        // receiver may get a fresh second result after the cached one.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                String responseBody = "";
                hideLoader();

                if (response.code() == 200) {
                    JsonElement jsonElement = response.body();
                    if (jsonElement != null)
                        responseBody = jsonElement.toString();
                } else if (response.code() == 510) {
                    // For status 510 responseBody stays empty but still goes to parse below. The
                    // dialog button opens the store listing by market URI and falls back to the
                    // web listing when no app handles it.
                    Dialogs.updateAppDialog(mContext, mContext.getString(R.string.new_version), mContext.getString(R.string.new_version_available), new Dialogs.DialogListener() {

                        @Override
                        public void onDialogButtonClick(int button, Object dialog) {
                            if (mContext != null) {
                                final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
                                try {
                                    if (mContext != null)
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    if (mContext != null)
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }

                        }
                    });
                } else {
                    // Other statuses read the error body as text. Any exception leaves
                    // responseBody empty, and a null stream makes it null, which skips every
                    // delivery below.
                    try {
                        if (response != null && response.errorBody() != null)
                            responseBody = readStreamFully(response.errorBody().contentLength(), response.errorBody().byteStream());
                    } catch (Exception e) {
                    }
                }

                if (responseBody != null && baseModel != null) {

                    // The boolean result decides whether the response is cached and becomes the
                    // flag passed to the receiver.
                    boolean parsed = baseModel.parse(responseBody);

                    // Response code 401 clears the preferences, finishes all activities and
                    // restarts at SplashActivity, and this response is neither cached nor
                    // delivered. The cast needs mContext to be a BaseActivity.
                    if (baseModel.ResponseCode != null && baseModel.ResponseCode.equals("401")) {
                        new SessionParam(mContext).clearPreferences(mContext);
                        ((BaseActivity) mContext).finishAllActivities();
                        mContext.startActivity(new Intent(mContext, SplashActivity.class));

                    } else {
                        // Only parsed responses overwrite the file, so a failed parse keeps the
                        // last good response for the next call.
                        if (parsed)
                            FileCache.writeFile(file, responseBody.getBytes());

                        if (fragment != null) {
                            if (fragment.isAdded()) requestReceiver.onSuccessAPI(parsed, requestAPINumber, responseBody);
                        } else
                            requestReceiver.onSuccessAPI(parsed, requestAPINumber, responseBody);
                    }




                }


            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                hideLoader();
                // Failures reach the receiver with an empty message and title, and the cache file
                // is left untouched.
                requestReceiver.onFailureAPI(requestAPINumber, "", "");


            }
        });
    }

    /**
     * Appends a newline after every line, including the last, and closes the stream in every case.
     * A read error returns whatever was read before it.
     */
    private String readStreamFully(long contentLength, InputStream stream) {
        if (stream == null) return null;
        BufferedReader br = new BufferedReader(new InputStreamReader(stream));
        String l;
        StringBuilder data = new StringBuilder();
        long cntlength = 0L;
        try {
            while ((l = br.readLine()) != null) {
                data.append(l + "\n");
                cntlength += l.length();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return data.toString();
    }
}
