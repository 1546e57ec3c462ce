package unnamed;

import java.util.ArrayList;

/**
 * App-wide values: the paths of the saved images the gallery shows, and the names the share texts
 * use.
 */
public class AppGlobals {
    /**
     * Refilled by HomeActivity on each start; the grid gets this same list.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    public static String app_name = "Pixel Pro Effect";
    public static String package_name = "garnorio.pixeleffects.photoeditor.photolab.pixellab";
}
