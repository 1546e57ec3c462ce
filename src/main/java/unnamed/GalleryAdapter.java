/*
 * Backs a gallery grid whose items are image file paths, loading each row with Glide and attaching
 * an ItemClickListener that opens the full-screen viewer. The viewer's action listeners reach back
 * into this adapter for the shared activity, the items list and helpers for package checks, intent
 * resolution, thumbnail decoding and wallpaper setting. The constructor creates a Facebook
 * ShareDialog and registers it with a CallbackManager; its callback only logs results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

public class GalleryAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Holds file paths; the constructor replaces this default with the caller's list reference,
     * and the delete listener removes entries from it directly.
     */
    ArrayList<String> items = new ArrayList<>();
    private com.facebook.CallbackManager callbackManager;
    com.facebook.share.widget.ShareDialog shareDialog;

    @SuppressLint({"WrongConstant"})
    public GalleryAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        this.callbackManager = com.facebook.CallbackManager.Factory.create();
        this.shareDialog = new com.facebook.share.widget.ShareDialog(this.activity);
        // The shareCallback field initializer runs before this constructor body, so the callback
        // is already non-null when registered.
        this.shareDialog.registerCallback(this.callbackManager, this.shareCallback);
    }

    final boolean isAppInstalled(String packageName) {
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which maps to false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Rounds the ratio down to the largest power of two not above it, matching how inSampleSize is
     * applied; e.g. 5.0 gives 4, 3.0 gives 2, and a ratio below 1 floors to 0 and becomes 1.
     */
    private static int calculateSampleSize(double d) {
        int floor = (int) Math.floor(d);
        int highestOneBit = Integer.highestOneBit(floor);
        return highestOneBit == 0 ? 1 : highestOneBit;
    }

    final void setWallpaper(String TAG, String _path) {
        WallpaperManager instance = WallpaperManager.getInstance(this.activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            instance.setBitmap(BitmapFactory.decodeFile(_path, options));
            // Asks for half the display size, e.g. 540x1170 on a 1080x2340 screen; a failed set
            // only prints the stack trace, with no toast.
            instance.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private com.facebook.FacebookCallback<com.facebook.share.Sharer.Result> shareCallback = new com.facebook.FacebookCallback<com.facebook.share.Sharer.Result>() {
        public void onCancel() {
            Log.v("", "Sharing cancelled");
        }

        public void onError(com.facebook.FacebookException facebookException) {
            Log.v("", facebookException.getMessage());
        }

        public void onSuccess(com.facebook.share.Sharer.Result share) {
            Log.v(":", "Successfully posted");
        }
    };

    public static boolean isCanLaunchIntent(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the path; the listeners read paths from items by
        // position.
        return Integer.valueOf(position);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Decodes in two passes. The first reads only the bounds. The second reopens the stream,
     * because the first one was consumed, and decodes with a sample size that brings the longer
     * side near 468 px. Returns null when the bounds can't be read.
     */
    public Bitmap getThumbnail(Uri uri) throws IOException {
        InputStream openInputStream = this.activity.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(openInputStream, null, options);
        openInputStream.close();
        if (options.outWidth == -1 || options.outHeight == -1) {
            return null;
        }
        int i;
        if (options.outHeight > options.outWidth) {
            i = options.outHeight;
        } else {
            i = options.outWidth;
        }
        double d = 1.0d;
        if (i > 468) {
            // Integer division happens before the cast: a 2000 px side gives 2000/468 = 4, so
            // sample size 4 and about 500 px; a 900 px side gives 1, so no downscaling.
            d = (double) (i / 468);
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = calculateSampleSize(d);
        options2.inDither = true;
        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        openInputStream = this.activity.getContentResolver().openInputStream(uri);
        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream, null, options2);
        openInputStream.close();
        return decodeStream;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        int width = this.activity.getResources().getDisplayMetrics().widthPixels;
        // Inflates the row and caches its views in a ViewHolder the first time; recycled rows
        // reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.iteam_gallery_list, parent, false);
            holder = new ViewHolder();
            holder.frm = (FrameLayout) convertView.findViewById(R.id.frm);
            holder.image = (ImageView) convertView.findViewById(R.id.imgIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Bound on every call so that recycled rows open their current item
        holder.image.setOnClickListener(new ItemClickListener(this, position));
        Glide.with(this.activity).load(this.items.get(position)).into(holder.image);
        System.gc();
        return convertView;
    }

    static class ViewHolder {
        public FrameLayout frm;
        ImageView image;

        ViewHolder() {
        }
    }
}
