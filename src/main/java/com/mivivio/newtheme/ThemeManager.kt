package com.mivivio.newtheme

import android.content.Context
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.newtheme.repo.ThemeRepo

/**
 * The applied theme: its id is kept in the settings "theme", key "current_theme_id".
 */
class ThemeManager(context: Context, private val repo: ThemeRepo) {
    private val prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    init {
        // The last manager built wins; getInstance is null until one exists.
        instance = this
    }

    fun getCurrentThemeId(): String? = prefs.getString("current_theme_id", null)

    /**
     * apply writes in the background, but a read right after already sees the new id.
     */
    fun setCurrentThemeId(id: String) = prefs.edit().putString("current_theme_id", id).apply()

    /** The local theme whose id is current, if any. */
    fun getCurrentTheme(): ThemeInfo? = getCurrentThemeId().let { id -> repo.getLocalThemes().firstOrNull { it.id == id } }

    companion object {
        private var instance: ThemeManager? = null

        @JvmStatic
        fun getInstance(): ThemeManager? = instance
    }
}
