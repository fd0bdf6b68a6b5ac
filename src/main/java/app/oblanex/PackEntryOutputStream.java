/*
 * Splits an incoming stream of pack entries into headers and bodies. An EntryHeaderReader collects
 * header bytes until a full header is parsed, and then that entry's body is routed. Uncompressed
 * (method 0) entries that are not directories are written straight to a file under outputDir.
 * Other entries and the trailer go to the PackWriteSink at computed offsets. currentHeader,
 * remainingBytes and writtenBytes carry over from one write call to the next, so the caller may
 * feed the data in chunks of any size.
 */
package app.oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PackEntryOutputStream extends OutputStream {

    public final File outputDir;
    public final PackWriteSink writeSink;

    /**
     * Keeps a partly read header across write calls until it is complete.
     */
    public final EntryHeaderReader headerReader = new EntryHeaderReader();

    public PackEntryHeader currentHeader;
    public FileOutputStream fileOutput;
    /**
     * Body bytes still owed to the current entry; zero means the entry's body is finished.
     */
    public long remainingBytes;
    /**
     * Set only for the trailer, so once a trailer starts it stays nonzero and every later byte is
     * appended to it.
     */
    public long writtenBytes;

    public PackEntryOutputStream(File outputDir, PackWriteSink writeSink) {
        this.outputDir = outputDir;
        this.writeSink = writeSink;
    }

    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator stops a sibling from matching: for a base of /out/pack,
        // /out/pack2/a is rejected while /out/pack/a passes.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    public void write(int b) throws IOException {
        // Routes a single byte through the array path so the header and entry state is updated in
        // one place.
        byte[] singleByteBuffer = new byte[1];
        singleByteBuffer[0] = (byte) b;
        write(singleByteBuffer, 0, 1);
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            // Both counters are zero only between entries, before any trailer, so this is where
            // the next header begins.
            if (remainingBytes == 0 && writtenBytes == 0) {
                int headerBytes = headerReader.read(b, off, len);
                if (headerBytes == -1) {
                    // The header is not complete yet; wait for more data.
                    return;
                }
                off += headerBytes;
                len -= headerBytes;

                currentHeader = headerReader.takeHeader();

                if (currentHeader.isTrailer) {
                    remainingBytes = 0;
                    writeSink.writeHeader(currentHeader.headerBytes, currentHeader.headerBytes.length);
                    // The trailer header was written first, so its following bytes are placed
                    // right after it, starting at the header's length.
                    writtenBytes = currentHeader.headerBytes.length;
                } else {
                    // Stored file entries go straight to disk; everything else goes to the sink.
                    if (currentHeader.compressionMethod == 0 && (currentHeader.name == null || !currentHeader.name.endsWith("/"))) {
                        writeSink.writeStoredHeader(currentHeader.headerBytes);
                        File outputFile = new File(outputDir, currentHeader.name);
                        if (!isWithinDirectory(outputDir, outputFile)) {
                            throw new IOException("Pack entry name is outside the output directory: " + currentHeader.name);
                        }
                        // The parent is never null here, because outputFile is built with
                        // outputDir as its parent.
                        outputFile.getParentFile().mkdirs();
                        remainingBytes = currentHeader.size;
                        fileOutput = new FileOutputStream(outputFile);
                    } else {
                        writeSink.writeHeader(currentHeader.headerBytes, currentHeader.headerBytes.length);
                        remainingBytes = currentHeader.size;
                    }
                }
            }

            // A directory entry has no body to write; the loop returns to the top, where a zero
            // remainingBytes starts the next header.
            if (currentHeader.name != null && currentHeader.name.endsWith("/")) {
                continue;
            }

            int bytesToWrite;
            if (currentHeader.isTrailer) {
                writeSink.writeAt(writtenBytes, b, off, len);
                writtenBytes += len;
                bytesToWrite = len;
            } else if (currentHeader.compressionMethod == 0) {
                // The result fits in an int because it is no larger than len.
                bytesToWrite = (int) Math.min(len, remainingBytes);
                fileOutput.write(b, off, bytesToWrite);
                remainingBytes -= bytesToWrite;
                if (remainingBytes == 0) {
                    // Closes the file as soon as the stored entry's last byte arrives.
                    fileOutput.close();
                }
            } else {
                bytesToWrite = (int) Math.min(len, remainingBytes);
                // The offset is the header length plus the body bytes already sent. For example, a
                // 30-byte header, size 100 and 40 bytes remaining give offset 30 + 60 = 90.
                writeSink.writeAt(
                        currentHeader.headerBytes.length + currentHeader.size - remainingBytes,
                        b,
                        off,
                        bytesToWrite
                );
                remainingBytes -= bytesToWrite;
            }
            off += bytesToWrite;
            len -= bytesToWrite;
        }
    }

    @Override
    public void close() throws IOException {
        // Releases the file of a stored entry that was left unfinished.
        if (fileOutput != null) {
            fileOutput.close();
        }
    }
}
