/*
 * Activity that adds its SharedFilePreviewDialogFragment to the content view. The fragment sits in
 * a public final field, so callers such as RowsTest can reach the fragment and its row after
 * setup.
 */
package com.yo.contact.picker;

import android.os.Bundle;

import com.mivivio.base.CCBaseActivity;

/** Shows one SharedFilePreviewDialogFragment. */
public class SharedFilePreviewActivity extends CCBaseActivity {
    public final SharedFilePreviewDialogFragment fragment = new SharedFilePreviewDialogFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(findViewById(android.R.id.content), fragment);
    }
}
