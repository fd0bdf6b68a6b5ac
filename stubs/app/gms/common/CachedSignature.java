// Stand-in for Play services' certificate wrapper that hands its bytes out through a weak cache.
package app.gms.common;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class CachedSignature extends SignatureData {

    public static final WeakReference<byte[]> EMPTY_CACHE = new WeakReference<>(null);

    public WeakReference<byte[]> cache;
    private final byte[] bytes;

    public CachedSignature(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
        this.cache = EMPTY_CACHE;
    }

    @Override
    public synchronized byte[] getBytes() {
        byte[] cached = this.cache.get();
        if (cached == null) {
            cached = this.bytes;
            this.cache = new WeakReference<>(cached);
        }
        return cached;
    }
}
