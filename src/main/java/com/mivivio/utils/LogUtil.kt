/*
 * Passes debug messages to Android's log under the given tag.
 */
package com.mivivio.utils

import android.util.Log

object LogUtil {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
