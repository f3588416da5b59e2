/*
 * Robolectric test that starts one activity, named by the "screen" system property, with a launch
 * intent built from the "extras" property. The activity is set up and pending main-looper work is
 * run. The decor view is then walked for visible text and drawn into a bitmap of its own size,
 * which is written as a PNG to target/ under the activity's simple class name. Native graphics
 * mode lets the drawing produce real pixels.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen as a user would, under Robolectric (the host here): prints the texts on screen
 * and writes a picture of it to target/. Run: mvn -q test -Dtest=Launch [-Dscreen=CLASS] [-Dextras=k=v,...]
 * (true and false give booleans).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "com.mivivio.highlight_features.FeaturesHighlightStaticActivity");
        // A class that is not an Activity fails here with a ClassCastException from asSubclass.
        Class<? extends Activity> type = Class.forName(screen).asSubclass(Activity.class);
        Intent intent = new Intent();
        // Each comma-separated entry splits at its first '=': "scan_qr=true" becomes a boolean
        // extra, "jid=1@x" a string, and "a=b=c" the string "b=c" under "a". The empty default
        // gives one entry "" with no name, which is skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String name = extra.substring(0, Math.max(extra.indexOf('='), 0));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(name, Boolean.parseBoolean(value));
            } else if (!name.isEmpty()) {
                intent.putExtra(name, value);
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup, so views are laid out before their size and text are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, LiteCameraActivity gives target/LiteCameraActivity.png; FileOutputStream
        // does not create the directory.
        String file = "target/" + type.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void print(View view) {
        // Walks depth-first, printing a parent's text before its children's. Only shown TextViews
        // with non-empty text print, and buttons count as TextViews.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
