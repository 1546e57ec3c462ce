/*
 * Shares the clicked row's image to Facebook in two ways at once. It loads a downscaled bitmap
 * through GalleryAdapter.getThumbnail into a SharePhotoContent for the ShareButton. Then, when the
 * Facebook app is installed, it starts a generic SEND intent carrying the file URI and clicks the
 * ShareButton. The viewer dialog is dismissed only on that path; otherwise a toast reports the
 * missing app and the dialog stays open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;

import java.io.File;
import java.io.IOException;

class FacebookShareListener implements View.OnClickListener {
    final ItemClickListener itemClickListener;
    final ShareButton shareButton;
    final Dialog dialog;

    FacebookShareListener(ItemClickListener itemClickListener, ShareButton shareButton, Dialog dialog) {
        this.itemClickListener = itemClickListener;
        this.shareButton = shareButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap;
        Uri uri = Uri.fromFile(new File(this.itemClickListener.adapter.items.get(this.itemClickListener.position)));
        try {
            bitmap = this.itemClickListener.adapter.getThumbnail(uri);
        } catch (IOException e) {
            e.printStackTrace();
            // getThumbnail also returns null for a file whose bounds can't be read, so the photo
            // may be built with no bitmap either way.
            bitmap = null;
        }
        SharePhoto.Builder builder = new SharePhoto.Builder();
        builder.setBitmap(bitmap);
        builder.setCaption("#https://play.google.com/store/apps/details?id=garnorio.pixeleffects.photoeditor.photolab.pixellab");
        builder.setUserGenerated(true);
        SharePhoto photo = builder.build();
        SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
        contentBuilder.addPhoto(photo);
        SharePhotoContent content = contentBuilder.build();
        this.shareButton.setShareContent(content);
        if (this.itemClickListener.adapter.isAppInstalled("com.facebook.katana")) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", "Pixel Pro Effect");
            intent.putExtra("android.intent.extra.TITLE", "Pixel Pro Effect");
            intent.putExtra("android.intent.extra.SUBJECT", "Pixel Pro Effect");
            intent.putExtra("android.intent.extra.STREAM", uri);
            Intent intent4 = new Intent(intent);
            intent4.putExtra("android.intent.extra.INITIAL_INTENTS", "Pixel Pro Effect");
            this.itemClickListener.adapter.activity.startActivity(intent4);
            // The share content was set on the button just above, so this programmatic click
            // starts the SDK share with the thumbnail.
            this.shareButton.performClick();
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.itemClickListener.adapter.activity, "Facebook is not install", Toast.LENGTH_SHORT).show();
    }}
