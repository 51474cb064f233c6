package com.beltetix.jinglekang.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one named SharedPreferences file.
 */
public class SPHelper {

    private SharedPreferences sp;

    public SPHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean as a flag and any other value as its text; a null value removes the key.
     */
    public void putValues(ContentValue... values) {
        SharedPreferences.Editor editor = sp.edit();
        for (ContentValue contentValue : values) {
            Object value = contentValue.value;
            if (value == null) {
                editor.remove(contentValue.key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(contentValue.key, (Boolean) value);
            } else {
                editor.putString(contentValue.key, String.valueOf(value));
            }
        }
        editor.commit();
    }

    /**
     * The stored text, or "" when the key was never written.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * The stored flag, or false when the key was never written.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * One key and the value to store under it.
     */
    public static class ContentValue {
        String key;
        Object value;

        public ContentValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
