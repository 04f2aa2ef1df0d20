/*
 * Shows a message in a banner view for three seconds, then hides the banner again on the main
 * thread.
 */
package com.Utility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrador.R;

public class ErrorLayout {

    public enum MsgType {
        Error
    }

    private final View errorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            errorView.setVisibility(View.GONE);
        }
    };

    public ErrorLayout(View errorView) {
        this.errorView = errorView;
    }

    /**
     * Needs a TextView with id error_tv inside the view, and does nothing when the view is null.
     * Each new alert restarts the 3000 ms timer, so two alerts one second apart stay visible until
     * three seconds after the second.
     */
    public void showAlert(String message, MsgType type) {
        if (errorView == null)
            return;
        ((TextView) errorView.findViewById(R.id.error_tv)).setText(message);
        errorView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 3000);
    }
}
