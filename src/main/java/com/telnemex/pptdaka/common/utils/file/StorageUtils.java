/*
 * Reports the free space on the data partition and turns byte counts into text or numbers in B,
 * KB, MB and GB, using 1024 between units. It can also delete a directory tree. Every method is
 * static and shares no state.
 */
package com.telnemex.pptdaka.common.utils.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StorageUtils {


    /*
     * * 单位，1B，1K，1M，1G，1T，其中1T=1024G，1G=1024M
	 * * 1M＝1048576
	 * * 1G=1024M=1048576K=1073741824
	 * * 1GB = 1073741824L
	 * */

    private static final int UNIT_BYTE = 1;
    /**
     * These codes pick the unit in convertSize; any other code makes it return 0.
     */
    private static final int UNIT_KB = 2;
    private static final int UNIT_MB = 3;
    private static final int UNIT_GB = 4;


    public static String getAvailableSpaceText(Context context) {
        // Free space is the block size times the available block count; Formatter then picks the
        // unit and applies the context's locale.
        File pathFile = Environment.getDataDirectory();  //（使用应用程序都默认的AppName全部私有化，都保存/data目录下）
        StatFs statFs = new StatFs(pathFile.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return Formatter.formatFileSize(context, blockSize * availableBlocks);
    }


    public static long getAvailableSpaceBytes(Context context) {
        File pathFile = Environment.getDataDirectory();  //（使用应用程序都默认的AppName全部私有化，都保存/data目录下）
        StatFs statFs = new StatFs(pathFile.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * @param fileSize  需要格式化的大小
     * @return 传入文件大小、未被格式化的文件，返回带有单位(单位,1B，1K，1M，1G，1T，其中1T=1024G，1G=1024M)的大小
     */
    public static String formatSize(long fileSize) {
        // No locale is given here, so the decimal separator follows the device's default locale.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero is handled on its own and gives "0B" instead of ".00B".
        if (fileSize == 0) {
            return wrongSize;
        }
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * @param fileSize 需要格式化的文件大小
     * @param unitCode B单位，1B，1K，1M，1G，1T，其中1T=1024G，1G=1024M, 1M=1048576, 1G=1024MB=1048576KB=1073741824B
     * @return 返回给定unitCode单位的大小
     */
    public static double convertSize(long fileSize, int unitCode) {
        // US symbols keep "." as the separator, so the formatted text parses back with
        // Double.valueOf.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeString = 0;
        switch (unitCode) {
            case UNIT_BYTE:
                fileSizeString = Double.valueOf(df.format((double) fileSize));
                break;
            case UNIT_KB:
                fileSizeString = Double.valueOf(df.format((double) fileSize / 1024));
                break;
            case UNIT_MB:
                // Example: 1572864 bytes with UNIT_MB gives 1572864 / 1048576 = 1.5.
                fileSizeString = Double.valueOf(df.format((double) fileSize / 1048576));
                break;
            case UNIT_GB:
                fileSizeString = Double.valueOf(df.format((double) fileSize / 1073741824));
                break;
        }
        return fileSizeString;
    }


    /**
     * 删除文件夹及其中的所有文件
     * 对于子文件夹递归删除
     * @param path 文件夹
     */
    public static void deleteDirectoryContents(File path) {
        // A null path, a missing path or a plain file returns at once without deleting anything.
        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }

        File[] files = path.listFiles();
        for (File file : files) {
            if (file.isFile()) {//如果文件夹里面有文件，删除
                file.delete();
            } else if (file.isDirectory()) { //如果文件夹里面有文件夹，递归调用方法，然后在删除
                deleteDirectoryContents(file);
            }
        }
        // The folder itself is removed last, after its contents, because a folder that still holds
        // entries can't be deleted.
        path.delete(); //删除文件夹
    }


}
