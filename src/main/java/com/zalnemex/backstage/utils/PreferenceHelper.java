/*
 * Reads and writes the app's settings in one private SharedPreferences file, which every call
 * reopens through prefs, so callers hold no instance. Ints and strings go straight through.
 * Serializable objects are Java-serialized and stored as a Base64 string in the same key space, so
 * getObject can only read what putObject wrote. Writes use apply, which updates the in-memory
 * values at once and saves to disk later.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The app's settings, one SharedPreferences file; objects are stored Java-serialized. */
public class PreferenceHelper {
    private static final String NAME = "backstage";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int readInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void writeInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String readString(Context context, String key) {
        return readString(context, key, null);
    }

    public static String readString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void writeString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null both for a missing key and for any decode or deserialize failure, which is
     * logged; callers cannot tell the two apart.
     */
    public static Object getObject(Context context, String key) {
        String stored = readString(context, key);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    public static void putObject(Context context, String key, Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (Exception e) {
            LogUtil.e(e);
            return;
        }
        // Runs only after the try block has closed the ObjectOutputStream, which flushes its
        // buffered data, so toByteArray holds the whole object; a failed write returns above and
        // leaves any older value under the key in place.
        writeString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }
}
