// Stand-in for the sign-in SDK's key message zzkc: key bytes (zzg) and parameters (zzf).
package com.google.android.gms.internal.firebase_auth_api;

public class zzkc implements zzaek {
    public final KeyValue keyValue;
    public final Params params;

    public zzkc(byte[] key, int ivSize) {
        this.keyValue = new KeyValue(key);
        this.params = new Params(ivSize);
    }

    public KeyValue zzg() {
        return keyValue;
    }

    public Params zzf() {
        return params;
    }

    public static class KeyValue {
        public final byte[] bytes;

        public KeyValue(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] zzt() {
            return bytes.clone();
        }
    }

    public static class Params {
        public final int ivSize;

        public Params(int ivSize) {
            this.ivSize = ivSize;
        }

        public int zza() {
            return ivSize;
        }
    }
}
