/*
 * Deletes the file cache directory on a background thread as soon as it is constructed. It then
 * calls the listener's clearCache on the main thread, or skips that call when the listener is
 * null.
 */
package com.Utility;

import android.os.AsyncTask;

public class ClearCacheTask {

    CasheClearListener listener;

    public ClearCacheTask(CasheClearListener listener) {

        // The listener is assigned before execute so onPostExecute sees it.
        this.listener = listener;
        new BgTask().execute();
    }

    class BgTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            FileCache.deleteDirectory();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (listener != null)
                listener.clearCache();
        }
    }

    public interface CasheClearListener {
        void clearCache();


    }

}
