package app.ui;

/**
 * The app's fragment, with strings formatted from its resources.
 */
public class WaFragment extends Fragment {
    public String getFormattedString(int resId, Object... args) {
        // Formats the resource string with args, as String.format does.
        return getString(resId, args);
    }
}
