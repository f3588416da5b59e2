package app.ui;

import androidx.lifecycle.Observer;

/** The app's observer of LiveData: each value is handed to accept. */
public interface ValueObserver extends Observer<Object> {
    void accept(Object o);

    @Override
    default void onChanged(Object value) {
        // Forwards every value unchanged, null included.
        accept(value);
    }
}
