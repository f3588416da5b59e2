package com.mivivio.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.mivivio.android.support.v4.app.Fragment

/**
 * The app's base fragment: its own store for view models and itself as the lifecycle owner.
 */
open class CCBaseFragment : Fragment() {
    /**
     * The fragment itself, so view models live as long as the fragment, not its view.
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * The owner for observers bound to the view, or null while there is no view.
     */
    fun getViewLifecycleOwnerDelegate(): LifecycleOwner? = if (view != null) this else null

    fun getLifecycleOwnerDelegate(): LifecycleOwner = this
}
