package app.ui;

import android.view.Menu;

import com.yo.R;

/** A chat's activity with an options menu built from its menu state. */
public class MenuActivity extends BaseActivity {
    public MenuStateHolder menuState;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuState must be set first. Ids 1 (mute) and 2 (banners) tell the items apart.
        menu.add(0, 1, 0, menuState.muteTitle);
        menu.add(0, 2, 0, R.string.chat_banners);
        return super.onCreateOptionsMenu(menu);
    }
}
