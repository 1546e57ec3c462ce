// Stand-in for the Facebook SDK's share photo (no Facebook here): a builder that keeps what it is
// given.
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * Unlike the SDK's SharePhoto, this stub has no getters and no image URL.
 */
public class SharePhoto {
    final Bitmap bitmap;
    final String caption;
    final boolean userGenerated;

    SharePhoto(Builder builder) {
        this.bitmap = builder.bitmap;
        this.caption = builder.caption;
        this.userGenerated = builder.userGenerated;
    }

    public static class Builder {
        private Bitmap bitmap;
        private String caption;
        private boolean userGenerated;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder setUserGenerated(boolean userGenerated) {
            this.userGenerated = userGenerated;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
