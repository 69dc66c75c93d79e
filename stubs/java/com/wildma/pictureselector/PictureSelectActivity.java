// Stand-in for PictureSelector (com.wildma.pictureselector): only the members this app calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picking screen. It copies the run's provided picture into the app's cache, as the picker
 * keeps its result there, and closes at once with the copy's path; the copy is not cropped.
 */
public class PictureSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String provided = System.getProperty(PictureSelector.PROVIDED_FILE_PROPERTY);
        File source = provided == null ? null : new File(provided);
        if (source == null || !source.isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File picture = new File(getExternalCacheDirOrCache(), "picture_" + System.currentTimeMillis() + suffix(source.getName()));
        try {
            copy(source, picture);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(PictureSelector.IMAGE_PATH, picture.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    private File getExternalCacheDirOrCache() {
        File dir = getExternalCacheDir();
        return dir != null ? dir : getCacheDir();
    }

    private static String suffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : ".jpg";
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
