/*
 * Each parser checks for null or empty input first, then runs Gson inside a catch that logs
 * through KLog. On failure, fromJson gives null, parseList and parseMap give a new mutable
 * collection, and readFile gives null. toJson is the only method that lets Gson exceptions
 * through.
 */
package com.dorvarex.velsanor.framework.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.athena.klog.api.KLog;

/**
 * Gson helpers. Parse errors are logged and give null (objects) or an empty collection.
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";
    /**
     * One Gson instance shared by all calls; Gson is thread-safe once built.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A JSON literal null also yields null here, so callers must check the result even for
            // non-empty input.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            KLog.e(TAG, "fromJson error " + clazz, e);
            return null;
        }
    }

    /**
     * Type form for generic targets, such as a TypeToken's type for List<Foo>.
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            KLog.e(TAG, "fromJson error " + type, e);
            return null;
        }
    }

    public static String toJson(Object obj) {
        // Not guarded: a null obj gives the string "null".
        return GSON.toJson(obj);
    }

    /**
     * Each element of the JSON array parsed as clazz.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Non-array input, such as an object, throws here and leaves the list empty.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                // If an element fails, the elements parsed before it stay: [{...}, 5] parsed with
                // an object class keeps only the first.
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (Exception e) {
            KLog.e(TAG, "parseList error " + clazz, e);
        }
        return list;
    }

    /**
     * A JSON object of string values as a map.
     */
    public static Map<String, String> parseMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic type HashMap<String, String> at
            // runtime.
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            Map<String, String> parsed = GSON.fromJson(json, type);
            // Gson returns null for the literal null, so the copy is skipped and the map stays
            // empty.
            if (parsed != null) {
                map.putAll(parsed);
            }
        } catch (Exception e) {
            KLog.e(TAG, "parseMap error", e);
        }
        return map;
    }

    public static Map<String, String> parseStringMap(String json) {
        return parseMap(json);
    }

    /**
     * The whole text of an asset file, or null when it can't be read.
     */
    public static String readFile(String fileName, Context context) {
        if (context == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines "a" and "b" come back joined as "ab".
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            KLog.e(TAG, "readFile error " + fileName, e);
            return null;
        }
    }
}
