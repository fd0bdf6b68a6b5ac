// Stand-in for the Play asset delivery status update handed to ExtractorService.handle: a status Bundle.
package app.oblanex;

import android.os.Bundle;

public final class PackStatusUpdate {

    public final Bundle bundle;

    public PackStatusUpdate(Bundle bundle) {
        this.bundle = bundle;
    }
}
