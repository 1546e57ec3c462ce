package unnamed;

import android.content.Context;

/**
 * Keeps the application context given to it for code that has none of its own.
 */
public class AppContextHolder {
    static Context context;

    public AppContextHolder(Context context) {
        // Every construction replaces the context kept for all callers.
        AppContextHolder.context = context;
    }
}
