/*
 * Colours chat list rows from the current theme. Each call posts a task to the row's view. When a
 * theme manager exists and a local theme is current, the task sets the row's background or the
 * contact name's text colour.
 */
package com.mivivio.whatsappdelegate

import app.ui.ContactRow
import com.mivivio.newtheme.ThemeManager
import com.yo.conversationslist.ViewHolder

/**
 * Applies the current theme to the chat list's rows, posted to the row's view.
 */
class ConversationsFragmentDelegate {
    fun asynchronousOnConversationsRow(viewHolder: ViewHolder?) {
        val row = viewHolder?.itemView ?: return
        row.post { ThemeManager.getInstance()?.getCurrentTheme()?.let { row.setBackgroundColor(it.color) } }
    }

    fun asynchronousOnContactRowContainerUpdated(viewHolder: ViewHolder?, contactRow: ContactRow?) {
        if (viewHolder == null || contactRow == null) return
        contactRow.post { ThemeManager.getInstance()?.getCurrentTheme()?.let { contactRow.nameView.setTextColor(it.textColor) } }
    }
}
