// Stand-in for the Facebook SDK (no Facebook here): the share widget, a button that keeps its
// share content.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.SharePhotoContent;

public class ShareButton extends Button {
    SharePhotoContent shareContent;

    /**
     * A click shares nothing here; the SDK's button opens a share.
     */
    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(SharePhotoContent shareContent) {
        this.shareContent = shareContent;
    }
}
