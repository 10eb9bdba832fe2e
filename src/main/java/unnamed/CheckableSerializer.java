/*
 * Marker interface joining the Lottie KeyPathElement and Content types.
 */
package unnamed;

public interface CheckableSerializer extends com.airbnb.lottie.model.KeyPathElement, com.airbnb.lottie.animation.content.Content {}
