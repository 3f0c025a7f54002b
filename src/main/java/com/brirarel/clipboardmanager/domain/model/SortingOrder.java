/*
 * Four sort choices, by name or by date, each ascending or descending. The entries list is built
 * once when the enum loads.
 */
package com.brirarel.clipboardmanager.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import p4.m_2;

public enum SortingOrder {
    NAME_ASC,
    NAME_DESC,
    DATE_ASC,
    DATE_DESC;

    private static final EnumEntries $ENTRIES;

    static {
        m_2.f("entries", values());
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
