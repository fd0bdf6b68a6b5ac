// Stand-in for com.google.android.gms.common.api.Api (Play services): only its client marker interface Api.AnyClient.
package com.google.android.gms.common.api;

public final class Api {

    public interface AnyClient {
    }
}
