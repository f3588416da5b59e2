// Stand-in for the support library's PagerAdapter: gives the pager its page count and page views.
package com.mivivio.android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds the page at position to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
