/*
 * Robolectric tests for the gallery grid and each image's preview dialog, reached through
 * HomeActivityTest.launch. Each test saves PNGs with Pictures, opens a cell's preview, then drives
 * its buttons. These cover Facebook and WhatsApp shares through shadow-installed packages, setting
 * the wallpaper, deleting with a confirmation, and thumbnail sampling. The home field is created
 * lazily by preview and reused, so later preview calls in one test tap the same activity's grid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.Pictures;
import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;
import garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys.HomeActivity;
import garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys.HomeActivityTest;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Null until the first preview call, or until a test launches the app itself as the thumbnail
     * test does.
     */
    private HomeActivity home;

    /** Starts the app and taps the grid cell of that position, which opens its preview. */
    private Dialog preview(int position) throws Exception {
        // Launches only once per test, so a second preview taps the same grid that an earlier
        // delete updated.
        if (home == null) {
            home = HomeActivityTest.launch();
        }
        GridView grid = home.findViewById(R.id.gridView);
        grid.getChildAt(position).findViewById(R.id.imgIcon).performClick();
        // The dialog shown last, which is the preview this tap opened.
        return ShadowDialog.getLatestDialog();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The shadow package manager then reports the package as installed; without this the share
        // buttons only toast.
        shadowOf(home.getPackageManager()).installPackage(info);
    }

    /** Waits for Glide, which loads off the main thread, to set the cell's picture. */
    private static Bitmap loaded(ImageView cell) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
        // time so Glide's posted result is delivered. If it never arrives, shown fails on the null
        // drawable.
        for (int i = 0; i < 250 && cell.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(cell);
    }

    @Test
    public void eachCellShowsItsImageAndOpensItsPreview() throws Exception {
        Pictures.saved("wide.png", 40, 10, Color.RED);
        Pictures.saved("tall.png", 10, 30, Color.BLUE);
        Dialog preview = preview(1);
        GridView grid = home.findViewById(R.id.gridView);
        for (int i = 0; i < 2; i++) {
            // Listing order is not fixed, so the expected colour comes from which path sits at
            // each index.
            int color = AppGlobals.IMAGEALLARY.get(i).endsWith("wide.png") ? Color.RED : Color.BLUE;
            Bitmap cell = loaded(grid.getChildAt(i).findViewById(R.id.imgIcon));
            // Samples the centre pixel, which stays the same colour however the one-colour image
            // is scaled.
            assertEquals(color, cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
        }
        // The preview was opened for position 1, so its full-size width is 40 or 10 depending on
        // which file landed there.
        int width = AppGlobals.IMAGEALLARY.get(1).endsWith("wide.png") ? 40 : 10;
        assertEquals(width, shown(preview.findViewById(R.id.imgDisplay)).getWidth());
        assertTrue(preview.isShowing());
    }

    @Test
    public void facebookShareSendsTheImageAndClicksTheShareWidget() throws Exception {
        File image = Pictures.saved("a.png", 40, 30);
        Dialog preview = preview(0);
        install("com.facebook.katana");
        boolean[] widgetClicked = {false};
        // Replaces the share widget's listener so the test can see that tapping the Facebook icon
        // clicks it.
        preview.findViewById(R.id.fb_share_button).setOnClickListener(v -> widgetClicked[0] = true);
        preview.findViewById(R.id.iv_facebook).performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The Facebook text is AppGlobals.app_name on its own.
        assertEquals("Pixel Pro Effect", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(widgetClicked[0]);
        assertFalse(preview.isShowing());
    }

    @Test
    public void whatsAppShareOpensAChooserForWhatsApp() throws Exception {
        File image = Pictures.saved("a.png", 40, 30);
        Dialog preview = preview(0);
        install("com.whatsapp");
        Intent handled = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.whatsapp");
        // Registers a handler for an image send to that package, so the share resolves and a
        // chooser is started.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(handled, new ResolveInfo());
        preview.findViewById(R.id.iv_whatsapp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The WhatsApp text joins app_name and package_name from AppGlobals.
        assertEquals("Pixel Pro Effect Create By : garnorio.pixeleffects.photoeditor.photolab.pixellab",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(preview.isShowing());
    }

    @Test
    public void sharingWithoutTheAppOrAHandlerOnlyToasts() throws Exception {
        Pictures.saved("a.png", 40, 30);
        Dialog preview = preview(0);
        preview.findViewById(R.id.iv_facebook).performClick();
        assertEquals("Facebook is not install", ShadowToast.getTextOfLatestToast());
        // A missing Facebook app leaves the preview open, whereas both WhatsApp failures below
        // close it.
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());
        install("com.whatsapp");
        // That preview closed, so a new one is opened on the same home screen.
        preview = preview(0);
        preview.findViewById(R.id.iv_whatsapp).performClick();
        // With the package installed but no resolvable send handler, a different toast appears and
        // nothing is started.
        assertEquals("Can not Share", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void setAsWallpaper() throws Exception {
        Pictures.saved("a.png", 40, 30);
        Dialog preview = preview(0);
        preview.findViewById(R.id.imgSetAs).performClick();
        // The shadow keeps the bitmap set for the system flag; width 40 shows the full saved image
        // was used.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(home)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(40, wallpaper.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());
    }

    @Test
    public void deleteYesRemovesTheImageAndClosesBothDialogs() throws Exception {
        File first = Pictures.saved("a.png", 40, 30);
        File second = Pictures.saved("b.png", 40, 30);
        Dialog preview = preview(0);
        // Read before the delete, because the delete changes the list and the listing order is not
        // fixed.
        File deleted = new File(AppGlobals.IMAGEALLARY.get(0));
        preview.findViewById(R.id.imgDelete).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.delete_yes).performClick();
        assertFalse(deleted.exists());
        // One of the two files survives; which one depends on listing order.
        assertTrue(first.exists() || second.exists());
        assertEquals(1, ((GridView) home.findViewById(R.id.gridView)).getAdapter().getCount());
        // The first broadcast asks the media scanner to rescan the deleted file's path.
        Intent scan = shadowOf(home.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(deleted), scan.getData());
        assertFalse(confirmation.isShowing());
        assertFalse(preview.isShowing());
        // No toast appears while an image remains.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteNoKeepsTheImageAndDeletingTheLastSaysNoneIsLeft() throws Exception {
        File image = Pictures.saved("a.png", 40, 30);
        Dialog preview = preview(0);
        preview.findViewById(R.id.imgDelete).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.delete_no).performClick();
        assertFalse(confirmation.isShowing());
        assertTrue(preview.isShowing());
        assertTrue(image.exists());
        preview.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        // Deleting the only image empties the shared list and shows the no-image toast.
        assertTrue(AppGlobals.IMAGEALLARY.isEmpty());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailOfALargeImageIsSampledDown() throws Exception {
        File image = Pictures.saved("large.png", 1000, 400);
        home = HomeActivityTest.launch();
        GalleryAdapter adapter = (GalleryAdapter) ((GridView) home.findViewById(R.id.gridView)).getAdapter();
        Bitmap thumbnail = adapter.getThumbnail(Uri.fromFile(image));
        // 1000x400 comes back as 500x200: both sides are halved and the ratio is kept.
        assertEquals(500, thumbnail.getWidth());
        assertEquals(200, thumbnail.getHeight());
    }
}
