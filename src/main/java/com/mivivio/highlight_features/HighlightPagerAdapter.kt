/*
 * Builds one page per highlight for a pager. setItems swaps in the list, and getCount reports its
 * size. instantiateItem makes a centred vertical column of picture, title and text for the given
 * position, adds it to the container and returns it as that page's key.
 */
package com.mivivio.highlight_features

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivivio.android.support.v4.view.PagerAdapter
import com.mivivio.utils.ResMgr

/**
 * Shows each highlight as a page: its picture, title and text.
 */
class HighlightPagerAdapter : PagerAdapter() {
    private var items: List<HighlightItem> = emptyList()

    fun setItems(items: List<HighlightItem>) {
        this.items = items
    }

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val context = container.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        // The picture is found by its drawable name through ResMgr, so ResMgr must be initialised
        // before any page is built.
        page.addView(ImageView(context).apply { setImageResource(ResMgr.getDrawableId(item.imageResIdName)) })
        page.addView(TextView(context).apply {
            text = item.title
            textSize = 22f
            gravity = Gravity.CENTER
        })
        page.addView(TextView(context).apply {
            text = item.description
            gravity = Gravity.CENTER
        })
        container.addView(page)
        return page
    }
}
