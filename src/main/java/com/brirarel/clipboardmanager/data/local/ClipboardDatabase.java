/*
 * Abstract database type whose one member hands out the clipboard DAO.
 */
package com.brirarel.clipboardmanager.data.local;

import dao.ClipboardDao;

import p1.d0_2;

public abstract class ClipboardDatabase extends d0_2 {
    public abstract ClipboardDao clipboardDao();
}
