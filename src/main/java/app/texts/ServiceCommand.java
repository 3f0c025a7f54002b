package app.texts;

import enums.EnumEntries;
import enums.EnumEntriesList;

/**
 * Commands sent to the clipboard service to start or stop it.
 */
public enum ServiceCommand {
    START,
    STOP;

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
