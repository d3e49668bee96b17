// Stand-in for the phone-auth SDK's client zzn: holds nothing.
package com.google.android.gms.internal.auth_api_phone;

public class zzn {
}
