/*
 * Shows HomeActivity.bitmap in an ImageView built in code as the whole content view; the static
 * field is read once in onCreate, so whatever was stored there last appears.
 */
package garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Editor screen: shows the image it is handed through HomeActivity.bitmap.
 */
public class PhotoEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(HomeActivity.bitmap);
        setContentView(imageView);
    }
}
