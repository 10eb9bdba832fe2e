/*
 * Adapts two input kinds to BitmapSampler decoding: kind 0 takes a ByteBuffer, and any other kind
 * takes a ParcelFileDescriptor. canDecode casts the input to the kind's type and then returns
 * true, so an input of the wrong type throws a ClassCastException instead of giving false. decode
 * wraps the input in an ActivityCardBinding reader built from the sampler's parser list and byte
 * pool. It then passes that reader, the requested size and the options to the sampler's decode
 * with the shared default encoder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferResourceDecoder implements SourceDecoder {
    /**
     * Set once at construction: 0 selects the ByteBuffer path and every other value selects the
     * file-descriptor path.
     */
    public final int kind;
    public final BitmapSampler sampler;

    public BufferResourceDecoder(BitmapSampler bitmapSampler, int i) {
        this.kind = i;
        this.sampler = bitmapSampler;
    }

    @Override 
    public final boolean canDecode(Object obj, CacheOptions options) {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                this.sampler.getClass();
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                this.sampler.getClass();
                return true;
        }
    }

    @Override 
    public final DecodedResource decode(Object obj, int i, int i2, CacheOptions options) throws IOException {
        ActivityCardBinding reader;
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                AtomicReference bufferRef = MappedFiles.bufferRef;
                // The buffer is read through a WrappingInputStream, whereas the descriptor path
                // passes the descriptor straight to a different reader constructor.
                WrappingInputStream inputStream = new WrappingInputStream(byteBuffer);
                GifResourceEncoder encoder = BitmapSampler.defaultEncoder;
                BitmapSampler bitmapSampler = this.sampler;
                ArrayList list = bitmapSampler.parsers;
                BytePool bytePool = bitmapSampler.bytePool;
                reader = new ActivityCardBinding(bytePool, inputStream, list);
                return bitmapSampler.decode(reader, i, i2, options, encoder);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                BitmapSampler bitmapSampler2 = this.sampler;
                ArrayList list2 = bitmapSampler2.parsers;
                BytePool bytePool2 = bitmapSampler2.bytePool;
                reader = new ActivityCardBinding(parcelFileDescriptor, list2, bytePool2);
                return bitmapSampler2.decode(reader, i, i2, options, BitmapSampler.defaultEncoder);
        }
    }
}
