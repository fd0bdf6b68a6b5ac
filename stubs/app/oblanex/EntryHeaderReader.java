// Stand-in for the Play asset delivery header reader: collects the bytes of one ZIP local file header (little-endian) from a stream that arrives in pieces.
package app.oblanex;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class EntryHeaderReader {

    static final int LOCAL_HEADER = 0x04034b50;
    static final int FIXED = 30;

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    private ByteBuffer fixed() {
        return ByteBuffer.wrap(this.buffer.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Header length once the fixed part is in: 30 plus name and extra for a local header, 30 for the trailer. */
    private int needed() {
        if (this.buffer.size() < FIXED) {
            return FIXED;
        }
        ByteBuffer b = fixed();
        return b.getInt(0) != LOCAL_HEADER ? FIXED : FIXED + (b.getShort(26) & 0xffff) + (b.getShort(28) & 0xffff);
    }

    /**
     * Takes bytes until the header is complete and returns how many of these len bytes it took,
     * or -1 when it took them all and the header is still incomplete.
     */
    public int read(byte[] b, int off, int len) {
        int taken = 0;
        while (taken < len) {
            int n = Math.min(len - taken, needed() - this.buffer.size());
            this.buffer.write(b, off + taken, n);
            taken += n;
            if (this.buffer.size() == needed()) {
                return taken;
            }
        }
        return -1;
    }

    /** The completed header; the reader starts over for the next one. */
    public PackEntryHeader takeHeader() {
        PackEntryHeader header = new PackEntryHeader();
        header.headerBytes = this.buffer.toByteArray();
        ByteBuffer b = fixed();
        header.isTrailer = b.getInt(0) != LOCAL_HEADER;
        if (!header.isTrailer) {
            header.compressionMethod = b.getShort(8) & 0xffff;
            header.size = b.getInt(18) & 0xffffffffL;
            header.name = new String(header.headerBytes, FIXED, b.getShort(26) & 0xffff, StandardCharsets.UTF_8);
        }
        this.buffer.reset();
        return header;
    }
}
