/*
 * Wraps raw signature bytes: the parent gets a copy of the first 25 bytes, and getBytes returns
 * the full array.
 */
package app.gms.common;

import java.util.Arrays;

public final class SignatureBytes extends SignatureData {
    public final byte[] signatureBytes;

    public SignatureBytes(byte[] bArr) {
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.signatureBytes = bArr;
    }

    @Override
    public final byte[] getBytes() {
        return this.signatureBytes;
    }
}
