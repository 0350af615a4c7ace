/*
 * Reads and writes the clean_record table of JunkDatabase through one shared RecordStore and its
 * single Dao. findByPackage looks up the stored size for one package. saveAll writes each record
 * and replaces a row that conflicts with it, so saving a package again can update its size instead
 * of failing. Both methods get the database from JunkDatabase.getInstance on every call.
 */
package org.cyvolor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** The bytes the junk clean has freed per package, kept in JunkDatabase. */
public class RecordStore {

    private static final RecordStore INSTANCE = new RecordStore();
    private final Dao dao = new Dao();

    public static RecordStore getInstance() {
        return INSTANCE;
    }

    public Dao getDao() {
        return dao;
    }

    public static class Dao {

        public CleanRecord findByPackage(String packageName) {
            // Only the size column is requested, so column 0 below is the size. String.valueOf
            // turns a null package into the text "null" rather than passing null as the argument.
            Cursor cursor = JunkDatabase.getInstance().getReadableDatabase().query("clean_record",
                    new String[]{"size"}, "package = ?", new String[]{String.valueOf(packageName)},
                    null, null, null);
            try {
                // A package with no row gives null; if there are several rows, only the first is
                // read.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                CleanRecord record = new CleanRecord();
                record.setPackageName(packageName);
                record.setSize(cursor.getLong(0));
                return record;
            } finally {
                // The cursor is closed on every path, including the early null return.
                cursor.close();
            }
        }

        public void saveAll(List<CleanRecord> records) {
            SQLiteDatabase db = JunkDatabase.getInstance().getWritableDatabase();
            for (CleanRecord record : records) {
                ContentValues values = new ContentValues();
                values.put("package", record.getPackageName());
                values.put("size", record.getSize());
                // Each record is inserted on its own, outside any transaction.
                db.insertWithOnConflict("clean_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }
}
