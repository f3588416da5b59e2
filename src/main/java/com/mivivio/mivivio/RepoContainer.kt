/*
 * Builds one theme repository and a theme manager over it. Constructing the manager also makes it
 * ThemeManager's shared instance.
 */
package com.mivivio.mivivio

import android.content.Context
import com.mivivio.newtheme.ThemeManager
import com.mivivio.newtheme.repo.ThemeRepo

/**
 * The app's repositories.
 */
class RepoContainer(context: Context) {
    val themeRepo = ThemeRepo(context)
    val themeManager = ThemeManager(context, themeRepo)
}
