/*
 * Final subclass of xb that adds no members.
 */
package unnamed;

public final class EmptyList2 extends xb { }
