/*
 * Keeps a per-chat banner switch in the default shared preferences under "banner_" plus the jid's
 * toString, defaulting to on, and shows the chat screen's banner view with the menu state's text.
 * init must run before isEnabledFor or setEnabledFor, since settings stays null until then.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yo.R;

/** A chat's banner: on or off per chat in the settings, and showing it. */
public final class BannerUtils {
    static SharedPreferences settings;

    public static void init(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isEnabledFor(ChatJid chatJid) {
        return settings.getBoolean("banner_" + chatJid, true);
    }

    public static void setEnabledFor(ChatJid chatJid, boolean enabled) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        settings.edit().putBoolean("banner_" + chatJid, enabled).apply();
    }

    public static void showFor(Activity chatContext, MenuStateHolder menuState) {
        ConversationBanner banner = chatContext.findViewById(R.id.banner);
        banner.setText(menuState.bannerText);
        banner.setVisibility(ConversationBanner.VISIBLE);
    }
}
