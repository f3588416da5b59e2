/*
 * Creates a toast with the given text and duration, and shows it.
 */
package com.mivivio.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, text: CharSequence, duration: Int) = Toast.makeText(context, text, duration).show()
}
