// Stand-in for Play services' list of trusted Google certificates: none are known here, so it starts empty (a caller may set it).
package app.gms.common;

public final class TrustedSignatures {

    public static SignatureData[] signatures = new SignatureData[0];
}
