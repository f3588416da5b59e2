/*
 * Shows a welcome tutorial as a pager of four highlight pages. The pages auto-advance every two
 * seconds while the screen is resumed, until the user drags the pager. It records when the screen
 * opened, the current page, the furthest page reached and whether a push notification launched it,
 * and sends these to Report on leaving. Either button opens the phone registration screen and then
 * the backup/restore screen, and closes this one. The timer is created in onResume and cancelled
 * in onPause, on a drag and in onDestroy.
 */
package com.mivivio.highlight_features

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.mivivio.android.support.v4.view.ViewPager
import com.mivivio.backuprestore.BackupRestoreActivity
import com.mivivio.base.CCBaseActivity
import com.mivivio.report.Report
import com.mivivio.utils.LogUtil
import com.mivivio.utils.ResMgr
import com.mivivio.widget.indicator.ViewPagerIndicator
import com.yo.registration.RegisterPhone
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeaturesHighlightStaticActivity : CCBaseActivity() {
    /**
     * findViewById only finds these views after setContentView, and lazy caches the first lookup.
     * So none of these may be read before setContentView in onCreate.
     */
    private val viewPager: Lazy<ViewPager> = lazy { findViewById(ResMgr.getId("cc_viewpager")) }
    private val pagerIndicator: Lazy<ViewPagerIndicator> =
        lazy { findViewById(ResMgr.getId("cc_viewpager_indicator")) }
    private val btnRestore: Lazy<Button> = lazy { findViewById(ResMgr.getId("btn_restore")) }
    private val btnContinue: Lazy<Button> = lazy { findViewById(ResMgr.getId("btn_continue")) }
    private val viewPagerAdapter: Lazy<HighlightPagerAdapter> =
        lazy { HighlightPagerAdapter() }
    /**
     * The strings are resolved when the activity object is built, before onCreate runs. List order
     * is page order, and auto-swipe wraps after the last of the four.
     */
    private var highlights: List<HighlightItem> = arrayListOf(
        HighlightItem(
            description = ResMgr.getString("cc_highlight_description_welcome"),
            title = ResMgr.getString("cc_title_welcome"),
            imageResIdName = "cc_landing_logo",
        ),
        HighlightItem(
            description = ResMgr.getString("cc_highlight_description_dynamic_theme"),
            title = ResMgr.getString("cc_highlight_title_dynamic_theme"),
            imageResIdName = "cc_img_theme_store",
        ),
        HighlightItem(
            description = ResMgr.getString("cc_highlight_description_privacy_2"),
            title = ResMgr.getString("cc_highlight_title_privacy"),
            imageResIdName = "cc_img_privacy",
        ),
        HighlightItem(
            description = ResMgr.getString("cc_highlight_description_chat_lock"),
            title = ResMgr.getString("cc_highlight_title_chat_lock"),
            imageResIdName = "cc_img_lock_dnd",
        ),
    )

    /**
     * A cancelled Timer cannot be reused, so handleAutoSwipeViewPager makes a fresh one on every
     * resume.
     */
    private var autoSwipeTimer: Timer? = null

    private var startTime = 0L
    /**
     * lastPage is the page selected most recently. maxPage only grows, so it stays the furthest
     * page reached even after the user swipes back.
     */
    private var lastPage = 0
    private var maxPage = 0
    private var launchedFromPush = false
    /**
     * Reports how far the user got through the tutorial. For example, reaching page 2 and then
     * returning to 0 still reports 2.
     */
    private fun reportTutorialLeave() {
        Report.clickTutorialLeave(maxPage)
    }

    override fun onBackPressed() {
        Report.reportWelcomePage("btn_back", startTime, lastPage, launchedFromPush)
        reportTutorialLeave()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        // The safe call treats a missing intent as not launched from the push. Only an exact
        // string match sets the flag.
        launchedFromPush =
            intent?.getStringExtra("launch_from") == "FROM_D1_PUSH_NOTIFICATION"
        setContentView(ResMgr.getLayoutId("cc_activity_features_highlight_static"))
        val pager = getViewPager()
        val adapter = getViewPagerAdapter()
        adapter.setItems(highlights)
        pager.setAdapter(adapter)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // A manual drag stops auto-advance for good until the next onResume, so the
                    // timer does not fight the user's swipe.
                    ViewPager.SCROLL_STATE_DRAGGING -> autoSwipeTimer?.cancel()
                }
            }

            override fun onPageSelected(position: Int) {
                lastPage = position
                if (position > maxPage) {
                    maxPage = position
                }
            }
        })
        // The indicator is bound after the adapter is set, so it can read the page count.
        getPagerIndicator().setViewPager(getViewPager())
        // The coroutine in goToNextUi is dispatched to Main rather than run at once, so this
        // report is sent before the next screens start and before finish.
        getBtnRestore().setOnClickListener { if (it != null) goToNextUi(it)
            Report.reportWelcomePage("btn_res_cont", startTime, lastPage, launchedFromPush) }
        getBtnContinue().setOnClickListener { if (it != null) goToNextUi(it)
            Report.reportWelcomePage("btn_cont", startTime, lastPage, launchedFromPush) }

        AppInitializer.initialize()
        Report.showTutorialFromScratch()
    }

    override fun onDestroy() {
        super.onDestroy()
        autoSwipeTimer?.cancel()
        // purge drops cancelled tasks from the queue. Nulling the field keeps a late onPause from
        // touching a dead timer.
        autoSwipeTimer?.purge()
        autoSwipeTimer = null
    }

    override fun onPause() {
        super.onPause()
        // The reference is kept but cancelled. onResume replaces it with a new timer.
        autoSwipeTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        handleAutoSwipeViewPager()
    }

    /**
     * The first tick comes 2000 ms after resume and the next ones every 2000 ms. They run on a
     * non-daemon background thread, so the pager change is posted to the UI thread.
     */
    private fun handleAutoSwipeViewPager() {
        LogUtil.d("FeaturesHighlightStaticActivity", "handleAutoSwipeViewPager")
        autoSwipeTimer = fixedRateTimer(
            name = "AutoSwipe",
            daemon = false,
            initialDelay = 2000,
            period = 2000
        ) {
            this@FeaturesHighlightStaticActivity.runOnUiThread {
                val pager = getViewPager()
                val adapter = getViewPagerAdapter()
                // This wraps to the first page. For example, on page 3 of 4, the next position is
                // 4, which is not below getCount() of 4, so it becomes 0.
                var currentPos = pager.getCurrentItem() + 1
                currentPos = if (currentPos < adapter.getCount()) {
                    currentPos
                } else {
                    0
                }
                pager.setCurrentItem(currentPos, true)
            }
        }
    }

    /**
     * Launches the next ui given the view that was clicked, or null if no specific view was
     * clicked
     */
    private fun goToNextUi(view: View?) {
        LogUtil.d("FeaturesHighlightStaticActivity", "toNextUI")
        // RegisterPhone is started first and BackupRestoreActivity second, so the backup screen
        // sits on top of it in the back stack. Finishing afterwards removes this tutorial from the
        // stack.
        GlobalScope.launch(Dispatchers.Main) {
            var intent = Intent(this@FeaturesHighlightStaticActivity, RegisterPhone::class.java)

            LogUtil.d("FeaturesHighlightStaticActivity", "toNextUi - launch RegisterPhone")
            intent.putExtra("com.yo.registration.RegisterPhone.resetstate", true)
            // The phone number, country code and clear flag are passed on only when this activity
            // received them, so no empty extras are added.
            if (getIntent().hasExtra("com.yo.registration.RegisterPhone.phone_number")) {
                intent.putExtra(
                    "com.yo.registration.RegisterPhone.phone_number",
                    getIntent().getStringExtra("com.yo.registration.RegisterPhone.phone_number")
                )
            }
            if (getIntent().hasExtra("com.yo.registration.RegisterPhone.country_code")) {
                intent.putExtra(
                    "com.yo.registration.RegisterPhone.country_code",
                    getIntent().getStringExtra("com.yo.registration.RegisterPhone.country_code")
                )
            }
            if (getIntent().hasExtra("com.yo.registration.RegisterPhone.clear_phone_number")) {
                intent.putExtra(
                    "com.yo.registration.RegisterPhone.clear_phone_number",
                    getIntent().getBooleanExtra("com.yo.registration.RegisterPhone.clear_phone_number", false)
                )
            }
            startActivity(intent)

            intent = Intent(this@FeaturesHighlightStaticActivity, BackupRestoreActivity::class.java)
            // A null view or any view other than the restore button counts as a plain continue.
            if (view != null && view.id == ResMgr.getId("btn_restore")) {
                intent.putExtra("from", "privacy_policy_restore")
            } else {
                intent.putExtra("from", "privacy_policy")
            }
            startActivity(intent)
            reportTutorialLeave()
            finish()
        }
    }

    /**
     * These getters trigger the lazy lookups, so the first call performs findViewById or builds
     * the adapter.
     */
    private fun getBtnContinue(): Button {
        return btnContinue.value
    }

    private fun getBtnRestore(): Button {
        return btnRestore.value
    }

    private fun getPagerIndicator(): ViewPagerIndicator {
        return pagerIndicator.value
    }

    private fun getViewPager(): ViewPager {
        return viewPager.value
    }

    private fun getViewPagerAdapter(): HighlightPagerAdapter {
        return viewPagerAdapter.value
    }
}
