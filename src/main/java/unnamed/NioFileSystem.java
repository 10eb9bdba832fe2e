/*
 * Implements file moves and metadata lookups on java.nio.file. atomicMove requests an atomic move
 * that replaces the target. It turns NoSuchFileException into FileNotFoundException and
 * UnsupportedOperationException into IOException. metadataOrNull reads basic attributes without
 * following links and builds a FileInfo, returning null when a FileSystemException occurs. Other
 * throwables from either method go through sneakyThrow, which rethrows checked exceptions without
 * declaring them.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends BaseFileSystem  {

      // A zero time means the file system does not record it
      public static Long fileTimeToMillis(FileTime time) {
         // For example, a time of 0 ms gives null, while 1500 ms stays 1500.
         long millis = time.toMillis();
         return millis != 0L ? millis : null;
      }

      @Override
      public final void atomicMove(FileRef source, FileRef target) {
         try {
            try {
               Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
               throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
               throw new IOException("atomic move not supported");
            }
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final FileInfo metadataOrNull(FileRef path) {
         try {
            Path nioPath = path.toNioPath();

            BasicFileAttributes attributes;
            try {
               // With NOFOLLOW_LINKS a symlink reports its own attributes, so isSymbolicLink can
               // be true below.
               attributes = Files.readAttributes(nioPath, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
            } catch (FileSystemException e) {
               // Any FileSystemException, including a missing file, yields null rather than an
               // error.
               return null;
            }

            // Only symlinks have their target read; the target text becomes a FileRef through
            // TransportPriorityFactory.fromString with false.
            Path symlinkTarget = attributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            boolean isRegularFile = attributes.isRegularFile();
            boolean isDirectory = attributes.isDirectory();
            FileRef fromString;
            if (symlinkTarget != null) {
               String separator = FileRef.SEPARATOR;
               fromString = TransportPriorityFactory.fromString(symlinkTarget.toString(), false);
            } else {
               fromString = null;
            }
            Long size = attributes.size();

            FileTime creationTime = attributes.creationTime();
            // Each timestamp is null when absent or zero.
            Long createdAtMillis = creationTime != null ? fileTimeToMillis(creationTime) : null;
            FileTime lastModifiedTime = attributes.lastModifiedTime();
            Long lastModifiedAtMillis = lastModifiedTime != null ? fileTimeToMillis(lastModifiedTime) : null;
            FileTime lastAccessTime = attributes.lastAccessTime();
            Long lastAccessedAtMillis = lastAccessTime != null ? fileTimeToMillis(lastAccessTime) : null;

            return new FileInfo(isRegularFile, isDirectory, fromString, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis);
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final String toString() {
         return "NioSystemFileSystem";
      }

      // Rethrows checked exceptions without declaring them
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
         // RuntimeException return type lets callers write throw sneakyThrow(...).
         throw (T) thrown;
      }
   }
