// Stand-in for the support library's FragmentActivity: adds fragments into a container and drives their lifecycle.
package com.mivivio.android.support.v4.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    public void addFragment(ViewGroup container, Fragment fragment) {
        fragments.add(fragment);
        // Attaches and creates the fragment at once, whereas library transactions commit
        // asynchronously.
        fragment.attach(this, container);
        if (resumed) {
            fragment.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (Fragment fragment : fragments) {
            fragment.onPause();
        }
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments) {
            fragment.detach();
        }
        fragments.clear();
        super.onDestroy();
    }
}
