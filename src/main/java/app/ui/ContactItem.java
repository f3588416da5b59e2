package app.ui;

/**
 * A chat or contact row in the contact picker list.
 */
public class ContactItem {
    public final ContactEntry entry;

    public ContactItem(ContactEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        // Shows the full name, or the number or status label when there is no name.
        return ChatStore.getInstance().getDisplayName(entry, -1, false, true);
    }
}
