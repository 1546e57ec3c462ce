/*
 * Robolectric tests for the start screen, plus two helpers that CuttingActivityTest reuses. launch
 * opens whatever activity the manifest names as launcher. pick taps the pick button, answers the
 * content request with a file URI, and returns the next intent the screen starts, or null. The
 * tests cover the grid count from saved files, a picked PNG decoded into HomeActivity.bitmap that
 * opens CuttingActivity, and a cancel or a non-image that opens nothing.
 */
package garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.Pictures;
import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The start: the manifest's launcher intent opens HomeActivity. */
    public static HomeActivity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the class from the launcher intent ties the test to the manifest: if another
        // activity is the launcher, the HomeActivity cast below throws.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(activity, launcher).setup().get();
        // Runs queued main-looper work so the grid has laid out its children before callers
        // inspect them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void startShowsTheSavedImagesInTheGrid() throws Exception {
        Pictures.saved("a.png", 40, 30);
        Pictures.saved("b.jpg", 20, 20);
        HomeActivity home = launch();
        GridView grid = home.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Both the adapter count and the laid-out children are 2 because a.png and b.jpg each pass
        // the extension filter.
        assertEquals(2, grid.getChildCount());
    }

    /** Taps "Pick photo", answers the pick with that result, and returns what the start screen opens. */
    public static Intent pick(HomeActivity home, int resultCode, File picked) {
        home.findViewById(R.id.pick_photo).performClick();
        ShadowActivity shadow = shadowOf(home);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A null file sends no result data, which onActivityResult treats like a cancel.
        shadow.receiveResult(pick, resultCode, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        // Null when the screen started nothing after the result.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void pickedPhotoOpensTheCropScreen() throws Exception {
        HomeActivity home = launch();
        Intent opened = pick(home, Activity.RESULT_OK, Pictures.png(new File(home.getCacheDir(), "photo.png"), 400, 300));
        assertEquals(400, HomeActivity.bitmap.getWidth());
        assertEquals(300, HomeActivity.bitmap.getHeight());
        assertEquals(CuttingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void cancelledPickOrNoImageOpensNothing() throws Exception {
        HomeActivity home = launch();
        assertNull(pick(home, Activity.RESULT_CANCELED, null));
        File text = new File(home.getCacheDir(), "notes.txt");
        // The text file decodes to no bitmap, so RESULT_OK alone does not open the crop screen.
        Files.writeString(text.toPath(), "no image");
        assertNull(pick(home, Activity.RESULT_OK, text));
    }
}
