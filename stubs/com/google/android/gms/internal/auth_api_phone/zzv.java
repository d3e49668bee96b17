// Stand-in for the phone-auth client zzv: hands out its connected service.
package com.google.android.gms.internal.auth_api_phone;

public class zzv {
    public final zzj service;

    public zzv(zzj service) {
        this.service = service;
    }

    public zzj getService() {
        return service;
    }
}
