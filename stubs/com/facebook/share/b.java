// Stand-in for the Facebook SDK (no Facebook here): the result of a share.
package com.facebook.share;

public class b {
}
