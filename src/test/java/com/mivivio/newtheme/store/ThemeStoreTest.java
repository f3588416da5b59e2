/*
 * Robolectric tests of ThemeStoreActivity against files written before each test: two local themes
 * in themes.json and one store theme in theme_store/s with a theme.json and a video.mp4. The
 * activity fills its grids asynchronously, so each check waits with await until the condition
 * holds or the tries run out. The first test covers the combined grid, video playback and
 * confirmed deletion. The second covers the local grid with a theme marked current, opening a
 * preview, and refusing to delete that theme.
 */
package com.mivivio.newtheme.store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;
import com.mivivio.utils.ResMgr;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private Context app;

    @Before
    public void seed() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Local B has no color entry.
        Files.writeString(new File(app.getFilesDir(), "themes.json").toPath(),
                "[{\"id\":\"a\",\"name\":\"Local A\",\"color\":\"#FFCC00\"},{\"id\":\"b\",\"name\":\"Local B\"}]");
        File store = new File(app.getFilesDir(), "theme_store/s");
        store.mkdirs();
        Files.writeString(new File(store, "theme.json").toPath(), "{\"name\":\"Store S\",\"color\":\"#3366FF\"}");
        Files.writeString(new File(store, "video.mp4").toPath(), "video");
    }

    @Test
    public void combinedGridShowsStoreAndLocalThemesPlaysVideoAndDeletesOnConfirm() throws Exception {
        Activity activity = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        GridView grid = grid(activity, "cc_combined_themes");
        // Two local themes plus one store theme make three tiles, with the store theme last, at
        // index 2.
        await(() -> grid.getChildCount() == 3);
        assertEquals("Store S", name(grid, 2));
        ShadowVideoView video = shadowOf((VideoView) grid.getChildAt(2).findViewById(ResMgr.getId("cc_theme_video")));
        // The video is expected to play from theme_videos/s under the app files dir, not from the
        // store folder it was written to.
        await(() -> new File(app.getFilesDir(), "theme_videos/s").getPath().equals(video.getVideoPath()));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Deletes the first tile, Local A, and confirms with the dialog's positive button; Local B
        // then moves to index 0.
        grid.getChildAt(0).findViewById(ResMgr.getId("cc_theme_delete")).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> grid.getChildCount() == 2);
        assertEquals("Local B", name(grid, 0));
    }

    @Test
    public void localGridOpensPreviewAndOnlyToastsForThemeInUse() throws Exception {
        // commit() writes synchronously, so the activity sees "a" as the current theme when it
        // starts.
        app.getSharedPreferences("theme", 0).edit().putString("current_theme_id", "a").commit();
        Intent intent = new Intent(app, ThemeStoreActivity.class).putExtra("from", "home");
        Activity activity = Robolectric.buildActivity(ThemeStoreActivity.class, intent).setup().get();
        GridView grid = grid(activity, "cc_local_themes");
        await(() -> grid.getChildCount() == 2);
        // With "a" as the current theme, the grid is expected to have position 1 selected.
        assertEquals(1, grid.getSelectedItemPosition());

        grid.getChildAt(1).performClick();
        // The preview intent must carry the "from" extra that was given to the store.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("home", preview.getStringExtra("from"));

        // Deleting tile 0 must only toast the in-use message and open no confirm dialog.
        grid.getChildAt(0).findViewById(ResMgr.getId("cc_theme_delete")).performClick();
        assertEquals(ResMgr.getString("cc_cant_delete_theme_in_use"), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static GridView grid(Activity activity, String container) {
        // Both grid containers hold a child with the same cc_grid_view id, so the lookup is scoped
        // to the named container first.
        return activity.findViewById(ResMgr.getId(container)).findViewById(ResMgr.getId("cc_grid_view"));
    }

    private static String name(GridView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(ResMgr.getId("cc_theme_name"))).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each time. That allows
        // at least 5 s of sleeping before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
