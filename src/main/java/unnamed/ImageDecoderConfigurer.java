/*
 * Static helpers that each apply one setting to an ImageDecoder: the hardware allocator, the
 * software allocator, or the low-RAM memory size policy.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderConfigurer {

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Selects MEMORY_POLICY_LOW_RAM, which lets the decoder favour lower memory use over full
     * quality.
     */
    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    // Only checks that the argument is an ImageDecoder.Source.
    public static void checkSource(Object source) {
        // A null argument passes the cast. Any other object that is not a Source throws
        // ClassCastException.
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
