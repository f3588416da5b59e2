/*
 * Handles the confirm button of a delete dialog. It asks the fragment's view model to delete the
 * given theme, then closes the dialog.
 */
package com.mivivio.newtheme.store

import android.content.DialogInterface
import com.mivivio.android.support.v4.app.FragmentActivity
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.widget.ConfirmDialogBuilder

/**
 * Confirm handler for CombinedThemeFragment's delete dialog, the twin of ThemeDeleteClickListener.
 */
internal class ThemeDeleteConfirmListener(
        private val confirmDialog: ConfirmDialogBuilder,
        private val activity: FragmentActivity,
        private val fragment: CombinedThemeFragment,
        private val info: ThemeInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        fragment.viewModel.deleteTheme(info)
        // The dialog closes right after the delete is requested; nothing here waits for the delete
        // to finish.
        confirmDialog.dismiss()
    }
}
