// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (Play services): getService() gives the connected service proxy.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class BaseGmsClient {

    public abstract IInterface getService();
}
