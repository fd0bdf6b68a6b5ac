// Stand-in for the Play services base client: p() gives the connected service proxy.
package k4;

import android.os.IInterface;

public abstract class e_2 {

    public abstract IInterface p();
}
