/*
 * View model for the local grid, listing only the themes saved in the app's files. Its factory
 * builds it over the given repository, whatever class is requested.
 */
package com.mivivio.newtheme.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivio.newtheme.repo.ThemeRepo

/** The local themes. */
class LocalThemeViewModel(repo: ThemeRepo) : ThemeListViewModel(repo) {
    override fun themes() = repo.getLocalThemes()
}

class LocalThemeViewModelFactory(private val repo: ThemeRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = LocalThemeViewModel(repo) as T
}
