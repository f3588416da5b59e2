package com.mivivio.backuprestore

import android.os.Bundle
import android.widget.TextView
import com.mivivio.base.CCBaseActivity
import com.mivivio.utils.ResMgr

/**
 * The backup restore screen; here it only shows that it was opened.
 */
class BackupRestoreActivity : CCBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView is the whole content, with its text from the "cc_backup_restore_title"
        // string.
        setContentView(TextView(this).apply { text = ResMgr.getString("cc_backup_restore_title") })
    }
}
