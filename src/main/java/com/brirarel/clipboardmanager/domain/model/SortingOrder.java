package com.brirarel.clipboardmanager.domain.model;

import l5.a_2;
import l5.b_2;

import p4.m_2;

public enum SortingOrder {
    NAME_ASC,
    NAME_DESC,
    DATE_ASC,
    DATE_DESC;

    private static final a_2 $ENTRIES;

    static {
        m_2.f("entries", values());
        // Built once at class load from values(), so the entry order matches declaration order:
        // NAME_ASC, NAME_DESC, DATE_ASC, DATE_DESC.
        $ENTRIES = new b_2(values());
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
