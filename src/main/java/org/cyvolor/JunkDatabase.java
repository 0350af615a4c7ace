/*
 * Keeps a SQLite file named junk.db through one lazily built instance, with two file tables of the
 * same shape and a clean_record table keyed by package. Each Table object reads and writes its own
 * SQL table through the outer helper's connections, with rows keyed by path and filtered by the
 * type code the caller passes.
 */
package org.cyvolor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk index. The storage watcher writes the files it sees: new ones go to the file table,
 * new and rewritten ones to the cache table. RecordStore keeps its clean records here too.
 */
public class JunkDatabase extends SQLiteOpenHelper {

    private static JunkDatabase instance;

    private final Table cacheTable = new Table("cache");
    private final Table fileTable = new Table("file");

    private JunkDatabase(Context context) {
        // Schema version 1 with an empty onUpgrade: a change to the tables in onCreate reaches
        // existing installs only with a higher version and real upgrade code.
        super(context, "junk.db", null, 1);
    }

    public static synchronized JunkDatabase getInstance() {
        if (instance == null) {
            instance = new JunkDatabase(AppContext.get());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"cache", "file"}) {
            // Size is a TEXT column, and query reads it back with getString for setSize.
            db.execSQL("CREATE TABLE " + table + " (path TEXT PRIMARY KEY, name TEXT, type INTEGER, size TEXT)");
        }
        db.execSQL("CREATE TABLE clean_record (package TEXT PRIMARY KEY, size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Table getCacheTable() {
        return cacheTable;
    }

    public Table getFileTable() {
        return fileTable;
    }

    /** One table of files, keyed by path. */
    public class Table {
        private final String name;

        Table(String name) {
            this.name = name;
        }

        public void insert(ScanResultItem item) {
            ContentValues values = new ContentValues();
            values.put("path", item.getPath());
            values.put("name", item.getName());
            values.put("type", item.getType());
            values.put("size", item.getSize());
            // Replace on conflict makes insert an upsert: a second insert for the same path
            // overwrites its name, type and size instead of failing.
            getWritableDatabase().insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The rows of one file type. */
        public List<ScanResultItem> query(int type) {
            List<ScanResultItem> items = new ArrayList<>();
            // The type is bound as a string argument; SQLite applies the INTEGER column's
            // affinity, so it still compares as a number.
            Cursor cursor = getReadableDatabase().query(name, null, "type = ?",
                    new String[]{String.valueOf(type)}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    ScanResultItem item = new ScanResultItem();
                    item.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    item.setName(cursor.getString(cursor.getColumnIndex("name")));
                    item.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    item.setSize(cursor.getString(cursor.getColumnIndex("size")));
                    items.add(item);
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
            return items;
        }

        public void delete(String path) {
            getWritableDatabase().delete(name, "path = ?", new String[]{path});
        }
    }
}
