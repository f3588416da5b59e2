package app.ui;

import java.util.List;

/**
 * A row inviting a contact to the app; contacts holds every contact of that name.
 */
public class InviteContactItem extends ContactItem {
    public final List<ContactEntry> contacts;

    public InviteContactItem(ContactEntry entry, List<ContactEntry> contacts) {
        super(entry);
        // entry labels the row, and contacts all share its name.
        this.contacts = contacts;
    }
}
