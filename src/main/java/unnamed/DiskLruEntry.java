/*
 * Keeps the file paths and edit state for one disk cache entry under a key. The constructor builds
 * two clean files and two ".tmp" dirty files through the cache's file system. newEditor hands out
 * an e00 for the cache and this entry only while every clean file still exists, and counts each
 * one handed out in lockingSourceCount.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A cache entry. Each instance comprises a key, a set of cleanFiles and
 * a set of dirtyFiles (the ".tmp" files).
 */
public final class DiskLruEntry {

    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

   public boolean readable;
    public boolean writable;

    public oc currentEditor;
    public int lockingSourceCount;

    public final DiskLruCache2 cache;

    public DiskLruEntry(final DiskLruCache2 cache, String key) {

        this.cache = cache;
        this.key = key;

        cache.getClass();
        this.lengths = new long[2];

        cache.getClass();
        this.cleanFiles = new ArrayList(2);

        cache.getClass();
        this.dirtyFiles = new ArrayList(2);

        StringBuilder fileBuilder = new StringBuilder(key).append('.');

        // truncateTo is the length of "key." so each pass builds both names and then cuts back to
        // that prefix; for key "abc" this gives "abc.0", "abc.0.tmp", "abc.1", "abc.1.tmp".
        int truncateTo = fileBuilder.length();

        cache.getClass();

        for (int i = 0; i < 2; ++i) {

            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.fileSystem.fileFor(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.fileSystem.fileFor(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final e00 newEditor() {

        // No e00 is made unless the entry is readable, not writable and has no current editor.
        if (!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }

        ArrayList cleanFiles = this.cleanFiles;

        int size = cleanFiles.size();

        for (int i = 0; i < size; ++i) {

            FileRef file = (FileRef) cleanFiles.get(i);

            if (!this.cache.fileChecker.exists(file)) {

                // A clean file is missing, so the entry is removed.
                try {
                    if (false) {
                        throw (IOException) null;
                    }

                    // A missing clean file removes the whole entry; null is returned whether
                    // removal succeeds or throws IOException.
                    this.cache.removeEntry(this);

                    return null;
                }
                catch (IOException ignored) {

                    return null;
                }
            }
        }

        // The count rises before the e00 is built, so every non-null result adds one.
        ++this.lockingSourceCount;

        return new e00(this.cache, this);
    }
}
