// Stand-in for the sign-in SDK's message type zzaek.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzaek {
}
