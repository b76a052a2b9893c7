/*
 * Stand-in for the ads SDK's ad request (an ad service is not rebuilt here): carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
