// Stand-in for the Google Mobile Ads SDK (no ad server here): the ad events the app listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
