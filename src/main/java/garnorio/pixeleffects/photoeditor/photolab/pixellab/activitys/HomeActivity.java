/*
 * Lists the JPEG, PNG and WebP files in the app's external pictures folder into the shared
 * AppGlobals.IMAGEALLARY list and shows them in a GridView through GalleryAdapter. A button starts
 * a system content pick for any image type. onActivityResult decodes the returned URI into the
 * static bitmap field. Only after that does it start CuttingActivity, with no extras, so later
 * screens get the image through that field.
 */
package garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

import unnamed.AppGlobals;
import unnamed.GalleryAdapter;

/**
 * The start: a grid of the images saved in the app's pictures folder, and a photo pick that hands
 * the picked image to the crop screen through the shared bitmap.
 */
public class HomeActivity extends AppCompatActivity {

    private static final int PICK_PHOTO = 1;

    /**
     * Static handoff between screens: set here to the decoded pick and read by
     * PhotoEditorActivity. It outlives this activity and keeps the last image until something
     * replaces it.
     */
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Cleared first because the list is static and would otherwise keep the paths from an
        // earlier onCreate, listing each image twice after a relaunch.
        AppGlobals.IMAGEALLARY.clear();
        // listFiles gives null when the folder can't be listed, hence the check below.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                // Matches the whole lowercased name, so "A.JPG", "b.jpeg" and "c.webp" pass while
                // "notes.txt" does not.
                if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
                    AppGlobals.IMAGEALLARY.add(file.getAbsolutePath());
                }
            }
        }
        ((GridView) findViewById(R.id.gridView)).setAdapter(new GalleryAdapter(this, AppGlobals.IMAGEALLARY));
        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                HomeActivity.this.startActivityForResult(intent, PICK_PHOTO);
            }
        });
    }

    /**
     * A cancelled pick, or a file that decodes to no image, opens nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancel, or a result with no data URI returns before bitmap is
        // touched, so the earlier image stays.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream gives null for content that is not an image, such as a text file, and
            // then nothing is started.
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) {
                bitmap = picked;
                startActivity(new Intent(this, CuttingActivity.class));
            }
        } catch (IOException e) {
            // An unreadable URI is only logged, and the user stays on this screen.
            e.printStackTrace();
        }
    }
}
