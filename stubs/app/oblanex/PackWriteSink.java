// Stand-in for the Play asset delivery slice writer interface: where PackEntryOutputStream puts what it does not extract.
package app.oblanex;

import java.io.IOException;

public interface PackWriteSink {

    /** Starts a new slice with this header. */
    void writeHeader(byte[] header, int len) throws IOException;

    /** Records the header of an entry that was extracted to a file. */
    void writeStoredHeader(byte[] header) throws IOException;

    /** Writes into the current slice at pos. */
    void writeAt(long pos, byte[] b, int off, int len) throws IOException;
}
