/*
 * Stores any Serializable object as one string in the private "app" SharedPreferences. putObject
 * writes it with Java serialization and Base64-encodes the bytes under the key, and getObject
 * decodes and deserializes the string. Failures are only printed, so callers see either nothing
 * stored or a null result.
 */
package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 保存对象到SharedPreferences中
 *
 */
public class ObjectPrefs {


    public static void putObject(final Context context, String key, final Object obj){
        // A null obj also fails this instanceof test, so null can't be stored and throws like any
        // other non-Serializable value.
        if (!(obj instanceof Serializable)) {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String objBase64 = new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            SharedPreferences sp = context.getSharedPreferences("app",
                    Context.MODE_PRIVATE);
            // commit writes synchronously, so the value is on disk before putObject returns; if an
            // IOException occurs, the earlier value under the key is left in place.
            sp.edit().putString(key, objBase64).commit();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static Object getObject(final Context context, String key){
        Object ob = null;
        try {
            SharedPreferences sPreferences = context
                    .getSharedPreferences("app", Context.MODE_PRIVATE);
            // A missing key yields the "" default, which is answered with null without any
            // decoding.
            String objBase64 = sPreferences.getString(key, "");
            if(objBase64.equals("")){
                return null;
            }

            byte[] base64Bytes = Base64.decode(objBase64.getBytes(), Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);

            ObjectInputStream ois = new ObjectInputStream(bais);
            ob = ois.readObject();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }
}
