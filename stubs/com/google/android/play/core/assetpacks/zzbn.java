// Stand-in for the Play asset delivery status update handed to ExtractorService.handle: a status Bundle.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public final class zzbn {

    public final Bundle bundle;

    public zzbn(Bundle bundle) {
        this.bundle = bundle;
    }
}
