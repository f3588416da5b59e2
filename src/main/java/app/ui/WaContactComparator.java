package app.ui;

/**
 * Orders entries by name, those whose name starts with a letter first.
 */
public class WaContactComparator extends ContactComparator {
    public WaContactComparator(ChatStore chatStore, ChatFilter chatFilter) {
        super(chatStore, chatFilter);
    }

    @Override
    public int compare(ContactEntry a, ContactEntry b) {
        // Names must be non-empty, because charAt(0) throws on an empty name. Names starting with
        // a non-letter such as "1" sort last.
        int order = Boolean.compare(!Character.isLetter(name(a).charAt(0)), !Character.isLetter(name(b).charAt(0)));
        return order != 0 ? order : super.compare(a, b);
    }
}
