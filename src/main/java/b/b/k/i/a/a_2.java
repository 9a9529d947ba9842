/*
 * Declares an interface with no members.
 */
package b.b.k.i.a;

public interface a_2 {}
