// Stand-in for the Facebook SDK's share photo (no Facebook here): a builder that keeps what it is
// given.
package unnamed;

import android.graphics.Bitmap;

public class am {
    final Bitmap bitmap;
    final String caption;
    final boolean userGenerated;

    am(b builder) {
        this.bitmap = builder.bitmap;
        this.caption = builder.caption;
        this.userGenerated = builder.userGenerated;
    }

    public static class b {
        private Bitmap bitmap;
        private String caption;
        private boolean userGenerated;

        public b o(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public b p(String caption) {
            this.caption = caption;
            return this;
        }

        public b r(boolean userGenerated) {
            this.userGenerated = userGenerated;
            return this;
        }

        public am i() {
            return new am(this);
        }
    }
}
