// Stand-in for com.google.android.gms.ads.AdSize: a banner size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Both sizes are dropped here; the library's AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
