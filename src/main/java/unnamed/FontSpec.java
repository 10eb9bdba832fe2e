/*
 * A mutable pair of a font size and a font family name.
 */
package unnamed;

public final class FontSpec {
   public float size;
   public String family;
}
