package app.ui;

import android.app.Activity;

import com.mivivio.base.CCBaseActivity;

/** A chat's activity: its chat and the context its chat's views live in. */
public class BaseActivity extends CCBaseActivity {
    public ChatJid chatJid;
    /**
     * Starts as this activity itself.
     */
    public Activity chatContext = this;
}
