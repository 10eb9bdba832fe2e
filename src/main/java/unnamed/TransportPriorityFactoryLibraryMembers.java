package unnamed;

import android.os.SystemClock;

import androidx.collection.ArraySet;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One class implements many callbacks. Methods that switch on kind change behaviour with it, and
 * the rest ignore it.
 */
/**
 * The library members (Kotlin, coroutines, okio, Glide, Firebase) that R8 merged into
 * TransportPriorityFactory, moved aside: nothing in the app reaches them.
 */
public final class TransportPriorityFactoryLibraryMembers
implements LongPairCallback,
OptionTransformer,
ObjectCreator,
ValueSupplier,
ConvertibleSource,
ContextKey {
    public static TransportPriorityFactory instance;
    private final int kind;


    /**
     * The comparison ignores case, so names ending in ".CLASS" also count as class files.
     */
    public static final boolean isNotClassFile(FileRef fileRef) {
        FileRef root = ClasspathFileSystem.ROOT;
        return !StringMatching.endsWith(fileRef.name(), ".class", true);
    }

    /**
     * The path text is written into a buffer and then parsed. normalize is passed straight through
     * to the parser.
     */
    public static FileRef fromString(String path, boolean normalize) {
        Intrinsics.r(path, "<this>");
        ByteSequence separator = PathParser.SEPARATOR_BYTES;
        TextBuffer buffer = new TextBuffer();
        buffer.writeString(path);
        return PathParser.parse(buffer, normalize);
    }

    public static FileRef fromFile(File file) {
        String separator = FileRef.SEPARATOR;
        Intrinsics.r(file, "<this>");
        String path = file.toString();
        Intrinsics.q(path, "toString(...)");
        // File paths are always parsed without normalizing.
        return fromString(path, false);
    }

    private final void ignoreInitFailure(Exception exception) {
    }

    private final void ignoreLoadFailure(Exception exception) {
    }

    private final void ignoreSaveFailure(Exception exception) {
    }

    private final void ignoreSyncFailure(Exception exception) {
    }

    @Override
    public CommandFlow convert(SubscriptionCountFlow subscriptionCount) {
        // Kind 18 returns a StartCollector. Every other kind wraps the subscription count in a
        // LazyStartBlock.
        switch (this.kind) {
            case 18: {
                ShareCommand command = ShareCommand.START;
                return new StartCollector();
            }
            default: {
                LazyStartBlock block = new LazyStartBlock(subscriptionCount, null);
                return new BlockFlow(block);
            }
        }
    }

    @Override
    public void onRange(long start, long end) {
    }

    @Override
    public Object create() {
        try {
            // Every Java platform must support SHA-256, so the catch only rethrows the checked
            // exception as an unchecked one.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            throw new RuntimeException(noSuchAlgorithmException);
        }
    }

    public long currentTimeMillis() {
        // Kind 21 uses elapsedRealtime, which is monotonic since boot and ignores wall-clock
        // changes. Other kinds use wall-clock time.
        switch (this.kind) {
            case 21: {
                return SystemClock.elapsedRealtime();
            }
            default: {
                return System.currentTimeMillis();
            }
        }
    }

    /**
     * Configures DEFAULT with 30000, HIGHEST with 1000, and VERY_LOW with 86400000 (one day in
     * milliseconds), with VERY_LOW limited to DEVICE_IDLE. All three share 86400000 as the second
     * value.
     */
    @Override
    public Object get() {
        TransportPriorityFactory transportPriorityFactory = new TransportPriorityFactory(26);
        HashMap hashMap = new HashMap();
        TransportPriority defaultPriority = TransportPriority.DEFAULT;
        Set set = Collections.EMPTY_SET;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(defaultPriority, new PriorityConfig(30000L, 86400000L, set));
        TransportPriority highestPriority = TransportPriority.HIGHEST;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(highestPriority, new PriorityConfig(1000L, 86400000L, set));
        TransportPriority veryLowPriority = TransportPriority.VERY_LOW;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        SchedulerFlag[] flags = {SchedulerFlag.DEVICE_IDLE};
        Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, new PriorityConfig(86400000L, 86400000L, idleFlags));
        // Throws if any TransportPriority constant lacks an entry, so a new enum value needs a
        // config added here.
        if (hashMap.keySet().size() < TransportPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new SchedulerSettings(transportPriorityFactory, hashMap);
    }



    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        // Kinds 18 and 19 name the eager and lazy sharing strategies. Any other kind uses the
        // default text.
        switch (this.kind) {
            case 18: {
                return "SharingStarted.Eagerly";
            }
            case 19: {
                return "SharingStarted.Lazily";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * The no-argument constructor always produces kind 8.
     */
    public TransportPriorityFactoryLibraryMembers() {
        this.kind = 8;
        new ArraySet();
        new HashMap();
    }
}
