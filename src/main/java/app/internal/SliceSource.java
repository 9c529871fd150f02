/*
 * Exposes a byte range of another source as a source of its own, with every position clamped to
 * the wrapped source's current size. Example: a 100-byte source with offset 90 and length 20 gives
 * start 90, end 100 and size 10.
 */
package app.internal;

import common.FileByteSource;
import io.ByteSource;

import java.io.IOException;
import java.io.InputStream;

public final class SliceSource extends ByteSource {

    public final ByteSource source;
    public final long startOffset;
    public final long endOffset;

    public SliceSource(FileByteSource source, long offset, long length) {
            this.source = source;
            this.startOffset = clamp(offset);
            this.endOffset = clamp(this.startOffset + length);
    }

    @Override
    public long size() {
            return endOffset - startOffset;
    }

    /**
     * Closing the slice does not close the wrapped source.
     */
    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(long offset, long length) throws IOException {
        // The requested offset counts from the slice start, and the read ends at the slice end.
        offset = Math.min(clamp(this.startOffset + offset), this.endOffset);
        // remaining holds the absolute end position, not a count. With start 90 and end 100,
        // openStream(5, 10) gives offset 95 and end 100, so 5 bytes are read.
        long remaining = Math.min(clamp(offset + length), this.endOffset);
        return this.source.openStream(offset, remaining - offset);
    }

    /**
     * Pins a position into the range 0 to source.size(); negative values become 0.
     */
    public long clamp(long offset) {
    
            if (offset < 0) {
                    return 0;
            } else if (offset > source.size()) {
                    return source.size();
            }
            return offset;
    }
}
