/*
 * Logs analytics events. Each public method names an event and its values, and event writes them
 * to the debug log under the Report tag.
 */
package com.mivivio.report

import com.mivivio.utils.LogUtil

/**
 * The app's analytics events. The analytics service is not here, so each event goes to the log.
 */
object Report {
    private const val TAG = "Report"

    private fun event(name: String, vararg values: Pair<String, Any?>) {
        // For clickTutorialLeave(3) the line reads "click_tutorial_leave {max_page=3}". With no
        // values, as in showTutorialFromScratch, it reads "show_tutorial_from_scratch {}".
        LogUtil.d(TAG, name + values.joinToString(", ", " {", "}") { "${it.first}=${it.second}" })
    }

    @JvmStatic
    fun clickTutorialLeave(maxPage: Int) = event("click_tutorial_leave", "max_page" to maxPage)

    /**
     * duration is the current time in milliseconds minus startTime, worked out when the event is
     * logged.
     */
    @JvmStatic
    fun reportWelcomePage(action: String, startTime: Long, lastPage: Int, fromPush: Boolean) =
        event("welcome_page", "action" to action, "duration" to System.currentTimeMillis() - startTime,
            "last_page" to lastPage, "from_push" to fromPush)

    @JvmStatic
    fun showTutorialFromScratch() = event("show_tutorial_from_scratch")

    @JvmStatic
    fun clickThemeStoreTheme(themeName: String?) = event("click_theme_store_theme", "name" to themeName)
}
