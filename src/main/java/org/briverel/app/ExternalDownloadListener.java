/*
 * Sends every download the game view starts to MainActivity.openExternal as a parsed address; the
 * agent, disposition, MIME type and length are ignored.
 */
package org.briverel.app;

import android.net.Uri;
import android.webkit.DownloadListener;

class ExternalDownloadListener implements DownloadListener {
    final MainActivity activity;

    ExternalDownloadListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onDownloadStart(String url, String agent, String disposition, String mime, long length) {
        activity.openExternal(Uri.parse(url));
    }
}
