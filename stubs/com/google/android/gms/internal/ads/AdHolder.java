// Stand-in for an ad-view holder type of the Google Mobile Ads SDK (no ads in this build).
package com.google.android.gms.internal.ads;

public final class AdHolder {
}
