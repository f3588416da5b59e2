package app.ui;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Reads names the way a user searches and sorts them: case and accents left out.
 */
public class ChatFilter {
    public String normalize(String text) {
        // Null reads as empty. NFD splits accents off, so removing \p{M} turns "é" into "e".
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    public int compare(String a, String b) {
        return normalize(a).compareTo(normalize(b));
    }
}
