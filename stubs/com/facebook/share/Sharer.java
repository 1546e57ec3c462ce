// Stand-in for the Facebook SDK (no Facebook here): the sharer, with the result of a share.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
