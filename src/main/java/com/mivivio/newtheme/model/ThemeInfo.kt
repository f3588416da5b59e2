package com.mivivio.newtheme.model

import android.graphics.Color
import org.json.JSONObject

/**
 * A theme: its look (background and text colour) and what the store gives for it; equal by value.
 */
data class ThemeInfo(val id: String, val name: String, val color: Int, val textColor: Int, val storeData: StoreData) {
    /** The video's source in the store, and its downloaded copy once there is one. */
    data class StoreData(val videoUrl: String?, @Volatile var localVideoFilePath: String? = null)

    /**
     * Colours go out as #AARRGGBB, e.g. 0xFFFFFFFF gives "#FFFFFFFF"; a null video is left out,
     * and the local path is never written.
     */
    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name).put("color", hex(color))
        .put("textColor", hex(textColor)).putOpt("video", storeData.videoUrl)

    companion object {
        private fun hex(color: Int) = String.format("#%08X", color)

        /**
         * Only id is required; missing colours fall back to white background and black text, and a
         * malformed colour throws.
         */
        @JvmStatic
        fun fromJson(o: JSONObject) = ThemeInfo(o.getString("id"), o.optString("name"),
            Color.parseColor(o.optString("color", "#FFFFFF")), Color.parseColor(o.optString("textColor", "#000000")),
            StoreData(o.optString("video", null)))
    }
}
