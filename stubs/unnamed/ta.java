// Working replacement for the outside image loader: t(context) gives a loader, p(path) names the
// file, m(view) decodes that file and sets it on the view.
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ta {
    private String path;

    public static ta t(Context context) {
        return new ta();
    }

    public ta p(String path) {
        this.path = path;
        return this;
    }

    public void m(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(this.path));
    }
}
