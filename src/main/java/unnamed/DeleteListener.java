/*
 * Opens a translucent, title-less confirmation dialog for deleting the clicked row's image.
 * Tapping yes hands control to DeleteConfirmListener, which gets this listener (for the adapter,
 * position and viewer dialog) plus the confirmation dialog, so it can close both; tapping no
 * closes only the confirmation.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

class DeleteListener implements View.OnClickListener {
    final ItemClickListener itemClickListener;
    final Dialog dialog;

    DeleteListener(ItemClickListener itemClickListener, Dialog dialog) {
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog1 = new Dialog(this.itemClickListener.adapter.activity, android.R.style.Theme_Translucent);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.delete_confirmation);
        Window window = dialog1.getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background means only the delete_confirmation layout is drawn over
        // the viewer underneath.
        window.setBackgroundDrawable(colorDrawable);
        dialog1.setCanceledOnTouchOutside(true);
        ((TextView) dialog1.findViewById(R.id.delete_yes)).setOnClickListener(new DeleteConfirmListener(this, dialog1));
        ((TextView) dialog1.findViewById(R.id.delete_no)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }}
