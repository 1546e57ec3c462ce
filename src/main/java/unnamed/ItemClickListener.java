/*
 * Opens a full-screen translucent dialog previewing the image at the stored position. It wires the
 * dialog's four actions (Facebook share, WhatsApp share, set wallpaper and delete) to listeners.
 * Each listener receives this object, for the adapter and position, and the dialog, so it can act
 * on the same item and close the viewer.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.share.widget.ShareButton;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

class ItemClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    /**
     * Captured when the row was bound; the delete path removes the item at this index.
     */
    final int position;

    ItemClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Dialog d = new Dialog(this.adapter.activity, android.R.style.Theme_Translucent_NoTitleBar);
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        this.adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        int i = displayMetrics2.heightPixels;
        int i2 = displayMetrics2.widthPixels;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        d.setContentView(R.layout.full_screen_layout);
        final ShareButton fb_share_button = (ShareButton) d.findViewById(R.id.fb_share_button);
        // A factor of 1.0 sizes the window to the full display, e.g. 1080x2340.
        d.getWindow().setLayout((int) (((double) i2) * 1.0d), (int) (((double) i) * 1.0d));
        d.setCanceledOnTouchOutside(true);
        ImageView imgDelete = (ImageView) d.findViewById(R.id.imgDelete);
        final ImageView imgSetAs = (ImageView) d.findViewById(R.id.imgSetAs);
        final ImageView iv_facebook = (ImageView) d.findViewById(R.id.iv_facebook);
        final ImageView iv_whatsapp = (ImageView) d.findViewById(R.id.iv_whatsapp);
        ((ImageView) d.findViewById(R.id.imgDisplay)).setImageURI(Uri.parse(AppGlobals.IMAGEALLARY.get(this.position)));
        iv_facebook.setOnClickListener(new FacebookShareListener(this, fb_share_button, d));
        iv_whatsapp.setOnClickListener(new WhatsAppShareListener(this, d));
        imgSetAs.setOnClickListener(new SetWallpaperListener(this, d));
        imgDelete.setOnClickListener(new DeleteListener(this, d));
        d.show();
    }
}
