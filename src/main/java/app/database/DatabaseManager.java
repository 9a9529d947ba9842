/*
 * Creates a single DatabaseHelper for db.sqlite bound to the given context; SQLiteOpenHelper opens
 * nothing until a database is requested.
 */
package app.database;

import android.content.Context;

/**
 * Manage the database
 */
public class DatabaseManager implements LocalDatabase {

    public Context context;
    public DatabaseHelper sqliteHelper;

    public DatabaseManager(Context context) {
        this.context = context;
        sqliteHelper = new DatabaseHelper(context, "db.sqlite");
    }
}
