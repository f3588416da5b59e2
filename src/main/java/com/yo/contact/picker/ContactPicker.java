/*
 * Activity that hands its launch intent's extras to a ContactPickerFragment as the fragment's
 * arguments and adds that fragment to the content view.
 */
package com.yo.contact.picker;

import android.os.Bundle;

import com.mivivio.base.CCBaseActivity;

/**
 * Shows the contact picker; the intent's extras are its mode flags.
 */
public class ContactPicker extends CCBaseActivity {
    final ContactPickerFragment fragment = new ContactPickerFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Passing an empty Bundle when there are no extras keeps getArguments() non-null, which
        // the fragment's load() reads without a check.
        fragment.setArguments(extras == null ? new Bundle() : extras);
        addFragment(findViewById(android.R.id.content), fragment);
    }
}
