package app.ui;

import java.util.List;

/**
 * A contact picker list and the search it was built for.
 */
public class ContactPickerResult {
    public final List<Object> items;
    /**
     * Null, as in ChatStore.matches, means no filter.
     */
    public final List<?> searchTokens;

    public ContactPickerResult(List<Object> items, List<?> searchTokens) {
        this.items = items;
        this.searchTokens = searchTokens;
    }
}
