// Stand-in for an ad-view holder type of the Google Mobile Ads SDK (no ads in this build).
package x5;

public final class n_2 {
}
