/*
 * Stand-in for the ads SDK's listener (an ad service is not rebuilt here): the stand-in serves no
 * ad, so these are never called by it.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
