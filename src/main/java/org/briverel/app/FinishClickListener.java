/*
 * Dialog button listener that finishes the given MainActivity; showConnectionError uses it for its
 * close button.
 */
package org.briverel.app;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        activity.finish();
    }
}
