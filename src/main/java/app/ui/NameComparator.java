/*
 * Adapts ChatFilter.compare to Comparator, so sorting strings ignores case and accents and treats
 * null as an empty string.
 */
package app.ui;

import java.util.Comparator;

/**
 * Orders names as ChatFilter reads them.
 */
public class NameComparator implements Comparator<String> {
    private final ChatFilter chatFilter;

    public NameComparator(ChatFilter chatFilter) {
        this.chatFilter = chatFilter;
    }

    @Override
    public int compare(String a, String b) {
        return chatFilter.compare(a, b);
    }
}
