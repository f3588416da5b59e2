/*
 * Finds the view with the given id in this view's hierarchy, or null.
 */
package app.ui;

import android.view.View;

public final class ViewUtils {
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
