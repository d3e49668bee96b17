// Stand-in for the measurement SDK's zzim: analytics is not rebuilt; it keeps only what ResetTask
// touches, the store (zzt.zzd()) that takes a timestamp and the pending reset (zza).
package com.google.android.gms.measurement.internal;

public class zzim {
    public final Service zzt = new Service();
    public Object zza;

    public static class Service {
        public final Store store = new Store();

        public Store zzd() {
            return store;
        }
    }

    public static class Store {
        public long timestamp;

        public void zzf(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
