/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.frame.editor.listeners;

public class UnusedPlaceholder {
}
