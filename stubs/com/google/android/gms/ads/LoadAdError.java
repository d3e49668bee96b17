// Stand-in for com.google.android.gms.ads.LoadAdError: a failed ad load (its code and message go unread).
package com.google.android.gms.ads;

public class LoadAdError {
    public LoadAdError(int code, String message) {
    }
}
