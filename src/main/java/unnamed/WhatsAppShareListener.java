/*
 * Shares the clicked row's image file to WhatsApp through a chooser, with the intent restricted to
 * that package, then closes the viewer dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class WhatsAppShareListener implements View.OnClickListener {
    final ItemClickListener itemClickListener;
    final Dialog dialog;

    WhatsAppShareListener(ItemClickListener itemClickListener, Dialog dialog) {
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri uri = Uri.fromFile(new File(this.itemClickListener.adapter.items.get(this.itemClickListener.position)));
        PackageManager pm = this.itemClickListener.adapter.activity.getPackageManager();
        try {
            Intent whatsappIntent = new Intent("android.intent.action.SEND");
            whatsappIntent.setType("image/*");
            // Throws NameNotFoundException when WhatsApp isn't installed, jumping straight to the
            // "not Installed" toast.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
            whatsappIntent.putExtra("android.intent.extra.TEXT", AppGlobals.app_name + " Create By : " + AppGlobals.package_name);
            if (GalleryAdapter.isCanLaunchIntent(this.itemClickListener.adapter.activity, whatsappIntent)) {
                this.itemClickListener.adapter.activity.startActivity(Intent.createChooser(whatsappIntent, "Share Image using"));
            } else {
                Toast.makeText(this.itemClickListener.adapter.activity, "Can not Share", Toast.LENGTH_SHORT).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this.itemClickListener.adapter.activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
        // Runs after both the success and the failure paths, so the viewer closes in every case.
        this.dialog.dismiss();
    }}
