package app.ui;

/**
 * A section title in the contact picker list.
 */
public class SectionHeaderItem {
    public final String title;

    public SectionHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // toString gives the title, so rows built from an item's text show it directly.
        return title;
    }
}
