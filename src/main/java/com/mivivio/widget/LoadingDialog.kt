package com.mivivio.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner that cannot be cancelled by the user.
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // Back and outside touches do not close it; only dismiss does.
        setCancelable(false)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = LoadingDialog(context)
    }
}
