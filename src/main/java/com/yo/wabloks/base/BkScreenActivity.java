/*
 * Activity that adds its BkScreenFragment, held in a public final field that tests read, to the
 * content view.
 */
package com.yo.wabloks.base;

import android.os.Bundle;

import com.mivivio.base.CCBaseActivity;

/** Shows one BkScreenFragment. */
public class BkScreenActivity extends CCBaseActivity {
    public final BkScreenFragment fragment = new BkScreenFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(findViewById(android.R.id.content), fragment);
    }
}
