package unnamed;

import java.io.IOException;

/**
 * Decodes a model into a {@link Resource}.
 */
public interface ResourceDecoder {
  /**
   * Returns {@code true} if this decoder can handle the given model.
   */
  boolean handles( Object model, CacheOptions options) throws IOException;

  /**
   * Decodes the model at the given width and height.
   */
 
  Resource decode(Object model,
                  int width,
                  int height,
                   CacheOptions options) throws IOException;
}
