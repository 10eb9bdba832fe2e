package unnamed;

/**
 * Declares no members of its own beyond its two parent interfaces.
 */
public interface CheckableSerializer extends KeyPathElement, Content2 {}
