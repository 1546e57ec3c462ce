/*
 * Robolectric tests that drive the real start flow: launch HomeActivity, pick a 400x300 PNG, and
 * build CuttingActivity from the intent the start screen fires. They check that the crop view
 * shows the picked bitmap and that only the tapped ratio option and its label are highlighted.
 * They also check that Next finishes the screen and leaves a crop of the expected size in
 * HomeActivity.bitmap, that the editor then shows that bitmap, and that isOnline follows the
 * shadow ConnectivityManager.
 */
package garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.Pictures;
import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

@RunWith(RobolectricTestRunner.class)
public class CuttingActivityTest {
    /**
     * OPTIONS and LABELS are index-aligned: LABELS[i] is the text view of OPTIONS[i], which the
     * highlight loop relies on.
     */
    private static final int[] OPTIONS = {R.id.btnCropOriginal, R.id.btnCropSquare, R.id.btnCrop4_5,
            R.id.btnCrop5_6, R.id.btnCrop4_3, R.id.btnCrop16_9, R.id.btnCropCustom};
    private static final int[] LABELS = {R.id.org_size, R.id.square_size, R.id.size_4_5,
            R.id.size_5_6, R.id.size4_3, R.id.size_16_9, R.id.custom_size};

    /** Picks a 400x300 photo on the start screen and opens the crop screen it starts. */
    private static CuttingActivity openCropScreen() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        File photo = Pictures.png(new File(home.getCacheDir(), "photo.png"), 400, 300);
        // The crop screen is built from the very intent HomeActivity started, so it gets exactly
        // what the app sends.
        Intent crop = HomeActivityTest.pick(home, Activity.RESULT_OK, photo);
        return Robolectric.buildActivity(CuttingActivity.class, crop).setup().get();
    }

    /** Taps Next; returns the intent it starts, after checking that the crop screen finishes. */
    private static Intent next(CuttingActivity cutting) {
        cutting.findViewById(R.id.next_main).performClick();
        // Checked here so every caller of next also proves that Next closes the crop screen.
        assertTrue(cutting.isFinishing());
        return shadowOf(cutting).getNextStartedActivity();
    }

    @Test
    public void opensWithThePickedPhotoInASquareFrameAndNoHighlight() throws Exception {
        CuttingActivity cutting = openCropScreen();
        ImageView crop = cutting.findViewById(R.id.CropImageView);
        // assertSame proves the crop view holds the same bitmap object the pick stored.
        assertSame(HomeActivity.bitmap, ((BitmapDrawable) crop.getDrawable()).getBitmap());
        for (int option : OPTIONS) {
            assertNull(cutting.findViewById(option).getBackground());
        }
        assertEquals(PhotoEditorActivity.class.getName(), next(cutting).getComponent().getClassName());
        // With no option tapped the frame is square: the 400x300 photo yields a centred 300x300
        // crop.
        assertEquals(300, HomeActivity.bitmap.getWidth());
        assertEquals(300, HomeActivity.bitmap.getHeight());
    }

    @Test
    public void eachOptionIsHighlightedAloneAndSetsTheFrame() throws Exception {
        // Expected crops of the 400x300 photo, in OPTIONS order: square gives 300x300; 4:5 gives
        // width 300*4/5=240; 5:6 gives 250; 16:9 keeps width 400 with height 400*9/16=225;
        // original, 4:3 and custom keep 400x300.
        int[][] sizes = {{400, 300}, {300, 300}, {240, 300}, {250, 300}, {400, 300}, {400, 225}, {400, 300}};
        for (int tapped = 0; tapped < OPTIONS.length; tapped++) {
            // A fresh screen for each tap, so no highlight or frame carries over from the previous
            // option.
            CuttingActivity cutting = openCropScreen();
            cutting.findViewById(OPTIONS[tapped]).performClick();
            for (int i = 0; i < OPTIONS.length; i++) {
                // The cast needs every option to have a ColorDrawable after a tap, so an option
                // left with a null background fails here.
                int background = ((ColorDrawable) cutting.findViewById(OPTIONS[i]).getBackground()).getColor();
                int label = ((TextView) cutting.findViewById(LABELS[i])).getCurrentTextColor();
                // Only the tapped option gets crop_op_bg; every other option is set to
                // transparent.
                assertEquals(cutting.getColor(i == tapped ? R.color.crop_op_bg : android.R.color.transparent), background);
                // The tapped option's label turns white, and the rest keep crop_op_text.
                assertEquals(i == tapped ? Color.WHITE : cutting.getColor(R.color.crop_op_text), label);
            }
            next(cutting);
            assertEquals(sizes[tapped][0], HomeActivity.bitmap.getWidth());
            assertEquals(sizes[tapped][1], HomeActivity.bitmap.getHeight());
        }
    }

    @Test
    public void editorShowsTheCropItIsHanded() throws Exception {
        Intent editor = next(openCropScreen());
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, editor).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The editor's only content child is the ImageView built in its onCreate.
        assertSame(HomeActivity.bitmap, ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap());
    }

    @Test
    public void backLeavesTheCropScreen() throws Exception {
        CuttingActivity cutting = openCropScreen();
        cutting.findViewById(R.id.back_main).performClick();
        assertTrue(cutting.isFinishing());
    }

    @Test
    public void isOnlineOnlyWithAConnectedNetwork() throws Exception {
        CuttingActivity cutting = openCropScreen();
        ConnectivityManager manager = (ConnectivityManager) cutting.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a connected Wi-Fi network; setting null afterwards means no active
        // network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(cutting.isOnline());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(cutting.isOnline());
    }
}
