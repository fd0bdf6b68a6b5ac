// Stand-in for Play services' certificate wrapper base: hash from the first 25 bytes, equal when the full bytes are equal.
package app.gms.common;

import java.util.Arrays;

public abstract class SignatureData {

    private final int hash;

    public SignatureData(byte[] first25) {
        this.hash = Arrays.hashCode(first25);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SignatureData && o.hashCode() == this.hash && Arrays.equals(getBytes(), ((SignatureData) o).getBytes());
    }
}
