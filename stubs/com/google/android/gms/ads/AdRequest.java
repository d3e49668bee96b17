// Stand-in for com.google.android.gms.ads.AdRequest: an empty ad request (the ads stand-in never fills).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
