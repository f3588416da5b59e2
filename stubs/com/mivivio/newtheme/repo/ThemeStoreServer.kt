// Stand-in for the theme store server: a catalogue folder (setting "catalogue_dir") with one folder per theme holding theme.json and an optional video.mp4.
package com.mivivio.newtheme.repo

import android.content.Context
import org.json.JSONObject
import java.io.File

class ThemeStoreServer(context: Context) {
    private val dir = File(context.getSharedPreferences("theme_store", Context.MODE_PRIVATE)
        .getString("catalogue_dir", null) ?: File(context.filesDir, "theme_store").path)

    /** The store's themes as JSON, each with its folder's name as id and its video's source if it has one. */
    fun listThemes(): List<JSONObject> = (dir.listFiles() ?: emptyArray()).filter { it.isDirectory }.sortedBy { it.name }.map {
        val o = JSONObject(File(it, "theme.json").readText()).put("id", it.name)
        if (File(it, "video.mp4").exists()) o.put("video", it.name + "/video.mp4") else o
    }

    fun downloadVideo(source: String, to: File) {
        File(dir, source).copyTo(to, true)
    }
}
