/*
 * Each method forwards to JsonUtils, so the same empty-input and error results apply.
 */
package com.dorvarex.velsanor.framework.util;

import java.util.List;

/**
 * Same Gson helpers as JsonUtils, under the names some callers use.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return JsonUtils.toJson(obj);
    }

    /**
     * An empty string gives an empty list, never null; parseJsonObject behaves exactly like
     * fromJson.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        return JsonUtils.parseList(json, clazz);
    }

    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }
}
