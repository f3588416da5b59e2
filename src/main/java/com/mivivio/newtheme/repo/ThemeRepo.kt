package com.mivivio.newtheme.repo

import android.content.Context
import com.mivivio.newtheme.model.ThemeInfo
import org.json.JSONArray
import java.io.File

/**
 * Themes: the local ones kept in the app's files (themes.json), the store's from the theme store server.
 */
class ThemeRepo(context: Context) {
    private val file = File(context.filesDir, "themes.json")
    private val videoDir = File(context.filesDir, "theme_videos")
    private val server = ThemeStoreServer(context)
    /**
     * Null until the first read; afterwards the cache, replaced by every save.
     */
    private var localThemes: List<ThemeInfo>? = null

    /** The local themes, read from the file once and then kept with each save. */
    @Synchronized
    fun getLocalThemes(): List<ThemeInfo> = localThemes ?: readLocalThemes().also { localThemes = it }

    private fun readLocalThemes(): List<ThemeInfo> {
        // No file yet means no local themes.
        if (!file.exists()) return emptyList()
        val array = JSONArray(file.readText())
        return (0 until array.length()).map { withVideo(ThemeInfo.fromJson(array.getJSONObject(it))) }
    }

    /**
     * Asks the server on every call; nothing is cached.
     */
    fun getStoreThemes(): List<ThemeInfo> = server.listThemes().map { withVideo(ThemeInfo.fromJson(it)) }

    /** The local themes, then the store's that are not local. */
    fun getCombinedThemes(): List<ThemeInfo> = (getLocalThemes() + getStoreThemes()).distinctBy { it.id }

    @Synchronized
    fun deleteLocalTheme(theme: ThemeInfo) = save(getLocalThemes().filter { it.id != theme.id })

    @Synchronized
    fun addLocalTheme(theme: ThemeInfo) = save(getLocalThemes() + theme)

    private fun save(themes: List<ThemeInfo>) {
        // The file is written before the cache is replaced, so a failed write leaves the cache as
        // it was.
        file.writeText(JSONArray(themes.map { it.toJson() }).toString())
        localThemes = themes
    }

    /** Copies the theme's video from the store, unless it is here already, and sets its local path. */
    fun downloadVideo(theme: ThemeInfo) {
        val to = File(videoDir, theme.id)
        // A file named by the theme's id counts as downloaded; a theme without videoUrl throws
        // here.
        if (!to.exists()) server.downloadVideo(theme.storeData.videoUrl!!, to)
        theme.storeData.localVideoFilePath = to.path
    }

    /**
     * Fills in the path of a video already in theme_videos, so the grid does not ask to download
     * it.
     */
    private fun withVideo(theme: ThemeInfo): ThemeInfo {
        val video = File(videoDir, theme.id)
        if (theme.storeData.videoUrl != null && video.exists()) theme.storeData.localVideoFilePath = video.path
        return theme
    }
}
