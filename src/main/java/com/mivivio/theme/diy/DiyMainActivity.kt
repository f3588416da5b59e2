package com.mivivio.theme.diy

import android.content.Context
import android.content.Intent
import com.mivivio.newtheme.store.ThemePreviewActivity

/**
 * The theme editor's start: shows the theme whose id it was given.
 */
class DiyMainActivity : ThemePreviewActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, themeId: String) =
            context.startActivity(Intent(context, DiyMainActivity::class.java).putExtra(THEME_ID, themeId))
    }
}
