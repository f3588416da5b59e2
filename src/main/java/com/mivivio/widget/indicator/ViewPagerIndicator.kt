/*
 * Draws one square dot per page of a pager and marks the current page's dot. A page-change
 * listener keeps the mark in step as pages change.
 */
package com.mivivio.widget.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mivivio.android.support.v4.view.ViewPager

/**
 * A row of dots, one a page of its pager, with the current page's dot marked.
 */
class ViewPagerIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setViewPager(pager: ViewPager) {
        removeAllViews()
        // This is 8 dp in pixels. At density 2 each dot is 16 px square, with 8 px side margins
        // and 16 px above and below.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(pager.getAdapter().getCount()) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        select(pager.getCurrentItem())
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // The selected dot is dark grey; all the others are light grey.
            getChildAt(i).isSelected = i == position
            getChildAt(i).setBackgroundColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
        }
    }
}
