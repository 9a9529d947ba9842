package app.database;

/**
 * Interface to manage database
 */
public interface LocalDatabase {
}
