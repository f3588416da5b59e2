/*
 * An alert dialog whose title, message and confirm label come from string names. The confirm label
 * and listener are kept in fields, so either setter can re-register the positive button with both,
 * whichever is called first.
 */
package com.mivivio.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.mivivio.utils.ResMgr

/**
 * A confirm dialog whose texts are ResMgr string names; cancel only closes it.
 */
class ConfirmDialogBuilder private constructor(context: Context) : AlertDialog(context) {
    /**
     * This is the platform OK text until setConfirmKey replaces it.
     */
    private var confirm: CharSequence = context.getText(android.R.string.ok)
    private var listener: DialogInterface.OnClickListener? = null

    init {
        // The cancel button has no listener of its own, so pressing it only dismisses the dialog.
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), null as DialogInterface.OnClickListener?)
    }

    fun setTitleKey(key: String) = setTitle(ResMgr.getString(key))

    fun setMessageKey(key: String) = setMessage(ResMgr.getString(key))

    fun setConfirmKey(key: String) {
        confirm = ResMgr.getString(key)
        setButton(BUTTON_POSITIVE, confirm, listener)
    }

    fun setOnConfirmListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
        setButton(BUTTON_POSITIVE, confirm, listener)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = ConfirmDialogBuilder(context)
    }
}
