/*
 * Runs a theme grid's repository work on one background thread and posts the results to LiveData.
 * loadData fills the list and clears the loading flag. downloadThemeVideo reports each finished
 * download, and deleteTheme posts the refreshed list. Each subclass chooses its themes through
 * themes().
 */
package com.mivivio.newtheme.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.newtheme.repo.ThemeRepo
import java.util.concurrent.Executors

/**
 * A grid's themes, loaded off the main thread; the subclass says which themes.
 */
abstract class ThemeListViewModel(protected val repo: ThemeRepo) : ViewModel() {
    val showLoadingLive = MutableLiveData<Boolean>()
    val combinedThemeListLive = MutableLiveData<List<ThemeInfo>?>()
    val latestVideoDownloadThemeLive = MutableLiveData<ThemeInfo?>()

    protected abstract fun themes(): List<ThemeInfo>

    fun loadData() {
        // This is set directly rather than posted, so loadData must be called on the main thread.
        showLoadingLive.value = true
        io.execute {
            combinedThemeListLive.postValue(themes())
            showLoadingLive.postValue(false)
        }
    }

    fun downloadThemeVideo(theme: ThemeInfo) = io.execute {
        repo.downloadVideo(theme)
        latestVideoDownloadThemeLive.postValue(theme)
    }

    fun deleteTheme(theme: ThemeInfo) = io.execute {
        repo.deleteLocalTheme(theme)
        combinedThemeListLive.postValue(themes())
    }

    companion object {
        /**
         * One thread shared by every instance, so loads, downloads and deletes run one at a time,
         * in the order they were submitted.
         */
        private val io = Executors.newSingleThreadExecutor()
    }
}
