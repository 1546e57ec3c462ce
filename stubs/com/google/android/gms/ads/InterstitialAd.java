// Stand-in for the Google Mobile Ads SDK (no ad server here): a load succeeds at once, and showing
// the ad closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // onAdLoaded runs before this returns, unlike the SDK's later callback.
        this.loaded = true;
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return this.loaded;
    }

    /** Shows the loaded ad, which here is closed at once. */
    public void show() {
        this.loaded = false;
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }
}
