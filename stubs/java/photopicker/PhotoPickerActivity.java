// Stand-in for PhotoPicker (photopicker): only the members this app calls.
package photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks photos from the gallery and hands their paths back to the calling activity with RESULT_OK
 * and the paths in the extra {@link #KEY_RESULT}. It reads the extras {@link #EXTRA_SHOW_CAMERA},
 * {@link #EXTRA_SELECT_MODE} (0 single, 1 multiple) and {@link #EXTRA_MAX_NUM}. There is no
 * gallery here: the photos are the files named, comma-separated, by the system property
 * {@link #PROVIDED_FILES_PROPERTY}, which the run sets; each is copied into the cache like a picked
 * photo. Without it, or with nothing left to pick, the pick ends as cancelled.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "is_show_camera";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_MAX_NUM = "max_num";
    public static final String KEY_RESULT = "picker_result";
    /** System property naming the files (comma-separated) that stand for the photos the user picks. */
    public static final String PROVIDED_FILES_PROPERTY = "photopicker.files";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, 1);
        int max = selectMode == 0 ? 1 : getIntent().getIntExtra(EXTRA_MAX_NUM, 9);
        String provided = System.getProperty(PROVIDED_FILES_PROPERTY);
        ArrayList<String> result = new ArrayList<>();
        if (provided != null) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            for (String path : provided.split(",")) {
                if (result.size() >= max) {
                    break;
                }
                File source = new File(path.trim());
                if (!source.isFile()) {
                    continue;
                }
                File copy = new File(dir, "photo_" + System.currentTimeMillis() + "_" + result.size() + suffix(source.getName()));
                try {
                    copyFile(source, copy);
                    result.add(copy.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(KEY_RESULT, result);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static String suffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : ".jpg";
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
