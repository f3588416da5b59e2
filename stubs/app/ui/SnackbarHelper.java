// Stand-in for Material's Snackbar: shows the text as a Toast for the duration (0 short, 1 long).
package app.ui;

import android.view.View;
import android.widget.Toast;

public final class SnackbarHelper {
    public static Toast make(View view, CharSequence text, int duration) {
        return Toast.makeText(view.getContext(), text, duration);
    }
}
