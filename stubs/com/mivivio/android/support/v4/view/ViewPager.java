// Stand-in for the support library's ViewPager: shows its adapter's current page and moves one page on a swipe.
package com.mivivio.android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.instantiateItem(this, currentItem);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * smoothScroll is ignored, item is not clamped, and onPageSelected fires even for the current
     * page; the library clamps and fires only on a change.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        removeAllViews();
        adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            for (OnPageChangeListener listener : listeners) {
                listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_UP && dragging) {
            // Only the dragging state is ever reported; the library also reports settling and
            // idle.
            dragging = false;
            // A swipe over a third of the width moves one page against its direction.
            int next = currentItem - (int) Math.signum(dx);
            if (Math.abs(dx) > getWidth() / 3f && next >= 0 && next < adapter.getCount()) {
                setCurrentItem(next, true);
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
