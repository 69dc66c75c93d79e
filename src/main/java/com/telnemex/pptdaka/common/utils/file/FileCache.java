/*
 * Manages the app's files under the external app files directory, falling back to internal storage
 * when external storage is unavailable. It downloads files over HTTP into a media folder, saves
 * and loads serialized objects in private app files, measures and deletes files and folders, and
 * builds per-customer folder paths. Those paths read TelnemexApp.customerId each time they are
 * built, so they follow whatever id is set when each call is made.
 */
package com.telnemex.pptdaka.common.utils.file;

import android.content.Context;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.log.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileCache {
    /**
     * Both constants are computed once, when the class is loaded, from the package name.
     */
    public static final String ANDROID_DIR = "Android/" + AppUtils.getPackageName2();
    public static final String ANDROID_DATA_DIR = "Android/data/" + AppUtils.getPackageName2();


    /**
     * Blocks on network I/O, so it has to be called off the main thread; the file is written into
     * the folder returned by getVideoDir.
     */
    public static boolean downloadFile(Context context, String url, String fileName) {
        boolean success = false;
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read may each wait up to 5000 ms before an exception is thrown,
            // and that exception ends with false.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestMethod("GET");
            //如果请求http的话，返回的状态码为200
            int code = conn.getResponseCode();
            // Any status other than 200 returns false and creates no file.
            if (code == 200) {
                inputStream = conn.getInputStream();
                //写到本地
                if (inputStream != null) {
                    String filePath = getVideoDir(context) + "/" + fileName;
                    fos = new FileOutputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                if (fos != null) {
                    //刷写一下缓存区
                    fos.flush();
                    fos.close();
                }

                // If the server sent no body stream, success is still reported even though no file
                // was written.
                success = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the streams and the connection are released after a failure
            // too.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return success;
    }


    /**
     * @param dirName 文件夹名称
     * @return 返回文件夹Android/data/包名/files/dirName路径;
     */
    public static String ensureDirectory(Context context, String dirName) {
        // getExternalFilesDir returns null when external storage is not available, which is why
        // internal storage is used as the fallback.
        File externalFilesDir = context.getExternalFilesDir(null); // Android/data/包名/files
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }

        File targetFile = new File(externalFilesDir.getAbsolutePath() + "/" + dirName);
        if (!targetFile.exists()) {
            // mkdir creates only the last path element, so a nested dirName only works if its
            // parent folders already exist.
            targetFile.mkdir();
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * This and the following getters create their folder on first use and return its absolute
     * path.
     */
    public static String getVideoDir(Context context) {
        return ensureDirectory(context, "PPTDakaVideos");
    }

    public static String getPicturesDir(Context context) {
        return ensureDirectory(context, "PPTDakaPictures");
    }

    public static String getAudioDir(Context context) {
        return ensureDirectory(context, "PPTDakaAudio");
    }

    public static String getDownloadDir(Context context) {
        return ensureDirectory(context, "PPTDakaDownload");
    }

    public static String getPdfDir(Context context) {
        return ensureDirectory(context, "PPTDakaPDF");
    }


    /**
     * 将对象obj写入到特定的文件filePath当中
     */
    public static void saveObject(Object obj, String filePath, Context context) {
        ObjectOutputStream obj_out = null;
        try {
/**
 *  开启文件输出流并创建对象输出流
 */
            FileOutputStream f_out = context.openFileOutput(filePath, Context.MODE_PRIVATE);
            obj_out = new ObjectOutputStream(f_out);
/**
 *  输出对象
 */
            obj_out.writeObject(obj);
        } catch (IOException e) {
            // Only IOException is caught, and a non-serializable obj raises
            // NotSerializableException, which is an IOException, so nothing is thrown to the
            // caller.
            LogUtils2.logError("IO流异常信息为:" + e.toString());
            e.printStackTrace();
        } finally {
/**
 *  关闭对象流
 */
            if (obj_out != null) {
                try {
                    obj_out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将对象文件从fiLePath文件中还原出来
     */
    public static Object loadObject(String filePath, Context context) {
        ObjectInputStream obj_in = null;
        try {
//根据文件路径打开流文件，生成输入对象流
            FileInputStream f_in = context.openFileInput(filePath);
            obj_in = new ObjectInputStream(f_in);
            Object obj = obj_in.readObject();
            return obj;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (obj_in != null) {
                    obj_in.close();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static String getFormattedSize(File file) {
        // US symbols keep "." as the decimal separator, so Double.valueOf can parse the formatted
        // text.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                double dir_size = 0.0;
                if (fileList == null) {
                    return "0.0M";
                } else {
                    for (File itemFile : fileList) {
                        // Each child is already rounded to two decimals in megabytes, so many very
                        // small files can add up to 0.
                        dir_size += getSizeMb(itemFile);
                    }
                }


                // Above 1024 MB the value is shown in GB; for example, 2048 MB gives "2.00GB".
                if (dir_size > 1024) {
                    return df.format(dir_size / 1024.0) + "GB";
                } else {
                    // Going through Double.valueOf removes the padding: 3 MB is formatted as
                    // "3.00" and shown as "3.0M", and 0.5 MB as ".50", which becomes "0.5M".
                    return Double.valueOf(df.format(dir_size)) + "M";
                }
            } else {
                double length = file.length() / 1024.0 / 1024.0;
                if (length > 1024) {
                    return df.format(length / 1024.0) + "GB";
                } else {
                    return Double.valueOf(df.format(length)) + "M";
                }
            }

        } else {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return "0.0M";
        }
    }


    /**
     * Gives the size in megabytes rounded to two decimals; a directory is the sum of its
     * children's rounded sizes.
     */
    public static double getSizeMb(File file) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                double dir_size = 0.0;
                for (File itemFile : fileList) {
                    dir_size += getSizeMb(itemFile);
                }
                return Double.valueOf(df.format(dir_size));
            } else {
                double length = file.length() / 1024.0 / 1024.0;
                return Double.valueOf(df.format(length));
            }
        } else {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return 0.0;
        }
    }

    /**
     * Gives the exact size in bytes; a directory whose listing fails counts as 0.
     */
    public static long getSizeBytes(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                if (fileList == null) {
                    return 0L;
                }
                long dir_size = 0;
                for (File itemFile : fileList) {
                    dir_size += getSizeBytes(itemFile);
                }
                return dir_size;
            } else {
                return file.length();
            }
        } else {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return 0L;
        }
    }

    /**
     * Deletes depth-first and stops at the first child that can't be removed, so a false result
     * may leave part of the tree deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static void deleteFile(String fileName, Context context) {
        context.deleteFile(fileName);
    }

    /**
     * Directories and missing paths give false without any change on disk.
     */
    public static boolean deleteFilePath(String file) {
        File f = new File(file);
        if ((f.isFile()) && (f.exists())) {
            return f.delete();
        }
        return false;
    }

    public static File getOrCreateFile(String path) {
        File f = new File(getAppRootPath() + path);
        // Any dot in path, even in a folder name, makes it a file; createNewFile needs the parent
        // folder to exist already, whereas the else branch creates every missing parent with
        // mkdirs.
        if (path.indexOf(".") != -1) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            f.mkdirs();
            System.out.println("创建了文件夹");
        }
        return f;
    }

    /**
     * Unlike ensureDirectory it uses the application context from AppUtils, so it can be called
     * without a Context argument.
     */
    public static String getAppRootPath() {
        Context context = AppUtils.getContext();
        File externalFilesDir = context.getExternalFilesDir(null); // Android/data/包名/files
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        return externalFilesDir.getAbsolutePath();
    }


    /**
     * The per-customer folders use TelnemexApp.customerId as it is at call time, so call this
     * after the id is set.
     */
    public static void createAppDirs() {
        // "/pptdaka/" has no dot, so it goes down the mkdirs branch, and so do the three
        // per-customer folders below.
        FileCache.getOrCreateFile("/pptdaka/");
        FileCache.getOrCreateFile("/pptdaka/mediainfos/" + TelnemexApp.customerId + File.separator);
        FileCache.getOrCreateFile("/pptdaka/videodownload/" + TelnemexApp.customerId + File.separator);
        FileCache.getOrCreateFile("/pptdaka/imgdownload/" + TelnemexApp.customerId + File.separator);
    }


    public static boolean fileExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    /**
     * This and the next two methods only build paths and create nothing, so they rely on
     * createAppDirs having run for the same customer id.
     */
    public static String getMediaInfoPath(String fileName) {
        return getAppRootPath() + "/pptdaka/mediainfos/" + TelnemexApp.customerId + File.separator + fileName;
    }

    public static String getVideoDownloadDir() {
        return getAppRootPath() + "/pptdaka/videodownload/" + TelnemexApp.customerId + File.separator;
    }

    public static String getImgDownloadDir() {
        return getAppRootPath() + "/pptdaka/imgdownload/" + TelnemexApp.customerId + File.separator;
    }
}
