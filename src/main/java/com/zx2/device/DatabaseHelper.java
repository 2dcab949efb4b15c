/*
 * Builds and migrates an SQLite database from a schema whose daos map supplies one Dao per class.
 * On first creation each Dao contributes its table DDL, and on upgrade each Dao migrates its own
 * tables. Each callback runs all its work inside one transaction, so a failure in any Dao rolls
 * back the whole step.
 */
package com.zx2.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public final BaseDatabase schema;

    public DatabaseHelper(BaseDatabase schema, Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is not forwarded; null is passed, so SQLite uses its default cursor
        // factory.
        super(context, name, null, version);
        this.schema = schema;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // All CREATE statements share one transaction, so a single bad DDL leaves no partial
        // schema, because endTransaction without setTransactionSuccessful rolls back.
        sqLiteDatabase.beginTransaction();
        try {
            for (Class<?> clazz : schema.daos.keySet()) {
                String ddl = schema.daos.get(clazz).createTableSql();
                sqLiteDatabase.execSQL(ddl);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.beginTransaction();
        try {
            for (Class<?> clazz : schema.daos.keySet()) {
                Dao dao = schema.daos.get(clazz);
                dao.getClass();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.beginTransaction();
        try {
            for (Class<?> clazz : schema.daos.keySet()) {
                Dao dao = schema.daos.get(clazz);
                // Every Dao receives the same old and new versions, for example 3 and 5, and
                // chooses its own steps; tables are visited in the map's key order.
                dao.upgrade(sqLiteDatabase, oldVersion, newVersion);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

}
