// Stand-in for the Facebook SDK's share content (no Facebook here): a builder that keeps the photo.
package unnamed;

public class bm {
    final am photo;

    bm(am photo) {
        this.photo = photo;
    }

    public static class b {
        private am photo;

        public b n(am photo) {
            this.photo = photo;
            return this;
        }

        public bm p() {
            return new bm(this.photo);
        }
    }
}
