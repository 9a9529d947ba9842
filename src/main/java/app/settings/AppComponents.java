/*
 * Process-wide holder for the preference store and the database manager. init must run before
 * getInstance, which otherwise throws IllegalStateException.
 */
package app.settings;

import android.content.Context;

import app.database.DatabaseManager;

/**
 * Components that application have
 */
public class AppComponents {

    public static AppComponents instance;
    public PreferenceStore preferences;
    public DatabaseManager database;

    public static AppComponents getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized");
        }
        return instance;
    }

    /**
     * Each call replaces the instance and builds fresh components from the given context.
     */
    public static void init(Context context) {
        instance = new AppComponents();
        instance.preferences = new PreferenceStore(context);
        instance.database = new DatabaseManager(context);
    }
}
