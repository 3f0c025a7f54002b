/*
 * Two commands, START and STOP; ENTRIES is built once from values() and returned by getEntries.
 */
package app.texts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceCommand {
    START,
    STOP;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
