/*
 * Wraps SQLiteOpenHelper for a named database at version 1, with empty onCreate and onUpgrade, so
 * no schema is created or migrated here.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper
 */
public class DatabaseHelper extends SQLiteOpenHelper implements LocalDatabase {

    public Context context;
    public String databasePath, databaseName;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        this.context = context;
        this.databaseName = dbName;
        databasePath = "data/data/" + this.context.getPackageName() + "/";
    }

    /**
     * Closes the separately held database field when it is set, then the helper's own connection;
     * it is synchronized, like the parent's close.
     */
    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
