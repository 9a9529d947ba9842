/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package app.cut;

public class Placeholder {}
