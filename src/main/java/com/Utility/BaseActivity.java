/*
 * Shared base for the app's screens. It applies the stored language before each screen is created
 * and points FileCache at the app's cache directory on create. It also keeps a static list of live
 * screens, so any one screen can close them all. The remaining methods are helpers for the
 * toolbar, the soft keyboard, strings and underlined text.
 */
package com.Utility;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.Models.SessionParam;
import com.ixrador.R;

import java.util.ArrayList;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it covers every screen in the process; entries are added in onCreate and removed
     * in onDestroy.
     */
    private static final ArrayList<BaseActivity> liveActivities = new ArrayList<>();

    protected Context mContext = this;

    /** Gives the screen the stored language ("ar" is Arabic, anything else English) before its content is set. */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration config = base.getResources().getConfiguration();
        config.locale = SessionParam.getLanguageLoc(base).equals("ar") ? new Locale("ar") : Locale.ENGLISH;
        base.getResources().updateConfiguration(config, base.getResources().getDisplayMetrics());
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on each create, so FileCache stops falling back to the system temp directory.
        FileCache.cacheDir = getCacheDir();
        liveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        liveActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Needs a Toolbar with id toolbar in the current layout, so call it after setContentView; the
     * up arrow acts like the back key.
     */
    public void setAppBar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void finishAllActivities() {
        // Loops over a copy, because each finished activity removes itself from the shared list in
        // onDestroy.
        for (BaseActivity activity : new ArrayList<>(liveActivities)) {
            activity.finish();
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused there is no focused view to take a window token from, so the
        // window's root view supplies one.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public String getAppString(int resId) {
        return getString(resId);
    }

    public void setUnderLine(String txt, TextView tv) {
        SpannableString content = new SpannableString(txt);
        // The underline spans the whole string, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        tv.setText(content);
    }
}
