// Stand-in for the Play services log client: connected to one service proxy.
package app.gms.common;

import android.os.IInterface;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class LogClient extends BaseGmsClient implements Api.AnyClient {

    public final LogServiceProxy service;

    public LogClient(LogServiceProxy service) {
        this.service = service;
    }

    @Override
    public IInterface getService() {
        return this.service;
    }
}
