// Stand-in for the sign-in SDK's zzd: holds nothing.
package com.google.android.gms.internal.firebase_auth_api;

public class zzd {
}
