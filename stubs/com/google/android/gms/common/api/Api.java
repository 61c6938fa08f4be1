// Stand-in for Play services base (com.google.android.gms:play-services-base, not served): an API's
// handle, as LocationServices.API.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        interface NoOptions extends ApiOptions {
        }
    }
}
