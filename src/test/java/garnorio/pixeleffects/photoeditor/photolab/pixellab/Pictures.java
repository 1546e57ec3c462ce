package garnorio.pixeleffects.photoeditor.photolab.pixellab;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Makes test pictures in code: PNG files of a given size. */
public final class Pictures {
    private Pictures() {
    }

    /** A PNG of that size in the app's pictures folder, where the gallery reads. */
    public static File saved(String name, int width, int height) throws IOException {
        // Colour 0, so every pixel is black.
        return saved(name, width, height, 0);
    }

    /** The same, all of one colour (0xRRGGBB). */
    public static File saved(String name, int width, int height, int rgb) throws IOException {
        // HomeActivity lists this folder, so save here before launching for the file to appear.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * An unpainted (black) PNG at any path, such as the cache, outside the gallery's folder.
     */
    public static File png(File file, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
