/*
 * Holds signature bytes with an integer type, starting from CachedSignature's empty cache.
 */
package app.gms.common;

public final class SignatureWithType extends CachedSignature {
    public final int type;

    public SignatureWithType(int type, byte[] bArr) {
        super(bArr);
        this.type = type;
        this.cache = CachedSignature.EMPTY_CACHE;
    }
}
