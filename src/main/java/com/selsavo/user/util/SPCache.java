package com.selsavo.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Small values kept in SharedPreferences, each key holding the Gson JSON of its value, so the same
 * entry can be read back by Class or by a generic Type.
 */
public class SPCache {
    private static final String NAME = "sp_cache";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveObject(Context context, String key, Object value) {
        sp(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    public static void removeObject(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> T getObject(Context context, String key, Class<T> cls, T defaultValue) {
        T value = getObject(context, key, (Type) cls);
        return value == null ? defaultValue : value;
    }

    public static <T> T getObject(Context context, String key, Class<T> cls) {
        return getObject(context, key, cls, null);
    }

    public static <T> T getObject(Context context, String key, Type type) {
        String json = sp(context).getString(key, null);
        return json == null ? null : GSON.<T>fromJson(json, type);
    }
}
