package com.mivivio.base

import com.mivivio.android.support.v4.app.FragmentActivity

/**
 * The app's base activity.
 */
open class CCBaseActivity : FragmentActivity()
