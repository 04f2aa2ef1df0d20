/*
 * Shows a full-screen splash, asks for coarse location and then storage read permission, and then
 * opens either league selection or the home screen. The chain runs checkPermissionLocation, then
 * checkPermissionStorage, then checkAndGo, and onRequestPermissionsResult resumes it when a dialog
 * closes. Location is asked once whatever the answer. Storage is asked again until it is granted
 * or the system stops offering a rationale after a denial. checkAndGo waits one second and picks
 * the screen by whether a session key is stored.
 */
package com.Cyvilio;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.Home.HomeScreenActivity;
import com.Models.SessionParam;
import com.Utility.BaseActivity;
import com.ixrador.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends BaseActivity {

    SessionParam sessionParam;
    /**
     * One handler holds the delayed navigation so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    /**
     * The request codes tell onRequestPermissionsResult which dialog has returned.
     */
    static final int REQ_CODE_READ_WRITE_PER = 10;
    static final int REQ_CODE_READ_LOCATION = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        checkPermissionLocation();
        Log.v("TAG", "Density ::::::::::::::::::::: " + getResources().getDisplayMetrics().densityDpi);
    }

    private void checkPermissionLocation() {

        int permissionCheck2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // If location is already granted the chain goes straight to storage; otherwise it resumes
        // in onRequestPermissionsResult.
        if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQ_CODE_READ_LOCATION);
        } else {
            checkPermissionStorage();

        }
    }

    private void checkPermissionStorage() {

        int permissionCheck1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQ_CODE_READ_WRITE_PER);
        } else {

           checkAndGo();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_READ_WRITE_PER: {


                // showRationale starts true so an empty permissions array counts as "may still
                // ask".
                boolean showRationale = true;
                if (permissions.length > 0)
                    showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                // A denial with no rationale to show, as after the user chose not to be asked
                // again, moves on without the permission, and a grant moves on too. Anything else
                // asks again, including an empty result from an interrupted dialog. Example: a
                // first plain denial has rationale true, so the dialog is shown again.
                if (grantResults.length > 0
                        && !showRationale
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    checkAndGo();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAndGo();
                } else {
                    checkPermissionStorage();
                }
                break;
            }
            case REQ_CODE_READ_LOCATION: {

                // The location answer is not checked; either way the chain moves on to storage.
                checkPermissionStorage();
                break;
            }
        }
    }


    /**
     * Returns the Base64 text of the SHA digest of the app's signing certificate, printing each
     * one. With several signatures the last one wins, and any failure is logged and gives null.
     */
    public String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps the output and ends it with a newline, so the returned key
                // carries a trailing newline.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                System.out.println("KEY " + key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }


    public void checkAndGo() {
        // The session is loaded when the timer is set, not when it fires.
        sessionParam = new SessionParam(this);

        // The splash stays up for 1000 ms; finish() after each startActivity drops the splash from
        // the back stack.
        handler.postDelayed(new Runnable() {
            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // An empty or missing session key means nobody is signed in, so league selection
                // opens.
                if (TextUtils.isEmpty(sessionParam.getSession_key())) {
                    Intent main_activity = new Intent(SplashActivity.this, LeagueSelectionActivityNew.class);
                    startActivity(main_activity);
                    finish();
                } else {
                    // A returning user starts on the default league: it is copied into
                    // last_used_league_id and persisted before the home screen opens.
                    sessionParam.last_used_league_id = sessionParam.default_league;
                    sessionParam.persist(SplashActivity.this);
                    Intent intent = new Intent(SplashActivity.this, HomeScreenActivity.class);
                    intent.putExtra("Fragment", 100);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before its second is up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
