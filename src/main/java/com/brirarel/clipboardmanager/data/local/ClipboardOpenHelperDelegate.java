/*
 * Gives Room's open helper the clip table's schema and its lifecycle hooks. Create and drop run
 * the SQL below, opening hands the database to the `d0_2` object, and the create and migrate hooks
 * do nothing.
 */
package com.brirarel.clipboardmanager.data.local;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import p1.d0_2;

/**
 * The open-helper delegate of ClipboardDatabase: creates, drops and opens `clipboard_table`.
 */
public final class ClipboardOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final d0_2 database;

    public ClipboardOpenHelperDelegate(d0_2 database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row; a null title is
        // allowed, but text and timestamp are not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_table` (`title` TEXT, `text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `clipboard_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every database opened here is reported as valid, with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
