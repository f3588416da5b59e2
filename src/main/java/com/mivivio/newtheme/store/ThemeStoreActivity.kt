package com.mivivio.newtheme.store

import android.os.Bundle
import android.view.ViewGroup
import com.mivivio.base.CCBaseActivity
import com.mivivio.utils.ResMgr

/**
 * The theme store: the store's themes with the local ones above, the local ones below.
 */
class ThemeStoreActivity : CCBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResMgr.getLayoutId("cc_theme_store_activity"))
        // Both containers are looked up by name, so these ids must be in cc_theme_store_activity.
        addFragment(findViewById<ViewGroup>(ResMgr.getId("cc_combined_themes")), CombinedThemeFragment())
        addFragment(findViewById<ViewGroup>(ResMgr.getId("cc_local_themes")), LocalThemeFragment())
    }
}
