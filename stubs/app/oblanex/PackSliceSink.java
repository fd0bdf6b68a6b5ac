// Stand-in for the Play asset delivery slice files: each slice goes to slice-N under a folder, extracted entries' headers to stored-headers.
package app.oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class PackSliceSink implements PackWriteSink {

    public final File dir;
    public int slices;

    public PackSliceSink(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public File slice(int n) {
        return new File(this.dir, "slice-" + n);
    }

    @Override
    public void writeHeader(byte[] header, int len) throws IOException {
        this.slices++;
        writeAt(0, header, 0, len);
    }

    @Override
    public void writeStoredHeader(byte[] header) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(this.dir, "stored-headers"), true)) {
            out.write(header);
        }
    }

    @Override
    public void writeAt(long pos, byte[] b, int off, int len) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(slice(this.slices), "rw")) {
            file.seek(pos);
            file.write(b, off, len);
        }
    }
}
