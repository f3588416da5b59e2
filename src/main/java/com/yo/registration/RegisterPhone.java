package com.yo.registration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yo.R;

/** The phone registration screen; here it only shows that it was opened. */
public class RegisterPhone extends Activity {
    /**
     * No intent extras are read here, including the ones forwarded to this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.register_phone_title);
        setContentView(title);
    }
}
