/*
 * Classifies a Uri by scheme: isHttpUri accepts only the exact lowercase strings "http" or
 * "https", and a null Uri or missing scheme gives false.
 */
package com.dorvarex.velsanor.im.util;

import android.net.Uri;
import android.provider.ContactsContract;

public class ContactPhotoUtils {
    private static final String displayPhotoPath = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo").getPath();
    public static boolean isHttpUri(Uri uri) {
        String scheme = getScheme(uri);
        return "https".equals(scheme) ||"http".equals(scheme);
    }

    public static String getScheme(Uri uri) {
        return uri == null ? null : uri.getScheme();
    }
}
