// Stand-in for the Google Mobile Ads SDK (no ad server here): a request built for an ad load.
package com.google.android.gms.ads;

public class AdRequest {
    final String testDevice;

    AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    public static class Builder {
        private String testDevice;

        /** Names the test device. */
        public Builder addTestDevice(String device) {
            // Keeps only the last device; the SDK's builder keeps each one.
            this.testDevice = device;
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest(this.testDevice);
        }
    }
}
