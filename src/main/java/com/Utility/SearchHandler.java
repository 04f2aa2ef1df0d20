/*
 * Turns typing in a search field into search callbacks. Each edit cancels any waiting search and,
 * while text-change searching is on, schedules a new one 500 ms later, so only a pause in typing
 * fires it. The keyboard's search key and the clear icon fire at once. Every path ends in search,
 * which also drops any waiting callback, so a late delayed callback does not report the same text
 * again.
 */
package com.Utility;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchHandler {

    private final EditText editText;
    private SearchListener searchListener;
    /**
     * When false, edits schedule nothing and the clear icon clears the text without searching;
     * only the keyboard's search key still fires.
     */
    private boolean textChangeEnable = true;
    private static final long TYPING_PAUSE_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pendingSearch = new Runnable() {
        @Override
        public void run() {
            search();
        }
    };

    public SearchHandler(EditText editText, ImageView crossIcon) {
        this.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Removing before posting restarts the wait: typing "abc" with 200 ms between
                    // keys gives a single search for "abc", 500 ms after the "c".
                    handler.removeCallbacks(pendingSearch);
                    if (textChangeEnable)
                        handler.postDelayed(pendingSearch, TYPING_PAUSE_MS);
                }
            });
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        // Returning true consumes the action, so the keyboard does not also run
                        // its default handling.
                        return true;
                    }
                    return false;
                }
            });
        }
        if (crossIcon != null) {
            crossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SearchHandler.this.editText != null) {
                        // setText("") schedules a delayed search through the watcher; the direct
                        // call right after runs the search now and cancels the delayed one.
                        SearchHandler.this.editText.setText("");
                        if (textChangeEnable)
                            search();
                    }
                }
            });
        }
    }

    private void search() {
        handler.removeCallbacks(pendingSearch);
        // Without a listener this does nothing; the text is passed on untrimmed.
        if (searchListener != null)
            searchListener.onSearch(editText.getText().toString());
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setTextChangeEnable(boolean textChangeEnable) {
        this.textChangeEnable = textChangeEnable;
    }

    public interface SearchListener {
        void onSearch(String text);
    }
}
