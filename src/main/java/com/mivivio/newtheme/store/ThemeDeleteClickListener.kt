/*
 * Confirm handler for the local theme delete dialog. It asks the fragment's view model to delete
 * the theme, then dismisses the dialog it was built for.
 */
package com.mivivio.newtheme.store

import android.content.DialogInterface
import com.mivivio.android.support.v4.app.FragmentActivity
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.widget.ConfirmDialogBuilder

internal class ThemeDeleteClickListener (
        private val confirmDialog: ConfirmDialogBuilder,
        private val activity: FragmentActivity,
        private val fragment: LocalThemeFragment,
        private val info: ThemeInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Deletion is requested before the dismiss, and neither argument is consulted.
        fragment.viewModel.deleteTheme(info)
        confirmDialog.dismiss()
    }
}
