package com.mivivio.utils

import android.app.Activity
import android.app.Dialog

object DialogUtils {
    /** Shows the dialog unless the activity is finishing or gone. */
    @JvmStatic
    fun showDialogSafely(activity: Activity, dialog: Dialog) {
        // Showing on a finishing or destroyed activity can throw BadTokenException, so it is
        // skipped silently.
        if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
    }
}
