package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the file, drops its entry from the adapter, asks the media scanner to rescan the path,
 * and closes both dialogs. If the file can't be deleted, says so and keeps its entry.
 */
class DeleteConfirmListener implements View.OnClickListener {
    final DeleteListener deleteListener;
    final Dialog dialog;

    DeleteConfirmListener(DeleteListener deleteListener, Dialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        File file = new File(this.deleteListener.itemClickListener.adapter.items.get(this.deleteListener.itemClickListener.position));
        if (file.exists()) {
            if (!file.delete()) {
                Toast.makeText(this.deleteListener.itemClickListener.adapter.activity, "Image could not be deleted..", Toast.LENGTH_LONG).show();
                this.dialog.dismiss();
                return;
            }
        }
        // Removal by stored position assumes the list has not changed since the preview opened;
        // otherwise a different entry is removed.
        this.deleteListener.itemClickListener.adapter.items.remove(this.deleteListener.itemClickListener.position);
        // Broadcasts a scan of the deleted path so the media store stops listing it.
        this.deleteListener.itemClickListener.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        this.deleteListener.itemClickListener.adapter.notifyDataSetChanged();
        if (this.deleteListener.itemClickListener.adapter.items.size() == 0) {
            Toast.makeText(this.deleteListener.itemClickListener.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
        this.deleteListener.dialog.dismiss();
    }}
