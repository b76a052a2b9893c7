/*
 * Stand-in for the ads SDK's banner (an ad service is not rebuilt here): a plain view that layouts
 * can hold. loadAd serves no ad, so onAdLoaded never fires and the banner stays hidden.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /** No ad is ever served, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }
}
