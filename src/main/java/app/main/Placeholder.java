/*
 * Empty class with no fields or methods.
 */
package app.main;

public class Placeholder {
}
