package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.telnemex.pptdaka.common.utils.file.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * des:图片的截取、加载、旋转与保存
 */
public class BitmapUtils {

    /**
     * Saved pictures go to Pictures/PPTDaka on shared storage, where the gallery finds them.
     */
    private static final String GALLERY_DIR_NAME = "PPTDaka";

    /**
     * Draws the whole view on white, for posters that are shared or saved as JPEG. A view that was
     * never laid out (a poster built off screen) is first measured at its natural size. Returns
     * null when the view still has no size.
     */
    public static Bitmap captureView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A snapshot of the view as it is drawn now, at its current size. Returns null for a view
     * with no size.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The first frame of a video (a file path or a content:// uri), or null when none can be read.
     */
    public static Bitmap getVideoThumbnail(String path, Context context) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads a picture scaled down to about the screen size. A file that is not a picture (a
     * video) gives its first frame instead. Returns null when neither can be read.
     */
    public static Bitmap loadBitmap(String src, Context context) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return getVideoThumbnail(src, context);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sampleSize = 1;
        // Halves until the longer side fits the screen's longer side.
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        return bitmap != null ? bitmap : getVideoThumbnail(src, context);
    }

    /**
     * A new bitmap turned clockwise by the given degrees; the source is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap to dir/fileName (PNG for a .png name, else JPEG) and returns the file's
     * path, or null when there is no bitmap or the write fails. A dir that does not already lie
     * under FileCache.getAppRootPath() is taken relative to it, as FileCache.getOrCreateFile does
     * (e.g. "/pptdaka/imgdownload/..."); missing folders are created.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return null;
        }
        String root = FileCache.getAppRootPath();
        File dirFile = dir.startsWith(root) ? new File(dir) : new File(root, dir);
        try {
            return writeBitmap(bitmap, dirFile, fileName).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap as a JPEG in the device gallery (Pictures/PPTDaka) and has the media
     * scanner index it. Throws when there is no bitmap or the file cannot be written.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("No bitmap to save");
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_DIR_NAME);
        File file = writeBitmap(bitmap, dir, System.currentTimeMillis() + ".jpg");
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Saves the bitmap to the device gallery, as saveBitmap(Context, Bitmap) does.
     */
    public static void saveImage(Context context, Bitmap bitmap) throws IOException {
        saveBitmap(context, bitmap);
    }

    private static File writeBitmap(Bitmap bitmap, File dir, String fileName) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, fileName);
        boolean png = fileName.toLowerCase().endsWith(".png");
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot encode " + file);
            }
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
