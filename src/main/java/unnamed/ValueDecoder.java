/*
 * Tests whether a source is supported and decodes it to LoadData at a given size.
 */
package unnamed;

public interface ValueDecoder {

   boolean handles(Object source);

   LoadData decode(Object source, int width, int height, CacheOptions options);
}
