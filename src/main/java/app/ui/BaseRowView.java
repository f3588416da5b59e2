package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of a list; type tells rows of different kinds apart. */
public class BaseRowView extends LinearLayout {
    public final int type;

    public BaseRowView(Context context) {
        // Rows made without a type get type 0.
        this(context, 0);
    }

    public BaseRowView(Context context, int type) {
        super(context);
        this.type = type;
    }
}
