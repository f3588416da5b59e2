package com.mivivio.social.share

import android.content.Context
import android.content.Intent
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.utils.ActivityUtil

object ThemeShareHelper {
    /** Opens the share sheet with the theme's name; from names the screen it is shared from. */
    @JvmStatic
    fun shareTheme(context: Context, theme: ThemeInfo, from: String) {
        // Only the name is sent as text; a null chooser title leaves the system's own.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, theme.name).putExtra("from", from)
        // With no app to share to, nothing happens.
        ActivityUtil.safeStartActivity(context, Intent.createChooser(intent, null))
    }
}
