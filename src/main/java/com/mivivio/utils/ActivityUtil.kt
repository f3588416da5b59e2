package com.mivivio.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

object ActivityUtil {
    /** Starts the intent; nothing happens when no activity takes it. */
    @JvmStatic
    fun safeStartActivity(context: Context, intent: Intent) {
        // Only ActivityNotFoundException is caught; any other failure still throws.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
