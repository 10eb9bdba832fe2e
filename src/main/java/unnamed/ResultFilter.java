package unnamed;

/**
 * Declares a filter that can report emptiness and test image options.
 */
public interface ResultFilter {
   boolean isEmpty();

   boolean matches(ImageOptions options);
}
