package app.ui;

/**
 * The app's fragment base.
 */
public class Fragment extends com.mivivio.android.support.v4.app.Fragment {
}
