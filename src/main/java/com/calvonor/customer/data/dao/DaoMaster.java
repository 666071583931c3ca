/*
 * Opens the app's greenDAO database at schema version 1 and hands out sessions on it. On first
 * open the helpers create tables through createAllTables. When the stored version is lower than
 * SCHEMA_VERSION, DevOpenHelper drops and recreates them. Both table methods are empty, so neither
 * step changes the database yet.
 */
package com.calvonor.customer.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app database (schema version 1, no entities yet).
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Both the master and the helpers receive this value, so raising it makes DevOpenHelper run
     * onUpgrade on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
    }

    public static void dropAllTables(Database db, boolean ifExists) {
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    public DaoSession newSession() {
        // Session identity scope is the default when no type is given.
        return new DaoSession(db, IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created at this schema version.
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates all tables on an upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops before creating, so onCreate starts without the old tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
