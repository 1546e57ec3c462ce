/*
 * Sets the clicked row's image file as the wallpaper through GalleryAdapter.setWallpaper, then
 * closes the viewer dialog whether or not setting succeeded.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class SetWallpaperListener implements View.OnClickListener {
    final ItemClickListener itemClickListener;
    final Dialog dialog;

    SetWallpaperListener(ItemClickListener itemClickListener, Dialog dialog) {
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.itemClickListener.adapter.setWallpaper("Diversity", this.itemClickListener.adapter.items.get(this.itemClickListener.position));
        this.dialog.dismiss();
    }}
