// Working replacement for the image cropping library's view, which no registry serves here: shows
// the image and cuts the largest centred window of the frame's ratio out of it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** Sets the frame's aspect ratio, used while the ratio is fixed. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** What the frame holds: the whole image while the frame is free. */
    public Bitmap getCroppedImage() {
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        if (this.fixedAspectRatio) {
            if ((long) width * this.aspectRatioY > (long) height * this.aspectRatioX) {
                width = (int) ((long) height * this.aspectRatioX / this.aspectRatioY);
            } else {
                height = (int) ((long) width * this.aspectRatioY / this.aspectRatioX);
            }
        }
        return Bitmap.createBitmap(this.bitmap, (this.bitmap.getWidth() - width) / 2,
                (this.bitmap.getHeight() - height) / 2, width, height);
    }
}
