// Stand-in for the Play asset delivery slice header: one ZIP local file header (or the start of the trailer) as parsed by EntryHeaderReader.
package app.oblanex;

public final class PackEntryHeader {

    /** True for the central directory / end record that follows the last entry. */
    public boolean isTrailer;
    /** The raw header bytes as they came in. */
    public byte[] headerBytes;
    public int compressionMethod;
    /** Entry name; null for the trailer. */
    public String name;
    /** Compressed size: the data bytes that follow the header. */
    public long size;
}
