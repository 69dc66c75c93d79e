/*
 * Saves bitmaps into the app's picture and image-download folders. saveBitmapToCache writes a
 * single bitmap from a source into the pictures folder under a timestamp name. downloadImages
 * hands a batch of URLs to AsyncExecutor, and the task fetches each image and saves it in a
 * per-customer folder named by dirName.
 */
package com.telnemex.pptdaka.common.utils.file;

import android.content.Context;
import android.graphics.Bitmap;

import com.telnemex.pptdaka.aliyunvideo.utils.thread.AsyncExecutor;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.io.File;

public class ImageCache {
    public static String saveBitmapToCache(String src, Context context) {
        Bitmap compressBitmap = BitmapUtils.loadBitmap(src, context);

        String dir = FileCache.getPicturesDir(context);
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // get the same file name.
        long time = System.currentTimeMillis();
        String fileName = time + ".jpg";
        return BitmapUtils.saveBitmap(compressBitmap, dir, fileName);
    }

    public static void downloadImages(Context context, String dirName, String[] urls, String[] names) {
        AsyncExecutor.execute(new DownloadImagesTask(context, dirName, urls, names));
    }

    /**
     * urls and names are parallel arrays: names[i] is the file name for urls[i], so names must be
     * at least as long as urls.
     */
    static class DownloadImagesTask implements Runnable {
        private String[] imageUrls;
        private String[] fileNames;
        private Context context;
        private String dirName;

        public DownloadImagesTask(Context context, String dirName, String[] urls, String[] names) {
            this.imageUrls = urls;
            this.fileNames = names;
            this.context = context;
            this.dirName = dirName;
        }

        @Override
        public void run() {
            for (int i = 0; i < imageUrls.length; i++) {
                //先判断是否存在，
                String imagePath = FileCache.getImgDownloadDir() + dirName + "/" + fileNames[i];
                // An image already at this path is skipped and is not fetched again.
                boolean exist = FileCache.fileExists(imagePath);
                if (exist) continue;

                Bitmap bitmap = ImageLoader2.fetchBitmap(context, imageUrls[i]);
                // A failed fetch saves nothing, and the loop moves on to the next URL.
                if(bitmap != null) {
                    String dir = "/pptdaka/imgdownload/" + TelnemexApp.customerId+File.separator + dirName;
                    BitmapUtils.saveBitmap(bitmap, dir, fileNames[i]);
                }
            }
        }
    }

}
