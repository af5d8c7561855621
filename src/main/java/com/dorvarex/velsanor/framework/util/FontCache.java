/*
 * Loads typefaces from the app's assets by file name and keeps each one in a static map, so later
 * calls for the same name return the same Typeface object.
 */
package com.dorvarex.velsanor.framework.util;

import android.graphics.Typeface;

import java.util.HashMap;

import tv.athena.util.RuntimeInfo;

public class FontCache {

    // typeface缓存
    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    /**
     * 获取到Typeface对象
     *
     * @param fontName asset目录下命名
     * @return Typeface 对象。获取失败则返回null
     */
    public static Typeface getTypeface(String fontName) {
        Typeface typeface = typefaceCache.get(fontName);
        // A failed load returns null before anything is stored, so the next call with that name
        // tries the asset again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(RuntimeInfo.appContext.getAssets(), fontName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            typefaceCache.put(fontName, typeface);
        }
        return typeface;
    }
}
