// Stand-in for the Facebook SDK's share content (no Facebook here): a builder that keeps the photo.
package com.facebook.share.model;

public class SharePhotoContent {
    final SharePhoto photo;

    SharePhotoContent(SharePhoto photo) {
        this.photo = photo;
    }

    public static class Builder {
        private SharePhoto photo;

        public Builder addPhoto(SharePhoto photo) {
            this.photo = photo;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this.photo);
        }
    }
}
