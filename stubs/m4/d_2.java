// Stand-in for the Play services log client: connected to one service proxy.
package m4;

import android.os.IInterface;

public final class d_2 extends k4.e_2 implements k4.i_2 {

    public final a_2 service;

    public d_2(a_2 service) {
        this.service = service;
    }

    @Override
    public IInterface p() {
        return this.service;
    }
}
