// Stand-in for the Facebook SDK (no Facebook here): the share widget, a button that keeps its
// share content.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.bm;

public class ShareButton extends Button {
    bm shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(bm shareContent) {
        this.shareContent = shareContent;
    }
}
