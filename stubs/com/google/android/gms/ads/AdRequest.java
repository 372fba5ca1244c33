// Stand-in for Google Mobile Ads (AdMob, not served): AdRequest and its Builder; a request carries no
// targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
