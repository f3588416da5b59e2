/*
 * Finds the theme whose id came in the intent among the local and store themes, then builds its
 * screen in code. The screen shows the theme's background colour, a started video when a local
 * copy exists, and the name in the theme's text colour. createIntent and DiyMainActivity put the
 * id under THEME_ID.
 */
package com.mivivio.newtheme.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import com.mivivio.base.CCBaseActivity
import com.mivivio.mivivio.Mivivio
import com.mivivio.newtheme.model.ThemeInfo

/**
 * Shows the theme whose id it was given: its colours, name and video; an unknown id closes it.
 */
open class ThemePreviewActivity : CCBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra(THEME_ID)
        // getCombinedThemes also asks the store server. An id that matches neither list, or a
        // missing id, finishes the activity before any content is set.
        val theme = Mivivio.getRepoContainer().themeRepo.getCombinedThemes().firstOrNull { it.id == id } ?: return finish()
        val root = FrameLayout(this)
        root.setBackgroundColor(theme.color)
        theme.storeData.localVideoFilePath?.let { root.addView(VideoView(this).apply { setVideoPath(it); start() }) }
        root.addView(TextView(this).apply { text = theme.name; setTextColor(theme.textColor) })
        setContentView(root)
    }

    companion object {
        const val THEME_ID = "theme_id"

        fun createIntent(context: Context, theme: ThemeInfo): Intent =
            Intent(context, ThemePreviewActivity::class.java).putExtra(THEME_ID, theme.id)
    }
}
