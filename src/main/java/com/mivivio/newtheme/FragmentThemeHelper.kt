/*
 * Sends conversation-list row updates to a ConversationsFragment's delegate. For any other
 * fragment, a null fragment or a missing delegate, each method does nothing.
 */
package com.mivivio.newtheme

import app.ui.ContactRow
import app.ui.Fragment
import com.mivivio.android.support.annotation.Keep
import com.mivivio.whatsappdelegate.ConversationsFragmentDelegate
import com.yo.conversationslist.ConversationsFragment
import com.yo.conversationslist.ViewHolder
import kotlin.jvm.JvmStatic

@Keep
object FragmentThemeHelper {
    /**
     * JvmStatic makes both methods real static methods, so Java callers need no INSTANCE
     * reference.
     */
    @JvmStatic
    fun onFragmentViewHolderUpdated(fragment: Fragment?, viewHolder: ViewHolder?) {
        when (fragment) {
            is ConversationsFragment -> {
                fragment.conversationsFragmentDelegate?.asynchronousOnConversationsRow(viewHolder)
            }
        }
    }

    @JvmStatic
    fun OnContactRowContainerUpdated(fragment: Fragment?, viewHolder: ViewHolder?, contactRow: ContactRow?) {
        when (fragment) {
            is ConversationsFragment -> {
                fragment.conversationsFragmentDelegate?.asynchronousOnContactRowContainerUpdated(viewHolder, contactRow)
            }
        }
    }

}
