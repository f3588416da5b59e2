package com.mivivio.whatsappdelegate

import app.ui.ContactEntry
import app.ui.ContactManager

/**
 * The app's additions to the contact picker.
 */
object ContactPickerFragmentDelegate {
    @JvmStatic
    fun removeMyMessageConversation(list: MutableList<ContactEntry>) {
        val me = ContactManager.getInstance().me
        // Removes in place every entry for the user's own jid; a null me removes only entries with
        // a null jid.
        list.removeAll { it.getContactJid() == me }
    }
}
