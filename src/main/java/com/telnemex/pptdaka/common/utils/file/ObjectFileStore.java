/*
 * Writes one object to a file with Java serialization and reads it back. Every error is swallowed,
 * so a failed write gives no signal and a failed read returns null.
 */
package com.telnemex.pptdaka.common.utils.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileStore {

    public static void writeObjectToFile(Context context, Object obj,
                                         File objectFile) {
        try {
            // Serializing into memory first means that an object which can't be serialized throws
            // before the target file is opened, so the old file is left untouched.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            bos.close();
            byte[] data = bos.toByteArray();

            // The file is closed in the inner finally even if the write fails; the exception then
            // reaches the empty catch.
            FileOutputStream fos = new FileOutputStream(objectFile);
            try {
                fos.write(data);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
        }
    }

    public static Object readObjectFromFile(Context context, File objectFile) {
        Object obj = null;
        try {
            // A missing file, bad data or an unknown class all end in the empty catch, and the
            // method returns null.
            FileInputStream fis = new FileInputStream(objectFile);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                obj = ois.readObject();
                ois.close();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
        }
        return obj;
    }

}
