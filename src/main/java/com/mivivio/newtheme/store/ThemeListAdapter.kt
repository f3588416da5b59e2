/*
 * Backs a grid of themes. setThemeList swaps the list and redraws it, and getView fills a reused
 * or new item from the theme at its position. Each item's clicks reach the listener through its
 * holder, carrying whatever theme that item shows at the time. Every created holder stays in
 * holders, so onPause and onResume can pause or restart each item that has a video. getView
 * requests a download whenever a theme has a store URL but no local copy.
 */
package com.mivivio.newtheme.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.VideoView
import com.mivivio.android.support.v4.app.Fragment
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.utils.ResMgr

/**
 * Grid of themes: each item shows the theme's name on its colour, plays its video once it is local,
 * and has its own controls for preview, edit, share and delete.
 */
class ThemeListAdapter(context: Context, private val fragment: Fragment) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Holders are added in newItem and never removed here, so lifecycle calls reach every item
     * this adapter has made.
     */
    private val holders = ArrayList<ThemeViewHolder>()
    private var themes: List<ThemeInfo> = emptyList()
    private var listener: ThemeItemListener? = null
    /**
     * Set by onPause and cleared by onResume; setVideoPath checks it before starting a newly set
     * video.
     */
    private var paused = false

    interface ThemeItemListener {
        fun onThemeClick(themeInfo: ThemeInfo)
        fun onThemeDelete(themeInfo: ThemeInfo)
        fun onThemeShare(themeInfo: ThemeInfo)
        fun onThemeEdit(themeInfo: ThemeInfo)
        fun onDownloadVideo(themeInfo: ThemeInfo?)
    }

    class ThemeViewHolder(view: View) {
        lateinit var themeInfo: ThemeInfo
        val name: TextView = view.findViewById(ResMgr.getId("cc_theme_name"))
        val video: VideoView = view.findViewById(ResMgr.getId("cc_theme_video"))
        /**
         * The path the VideoView was last given. setVideoPath compares against it, so rebinding
         * the same theme does not restart its video.
         */
        var videoPath: String? = null
    }

    fun setItemListener(listener: ThemeItemListener) {
        this.listener = listener
    }

    fun setThemeList(list: List<ThemeInfo>) {
        themes = list
        notifyDataSetChanged()
    }

    fun getThemeList() = themes

    override fun getCount() = themes.size

    override fun getItem(position: Int) = themes[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: newItem(parent)
        // newItem tags every view it makes with its holder, so this cast holds for views from this
        // adapter.
        val holder = view.tag as ThemeViewHolder
        val theme = themes[position]
        // The click listeners are set once in newItem and read holder.themeInfo when clicked, so a
        // reused view reports the theme it shows now.
        holder.themeInfo = theme
        holder.name.text = theme.name
        holder.name.setTextColor(theme.textColor)
        view.setBackgroundColor(theme.color)
        setVideoPath(holder, theme.storeData.localVideoFilePath)
        // This runs on every bind while the local copy is missing, so one theme can trigger the
        // listener several times before its download ends.
        if (theme.storeData.videoUrl != null && theme.storeData.localVideoFilePath == null) listener?.onDownloadVideo(theme)
        return view
    }

    private fun newItem(parent: ViewGroup?): View {
        val view = inflater.inflate(ResMgr.getLayoutId("cc_theme_store_item"), parent, false)
        val holder = ThemeViewHolder(view)
        view.tag = holder
        holders.add(holder)
        // Each video loops once it is prepared.
        holder.video.setOnPreparedListener { it.isLooping = true }
        view.setOnClickListener { listener?.onThemeClick(holder.themeInfo) }
        view.findViewById<View>(ResMgr.getId("cc_theme_edit")).setOnClickListener { listener?.onThemeEdit(holder.themeInfo) }
        view.findViewById<View>(ResMgr.getId("cc_theme_share")).setOnClickListener { listener?.onThemeShare(holder.themeInfo) }
        view.findViewById<View>(ResMgr.getId("cc_theme_delete")).setOnClickListener { listener?.onThemeDelete(holder.themeInfo) }
        return view
    }

    /** Plays the video at path in the item (nothing when null); a video only starts while the fragment is added and not paused. */
    fun setVideoPath(holder: ThemeViewHolder, path: String?) {
        // The same path as before, including null after null, returns at once, so a playing video
        // keeps playing.
        if (path == holder.videoPath) return
        holder.videoPath = path
        holder.video.visibility = if (path == null) View.GONE else View.VISIBLE
        if (path == null) {
            holder.video.stopPlayback()
        } else {
            holder.video.setVideoPath(path)
            if (!paused && fragment.isAdded) holder.video.start()
        }
    }

    fun onPause() {
        paused = true
        // Only holders with a path have a video to pause or restart.
        holders.filter { it.videoPath != null }.forEach { it.video.pause() }
    }

    fun onResume() {
        paused = false
        holders.filter { it.videoPath != null }.forEach { it.video.start() }
    }

    fun onViewRecycled(view: View) {
        // A view without a holder tag is ignored. Otherwise the path is set to null, which stops
        // and hides the item's video.
        setVideoPath(view.tag as? ThemeViewHolder ?: return, null)
    }
}
