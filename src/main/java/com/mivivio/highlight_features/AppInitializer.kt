package com.mivivio.highlight_features

import android.graphics.Color
import com.mivivio.mivivio.Mivivio
import com.mivivio.newtheme.model.ThemeInfo

/**
 * The app's one-time set-up: the first run installs the default theme and applies it.
 */
object AppInitializer {
    private const val DEFAULT_THEME_ID = "default"

    @JvmStatic
    fun initialize() {
        val container = Mivivio.getRepoContainer()
        // A current theme means set-up already ran, so only the first run installs the default.
        if (container.themeManager.getCurrentThemeId() != null) return
        container.themeRepo.addLocalTheme(ThemeInfo(DEFAULT_THEME_ID, "Default", Color.WHITE, Color.BLACK, ThemeInfo.StoreData(null)))
        // The theme is added first, so the id being set names a stored theme.
        container.themeManager.setCurrentThemeId(DEFAULT_THEME_ID)
    }
}
