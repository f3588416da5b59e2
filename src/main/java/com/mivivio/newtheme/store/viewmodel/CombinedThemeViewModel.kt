/*
 * View model for the combined grid: its themes are the local ones, followed by the store's themes
 * that are not held locally. The factory builds it over the given repository, whatever class is
 * requested.
 */
package com.mivivio.newtheme.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivio.newtheme.repo.ThemeRepo

/** The store's themes with the local ones. */
class CombinedThemeViewModel(repo: ThemeRepo) : ThemeListViewModel(repo) {
    override fun themes() = repo.getCombinedThemes()
}

class CombinedThemeViewModelFactory(private val repo: ThemeRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = CombinedThemeViewModel(repo) as T
}
