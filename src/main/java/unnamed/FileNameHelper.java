package unnamed;

/**
 * Builds the names of the photos the upload forms take: prefix, time stamp and suffix joined.
 */
public final class FileNameHelper {
    private FileNameHelper() {
    }

    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String buildFileName(String prefix, String middle, String suffix) {
        return concat(prefix, middle, suffix);
    }
}
