// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (Play services): runs against a connected client and completes a task source.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public interface RemoteCall {

    void accept(Api.AnyClient client, Object taskSource);
}
